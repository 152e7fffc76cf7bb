package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/**
 * Stand-in for Minecraft 1.21.10's RenderPipelines: only GUI_TEXTURED.
 */
public class class_10799 {
    public static final RenderPipeline field_56883 = new RenderPipeline();
}
