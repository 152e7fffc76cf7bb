package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's PlayerEntity.
 */
public class class_1657 extends class_1297 {
    public class_1657(String name) {
        super(name);
    }
}
