/*
 * Prints draw calls instead of rendering them, ignoring colors, shadow, UVs and pipeline, unlike
 * the game's DrawContext.
 */
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/**
 * Stand-in for Minecraft 1.21.10's DrawContext: prints each text and texture that it is asked to draw.
 */
public class class_332 {
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.println("text \"" + text + "\" at " + x + "," + y);
    }

    public void method_25291(RenderPipeline pipeline, class_2960 sprite, int x, int y, float u, float v, int width,
            int height, int textureWidth, int textureHeight, int color) {
        System.out.println("texture " + sprite + " at " + x + "," + y + " " + width + "x" + height);
    }
}
