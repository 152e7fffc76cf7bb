/*
 * Client entry point that registers the key bindings and then polls them at the end of every
 * client tick. One binding opens a BrowserScreen on BASE_URL; the other starts
 * ProfileOpenHandler's lookup for the player under the crosshair. The static isProfileOpen flag is
 * shared with ProfileOpenHandler and BrowserScreen, which clear it when a lookup ends without a
 * screen or when the screen closes. While the flag is set, a second profile request cannot start.
 */
package com.misanix.foliantsync.client;

import com.misanix.foliantsync.client.handlers.ProfileOpenHandler;
import com.misanix.foliantsync.client.screens.BrowserScreen;
import com.misanix.foliantsync.client.utils.KeyBindings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class FoliantsyncClient implements ClientModInitializer {
    public static final String
            BASE_URL =  "https://portal.example/lc",
            MOD_ID = "foliantsync";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Set here before a lookup starts. While it is true, further profile presses are consumed by
     * the loop below without effect.
     */
    public static boolean isProfileOpen = false;

    @Override
    public void onInitializeClient() {

		KeyBindings.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // Handle opening a webview
            while (KeyBindings.webviewBinding.method_1436()) {
                client.method_1507(new BrowserScreen(BASE_URL, LOGGER));
            }

            // Handle opening the profile of the targeted player
            while (KeyBindings.profileBinding.method_1436()) {
                if (!isProfileOpen) {
                    isProfileOpen = true;
                    ProfileOpenHandler.handleClick();
                }
            }
        });
    }
}
