package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's CharInput: a typed code point and its modifiers.
 */
public record class_11905(int comp_4793, int comp_4794) {
    public String method_74226() {
        return Character.toString(comp_4793);
    }
}
