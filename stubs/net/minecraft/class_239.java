package net.minecraft;

/** Stand-in for Minecraft 1.21.10's HitResult. */
public abstract class class_239 {
}
