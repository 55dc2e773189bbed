/*
 * Drives the face screens end to end under Robolectric. A resident logs in, opens the face list
 * from the mine tab, and the tests add, refresh, delete and sync faces, then check both the list
 * rows and what the server serves. Camera frames come from CameraFeed, and the face finder reports
 * ShadowFaceDetector.facesInView faces, so a test that needs a face sets that count before it
 * delivers a frame. Helpers open the list, wait for a row count, read row items and download a
 * row's picture over HTTP, so its bytes can be compared with the file the register screen wrote.
 */
package com.qualetro.home.face;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualetro.face.RegisterAndRecognizeActivity;
import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.base.Http;
import com.qualetro.home.face.util.FaceUtil;
import com.qualetro.home.model.RsFaceList;
import com.qualetro.home.start.Screens;
import com.qualetro.stubs.camera.CameraFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The face jobs from the mine tab's face list, against the backend stand-in, with the camera stand-in's frames. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFaceDetector.class)
public class FaceJobsTest extends JobTest {

    @Before
    public void cameraAllowed() {
        // The count is static and outlives a test in the same JVM, so each test starts with no
        // face in view; a test wanting a face must set it to 1 before the frame arrives.
        ShadowFaceDetector.facesInView = 0;
        // Granting both permissions up front makes the app's permission checks pass, so no
        // permission request stands between a tap and the screen it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs in, shows the mine tab and taps its face row: the face list the app opens. */
    private static ActivityController<FaceListActivity> openFaceList() throws Exception {
        mine(logInAsResident()).binding.relFace.performClick();
        // Robolectric records a started activity but doesn't run it, so the test takes the
        // recorded intent and builds the list screen from it itself.
        Intent next = Screens.awaitNext();
        assertEquals(FaceListActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the list begins loading at once.
        ActivityController<FaceListActivity> list = Robolectric.buildActivity(FaceListActivity.class, next).setup();
        // The house starts with one face; the tests count from there, for example up to 2 after a
        // registration or down to 0 after a delete.
        listed(list.get(), 1);
        return list;
    }

    /** Waits for the list to hold that many faces. */
    private static void listed(FaceListActivity list, int count) {
        // The adapter stays null until the first load has answered, so both checks are needed;
        // waitFor polls until the count matches exactly.
        waitFor(() -> list.binding.lvFace.getAdapter() != null && list.binding.lvFace.getAdapter().getCount() == count);
        // A further 100 ms of app time passes after the count matches, before any caller reads the
        // row texts.
        Screens.pass(100);
    }

    private static List<String> texts(Activity screen) {
        return Screens.visibleTexts(screen);
    }

    private static RsFaceList.FaceList row(FaceListActivity list, int position) {
        // Positions are zero-based in adapter order; the adapter's items are the server's face
        // records, so fields such as the name and image can be read directly.
        return (RsFaceList.FaceList) list.binding.lvFace.getAdapter().getItem(position);
    }

    /** The picture of a row as the server serves it at the address the list loads. */
    private static byte[] picture(RsFaceList.FaceList face) throws Exception {
        // The address is the file base joined by plain concatenation with the row's folder path
        // and image name, with no separator added.
        Request request = new Request.Builder().url(Http.AJFileUrl() + face.getFOLDERPATH() + face.getIMAGE()).build();
        // try-with-resources closes the response; the 200 check comes before the body is read, so
        // a missing file fails here rather than as empty bytes.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    private static Bitmap frame() {
        // A flat 480×640 picture. Its content never decides the outcome, because the face count
        // comes from facesInView, not from the pixels.
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 160, 140));
        return frame;
    }

