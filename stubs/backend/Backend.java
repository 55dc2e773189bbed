/*
 * Stand-in for the app's backend (the real one can't be had here): an HTTP server on 127.0.0.1 on
 * the JDK's com.sun.net.httpserver, with its data in memory (Store, seeded from
 * stubs/backend/seed.json). The app reaches it through the JVM's proxy settings alone
 * (http.proxyHost/http.proxyPort), so it takes proxy-form requests (absolute URI, whatever host the
 * app names) as well as plain ones, and answers by the path after any context prefix
 * (hxcloudplus/, service/, api/ ...), with or without ".do". Query strings, urlencoded and
 * multipart bodies all give parameters. A request that carries FKEY must be signed with one of the
 * app's two salts. Run alone with: java backend.Backend [port] (Gson on the class path).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** The server and its routing; the work is done by Store. */
public class Backend {
    /** The salts of util/HttpClient, base/C2BHttpRequest and the call log's paging source. */
    private static final String[] SALTS = {"API_SIGN_SALT", "YOUR_API_SALT", "SIGN_SALT_PLACEHOLDER"};

    private final Store store;
    /** The endpoints: a path after any context prefix, without ".do", and the work it does. */
    final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    private HttpServer server;

    /** Seeded from the file named by -Dbackend.seed, else stubs/backend/seed.json under the working directory. */
    public Backend() throws IOException {
        this(seedFile());
    }

    /** That seed file (the indoor unit stand-in reads its devices from it too). */
    public static Path seedFile() {
        return Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    public Backend(Path seed) throws IOException {
        store = new Store(seed);
        routes.put("appcity/login", r -> store.login(r.get("MOBILE"), r.get("PASSWORD")));
        routes.put("appcity/getMessageCode", r -> store.makeCode(r.get("MOBILE")));
        routes.put("appcity/checkMessageCode", r -> store.checkCode(r.get("MOBILE"), r.get("CODE")));
        routes.put("appcity/register", r -> store.register(r.get("REALNAME"), r.get("USERNAME"), r.get("MOBILE"),
                r.get("PASSWORD"), r.get("CODE")));
        routes.put("appcity/resetPassword", r -> store.resetPassword(r.get("MOBILE"), r.get("NEWPASSWORD")));
        routes.put("appcity/delMyself", r -> store.deleteUser(r.get("USERID")));
        routes.put("appcity/getMyUnit", r -> store.myUnits(r.get("MOBILE")));
        routes.put("appcity/functionModuleStatus", r -> store.moduleStatus(r.get("USERID")));
        routes.put("appcity/getAppversion", r -> store.appVersion(r.get("TYPE"), r.versionCode()));
        // the endpoints of the other jobs: a file each beside this one, with a static routes(routes, store)
        Family.routes(routes, store);
        SmartHome.routes(routes, store);
        Faces.routes(routes, store);
        Property.routes(routes, store);
        Guests.routes(routes, store);
        Intercom.routes(routes, store);
        Houses.routes(routes, store);
        BleTool.routes(routes, store);
        Messages.routes(routes, store);
        Doors.routes(routes, store);
        Lifts.routes(routes, store);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8989);
        System.out.println("Backend stand-in on 127.0.0.1:" + backend.getPort());
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A table of the data (a top-level array of the seed, or one an endpoint records into), as it stands. */
    public JsonArray table(String name) {
        return store.table(name);
    }

    /** The last SMS code made for a phone (also printed in the log), or null. */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Request request = new Request(exchange);
            Function<Request, JsonObject> route = route(exchange.getRequestURI().getPath());
            byte[] file = route == null ? store.file(exchange.getRequestURI().getPath().replaceAll("/+", "/")) : null;
            if (file != null) {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            JsonObject reply;
            if (route == null) {
                reply = Store.reply(404, "接口不存在");
            } else if (!request.signed()) {
                reply = Store.reply(103, "签名校验失败");
            } else {
                // every endpoint works on the store under its lock, as Store's own methods do
                synchronized (store) {
                    reply = route.apply(request);
                }
            }
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(route == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The endpoint of a path: the path itself or, failing that, the path after its first segment. */
    private Function<Request, JsonObject> route(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (p.endsWith(".do")) {
            p = p.substring(0, p.length() - 3);
        }
        Function<Request, JsonObject> route = routes.get(p);
        int slash = p.indexOf('/');
        if (route == null && slash > 0) {
            route = routes.get(p.substring(slash + 1));
        }
        return route;
    }

    /** One request's parameters (query, then body), its uploaded files and headers. */
    static final class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart body: field name to the file's name and bytes. */
        final Map<String, Map.Entry<String, byte[]>> files = new LinkedHashMap<>();
        final String appVersionHeader;

        Request(HttpExchange exchange) throws IOException {
            appVersionHeader = exchange.getRequestHeaders().getFirst("appVersion");
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                body = buf.toByteArray();
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** A parameter's value, "" when absent. */
        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The caller's version code: the appVersion header or the Version parameter; -1 when neither is a number. */
        int versionCode() {
            String v = appVersionHeader != null ? appVersionHeader : params.get("Version");
            try {
                return v == null ? -1 : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        /**
         * True when there is no FKEY, or FKEY = MD5(value + TIMESTAMP + salt). The value signed is
         * the first the caller put in its map; on the wire that is not always the first parameter
         * (C2BHttpRequest callers add FKEY and TIMESTAMP first and then other fields before the one
         * signed), so any parameter's value is taken, as are "" and, for HttpClient.get with no
         * parameters of its own, the first FKEY it made.
         */
        boolean signed() {
            String fkey = params.get("FKEY");
            if (fkey == null) {
                return true;
            }
            String time = get("TIMESTAMP");
            for (String salt : SALTS) {
                if (fkey.equalsIgnoreCase(md5(time + salt)) || fkey.equalsIgnoreCase(md5(md5(time + salt) + time + salt))) {
                    return true;
                }
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (!e.getKey().equals("FKEY") && !e.getKey().equals("TIMESTAMP")
                            && fkey.equalsIgnoreCase(md5(e.getValue() + time + salt))) {
                        return true;
                    }
                }
            }
            return false;
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int i = pair.indexOf('=');
                String name = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                params.put(name, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        /** The fields of a multipart body: text fields as parameters, file parts into files. */
        private void parseMultipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
            // ISO-8859-1 keeps one char per byte, so text fields are decoded as UTF-8 afterwards.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                String value = part.substring(end + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    // parts of one name (several pictures under "file") are kept as file, file2, file3 ...
                    String key = name.group(1);
                    for (int i = 2; files.containsKey(key); i++) {
                        key = name.group(1) + i;
                    }
                    files.put(key, Map.entry(file.group(1), value.getBytes(StandardCharsets.ISO_8859_1)));
                    continue;
                }
                params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private static String md5(String s) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte x : digest) {
                    hex.append(String.format("%02x", x & 0xff));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
