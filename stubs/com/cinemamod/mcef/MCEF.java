package com.cinemamod.mcef;

/** Stand-in for MCEF's entry point: it initializes at once, with one settings object and one client. */
public final class MCEF {
    private static final MCEFSettings settings = new MCEFSettings();
    private static MCEFClient client;

    public static boolean initialize() {
        client = new MCEFClient();
        System.out.println("mcef: initialized");
        return true;
    }

    public static boolean isInitialized() { return client != null; }
    public static MCEFSettings getSettings() { return settings; }
    public static MCEFClient getClient() { return client; }
}
