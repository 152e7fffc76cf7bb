/*
 * Registers one client-side key binding, defaulting to GLFW key U, and stores what the Fabric
 * helper returns in a static field.
 */
package com.misanix.foliantsync.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeyBindings {
    /**
     * Null until register() runs.
     */
    public static class_304 keyBinding;

    public static void register() {
        keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.misanix.open_webview",
            GLFW.GLFW_KEY_U,
            class_304.class_11900.field_62558
        ));
    }
}
