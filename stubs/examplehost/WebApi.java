package examplehost;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the mod's web APIs, api-one.example and api-two.example: HTTPS on this machine's port 443 with the
 * self-signed certificate of the trust store that the JVM is given (stubs/api.p12), answering the name-to-id and
 * id-to-profile paths from players.json.
 */
public final class WebApi {
    public static void start() throws Exception {
        JsonObject players = JsonParser.parseReader(new InputStreamReader(
                WebApi.class.getResourceAsStream("players.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore")), password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        serve(server, "/api/public/id/with/name?name=", name ->
                players.has(name) ? players.getAsJsonObject(name).get("id") : null);
        serve(server, "/api/public/profile?userId=", id -> players.entrySet().stream().map(e -> e.getValue())
                .filter(p -> p.getAsJsonObject().get("id").getAsString().equals(id)).findFirst().orElse(null));
        server.start();
    }

    /** Answers the envelope around what the lookup finds for the query's value, or success false with 404. */
    private static void serve(HttpsServer server, String prefix, Function<String, JsonElement> lookup) {
        server.createContext(prefix.substring(0, prefix.indexOf('?')), exchange -> {
            String request = exchange.getRequestURI().toString();
            JsonElement data = request.startsWith(prefix) ? lookup.apply(request.substring(prefix.length())) : null;
            int code = data == null ? 404 : 200;
            System.out.println("api: GET " + exchange.getRequestHeaders().getFirst("Host") + request + " -> " + code);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("success", data != null);
            envelope.addProperty("code", code);
            envelope.addProperty("timestamp", Instant.now().toString());
            envelope.addProperty("requestId", UUID.randomUUID().toString());
            envelope.add("data", data);
            byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }
}
