package com.mojang.blaze3d.pipeline;

/**
 * Stand-in for Minecraft 1.21.10's RenderPipeline; the stand-in renderer only names it.
 */
public class RenderPipeline {
}
