package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's Screen: its size, and the hooks that the mod overrides,
 * which do nothing here but close on ESC.
 */
public abstract class class_437 {
    public int field_22789, field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) { }

    /** Sizes the screen, then runs its own init. */
    public final void method_25423(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = class_310.method_1551().field_1772;
        method_25426();
    }

    protected void method_25426() { }
    public void method_25393() { }
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) { }
    public boolean method_25402(class_11909 click, boolean doubled) { return false; }
    public boolean method_25406(class_11909 click) { return false; }
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) { return false; }
    public boolean method_25401(double mouseX, double mouseY, double deltaX, double deltaY) { return false; }
    public void method_16014(double mouseX, double mouseY) { }

    /** ESC closes the screen. */
    public boolean method_25404(class_11908 input) {
        if (input.method_74228() != 256) return false;
        method_25419();
        return true;
    }

    public boolean method_16803(class_11908 input) { return false; }
    public boolean method_25400(class_11905 input) { return false; }
    public void method_25410(int width, int height) { method_25423(width, height); }
    public void method_25419() { class_310.method_1551().method_1507(null); }
    public void method_25432() { }
    public boolean method_25421() { return true; }
}
