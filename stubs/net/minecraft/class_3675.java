package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's InputUtil: only its Key, a key code.
 */
public class class_3675 {
    public static final class class_306 {
        final int code;

        public class_306(int code) {
            this.code = code;
        }
    }
}
