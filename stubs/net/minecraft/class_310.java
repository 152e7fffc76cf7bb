package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Stand-in for Minecraft 1.21.10's MinecraftClient: one client with a GUI window, the player, world, crosshair
 * target and server that the example host sets, the open screen and the client tick.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    /** Stand-in state: the window's size in GUI pixels, and where the host has joined. */
    public int guiWidth = 400, guiHeight = 300;
    public boolean singleplayer;
    public class_642 serverEntry;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Tells the old screen it is removed, then sizes and initializes the new one; may be called from any thread. */
    public synchronized void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) screen.method_25423(guiWidth, guiHeight);
    }

    public boolean method_1542() {
        return singleplayer;
    }

    public class_642 method_1558() {
        return serverEntry;
    }

    /** One client tick: the open screen ticks, then the end-tick handlers run. */
    public synchronized void method_1574() {
        if (field_1755 != null) field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