    private static void clickMenuAdd(FaceListActivity list) {
        // Without the reset, getLatestDialog could still return a dialog from an earlier tap, and
        // the wait below would pass at once.
        ShadowDialog.reset();
        list.binding.toolbar.getMenu().performIdentifierAction(R.id.add_face, 0);
        // The add item either raises a dialog or starts a screen, depending on the list's state,
        // so the wait accepts either result.
        waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(list).peekNextStartedActivity() != null);
    }

    /**
     * Takes the latest dialog as an appcompat AlertDialog; button is one of the DialogInterface
     * constants, such as BUTTON_POSITIVE.
     */
    private static void answerLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void theListShowsTheHousesFacesWithPicturesAndAPullRefreshes() throws Exception {
        FaceListActivity list = openFaceList().get();
        assertTrue(texts(list).containsAll(List.of("李明", "本人", "2024-03-01 10:00:00")));
        assertTrue(picture(row(list, 0)).length > 0);

        // Sends the same delete request another phone of the house would send, for unit 1101 and
        // face id 1. The open list learns of it only through a refresh.
        FormBody byAnotherPhone = new FormBody.Builder().add("UNITID", "1101").add("ID", "1").build();
        new OkHttpClient().newCall(new Request.Builder().url(Http.AJBaseUrl() + "appcity/delFaceFile.do")
                .post(byAnotherPhone).build()).execute().close();
        // The pull listener sits in SwipeRefreshLayout's private mListener field. Calling its
        // onRefresh does what a finished pull gesture does; setRefreshing alone would not call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.binding.sr)).onRefresh();
        listed(list, 0);
        assertFalse(texts(list).contains("李明"));
    }

    @Test
    public void registerAFaceFromTheListThenItIsListed() throws Exception {
        ActivityController<FaceListActivity> controller = openFaceList();
        FaceListActivity list = controller.get();
        clickMenuAdd(list);
        // The first tap raises a dialog, which is declined. After the second tap, the next started
        // screen must be the register screen.
        answerLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        clickMenuAdd(list);
        Intent next = Screens.nextStarted();
        assertEquals(RegisterFaceActivity.class.getName(), next.getComponent().getClassName());
        // The list is paused while the register and form screens run, and is resumed only after
        // the form finishes; the row count of 2 is awaited after that resume.
        controller.pause();

        RegisterFaceActivity register = (RegisterFaceActivity) Screens.open(next);
        // Set before the register tap, so the frame delivered next holds one face.
        ShadowFaceDetector.facesInView = 1;
        register.binding.registerBtn.performClick();
        assertEquals("注册成功!", toastAfter(() -> CameraFeed.deliver(frame())));
        Intent add = Screens.awaitNext();
        assertEquals(AddFaceActivity.class.getName(), add.getComponent().getClassName());
        String facePicture = add.getStringExtra("IMG");
        // The IMG extra must be the path FaceUtil gives for the register screen; that file's bytes
        // are compared at the end with what the server serves for the new row.
        assertEquals(FaceUtil.getInstance().getFacePath(register), facePicture);

        AddFaceActivity form = (AddFaceActivity) Screens.open(add);
        form.binding.name.setText("王芳");
        form.binding.idcard.setText("13900000009");
        // Checking the parent relation is what makes the relation text show in the new row later.
        form.binding.parent.setChecked(true);
        assertEquals("人脸认证成功", toastAfter(form.binding.finish::performClick));
        assertTrue(form.isFinishing());

        controller.resume();
        listed(list, 2);
        assertTrue(texts(list).containsAll(List.of("李明", "王芳", "父母")));
        // The new face comes second, after the house's first face at position 0.
        RsFaceList.FaceList added = row(list, 1);
        assertEquals("王芳", added.getNAME());
        // Equal bytes show the upload sent the registered picture unchanged.
        assertArrayEquals(Files.readAllBytes(new File(facePicture).toPath()), picture(added));
    }

    @Test
    public void aFrameWithNoFaceAndAnEmptyNameAreRefused() throws Exception {
        logInAsResident();
        RegisterFaceActivity register = open(RegisterFaceActivity.class);
        // facesInView is still 0 from the @Before, so the frame holds no face and registration
        // must fail.
        register.binding.registerBtn.performClick();
        assertEquals("注册失败,请拉近距离,再次注册!", toastAfter(() -> CameraFeed.deliver(frame())));
        // nextStarted gives null when nothing was started, so the add screen must not open after a
        // failed registration.
        assertNull(Screens.nextStarted());

        // The form is opened by hand with the extras the register screen would pass, with an empty
        // FILE, to test only the name check.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddFaceActivity.class);
        add.putExtra("IMG", FaceUtil.getInstance().getFacePath(register));
        add.putExtra("FILE", "");
        AddFaceActivity form = (AddFaceActivity) Screens.open(add);
        form.binding.idcard.setText("13900000009");
        assertEquals(form.getString(R.string.please_input_name), toastAfter(form.binding.finish::performClick));
        // An unfinished form shows the empty name stopped the submit before anything was sent.
        assertFalse(form.isFinishing());
    }

    @Test
    public void deleteAFaceWithALongPressThenSyncTheOtherHousesFaces() throws Exception {
        FaceListActivity list = openFaceList().get();
        ListView faces = list.binding.lvFace;
        // Calls the long-click listener directly for row 0, as a long press would, which brings up
        // the delete confirmation.
        faces.getOnItemLongClickListener().onItemLongClick(faces, faces.getChildAt(0), 0, 0);
        answerLatestDialog(AlertDialog.BUTTON_POSITIVE);
        listed(list, 0);

        // With the list now empty, the add item raises a dialog whose positive answer copies the
        // faces from the resident's other houses; the toast reports two.
        clickMenuAdd(list);
        assertEquals("已同步2张人脸", toastAfter(() -> answerLatestDialog(AlertDialog.BUTTON_POSITIVE)));
        listed(list, 2);
        assertTrue(texts(list).containsAll(List.of("李强", "父母", "李小明", "子女")));
    }

    @Test
    public void theOlderRegisterScreenRegistersAFaceAndOpensTheAddScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAndRecognizeActivity.class);
        intent.putExtra("MOBILE", PHONE);
        intent.putExtra("UNITID", "1101");
        RegisterAndRecognizeActivity screen = (RegisterAndRecognizeActivity) Screens.open(intent);
        // The older screen's register button has no id used here. It is reached as child 1 of the
        // view group that holds the check box.
        ShadowFaceDetector.facesInView = 1;
        ((ViewGroup) screen.findViewById(R.id.check_box).getParent()).getChildAt(1).performClick();
        assertEquals("注册成功!", toastAfter(() -> CameraFeed.deliver(frame())));
        Intent add = Screens.awaitNext();
        assertEquals(AddFaceActivity.class.getName(), add.getComponent().getClassName());
        // The unit id given to the older screen must be passed on to the add screen unchanged.
        assertEquals("1101", add.getStringExtra("UNITID"));
        assertEquals(FaceUtil.getInstance().getFacePath(screen), add.getStringExtra("IMG"));
    }
}
