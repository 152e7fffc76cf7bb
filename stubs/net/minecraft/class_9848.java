package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's ColorHelper.
 */
public class class_9848 {
    /** White with the given alpha, as ARGB. */
    public static int method_61317(float alpha) {
        return (int) (alpha * 255) << 24 | 0xFFFFFF;
    }
}
