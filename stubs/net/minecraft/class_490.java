package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's InventoryScreen; it declares its own init and render, as the game's does.
 */
public class class_490 extends class_465<class_1723> {
    public class_490(class_1657 player) {
        super(new class_1723(), new class_1661(), class_2561.method_30163("Crafting"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }
}
