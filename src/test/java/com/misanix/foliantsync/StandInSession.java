package com.misanix.foliantsync;

import examplehost.WebApi;
import net.fabricmc.loader.impl.launch.StandInLoader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the mod as start.sh does, once and before any test class loads: the stand-in loader with its mixins, the
 * main and client entrypoints, and the stand-in web API.
 */
public class StandInSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            StandInLoader.boot();
            StandInLoader.launch();
            WebApi.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
