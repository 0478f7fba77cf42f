/*
 * Stand-in for the cash server, which is not here. It serves the one endpoint that the app calls,
 * POST <base>v1/user/create (the login with a WeChat code), on a loopback port with the base
 * /api/, and keeps its users in memory. Run by hand with a port:
 *   mvn -q compile org.codehaus.mojo:exec-maven-plugin:3.6.4:java \
 *       -Dexec.mainClass=stub.cashserver.CashServer -Dexec.args=8000
 * and point the app at it with -Dcashserver.url=http://127.0.0.1:8000/api/
 */
package stub.cashserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CashServer {
    private static final int SUCCESS = 0;
    private static final int PARAMETER_ERROR = 40002;
    private static final int NEW_DEVICE = 50129;
    private static final int USER_ILLEGAL = 60002;

    private static final class User {
        String userId;
        String userName;
        String headImage;
        long createTimestamp;
        String deviceId;
        String deviceIdType;
        String appVersion;
        String token;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, User> usersByCode = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private int userCount = 0;

    /** The headers and body of the last login request, for whoever inspects the traffic. */
    public volatile Headers lastHeaders;
    public volatile JsonObject lastBody;

    public CashServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/user/create", this::create);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void create(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        JsonObject body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        lastHeaders = exchange.getRequestHeaders();
        lastBody = body;

        String token = exchange.getRequestHeaders().getFirst("X-User-Token");
        if (token != null && !tokens.contains(token)) {
            answer(exchange, USER_ILLEGAL, null, "token or account does not exist");
            return;
        }
        String code = field(body, "login_info", "wechat_code");
        String deviceId = field(body, "client_info", "device_id");
        if (code == null || code.isEmpty() || deviceId == null || deviceId.isEmpty()) {
            answer(exchange, PARAMETER_ERROR, null, "wechat_code and device_id are required");
            return;
        }
        User user = usersByCode.get(code);
        if (user == null) {
            user = new User();
            userCount++;
            user.userId = String.valueOf(100000 + userCount);
            user.userName = "用户" + user.userId;
            user.headImage = "/head/" + user.userId + ".png";
            user.createTimestamp = System.currentTimeMillis() / 1000;
            user.deviceId = deviceId;
            user.deviceIdType = field(body, "client_info", "device_id_type");
            user.appVersion = field(body, "client_info", "app_version");
            user.token = UUID.randomUUID().toString();
            tokens.add(user.token);
            usersByCode.put(code, user);
        } else if (!user.deviceId.equals(deviceId)) {
            answer(exchange, NEW_DEVICE, null, "this WeChat account is logged in on another device");
            return;
        }
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("user_id", user.userId);
        userInfo.addProperty("user_name", user.userName);
        userInfo.addProperty("head_image", user.headImage);
        userInfo.addProperty("create_timestamp", user.createTimestamp);
        JsonObject data = new JsonObject();
        data.add("user_info", userInfo);
        data.addProperty("user_token", user.token);
        answer(exchange, SUCCESS, data, "OK");
    }

    private static String field(JsonObject body, String object, String name) {
        JsonElement outer = body.get(object);
        if (outer == null || !outer.isJsonObject()) {
            return null;
        }
        JsonElement value = outer.getAsJsonObject().get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private void answer(HttpExchange exchange, int code, JsonObject data, String message) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.add("data", data);
        response.addProperty("message", message);
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.getResponseHeaders().set("Date",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        new CashServer(port).start();
        System.out.println("Cash server stand-in on http://127.0.0.1:" + port + "/api/");
    }
}
