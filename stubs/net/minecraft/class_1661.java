package net.minecraft;

/** Stand-in for Minecraft 1.21.10's PlayerInventory. */
public class class_1661 {
}
