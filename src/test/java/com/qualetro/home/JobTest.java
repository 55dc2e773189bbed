package com.qualetro.home;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.login.LoginActivity;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.SaveUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import backend.Backend;

/**
 * Base of the job tests: the backend stand-in started in-process and reached through the JVM's proxy
 * settings, as the start command does, the guide already seen, and the seeded resident's login from the
 * login screen.
 */
public abstract class JobTest {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        start(new Backend());
        SaveUtils.INSTANCE.setBoolean(SaveKey.isGuide, true);
    }

    private void start(Backend server) throws IOException {
        backend = server;
        backend.start(0);
        // https too, so that the outside servers some screens ask over HTTPS are never reached: those requests fail
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(backend.getPort()));
        }
    }

    /** Restarts the backend stand-in on a copy of the seed changed by the edit: a test's own data, set before any request. */
    protected void useSeed(Consumer<JsonObject> edit) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, seed.toString());
        stopBackend();
        start(new Backend(file));
    }

    @After
    public void stopBackend() {
        for (String scheme : new String[] {"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        backend.stop();
    }

    protected static <T> T open(Class<T> screen) throws Exception {
        return screen.cast(Screens.open(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    /** Logs in from the login screen; the screen the app opens next (null when it opens none). */
    protected static Intent logIn(String phone, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.binding.agreement.setChecked(true);
        login.binding.phone.setText(phone);
        login.binding.loginPassword.setText(password);
        login.binding.login.performClick();
        return Screens.awaitNext();
    }

    /** Logs in as the seeded resident and opens the main screen the app goes to. */
    protected static MainActivity logInAsResident() throws Exception {
        return (MainActivity) Screens.open(logIn(PHONE, PASSWORD));
    }

    /** The toast the action shows, waiting up to ten seconds for it. */
    protected static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) Screens.pass(100);
        // utilcode's ToastUtils shows its text in a view of its own
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null
                ? ShadowToast.getTextOfLatestToast() : Screens.find(toast.getView(), TextView.class).getText().toString();
    }
}
