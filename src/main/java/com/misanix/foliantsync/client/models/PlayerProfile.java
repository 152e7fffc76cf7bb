/*
 * Gson-annotated shape of the profile API response, read by InventoryStatsHandler. A success flag
 * and envelope fields wrap ProfileData, which nests the skills, gradient and badge records.
 * SerializedName maps the snake_case skill keys onto camelCase components. Objects missing from
 * the JSON come out null, which is why InventoryStatsHandler checks playerSkills before use.
 */
package com.misanix.foliantsync.client.models;

import com.google.gson.annotations.SerializedName;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record PlayerProfile(
    boolean success,
    int code,
    String timestamp,
    String requestId,
    ProfileData data
) {
    @Environment(EnvType.CLIENT)
    public record ProfileData(
        int id,
        String name,
        String rpName,
        @SerializedName("isOnline") boolean isOnline,
        @SerializedName("playerSkills") PlayerSkills playerSkills,
        Gradient enabledGradient,
        Badge enabledBadge,
        String createAt
    ) {}

    @Environment(EnvType.CLIENT)
    public record PlayerSkills(
        @SerializedName("farmer_skill_level") int farmerSkillLevel,
        @SerializedName("miner_skill_level") int minerSkillLevel,
        @SerializedName("wood_cutter_skill_level") int woodCutterSkillLevel,
        @SerializedName("pvp_skill_level") int pvpSkillLevel
    ) {}

    @Environment(EnvType.CLIENT)
    public record Gradient(String id, String name, String[] colors) {}

    @Environment(EnvType.CLIENT)
    public record Badge(String icon, String name, String id) {}
}
