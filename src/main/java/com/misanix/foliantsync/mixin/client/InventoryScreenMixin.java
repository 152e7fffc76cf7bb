/*
 * Draws the player's skill levels beside the inventory screen. When the screen finishes
 * initializing, it asks InventoryStatsHandler to refresh the profile. Every rendered frame then
 * reads only the cached profile and, when both the profile data and its skills are present, draws
 * a header and four skill rows. Rendering does no fetching, so nothing appears until a profile has
 * been cached.
 */
package com.misanix.foliantsync.mixin.client;

import com.misanix.foliantsync.client.FoliantsyncClient;
import com.misanix.foliantsync.client.handlers.InventoryStatsHandler;
import com.misanix.foliantsync.client.models.PlayerProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Injecting into InventoryScreen, not just the abstract HandledScreen
@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_465<class_1723> {

    public InventoryScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    /**
     * Injected at TAIL so the refresh runs after the screen's own init code has finished.
     */
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        FoliantsyncClient.LOGGER.info("InventoryScreenMixin onInit FIRED");
        InventoryStatsHandler.updateProfile();
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Get everything from cache only - no network calls here
        PlayerProfile profile = InventoryStatsHandler.getCachedProfile();

        // A missing profile or missing data skips drawing entirely, while null skills are checked
        // separately below.
        if (profile == null || profile.data() == null ) return;

        // Text starts 10 pixels past field_2776 plus field_2792 and 10 below field_2800; for
        // example, 100 + 176 + 10 gives x = 286.
        int xPos = this.field_2776 + this.field_2792 + 10;
        int yPos = this.field_2800 + 10;

        PlayerProfile.PlayerSkills skills = profile.data().playerSkills();

        // Display our stats
        if (skills != null) {
            // Rows step down 12 pixels each, and the § codes inside the strings color the header,
            // labels and values.
            context.method_51433(this.field_22793, "§3Ваши навыки", xPos, yPos, -1, true);
            context.method_51433(this.field_22793, "§9Фермерство: §f" + skills.farmerSkillLevel(), xPos, yPos + 12, -1, true);
            context.method_51433(this.field_22793, "§9Шахтер: §f" + skills.minerSkillLevel(), xPos, yPos +  24, -1, true);
            context.method_51433(this.field_22793, "§9Дровосек: §f" + skills.woodCutterSkillLevel(), xPos, yPos +  36, -1, true);
            context.method_51433(this.field_22793, "§9Борец: §f" + skills.pvpSkillLevel(), xPos, yPos + 48, -1, true);
        }
    }

    @Unique
    private void drawSkill(class_332 context, String label, int level, int x, int y) {
        // Builds a literal text of the form "label: level", for example "Miner: 3".
        class_2561 text = class_2561.method_43470(label + ": " + level);
        context.method_51439(this.field_22793, text, x, y, -1, true);
    }
}
