/*
 * Tests HttpClient.post, HttpClient.get and C2BHttpRequest against a local TestServer. Each test
 * queues a reply, makes one request and then takes what the server recorded to check the method,
 * path, parameters, headers and FKEY. FKEY is the MD5 of the first value the caller put in its
 * map, the TIMESTAMP the client sent and a salt. setUp must run first: it saves the server's base
 * URL as the host, and tearDown closes the server after each test.
 */
package com.qualetro.home.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualetro.home.TestServer;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The two request helpers: where a request goes, what it carries and how it is signed. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /**
     * A new server is made in setUp for each test, so no queued reply or recorded request carries
     * over.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The first test shows post's relative path "appcity/login.do" arriving as
        // "/appcity/login.do", so post builds its URL on this saved host.
        SaveUtils.INSTANCE.setString("HostSaveKey", server.baseUrl());
    }

    @After
    public void tearDown() {
        // Closing after each test frees the server's port before the next setUp makes another.
        server.close();
    }

    @Test
    public void postSendsTheFormSignedWithTheFirstValue() throws Exception {
        server.reply(200, "{\"code\":101}");
        // A LinkedHashMap keeps insertion order, which makes MOBILE the first value and so the one
        // signed.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("MOBILE", "13800000001");
        params.put("PASSWORD", "secret");

        String body = HttpClient.getInstance().post("appcity/login.do", params);

        assertEquals("{\"code\":101}", body);
        TestServer.Recorded r = server.take();
        assertEquals("POST", r.method);
        assertEquals("/appcity/login.do", r.path);
        Map<String, String> form = TestServer.Recorded.decode(r.body);
        assertEquals("13800000001", form.get("MOBILE"));
        assertEquals("secret", form.get("PASSWORD"));
        // The client makes the TIMESTAMP itself, so it is read back from the form to rebuild the
        // expected MD5 of phone, time and salt.
        assertEquals(MD5Util.MD5Encode("13800000001" + form.get("TIMESTAMP") + "API_SIGN_SALT"), form.get("FKEY"));
    }

    @Test
    public void getAppendsTheSignedQueryAndVersion() throws Exception {
        server.reply(200, "ok");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("UNITID", 42);
        params.put("BLOCKID", 7);

        // get is given a full URL that already has a query (x=1), and the parameters are added
        // after it.
        assertEquals("ok", HttpClient.getInstance().get(server.baseUrl() + "appcity/getMyGuest.do?x=1", params));

        TestServer.Recorded r = server.take();
        assertEquals("GET", r.method);
        Map<String, String> query = TestServer.Recorded.decode(r.query);
        assertEquals("1", query.get("x"));
        assertEquals("42", query.get("UNITID"));
        assertEquals("7", query.get("BLOCKID"));
        // Version is added by get itself; it was never in params.
        assertEquals("128", query.get("Version"));
        // The integer 42 is signed as the text "42".
        assertEquals(MD5Util.MD5Encode("42" + query.get("TIMESTAMP") + "API_SIGN_SALT"), query.get("FKEY"));
    }

    @Test
    public void aFailedRequestGivesAnEmptyBody() throws Exception {
        server.reply(500, "boom");
        // A 500 reply gives "" instead of the body "boom".
        assertEquals("", HttpClient.getInstance().post("appcity/login.do", new LinkedHashMap<>()));
        Map<String, String> form = TestServer.Recorded.decode(server.take().body);
        // An empty map leaves no value to sign, so FKEY covers only the TIMESTAMP and the salt.
        assertEquals(MD5Util.MD5Encode(form.get("TIMESTAMP") + "API_SIGN_SALT"), form.get("FKEY"));
    }

    @Test
    public void c2bSignsWithItsOwnSaltAndPostsWithTheAppHeaders() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();
        // The reply arrives through this listener, not as a return value, so the type and body are
        // joined into one string to compare.
        HttpListener listener = (body, type) -> result.set(type + ":" + body);
        C2BHttpRequest request = new C2BHttpRequest(activity, listener);
        request.setShow(false);
        assertEquals(MD5Util.MD5Encode("5" + "1700000000000" + "YOUR_API_SALT"), request.getKey("5", "1700000000000"));
        // C2BHttpRequest uses a salt of its own, and a null value drops out of the signed text.
        assertEquals(MD5Util.MD5Encode("1700000000000" + "YOUR_API_SALT"), request.getKey(null, "1700000000000"));

        server.reply(200, "{\"code\":101}");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("USERID", "5");
        // The 3 is handed back to the listener as its type, as the expected "3:" prefix shows.
        request.postHttpResponse("appcity/getUserInfo", params, 3);

        assertEquals("3:{\"code\":101}", com.qualetro.home.Await.value(result));
        TestServer.Recorded r = server.take();
        assertEquals("/appcity/getUserInfo", r.path);
        assertEquals("5", TestServer.Recorded.decode(r.body).get("USERID"));
        assertEquals("android", r.headers.get("platform"));
        assertTrue(r.headers.containsKey("deviceid"));
    }
}
