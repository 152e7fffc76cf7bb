package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's MouseInput: a mouse button and its modifiers.
 */
public record class_11910(int button, int modifiers) {
}
