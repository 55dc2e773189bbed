package com.qualetro.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.fragment.MineFragment;
import com.qualetro.home.activity.login.LoginActivity;
import com.qualetro.home.http.Login;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.SaveUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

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

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        backend.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
        SaveUtils.INSTANCE.setBoolean(SaveKey.isGuide, true);
    }

    @After
    public void stopBackend() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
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

    /** Lets the clock pass, up to ten seconds, until the condition holds; fails when it never does. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Screens.pass(100);
        assertTrue(done.getAsBoolean());
    }

    /** Logs in as the seeded resident and waits for the main screen to take the current house. */
    protected static MainActivity residentWithHouse() throws Exception {
        MainActivity main = logInAsResident();
        waitFor(() -> !SaveUtils.INSTANCE.getString(SaveKey.LoginHouseData).isEmpty());
        return main;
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

    /** Taps the view and brings up the screen the app opens for it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openFrom(View view) throws Exception {
        view.performClick();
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

    /** The SMS code the backend made for the phone, waiting up to ten seconds for it. */
    protected String awaitCode(String phone) {
        for (int i = 0; i < 100 && backend.lastCode(phone) == null; i++) Screens.pass(100);
        return backend.lastCode(phone);
    }

    /** A 300 x 200 picture put in the phone's gallery, where the picture selector lists it, with the permission to read it. */
    protected static File pictureInGallery() throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{picture.getPath()});
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return picture;
    }

    /** The toast the action shows, waiting up to ten seconds for it. */
    protected static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) Screens.pass(100);
        return ShadowToast.getTextOfLatestToast();
    }
}
