/*
 * Keeps one static copy of the local player's profile from a public web API, filled in the
 * background and read through getCachedProfile. updateProfile checks three things before sending
 * anything: that a player is present, the server check, and the cache age. It then chains two
 * async HTTP calls. Only a successful profile response writes the cache and its timestamp;
 * failures and exceptions are only logged, so a later call retries. Both fields are volatile
 * because the callbacks that write them may run on another thread than the readers.
 */
package com.misanix.foliantsync.client.handlers;

import com.misanix.foliantsync.client.FoliantsyncClient;
import com.misanix.foliantsync.client.models.PlayerProfile;
import com.misanix.foliantsync.client.utils.HttpUtils;
import com.misanix.foliantsync.client.utils.ServerUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class InventoryStatsHandler {

    private static final String PROFILE_API_URL = "https://api-one.example/api/public/profile?userId=";
    private static final String ID_BY_NAME_URL = "https://api-one.example/api/public/id/with/name?name=";

    /**
     * Null until the first success and never cleared here, so getCachedProfile can return a
     * profile older than CACHE_DURATION.
     */
    private static volatile PlayerProfile cachedProfile = null;
    private static volatile long lastFetchTime = 0;
    private static final long CACHE_DURATION = 60000; // Cache for 1 minute

    /**
     * Fetches the local player's profile in two requests, name to ID and then ID to profile, and
     * returns before either completes. Only runs on the Misanix server and at most once per
     * CACHE_DURATION after a success.
     */
    public static void updateProfile() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        // Check if we are actually on the Misanix server
        if (!ServerUtils.isPlayingOnMisanix()) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // If a profile was fetched at 10,000 ms, a call at 69,999 returns here and one at 70,000
        // refetches. While the cache is null every call fetches, so calls made before the first
        // reply each start their own pair of requests.
        if (cachedProfile != null && (currentTime - lastFetchTime < CACHE_DURATION)) {
            return;
        }

        // Read once on the calling thread and captured by the callbacks for both the URL and the
        // log messages.
        String playerName = client.field_1724.method_5477().getString();
        
        // 1. Get Player ID by Name
        HttpUtils.getPlayerIdAsync(ID_BY_NAME_URL + playerName)
                .thenAccept(id -> {
                    // A null ID skips the second request and leaves the cache unchanged.
                    if (id != null) {
                        // 2. Get Profile by ID
                        HttpUtils.getPlayerProfileAsync(PROFILE_API_URL + id)
                                .thenAccept(profile -> {
                                    if (profile != null && profile.success()) {
                                        cachedProfile = profile;
                                        lastFetchTime = System.currentTimeMillis();
                                        String skillsStatus = (profile.data().playerSkills() != null) ? "PRESENT" : "NULL";
                                        FoliantsyncClient.LOGGER.info("Successfully fetched profile for {}: {}. Skills: {}", playerName, profile.data().id(), skillsStatus);
                                    } else {
                                        FoliantsyncClient.LOGGER.warn("Failed to fetch profile for {}", playerName);
                                    }
                                })
                                .exceptionally(ex -> {
                                    FoliantsyncClient.LOGGER.error("Error updating profile for {}", playerName, ex);
                                    return null;
                                });
                    } else {
                        FoliantsyncClient.LOGGER.warn("Failed to get player ID for {}", playerName);
                    }
                })
                .exceptionally(ex -> {
                    FoliantsyncClient.LOGGER.error("Error updating profile for {}", playerName, ex);
                    return null;
                });
    }

    /**
     * Returns null until a fetch has succeeded; callers must handle that.
     */
    public static PlayerProfile getCachedProfile() {
        return cachedProfile;
    }
}
