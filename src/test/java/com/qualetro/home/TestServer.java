/*
 * Serves HTTP on a free loopback port for tests. Every request is read whole into a Recorded and
 * answered with the oldest queued reply, or with status 200 and no body when none is queued. It is
 * then queued for take. A test queues replies with reply before the app sends, points the app at
 * baseUrl, and reads requests back in arrival order with take.
 */
package com.qualetro.home;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A backend on 127.0.0.1 for tests: answers each request with the next queued body and records it. */
public final class TestServer implements AutoCloseable {

    public static final class Recorded {
        public String method, path, query, body;
        public Map<String, String> headers = new LinkedHashMap<>();

        /** The urlencoded form body or query string as a map, in order. */
        public static Map<String, String> decode(String s) {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return m;
            for (String pair : s.split("&")) {
                // Empty pairs, as in "a=1&&b=2", are skipped. A pair with no '=' maps to an empty
                // value, so "a=1&b" gives {a=1, b=}, and a repeated key keeps its last value.
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    private final HttpServer server;
    private final ArrayDeque<Object[]> replies = new ArrayDeque<>();
    private final LinkedBlockingQueue<Recorded> requests = new LinkedBlockingQueue<>();

    public TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Recorded r = new Recorded();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            r.query = exchange.getRequestURI().getRawQuery();
            // Names are lowercased and only the first value of each header is kept, so lookups
            // must use lowercase keys.
            exchange.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                r.body = buf.toString(StandardCharsets.UTF_8);
            }
            Object[] reply;
            // The handler thread and the test thread both touch replies, hence the lock around
            // poll and add.
            synchronized (replies) {
                reply = replies.isEmpty() ? new Object[]{200, ""} : replies.poll();
            }
            byte[] bytes = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            // For HttpServer a length of -1 sends no body, while 0 would mean a chunked body.
            exchange.sendResponseHeaders((Integer) reply[0], bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            // The request is recorded only after the response is written, so any request returned
            // by take has already been answered.
            requests.add(r);
        });
        server.start();
    }

    /** The base URL the app keeps under HostSaveKey. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public TestServer reply(int status, String body) {
        synchronized (replies) {
            replies.add(new Object[]{status, body});
        }
        return this;
    }

    public Recorded take() throws InterruptedException {
        // Waits up to ten seconds for the next request and fails instead of returning null.
        Recorded r = requests.poll(10, TimeUnit.SECONDS);
        if (r == null) throw new AssertionError("no request reached the server");
        return r;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
