package net.minecraft;

/** Stand-in for Minecraft 1.21.10's ClientWorld. */
public class class_638 {
}
