package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's Click: a position and the mouse button.
 */
public record class_11909(double comp_4798, double comp_4799, class_11910 buttonInfo) {
    public int method_74245() {
        return buttonInfo.button();
    }
}
