package com.cinemamod.mcef;

import net.minecraft.class_2960;

/** Stand-in for MCEF's off-screen browser: it renders nothing, and prints each call that it gets. */
public class MCEFBrowser {
    private static int count;

    private final class_2960 texture = class_2960.method_60654("mcef:browser/" + ++count);
    private boolean created;

    /**
     * This stub ignores its client, URL and transparency flag, unlike MCEF, whose browser starts
     * on the given URL.
     */
    public MCEFBrowser(MCEFClient client, String url, boolean transparent) { }
    private void print(String call) { System.out.println("mcef " + texture.path() + ": " + call); }

    public void createImmediately() {
        created = true;
        print("create");
    }

    public boolean isTextureReady() { return created; }
    public class_2960 getTextureIdentifier() { return texture; }
    /**
     * This stub always reports false, unlike MCEF, where the page's real loading state is
     * reported.
     */
    public boolean isLoading() { return false; }
    public void resize(int width, int height) { print("resize " + width + "x" + height); }
    public void setZoomLevel(double zoomLevel) { print("zoom " + zoomLevel); }
    public void loadURL(String url) { print("load " + url); }
    public void setCloseAllowed() { print("close allowed"); }
    public void setFocus(boolean focus) { print("focus " + focus); }

    public void sendMousePress(int mouseX, int mouseY, int button) {
        print("mouse press " + mouseX + "," + mouseY + " button " + button);
    }

    public void sendMouseRelease(int mouseX, int mouseY, int button) {
        print("mouse release " + mouseX + "," + mouseY + " button " + button);
    }

    public void sendMouseMove(int mouseX, int mouseY) { print("mouse move " + mouseX + "," + mouseY); }

    public void sendMouseWheel(int mouseX, int mouseY, double amount, int modifiers) {
        print("mouse wheel " + mouseX + "," + mouseY + " " + amount);
    }

    public void sendKeyPress(int keyCode, long scanCode, int modifiers) { print("key press " + keyCode); }
    public void sendKeyRelease(int keyCode, long scanCode, int modifiers) { print("key release " + keyCode); }
    public void sendKeyTyped(char c, int modifiers) { print("key typed " + c); }
    public void close() { print("close"); }
}
