/*
 * Stand-in for the app's backend, which can't be had here: a small HTTPS server that answers the app's
 * calls from per-customer state kept in memory and from the configuration in stubs/backend/data.json.
 * It routes on the path whatever the host (the app names many hosts; the tests map them all to this
 * machine), collapses "//", and answers with the envelope {"errorCode":"00000","errorMsg":...} plus the
 * bean's fields. What it would send as SMS goes to its log (standard output) as "SMS <phone> <code>".
 *
 * Run: java --add-opens jdk.httpserver/com.sun.net.httpserver=ALL-UNNAMED standin.Backend <port> <tls dir with server.p12>
 * <data.json> <plain port> (the object store answers in header case that HttpServer would change); it prints READY and
 * serves until its standard input closes. The plain port answers the pages the app opens over plain HTTP, for the
 * test JVM whose proxy for plain HTTP it is.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    static final Gson GSON = new Gson();

    /** One call: its path (without host and version prefix), form fields and uploaded files. */
    static final class Call {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        byte[] body = new byte[0];
        /** The session token the app sends with every call (its "authorization" header). */
        String token;

        Call(String path) {
            this.path = path;
        }

        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    interface Route {
        Object answer(Call call) throws Exception;
    }

    final Map<String, Route> routes = new HashMap<>();
    final JsonObject data;
    final State state = new State();
    Apply apply;
    Lender lender;

    Backend(JsonObject data) {
        this.data = data;
        new Config(this).register();
        new Account(this).register();
        new Home(this).register();
        new Orders(this).register();
        new Cards(this).register();
        new Identity(this).register();
        new Contacts(this).register();
        new Loans(this).register();
        new Luzhou(this).register();
        new Video(this).register();
        apply = new Apply(this);
        apply.register();
        lender = new Lender(this);
        lender.register();
    }

    /** A reply in the app's envelope: success with the given top-level fields. */
    static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", "00000");
        reply.put("errorMsg", "");
        for (int i = 0; i < keyValues.length; i += 2) {
            reply.put((String) keyValues[i], keyValues[i + 1]);
        }
        return reply;
    }

    /** A refused call: the code and the message the app shows. */
    static Map<String, Object> fail(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", code);
        reply.put("errorMsg", message);
        return reply;
    }

    static void log(String line) {
        synchronized (System.out) {
            System.out.println(line);
            System.out.flush();
        }
    }

    @SuppressWarnings("unchecked")
    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/v1.0.0/")) {
                path = path.substring("/v1.0.0/".length());
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            Call call = new Call(path);
            call.token = exchange.getRequestHeaders().getFirst("authorization");
            call.body = readAll(exchange.getRequestBody());
            parseParams(exchange.getRequestURI().getRawQuery(), call);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, call);
            } else if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(call.body, StandardCharsets.UTF_8), call);
            }
            log("CALL " + path + " " + call.params + (call.files.isEmpty() ? "" : " files=" + call.files.keySet()));
            Route route = routes.get(path);
            if ("PUT".equals(exchange.getRequestMethod())) {
                // the object store (see Video): the path is the object's key, and its callback comes in headers
                for (String header : new String[]{"x-oss-callback", "x-oss-callback-var"}) {
                    String value = exchange.getRequestHeaders().getFirst(header);
                    call.params.put(header, value == null ? "" : value);
                }
                route = routes.get("oss/put");
            }
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            synchronized (state) {
                reply = route.answer(call);
            }
            if (reply instanceof String) {
                send(exchange, 200, "text/html;charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof Video.Stored) {
                // in the case that the store's clients look for, which HttpServer's own setters would change
                java.lang.reflect.Field headers = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
                headers.setAccessible(true);
                ((Map<String, List<String>>) headers.get(exchange.getResponseHeaders())).put("ETag", List.of("\"" + ((Video.Stored) reply).etag + "\""));
                send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(((Video.Stored) reply).callbackReply).getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) reply);
            } else {
                send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("ERROR " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseParams(String encoded, Call call) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            call.params.put(key, value);
        }
    }

    private static void parseMultipart(String type, Call call) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                call.files.put(name.group(1), bytes);
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(args[2]), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        Backend backend = new Backend(data);
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1] + "/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        HttpServer plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[3])), 50);
        plain.createContext("/", backend::handle);
        plain.setExecutor(Executors.newFixedThreadPool(2));
        plain.start();
        log("READY");
        while (System.in.read() != -1) {
            // serve until the parent closes our standard input
        }
        server.stop(0);
        plain.stop(0);
        System.exit(0);
    }
}
