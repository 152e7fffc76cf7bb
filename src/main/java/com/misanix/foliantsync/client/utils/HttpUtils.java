package com.misanix.foliantsync.client.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misanix.foliantsync.client.FoliantsyncClient;
import com.misanix.foliantsync.client.models.PlayerProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/**
 * Asynchronous GETs to the web APIs. Both answer one envelope (success, code, timestamp, requestId, data), and
 * every failure completes with null, never exceptionally.
 */
@Environment(EnvType.CLIENT)
public class HttpUtils {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final Gson GSON = new Gson();

    /**
     * Completes with the player's numeric ID as text, read from the envelope's data.
     */
    public static CompletableFuture<String> getPlayerIdAsync(String url) {
        return get(url, body -> {
            JsonObject envelope = GSON.fromJson(body, JsonObject.class);
            return envelope.get("success").getAsBoolean() ? envelope.get("data").getAsString() : null;
        });
    }

    /**
     * Completes with the whole envelope, whose data is the profile, when it reports success.
     */
    public static CompletableFuture<PlayerProfile> getPlayerProfileAsync(String url) {
        return get(url, body -> {
            PlayerProfile profile = GSON.fromJson(body, PlayerProfile.class);
            return profile.success() ? profile : null;
        });
    }

    private static <T> CompletableFuture<T> get(String url, Function<String, T> parse) {
        return CLIENT.sendAsync(HttpRequest.newBuilder(URI.create(url)).GET().build(), HttpResponse.BodyHandlers.ofString())
                .thenApply(response -> {
                    if (response.statusCode() != 200) {
                        throw new IllegalStateException("status " + response.statusCode());
                    }
                    return parse.apply(response.body());
                })
                .exceptionally(ex -> {
                    FoliantsyncClient.LOGGER.warn("GET {} failed: {}", url, ex.getMessage());
                    return null;
                });
    }
}
