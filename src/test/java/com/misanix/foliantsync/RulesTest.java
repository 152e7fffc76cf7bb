/*
 * Checks the rules the jobs rest on: which server addresses count, when the profile cache is
 * filled or skipped, how HTTP failures surface, when the profile key is ignored or released, and
 * how the browser screen filters input by area and by pixel. Most tests drive the example host and
 * search its output. The HTTP test instead runs its own local server, whose answers it sets.
 */
package com.misanix.foliantsync;

import com.misanix.foliantsync.client.FoliantsyncClient;
import com.misanix.foliantsync.client.utils.HttpUtils;
import com.misanix.foliantsync.client.utils.ServerUtils;
import com.sun.net.httpserver.HttpServer;
import net.minecraft.class_310;
import net.minecraft.class_642;
import org.junit.jupiter.api.Test;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest extends HostTest {
    /**
     * Sets the client's singleplayer flag and server entry directly, then asks the server check.
     */
    private static boolean onMisanix(boolean singleplayer, String address) {
        class_310 client = class_310.method_1551();
        client.singleplayer = singleplayer;
        client.serverEntry = new class_642("Server", address);
        return ServerUtils.isPlayingOnMisanix();
    }

    @Test
    void misanixServerIsFoundInTheAddressOnlyInMultiplayer() {
        // Upper case and a trailing port still match.
        assertTrue(onMisanix(false, "EU.Play-Portal.example:25565"));
        assertFalse(onMisanix(false, "localhost"));
        // A matching address is ignored while singleplayer is set.
        assertFalse(onMisanix(true, "play.game-hub.example"));
        assertFalse(onMisanix(false, null));
        // Having no server entry at all also gives false.
        class_310.method_1551().serverEntry = null;
        assertFalse(ServerUtils.isPlayingOnMisanix());
    }

    @Test
    void profileCacheKeepsOnlyASuccessForAMinute() throws Exception {
        // An unknown name gets a 404 each time the inventory opens, so a failed lookup is not kept
        // and nothing is drawn.
        String unknown = host("player Nobody", "join play.game-hub.example", "inventory", "wait 2000", "render",
                "inventory", "wait 2000");
        // Splitting on the marker gives one more piece than the number of times it occurs, so a
        // count of 2 means two requests.
        assertEquals(2, unknown.split("name=Nobody -> 404").length - 1, unknown);
        assertFalse(unknown.contains("text"), unknown);

        assertTrue(host("player Steve", "inventory", "wait 3000").contains("userId=101 -> 200"));
        // A second opening right after a success sends no request, because the profile comes from
        // the cache.
        assertFalse(host("inventory", "wait 500").contains("api: GET"));
    }

    @Test
    void httpFailuresCompleteWithNull() throws Exception {
        // Each path is one way to fail: a 404 whose body claims success, success false with a
        // number or an object as data, and a body that is not JSON.
        Map<String, String> answers = Map.of("/missing", "404 {\"success\":true,\"data\":101}",
                "/unsuccessful", "200 {\"success\":false,\"data\":101}",
                "/refused", "200 {\"success\":false,\"data\":{\"id\":101}}", "/bad", "200 not json");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each answer is a status code and a body, split at the first space.
            String[] answer = answers.get(exchange.getRequestURI().getPath()).split(" ", 2);
            // The length in characters equals the byte count because every body is ASCII.
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), answer[1].length());
            exchange.getResponseBody().write(answer[1].getBytes());
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        for (int round = 0; round < 2; round++) { // in the second, nothing is listening
            for (String path : answers.keySet()) {
                assertNull(HttpUtils.getPlayerIdAsync(local + path).get(), path);
                assertNull(HttpUtils.getPlayerProfileAsync(local + path).get(), path);
            }
            // Stopping after the first round makes the second round hit a closed port, so a
            // refused connection must also complete with null.
            server.stop(0);
        }
    }

    @Test
    void profileKeyIgnoresPressesWhilePendingAndFreesOnNoTargetOrClose() throws Exception {
        for (String target : List.of("none", "self")) {
            // With no target, or with the player looking at itself, the key starts no request,
            // opens no screen and leaves the flag clear.
            String out = host("player Steve", "look " + target, "key 342", "tick");
            assertFalse(out.contains("api: GET") || out.contains("screen:"), out);
            assertFalse(FoliantsyncClient.isProfileOpen, target);
        }
        // Setting the flag by hand stands for a lookup in progress, so a press at a valid target
        // is ignored.
        FoliantsyncClient.isProfileOpen = true;
        assertFalse(host("look Alex", "key 342", "tick", "wait 500").contains("api: GET"));

        FoliantsyncClient.isProfileOpen = false;
        // Once the flag is cleared, the profile opens. The flag stays set while the screen is
        // open, and Escape clears it.
        assertTrue(host("key 342", "tick", "key 342", "tick", "wait 3000").contains("screen: BrowserScreen"));
        assertTrue(FoliantsyncClient.isProfileOpen);
        host("key 256");
        assertFalse(FoliantsyncClient.isProfileOpen);
    }

    @Test
    void browserScreenFallsBackUntilItsBrowserExistsAndKeepsToItsArea() throws Exception {
        // After one tick the screen is open but its browser is not created yet, so none of these
        // inputs reach a browser.
        String before = host("key 85", "tick", "click 20 20", "key 65", "type a", "scroll 20 20 1", "move 20 20");
        assertFalse(before.contains("mcef browser"), before);

        // The area spans x 10 to 390 and y 10 to 290 and maps by (v-10)*2. A click at x 390 gives
        // 760 and one at y 290 gives 560, both past the 760x560 browser, so those clicks and the
        // scroll are dropped, while 389.5,289.5 gives 759,559. Moves to 20,20 and 20.2,20 both
        // land on pixel 20,20, so only the first is sent, and a move to x 21 gives 22.
        String created = host("tick", "click 390 150", "click 200 290", "scroll 390 150 1", "click 389.5 289.5",
                "move 20 20", "move 20.2 20", "move 21 20", "key 256");
        assertFalse(created.contains("press 760") || created.contains(",560") || created.contains("wheel"), created);
        assertTrue(created.contains("mouse press 759,559 button 0"), created);
        assertEquals(2, created.split("mouse move").length - 1, created);
        assertTrue(created.contains("mouse move 22,20"), created);
        // Escape closes the screen without being passed to the browser as a key press.
        assertFalse(created.contains("key press 256"), created);
        assertTrue(created.contains("screen: none"), created);
    }
}
