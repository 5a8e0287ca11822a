package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server, which is not available here: a plain JDK HTTP server that
 * answers the app's requests, records each one and prints it. The lists come from data.json beside
 * this file, one list per line; "{server}" in it becomes this server's own address.
 * Run: java stubs/server/stubserver/StubServer.java [port, default 8080] [data file]
 */
public class StubServer {
    private static final Pattern LIST_LINE = Pattern.compile("^\\s*\"(\\w+)\"\\s*:\\s*(\\{.*})\\s*,?\\s*$");

    /** Each request taken: method, path, token header and form body. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> lists = new HashMap<>();
    private final Map<String, String> userIds = new HashMap<>();
    private final HttpServer server;

    public StubServer(int port, String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            Matcher matcher = LIST_LINE.matcher(line);
            if (matcher.matches()) {
                lists.put(matcher.group(1), matcher.group(2));
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String request = exchange.getRequestMethod() + " " + path + " token=" + exchange.getRequestHeaders().getFirst("token") + " " + body;
        requests.add(request);
        System.out.println(request);
        String self = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String type = "application/json; charset=utf-8";
        String answer;
        int status = 200;
        if (path.matches("/app/activation|/product/click|/product/download")) {
            answer = "{\"code\":\"200\",\"msg\":\"ok\"}";
        } else if (path.equals("/user/login")) {
            Matcher phone = Pattern.compile("(^|&)phone=([^&]+)").matcher(body);
            answer = login(phone.find() ? URLDecoder.decode(phone.group(2), StandardCharsets.UTF_8) : "");
        } else if (path.equals("/agreement")) {
            answer = "{\"code\":\"200\",\"data\":{\"url\":\"" + self + "/agreement.html\"}}";
        } else if (path.equals("/agreement.html")) {
            type = "text/html; charset=utf-8";
            answer = "<html><body><h3>用户协议</h3><p>使用本应用即表示您同意本协议。</p></body></html>";
        } else if (path.startsWith("/list/") && lists.containsKey(path.substring(6))) {
            answer = lists.get(path.substring(6)).replace("{server}", self);
        } else if (path.startsWith("/product/")) {
            type = "text/html; charset=utf-8";
            answer = "<html><body><h3>产品详情</h3><a href=\"" + self + "/download/app.apk\">下载</a></body></html>";
        } else if (path.startsWith("/download/")) {
            type = "application/vnd.android.package-archive";
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"app.apk\"");
            answer = "app package of " + path;
        } else {
            status = 404;
            answer = "{\"code\":\"404\",\"msg\":\"not found\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The same phone gets the same user id, and a new token at each login. */
    private synchronized String login(String phone) {
        if (phone.isEmpty()) {
            return "{\"code\":\"400\",\"msg\":\"手机号不能为空\"}";
        }
        String userId = userIds.computeIfAbsent(phone, p -> String.valueOf(10001 + userIds.size()));
        return "{\"code\":\"200\",\"data\":{\"user_id\":\"" + userId + "\",\"token\":\"" + UUID.randomUUID() + "\"}}";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Stand-in server on http://localhost:" + server.port() + "/");
    }
}
