/*
 * Checks each player-facing job end to end through the example host by searching what it prints:
 * the key bindings and their translations, the web view screen and its input, the profile key, the
 * skills panel in the inventory, and data generation. Before each test the inherited reset clears
 * the client, so every test starts with no screen, server, target or cached profile.
 */
package com.misanix.foliantsync;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.impl.launch.StandInLoader;
import net.minecraft.class_304;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** One test a job, each done through the example host as a player would. */
class JobsTest extends HostTest {
    @Test
    void loadRegistersBothBindingsInOneNamedCategory() throws Exception {
        // Each binding prints its name, its key code and a category in identifier form; the last
        // lang key below is that category's translation key.
        String category = " in minecraft:key.category.misanix_sync";
        assertEquals("key.misanix.open_webview key 85" + category, class_304.field_1657.get("key.misanix.open_webview").toString());
        assertEquals("key.misanix.open_player_profile key 342" + category,
                class_304.field_1657.get("key.misanix.open_player_profile").toString());
        String lang = new String(getClass().getResourceAsStream("/assets/foliantsync/lang/en_us.json").readAllBytes());
        for (String key : List.of("key.misanix.open_webview", "key.misanix.open_player_profile",
                "key.category.minecraft.key.category.misanix_sync")) {
            assertTrue(lang.contains("\"" + key + "\":"), key);
        }
    }

    @Test
    void webviewOpensOnUAndTakesInput() throws Exception {
        // One tick after the key, the screen is open but its browser does not exist yet, so a
        // render draws only the loading text.
        String loading = host("key 85", "tick", "render");
        assertTrue(loading.contains("screen: BrowserScreen"), loading);
        assertTrue(loading.contains("text \"Loading MCEF...\" at 10,10"), loading);

        // Two more ticks create the browser exactly once. The browser area sits at 10,10 with size
        // 380x280 and feeds a 760x560 browser, so a click at 15.7,20 becomes (15.7-10)*2 = 11.4,
        // truncated to 11, and (20-10)*2 = 20. Key 256 closes the browser and the screen.
        String open = host("tick", "tick", "render", "click 15.7 20", "key 256");
        assertEquals(2, open.split(": create").length, open);
        for (String printed : List.of("resize 760x560", "zoom 0.5", "load https://portal.example/lc", "focus true",
                " at 10,10 380x280", "mouse press 11,20 button 0", ": close", "screen: none")) {
            assertTrue(open.contains(printed), printed + " in " + open);
        }
    }

    @Test
    void profileKeyOpensTheTargetsProfile() throws Exception {
        // The wait gives the asynchronous lookup time to finish before the last tick opens the
        // page for Alex's id.
        String out = host("player Steve", "look Alex", "key 342", "tick", "wait 3000", "tick");
        assertTrue(out.contains("load https://portal.example/profile?id=102"), out);
    }

    @Test
    void inventoryShowsSkillsOnlyOnMisanixServers() throws Exception {
        // Away from the matching servers, opening the inventory makes no API request and draws no
        // text.
        String elsewhere = host("player Steve", "join localhost", "inventory", "wait 500", "render");
        assertFalse(elsewhere.contains("api: GET") || elsewhere.contains("text"), elsewhere);

        String out = host("join play.game-hub.example", "inventory", "wait 3000", "render");
        // The rows are drawn at x 298, one every 12 pixels down from y 77.
        for (String row : List.of("§3Ваши навыки\" at 298,77", "§9Фермерство: §f3\" at 298,89",
                "§9Шахтер: §f7\" at 298,101", "§9Дровосек: §f2\" at 298,113", "§9Борец: §f5\" at 298,125")) {
            assertTrue(out.contains("text \"" + row), row + " in " + out);
        }
    }

    @Test
    void datagenMakesOnePackWithNoProviders() throws Exception {
        List<FabricDataGenerator> generators = StandInLoader.datagen();
        assertEquals(1, generators.size());
        assertEquals(1, generators.get(0).packs.size());
        assertTrue(generators.get(0).packs.get(0).providers.isEmpty());
    }
}
