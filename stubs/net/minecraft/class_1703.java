package net.minecraft;

/** Stand-in for Minecraft 1.21.10's ScreenHandler. */
public abstract class class_1703 {
}
