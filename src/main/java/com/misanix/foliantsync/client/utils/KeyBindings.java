package com.misanix.foliantsync.client.utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
/**
 * Handles the registration of all keybindings supported by the mod.
 */
public class KeyBindings {
    /**
     * Null until register() runs; it then holds the translation key used to build the shared
     * category.
     */
    public static String misanixSyncGroup;

    public static class_304 webviewBinding;
    public static class_304 profileBinding;

    /**
     * Initializes the key binding categories and specific keys for opening
     * the web viewer and displaying the player's profile inside the game.
     */
    public static void register () {

        misanixSyncGroup = "key.category.misanix_sync";
        class_304.class_11900 misanixSyncCategory = new class_304.class_11900(class_2960.method_60654(misanixSyncGroup));


        // Both binding fields stay null until register() runs, so read them only after it. U and
        // left Alt are default keys only, both under one category.
        webviewBinding = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.misanix.open_webview", // Translation key
                        GLFW.GLFW_KEY_U,
                        misanixSyncCategory
                )
        );

        profileBinding = KeyBindingHelper.registerKeyBinding(
                new class_304(
                    "key.misanix.open_player_profile",
                    GLFW.GLFW_KEY_LEFT_ALT,
                    misanixSyncCategory
                )
        );
    }
}
