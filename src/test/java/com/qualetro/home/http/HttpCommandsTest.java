/*
 * Runs the http commands directly against a local TestServer. Before each test, the saved host is
 * pointed at the server, and the server is closed after. Each test queues a reply, runs a command
 * whose callback fills an AtomicReference, and waits through Await.value. It then checks the
 * parsed model and what SaveUtils kept: a saved login, empty and unparsable replies mapped to 404
 * and 500, a 204 giving an empty face list, and the lift list falling back to its last saved
 * reply.
 */
package com.qualetro.home.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualetro.home.Await;
import com.qualetro.home.SaveKey;
import com.qualetro.home.TestServer;
import com.qualetro.home.model.ElevatorsModel;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.model.RsFaceList;
import com.qualetro.home.util.SaveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The http/*.kt commands: how each kind of reply reaches their callbacks and the saved state. */
@RunWith(RobolectricTestRunner.class)
public class HttpCommandsTest {

    /**
     * A code-101 reply with a map of mobile, id and name. The success test expects it to be saved
     * verbatim under LoginData.
     */
    private static final String LOGIN_OK = "{\"code\":101,\"msg\":\"ok\",\"rid\":5,"
            + "\"map\":{\"MOBILE\":\"13800000001\",\"RID\":5,\"REALNAME\":\"Li\"},\"data\":[]}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Points the commands' saved host at the local server before any command runs.
        SaveUtils.INSTANCE.setString("HostSaveKey", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.close();
    }

    private LoginModel login() {
        AtomicReference<LoginModel> got = new AtomicReference<>();
        // Sends the phone and password. The callback receives the parsed LoginModel.
        new Login(got::set).execute("13800000001", "secret");
        return Await.value(got);
    }

    @Test
    public void loginSuccessIsParsedAndSaved() throws Exception {
        server.reply(200, LOGIN_OK);
        LoginModel model = login();
        assertEquals(101, model.getCode());
        assertEquals("13800000001", model.getMap().getMOBILE());
        assertEquals(LOGIN_OK, SaveUtils.INSTANCE.getString(SaveKey.LoginData));
        assertEquals("Li", LoginModel.getInstance().getMap().getREALNAME());
        // take() returns the recorded request. Its decoded body carries the phone as MOBILE.
        assertEquals("13800000001", TestServer.Recorded.decode(server.take().body).get("MOBILE"));
    }

    @Test
    public void serverRefusalKeepsItsMessage() throws Exception {
        server.reply(200, "{\"code\":102,\"msg\":\"密码错误\"}");
        LoginModel model = login();
        assertEquals(102, model.getCode());
        assertEquals("密码错误", model.getMsg());
    }

    @Test
    public void emptyReplyIs404AndUnparsableIs500AndNeitherIsSaved() throws Exception {
        server.reply(200, "");
        // An empty body comes back as code 404 and HTML as 500. Neither overwrites LoginData,
        // which stays "".
        assertEquals(404, login().getCode());
        server.reply(200, "<html>not json</html>");
        assertEquals(500, login().getCode());
        assertEquals("", SaveUtils.INSTANCE.getString(SaveKey.LoginData));
    }

    @Test
    public void noDataReplyGivesAnEmptyFaceList() throws Exception {
        server.reply(200, "{\"code\":204,\"msg\":\"none\"}");
        AtomicReference<RsFaceList> got = new AtomicReference<>();
        new GetFaces(got::set).execute();
        RsFaceList faces = Await.value(got);
        assertEquals(204, faces.getCode());
        // A no-data reply still gives a non-null, empty face list.
        assertTrue(faces.getData().isEmpty());
    }

    @Test
    public void liftsFallBackToTheLastGoodReply() throws Exception {
        String lifts = "{\"code\":101,\"msg\":\"ok\"}";
        server.reply(200, lifts);
        AtomicReference<ElevatorsModel> got = new AtomicReference<>();
        new GetLiftForGroup(got::set).execute();
        assertEquals(101, Await.value(got).getCode());
        assertEquals(lifts, SaveUtils.INSTANCE.getString(SaveKey.Elevators));

        server.reply(200, "");
        // Clears the reference so Await.value waits for this call's model, not the previous one.
        got.set(null);
        new GetLiftForGroup(got::set).execute();
        // The empty reply is answered from the copy saved in the first round, so the code is still
        // 101.
        assertEquals(101, Await.value(got).getCode());

        // With no saved copy left, the empty reply surfaces as 404.
        SaveUtils.INSTANCE.setString(SaveKey.Elevators, "");
        server.reply(200, "");
        got.set(null);
        new GetLiftForGroup(got::set).execute();
        assertEquals(404, Await.value(got).getCode());
    }
}
