package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the company's backend, which can't be had: a small working
 * replacement that answers the app's form POSTs from a plain data file.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    public static final int PORT = 18686;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";
    private static final String DATA_FILE = "stubs/server/data.json";
    private static final String FILES_DIR = "stubs/server/files";
    private static final String LOGIN = "pmsMerchantInfoAction/merchantLogin.action";
    private static final String LOGOUT = "sessionDealAction/clearSession.action";
    private static final String SESSION_COOKIE = "JSESSIONID";
    /** Key under which a handler's request carries the agentNumber of the caller's session, if any. */
    public static final String SESSION_AGENT = "_sessionAgent";
    /** Key under which an upload's request carries its kept files: field, name, url. */
    public static final String UPLOADED_FILES = "_files";
    private static final String UPLOADS = "uploads/";

    public interface Action {
        Object handle(JsonObject request, Store store) throws Exception;
    }

    private final Map<String, Action> actions = new ConcurrentHashMap<>();
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final Store store;
    private Path uploads;
    private HttpServer http;
    private ExecutorService executor;

    private StandInServer(Store store) {
        this.store = store;
    }

    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(new Store(DATA_FILE));
        StartActions.register(server);
        AccountActions.register(server);
        MenuActions.register(server);
        ProfitModelActions.register(server);
        ProviderActions.register(server);
        TerminalActions.register(server);
        MerchantActions.register(server);
        TransActions.register(server);
        SchoolActions.register(server);
        NoticeActions.register(server);
        AuthActions.register(server);
        InstallmentActions.register(server);
        HomeActions.register(server);
        TerminalServiceActions.register(server);
        server.uploads = Files.createTempDirectory("stand-in-uploads");
        OrderActions.register(server);
        EarningsActions.register(server);
        InvoiceActions.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        File[] kept = uploads.toFile().listFiles();
        for (File file : kept == null ? new File[0] : kept) {
            file.delete();
        }
        uploads.toFile().delete();
    }

    public Store store() {
        return store;
    }

    /** The actions posted so far, in order. */
    public List<String> posted() {
        return posted;
    }

    public void register(String action, Action a) {
        actions.put(action, a);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = actionOf(exchange.getRequestURI());
            String method = exchange.getRequestMethod();
            System.out.println("[stand-in] " + method + " " + path);
            if ("GET".equals(method) && path.startsWith("files/")) {
                serveFile(exchange, Paths.get(FILES_DIR), path.substring("files/".length()));
                return;
            }
            if ("GET".equals(method) && path.startsWith(UPLOADS)) {
                serveFile(exchange, uploads, path.substring(UPLOADS.length()));
                return;
            }
            Action action = actions.get(path);
            if (!"POST".equals(method) || action == null) {
                reply(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            posted.add(path);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject request = type != null && type.startsWith("multipart/form-data")
                    ? readUpload(exchange, type) : readRequest(exchange);
            request.remove(SESSION_AGENT);
            String agent = sessionAgent(exchange);
            if (agent != null) {
                request.addProperty(SESSION_AGENT, agent);
            }
            Object result;
            try {
                synchronized (store) { // handlers change rows in place; take them one at a time
                    result = action.handle(request, store);
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (LOGIN.equals(path)) {
                startSession(exchange, result);
            } else if (LOGOUT.equals(path)) {
                sessions.remove(sessionToken(exchange));
            }
            reply(exchange, 200, "application/json; charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private String sessionAgent(HttpExchange exchange) {
        String token = sessionToken(exchange);
        return token.isEmpty() ? null : sessions.get(token);
    }

    /** The caller's session cookie, if it names a session that is open; else "". */
    private String sessionToken(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && SESSION_COOKIE.equals(pair[0]) && sessions.containsKey(pair[1])) {
                        return pair[1];
                    }
                }
            }
        }
        return "";
    }

    /** After a successful login, opens a session for the agent and hands its cookie to the client. */
    private void startSession(HttpExchange exchange, Object result) {
        JsonObject reply = gson.toJsonTree(result).getAsJsonObject();
        if (!reply.has("retCode") || reply.get("retCode").getAsInt() != 0 || !reply.has("agentNumber")) {
            return;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = String.format("%032x", new BigInteger(1, bytes));
        sessions.put(token, reply.get("agentNumber").getAsString());
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
    }

    // "//a/b" parses as an authority "a" with path "/b", so work from the raw target.
    private static String actionOf(URI uri) {
        String target = uri.isAbsolute() ? uri.getRawPath() : uri.toString();
        int query = target.indexOf('?');
        if (query >= 0) {
            target = target.substring(0, query);
        }
        return target.replaceFirst("^/+", "");
    }

    private JsonObject readRequest(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "requestData".equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                String json = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!json.trim().isEmpty()) {
                    return JsonParser.parseString(json).getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    /** A multipart upload: its requestData, and each file kept under uploads/ with its URL. */
    private JsonObject readUpload(HttpExchange exchange, String type) throws IOException {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps one char per byte, so file contents pass through unchanged
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        JsonObject request = new JsonObject();
        JsonArray files = new JsonArray();
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, part.length() - 2);
            String name = disposition(headers, "name");
            String fileName = disposition(headers, "filename");
            if (fileName != null) {
                String kept = files.size() + "-" + System.nanoTime() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(uploads.resolve(kept), content.getBytes(StandardCharsets.ISO_8859_1));
                JsonObject file = new JsonObject();
                file.addProperty("field", name);
                file.addProperty("name", fileName);
                file.addProperty("url", BASE_URL + UPLOADS + kept);
                files.add(file);
            } else if ("requestData".equals(name)) {
                String json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (!json.trim().isEmpty()) {
                    request = JsonParser.parseString(json).getAsJsonObject();
                }
            }
        }
        request.add(UPLOADED_FILES, files);
        return request;
    }

    private static String disposition(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private void serveFile(HttpExchange exchange, Path root, String name) throws IOException {
        Path dir = root.toAbsolutePath().normalize();
        Path file = dir.resolve(name).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            reply(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = "application/octet-stream";
        if (name.endsWith(".apk")) {
            type = "application/vnd.android.package-archive";
        } else if (name.endsWith(".png")) {
            type = "image/png";
        } else if (name.endsWith(".jpg")) {
            type = "image/jpeg";
        } else if (name.endsWith(".html")) {
            type = "text/html; charset=UTF-8";
        }
        reply(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // no kept-alive connections: a test's server must not get a request meant for the last one
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
