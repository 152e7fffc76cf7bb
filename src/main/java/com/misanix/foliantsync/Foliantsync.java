/*
 * Common entry point for the mod; its initializer registers nothing.
 */
package com.misanix.foliantsync;

import net.fabricmc.api.ModInitializer;

public class Foliantsync implements ModInitializer {

    @Override
    public void onInitialize() {
    }

}
