package com.misanix.foliantsync;

import com.misanix.foliantsync.client.FoliantsyncClient;
import com.misanix.foliantsync.client.handlers.InventoryStatsHandler;
import examplehost.Host;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeEach;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** Drives the example host as a player would, from a clean client before each test. */
abstract class HostTest {
    /** Does the host actions and returns what they print. */
    static String host(String... actions) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String action : actions) Host.perform(action);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** No screen, server, target, cached profile or pending profile lookup. */
    @BeforeEach
    void reset() throws Exception {
        class_310 client = class_310.method_1551();
        client.method_1507(null);
        client.singleplayer = false;
        client.serverEntry = null;
        client.field_1765 = null;
        Field cache = InventoryStatsHandler.class.getDeclaredField("cachedProfile");
        cache.setAccessible(true);
        cache.set(null, null);
        FoliantsyncClient.isProfileOpen = false;
    }
}
