/*
 * Opens a web profile for the player under the crosshair when the profile key is pressed.
 * handleClick reads the target's name, asynchronously asks a public API for the matching ID, and
 * opens a BrowserScreen on the profile URL for that ID. The no-target, null-ID and exception paths
 * clear FoliantsyncClient.isProfileOpen so the next keypress works. When a screen does open,
 * BrowserScreen clears the flag on close.
 */
package com.misanix.foliantsync.client.handlers;

import com.misanix.foliantsync.client.FoliantsyncClient;
import com.misanix.foliantsync.client.screens.BrowserScreen;
import com.misanix.foliantsync.client.utils.HttpUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3966;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ProfileOpenHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(ProfileOpenHandler.class);

    private static final String
            BASE_PROFILE_URL = "https://portal.example/profile?id=",
            BASE_PLAYER_ID_URL = "https://api-two.example/api/public/id/with/name?name=";


    /** Handle keypress **/
    public static void handleClick() {
        String playerName = getTargetPlayerName();

        if (playerName != null) {
            class_310 client = class_310.method_1551();

            HttpUtils.getPlayerIdAsync(BASE_PLAYER_ID_URL + playerName)
                .thenAccept(playerId -> {
                if (playerId == null) {
                    LOGGER.warn("Failed to get player ID for {}", playerName);
                    FoliantsyncClient.isProfileOpen = false;
                    return;
                }
                // If opening the screen throws, the exceptionally handler below still logs the
                // error and clears the flag.
                client.method_1507(new BrowserScreen(BASE_PROFILE_URL + playerId, LOGGER));
            })
            .exceptionally(ex -> {
                LOGGER.error("Error opening profile for {}", playerName, ex);
                FoliantsyncClient.isProfileOpen = false;
                return null;
            });
        } else {
            // No profile will be opened, so allow the next keypress
            FoliantsyncClient.isProfileOpen = false;
        }
   }

   /**
    * Gives a name only when the crosshair hit is an entity that is another player. A missing
    * player or world, a non-entity hit, a non-player entity and the local player all give null.
    */
   private static String getTargetPlayerName() {
       class_310 client = class_310.method_1551();

        // Check if the player and world are available
        if (client.field_1724 == null || client.field_1687 == null) {
            return null;
        }

       // Get the crosshair target (what the player is looking at)
       class_239 hitResult = client.field_1765;

       if (hitResult instanceof class_3966 entityHitResult) {
           class_1297 targetEntity = entityHitResult.method_17782();

           if (targetEntity instanceof class_1657 targetPlayer) {
               // Don't do anything if the player is looking at themselves
                if (targetPlayer == client.field_1724) {
                    return null;
                }

               // Return the player's name as a string
               return targetPlayer.method_5477().getString();
           }
       }

       return null;
   }
}
