package examplehost;

import net.minecraft.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The example host: it plays the game's part once the stand-in loader has started the mod. It starts the stand-in
 * web API, then reads one player action a line from standard input and does it (the README lists them).
 */
public final class Host {
    private static final List<String> SCREEN_ACTIONS = List.of("render", "click", "release", "drag", "scroll", "move", "type");

    public static void main(String[] args) throws Exception {
        WebApi.start();
        class_304.field_1657.values().forEach(binding -> System.out.println("key binding: " + binding));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) perform(line.trim());
        }
        System.exit(0);
    }

    public static void perform(String line) throws InterruptedException {
        String[] a = line.split(" ");
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        if (screen == null && SCREEN_ACTIONS.contains(a[0])) {
            System.out.println("no screen is open");
            return;
        }
        switch (a[0]) {
            case "player" -> {
                client.field_1724 = new class_746(a[1]);
                client.field_1687 = new class_638();
            }
            case "join", "single" -> {
                client.singleplayer = a[0].equals("single");
                client.serverEntry = client.singleplayer ? null : new class_642("Server", a[1]);
            }
            case "look" -> client.field_1765 = a[1].equals("none") ? null
                    : new class_3966(a[1].equals("self") ? client.field_1724 : new class_1657(a[1]));
            case "key" -> {
                class_11908 key = new class_11908(Integer.parseInt(a[1]), 0, 0);
                if (screen == null) class_304.method_1420(new class_3675.class_306(key.method_74228()));
                else {
                    screen.method_25404(key);
                    // The release follows the press at once, and only if the press left the same
                    // screen open; the game sends the release only when the key is let go.
                    if (client.field_1755 == screen) screen.method_16803(key);
                }
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) client.method_1574();
            }
            case "inventory" -> client.method_1507(new class_490(client.field_1724));
            case "render" -> screen.method_25394(new class_332(), a.length > 2 ? Integer.parseInt(a[1]) : 0,
                    a.length > 2 ? Integer.parseInt(a[2]) : 0, 0);
            // Doubled is always false here, while the game passes true for a second click that
            // comes soon after the first.
            case "click" -> screen.method_25402(click(a, a.length > 3 ? Integer.parseInt(a[3]) : 0), false);
            case "release" -> screen.method_25406(click(a, 0));
            case "drag" -> screen.method_25403(click(a, 0), 0, 0);
            case "scroll" -> screen.method_25401(number(a[1]), number(a[2]), 0, number(a[3]));
            case "move" -> screen.method_16014(number(a[1]), number(a[2]));
            case "type" -> line.substring(5).codePoints().forEach(c -> screen.method_25400(new class_11905(c, 0)));
            case "resize" -> {
                client.guiWidth = Integer.parseInt(a[1]);
                client.guiHeight = Integer.parseInt(a[2]);
                if (screen != null) screen.method_25410(client.guiWidth, client.guiHeight);
            }
            case "wait" -> Thread.sleep(Long.parseLong(a[1]));
            default -> System.out.println("unknown action: " + line);
        }
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }

    private static class_11909 click(String[] a, int button) {
        return new class_11909(number(a[1]), number(a[2]), new class_11910(button, 0));
    }
}
