package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's HandledScreen: a 176x166 panel placed at the centre of the screen.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176, field_2779 = 166;
    protected int field_2776, field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }
}
