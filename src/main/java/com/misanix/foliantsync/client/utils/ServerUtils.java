package com.misanix.foliantsync.client.utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_642;

/**
 * Utility class to manage and provide information about the current connected server.
 */
@Environment(EnvType.CLIENT)
public class ServerUtils {

    /**
     * Checks if the current connected server is one of the project's own servers,
     * judged by the server address containing one of the known domains.
     *
     * @return true if playing on a known server domain, false otherwise.
     */
    public static boolean isPlayingOnMisanix() {
        class_310 client = class_310.method_1551();

        // Returns false whenever method_1542 holds, before any server entry is read.
        if (client.method_1542()) return false;

        class_642 serverEntry = client.method_1558();

        if (serverEntry == null) return false;

        String address = serverEntry.field_3761;
        // Lowercased substring match, so letter case, subdomains and ports don't matter; a null
        // address counts as not ours.
        return address != null && (address.toLowerCase().contains("game-hub.example") || address.toLowerCase().contains("play-portal.example"));
    }
}
