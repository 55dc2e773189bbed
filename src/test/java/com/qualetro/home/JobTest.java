package com.qualetro.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.fragment.MineFragment;
import com.qualetro.home.activity.login.LoginActivity;
import com.qualetro.home.http.Login;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.BleBroadcast;
import com.qualetro.home.util.SaveUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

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
    private static JsonObject seed;

    @Before
    public void startBackend() throws Exception {
        start(new Backend());
        SaveUtils.INSTANCE.setBoolean(SaveKey.isGuide, true);
        // BleBroadcast keeps the first screen it was given in a static field, which a new process starts without
        Field broadcast = BleBroadcast.class.getDeclaredField("broadcast");
        broadcast.setAccessible(true);
        broadcast.set(null, null);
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

    /** The backend's seed file, read once: each caller gets a copy of its own, free to change. */
    protected static JsonObject seed() throws IOException {
        if (seed == null) seed = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).getAsJsonObject();
        return seed.deepCopy();
    }

    /** Restarts the backend stand-in on a copy of the seed changed by the edit: a test's own data, set before any request. */
    protected void useSeed(Consumer<JsonObject> edit) throws IOException {
        JsonObject seed = seed();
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

    /** The service of that class the app started (MainActivity starts MainService; null when none): Robolectric only records a start, so it is made here. */
    protected static <S extends Service> ServiceController<S> runService(Class<S> service) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service.getName().equals(i.getComponent().getClassName())) {
                return Robolectric.buildService(service, i).create();
            }
        }
        return null;
    }

    /** The login screen, its agreement accepted. */
    protected static LoginActivity loginScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.binding.agreement.setChecked(true);
        return login;
    }

    /** Logs in from the login screen; the screen the app opens next (null when it opens none). */
    protected static Intent logIn(String phone, String password) throws Exception {
        LoginActivity login = loginScreen();
        login.binding.phone.setText(phone);
        login.binding.loginPassword.setText(password);
        login.binding.login.performClick();
        return Screens.awaitNext();
    }

    /** Logs in as the seeded resident and opens the main screen the app goes to, once the app has the resident's houses. */
    protected static MainActivity logInAsResident() throws Exception {
        MainActivity main = (MainActivity) Screens.open(logIn(PHONE, PASSWORD));
        // the houses are asked for after the login; their answer sets the current house, then its state
        waitFor(() -> !SaveUtils.INSTANCE.getString("CurrentHouseStateSaveKey").isEmpty());
        return main;
    }

    /** Lets the clock pass until the condition holds, for up to twenty seconds; fails when it never does. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        boolean held;
        while (!(held = done.getAsBoolean()) && System.currentTimeMillis() < end) Screens.pass(100);
        assertTrue(held);
    }

    /** The mine tab of the main screen. */
    protected static MineFragment mine(MainActivity main) {
        main.binding.navigation.setSelectedItemId(R.id.navigation_mine);
        Screens.pass(300);
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps the list's entry of that label, scrolling the list to it. */
    protected static void tapInList(RecyclerView list, String label) {
        for (int i = 0; Screens.findText(list, label) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.pass(100);
        }
        Screens.clickText(list, label);
    }

    /** Taps the home grid's entry of that label, scrolling the grid to it. */
    protected static void tapHome(MainActivity main, String label) {
        tapInList(main.findViewById(R.id.recycle_gridview), label);
    }

    /** Taps the home grid's entry of that label and brings up the screen the app opens for it. */
    protected static <T extends Activity> T fromHome(MainActivity main, String label) throws Exception {
        tapHome(main, label);
        return openNext();
    }

    /** Taps the field until the picker it opens offers the option (the screen may still wait for its data), and chooses it. */
    protected static void pick(View field, String option) {
        waitFor(() -> {
            field.performClick();
            Screens.pass(200);
            NumberPicker column = picker();
            return column != null && Arrays.asList(column.getDisplayedValues()).contains(option);
        });
        NumberPicker column = picker();
        column.setValue(Arrays.asList(column.getDisplayedValues()).indexOf(option));
        Screens.clickText(column.getRootView(), "确定");
    }

    /** The column of the picker showing last, or null. */
    private static NumberPicker picker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : Screens.find(dialog.getWindow().getDecorView(), NumberPicker.class);
    }

    /** Taps the view and brings up the screen the app opens for it. */
    protected static <T extends Activity> T openFrom(View view) throws Exception {
        view.performClick();
        return openNext();
    }

    /** Brings up the screen the app opens next, waiting for it as Screens.awaitNext does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext() throws Exception {
        Intent next = Screens.awaitNext();
        assertNotNull("no screen opened", next);
        return (T) Screens.open(next);
    }

    /** What the server says to a login, through the app's own request: the user and houses it holds. */
    protected static LoginModel serverLogin(String phone, String password) {
        AtomicReference<LoginModel> got = new AtomicReference<>();
        new Login(got::set).execute(phone, password);
        return Await.value(got);
    }

    /** The SMS code the backend made for the phone, once it has made one. */
    protected String awaitCode(String phone) {
        waitFor(() -> backend.lastCode(phone) != null);
        return backend.lastCode(phone);
    }

    /** A 300 x 200 picture put in the phone's gallery, where the picture selector lists it, with the permission to read it. */
    protected static File pictureInGallery() throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        gallery(picture.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return picture;
    }

    /** The phone's gallery holding the pictures of those paths, as its media store lists them to the picture selector. */
    protected static void gallery(String... paths) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (String path : paths) cursor.addRow(new Object[]{path});
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
    }

    /** The bytes the backend serves at the address (the proxy settings lead any http address to it). */
    protected static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The toast the action shows, waiting up to ten seconds for it. */
    protected static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) Screens.pass(100);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        // blankj's ToastUtils shows its text in a view of its own
        return Screens.find(toast.getView(), TextView.class).getText().toString();
    }
}
