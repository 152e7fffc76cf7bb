package net.minecraft;

/** Stand-in for Minecraft 1.21.10's PlayerScreenHandler. */
public class class_1723 extends class_1703 {
}
