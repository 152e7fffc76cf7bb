package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's Text: plain text only.
 */
public interface class_2561 {
    String getString();

    static class_2561 method_30163(String string) {
        return method_43470(string);
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }
}
