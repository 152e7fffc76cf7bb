package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's KeyInput: a key code, its scan code and modifiers.
 */
public record class_11908(int comp_4795, int comp_4796, int comp_4797) {
    public int method_74228() {
        return comp_4795;
    }
}
