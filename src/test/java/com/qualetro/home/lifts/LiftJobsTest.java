/*
 * Drives the lift features end to end from the resident's home screen. Each test logs in and opens
 * a screen by its home-screen label. It then presses buttons and checks three things: the toast
 * text, what LiftController objects heard for their serials, and the rows written to the backend
 * tables. LiftController objects are created before the screen acts, and listen or hear then tells
 * which lift got a command and which got none. floorsOf waits for the ChooseFloorFragment of one
 * lift serial to have a view, and buttons reads the floor labels of its grid in child order.
 */
package com.qualetro.home.lifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.activity.ElevatorActivity;
import com.qualetro.home.activity.ElevatorsListActivity;
import com.qualetro.home.activity.InRoomCallLiftsActivity;
import com.qualetro.home.activity.bleoutcall.BleOutCallActivity;
import com.qualetro.home.activity.bleoutcall.BleOutCallConfigActivity;
import com.qualetro.home.activity.fragment.ChooseFloorFragment;
import com.qualetro.home.activity.open.CallLiftOfPhoneActivity;
import com.qualetro.home.start.BleDevice;
import com.qualetro.home.start.LiftController;
import com.qualetro.home.start.Screens;
import com.qualetro.home.videogo.scan.main.ScanActivity;
import com.qualetro.stubs.camera.CameraFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The lift jobs from the home screen, against the backend stand-in, with the lifts' BLE controllers
 * played by LiftController: the seeded resident lives on the ground floor (physical floor 1, side A) of
 * 1栋1单元 (cell password 2911), whose group has 1号梯 and 2号梯.
 */
@RunWith(RobolectricTestRunner.class)
public class LiftJobsTest extends JobTest {
    /**
     * Serials of the two lifts in the seeded group; the floor pages are told apart by their "SN"
     * argument matching one of these.
     */
    private static final String LIFT_1 = "SN20240000000101";
    private static final String LIFT_2 = "SN20240000000102";

    /**
     * Runs before every test, so each test starts with Bluetooth powered on before any screen
     * tries to reach a lift.
     */
    @Before
    public void bluetoothOn() {
        BleDevice.powerOn();
    }

    /** The floor grid of the lift's page. */
    private static RecyclerView floorsOf(ElevatorActivity screen, String lift) {
        // The fragment is first waited for until a page for this lift exists with a view, then
        // fetched with the same predicate; orElseThrow only fires if the fragment list changed
        // between the two looks.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> page(f, lift)));
        ChooseFloorFragment page = (ChooseFloorFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> page(f, lift)).findFirst().orElseThrow();
        // The grid comes from the fragment's view binding, so it is only usable while the page's
        // view exists, which page() requires.
        return page.binding.floorList;
    }

    /**
     * The instanceof test comes first and short-circuits, so requireArguments is only called on
     * ChooseFloorFragment instances; a page whose view is not created yet does not match.
     */
    private static boolean page(androidx.fragment.app.Fragment fragment, String lift) {
        return fragment instanceof ChooseFloorFragment && lift.equals(fragment.requireArguments().getString("SN"))
                && fragment.getView() != null;
    }

    /**
     * Reads only the child views currently attached to the RecyclerView, in order, so it returns
     * the labels the grid has laid out; an empty grid gives an empty list.
     */
    private static List<String> buttons(RecyclerView floors) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < floors.getChildCount(); i++) {
            shown.add(((TextView) floors.getChildAt(i).findViewById(R.id.floor)).getText().toString());
        }
        return shown;
    }

    @Test
    public void aFloorButtonLightsThatPhysicalFloorOnTheLiftAndTheRideIsLogged() throws Exception {
        // Lift 2 is set up as well so the test can show that the command went to lift 1 alone.
        LiftController lift1 = new LiftController(LIFT_1, null);
        LiftController lift2 = new LiftController(LIFT_2, null);
        ElevatorActivity screen = (ElevatorActivity) fromHome(logInAsResident(), "乘梯选层");
        RecyclerView floors = floorsOf(screen, LIFT_1);
        // Waits until the adapter has laid out rows, since buttons reads attached children only.
        waitFor(() -> floors.getChildCount() > 0);
        // the resident's own floor and the floors open on a side; show floor 5 is physical floor 4, open on side A
        assertEquals(List.of("1", "5", "6"), buttons(floors));

        // Child 1 is the button labelled 5, so the click lights physical floor 4 on side A;
        // toastAfter returns the text of the toast raised by the click.
        assertEquals("已发送，楼层点亮", toastAfter(() -> floors.getChildAt(1).performClick()));
        assertTrue(lift1.listen());
        assertEquals(Map.of(4, "A"), lift1.litFloors());
        assertFalse(lift2.hear());
        // The ride log row is waited for before its USERID, UNITID and TYPE are read; TYPE is P
        // for this floor press.
        waitFor(() -> backend.table("liftLogs").size() > 0);
        JsonObject log = backend.table("liftLogs").get(0).getAsJsonObject();
        assertEquals(List.of("5", "1101", "P"), List.of(log.get("USERID").getAsString(),
                log.get("UNITID").getAsString(), log.get("TYPE").getAsString()));
    }

    @Test
    public void theLiftListTurnsToTheChosenLiftWhoseButtonsLightIt() throws Exception {
        LiftController lift2 = new LiftController(LIFT_2, null);
        ElevatorActivity screen = (ElevatorActivity) fromHome(logInAsResident(), "乘梯选层");
        floorsOf(screen, LIFT_1);
        // Tapping the tab starts ElevatorsListActivity; Screens.awaitNext captures that intent so
        // the test can open the list itself and later hand its result back to the lift screen.
        screen.findViewById(R.id.tab).performClick();
        Intent started = Screens.awaitNext();
        ElevatorsListActivity list = (ElevatorsListActivity) Screens.open(started);
        ListView lifts = list.binding.list;
        assertEquals(2, lifts.getAdapter().getCount());
        // Picks position 1 of the two lifts, which the title check below shows is 2号梯.
        lifts.performItemClick(lifts.getAdapter().getView(1, null, lifts), 1, 1);
        // Delivers the list's result to the lift screen as the answer to the intent it started.
        Screens.returnResult(screen, started, list);

        assertEquals("2号梯", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Pager item 1 is the second lift's page, matching the position picked in the list.
        assertEquals(1, Screens.find(screen.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
        RecyclerView floors = floorsOf(screen, LIFT_2);
        waitFor(() -> floors.getChildCount() > 0);
        assertEquals(List.of("1", "2", "7"), buttons(floors));
        // Child 2 is the button labelled 7, which lights physical floor 6 with both door sides,
        // AB.
        floors.getChildAt(2).performClick();
        assertTrue(lift2.listen());
        assertEquals(Map.of(6, "AB"), lift2.litFloors());
    }

    @Test
    public void aLiftCalledFromTheRoomIsRecordedForTheHousesCellAndFloor() throws Exception {
        InRoomCallLiftsActivity screen = (InRoomCallLiftsActivity) fromHome(logInAsResident(), "室内呼梯");
        // The up button gives the success toast and sets the state text to the call_lifts_success
        // string.
        assertEquals("呼梯成功，请等待", toastAfter(() -> screen.binding.up.performClick()));
        assertEquals(screen.getString(R.string.call_lifts_success), screen.binding.state.getText().toString());
        // The stored call carries cell 111, unit 1101, physical floor 1, door side A, landing type
        // E and direction 2 for this up press.
        JsonObject call = backend.table("landings").get(0).getAsJsonObject();
        assertEquals(List.of("111", "1101", "1", "A", "E", "2"), Arrays.stream(new String[]{"CELLID", "UNITID",
                "PHYSICALFLOOR", "DOORSIDE", "LANDINGTYPE", "DIRECTION"}).map(f -> call.get(f).getAsString()).toList());
    }

    @Test
    public void aCallNoLiftCanTakeOrInForcedLandingGetsTheScreensMessage() throws Exception {
        InRoomCallLiftsActivity screen = (InRoomCallLiftsActivity) fromHome(logInAsResident(), "室内呼梯");
        // 201: no lift of the cell goes down from the ground floor
        assertEquals("呼梯失败，请等待", toastAfter(() -> screen.binding.down.performClick()));
        // 209: the cell's lift group is in forced landing
        backend.table("liftGroups").get(0).getAsJsonObject().addProperty("STATE", "P");
        // Setting STATE to P on the first lift group is what makes the second call fail; neither
        // failed call writes a landing row, as the last check shows.
        assertEquals("迫降失败，请等待", toastAfter(() -> screen.binding.up.performClick()));
        assertEquals(0, backend.table("landings").size());
    }

    @Test
    public void theLiftIsCalledByPhoneToAFloorAndADestinationReleasedInIt() throws Exception {
        // This screen is opened directly with a unitId extra rather than from home, so the login
        // is done first and its returned screen is not used.
        logInAsResident();
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CallLiftOfPhoneActivity.class)
                .putExtra("unitId", "1101"));
        // the picker offers the cell's lifts; 2号梯 stops at show floors 1, 2, 3 and 7 (physical 1, 2, 3, 6)
        pick(screen.findViewById(R.id.tv_choose_lift), "2号梯");
        pick(screen.findViewById(R.id.tv_chose_current_floor), "3");
        // Calling up from show floor 3 on 2号梯 writes the first landing row: physical floor 3,
        // direction 2, group 1.
        assertEquals("呼梯成功", toastAfter(() -> screen.findViewById(R.id.im_up).performClick()));
        // inside 1号梯: show floor 5 is physical floor 4
        pick(screen.findViewById(R.id.tv_chose_destination_floor_in), "5");
        // Confirming the in-car destination writes the second row, with 1号梯's serial as LIFT_SN,
        // physical floor 4 and door side A.
        assertEquals("授权成功", toastAfter(() -> screen.findViewById(R.id.btn_sure).performClick()));
        // 201: no lift of the group goes up from the top floor
        pick(screen.findViewById(R.id.tv_chose_current_floor), "7");
        assertEquals("呼梯失败", toastAfter(() -> screen.findViewById(R.id.im_up).performClick()));
        // Exactly two rows exist, so the failed call from floor 7 wrote nothing.
        assertEquals(2, backend.table("landings").size());
        JsonObject call = backend.table("landings").get(0).getAsJsonObject();
        JsonObject release = backend.table("landings").get(1).getAsJsonObject();
        assertEquals(List.of("3", "2", "1"), Arrays.stream(new String[]{"PHYSICALFLOOR", "DIRECTION", "GROUPID"})
                .map(f -> call.get(f).getAsString()).toList());
        assertEquals(List.of("4", "A", LIFT_1), Arrays.stream(new String[]{"PHYSICALFLOOR", "DOORSIDE", "LIFT_SN"})
                .map(f -> release.get(f).getAsString()).toList());
    }

    @Test
    public void anOutsideCallLightsTheDirectionOnTheLiftOfTheHousesCell() throws Exception {
        // The second argument is the controller's cell password; only the one set to 2911, the
        // resident's cell, should get the call.
        LiftController ofTheCell = new LiftController(LIFT_1, "2911");
        LiftController ofAnotherCell = new LiftController("SN20240000000201", "2921");
        BleOutCallActivity screen = (BleOutCallActivity) fromHome(logInAsResident(), "蓝牙外呼");
        assertEquals("呼梯成功，请等待", toastAfter(() -> screen.binding.up.performClick()));
        assertTrue(ofTheCell.listen());
        assertEquals(Set.of("up"), ofTheCell.calls());
        assertFalse(ofAnotherCell.hear());
    }

    @Test
    public void theOutsideCallConfigurationMakesThePickedLiftTheLiftOfThePickedCell() throws Exception {
        LiftController lift1 = new LiftController(LIFT_1, null);
        LiftController lift2 = new LiftController(LIFT_2, null);
        BleOutCallConfigActivity screen = (BleOutCallConfigActivity) fromHome(logInAsResident(), "蓝牙外呼配置");
        // Each pick chooses the named entry in that field's list, going from block down to the
        // single lift.
        pick(screen.binding.etBlock, "1栋");
        pick(screen.binding.etCell, "1单元");
        pick(screen.binding.etLiftGroup, "1栋1单元客梯");
        pick(screen.binding.etLift, "2号梯");
        assertEquals("配置成功", toastAfter(() -> screen.binding.btnSure.performClick()));
        // After configuration lift 2 reports the picked cell's password 2911, and lift 1 received
        // nothing.
        assertTrue(lift2.listen());
        assertEquals("2911", lift2.cell());
        assertFalse(lift1.hear());
    }

    @Test
    public void scanningToRideShowsTheTextOfTheQrCodeInFrontOfTheCamera() throws Exception {
        // Granted before the scan screen opens, so the screen finds the camera permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = (ScanActivity) fromHome(logInAsResident(), "扫码乘梯");
        // Encodes LIFT_1 as a 200×200 QR matrix and paints it pixel by pixel into a bitmap, black
        // where a module is set and white elsewhere.
        BitMatrix code = new QRCodeWriter().encode(LIFT_1, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // Hands the bitmap to the scanner as a camera frame, then waits until the result view
        // shows exactly the encoded serial.
        CameraFeed.deliver(frame);
        TextView result = scan.findViewById(R.id.txtResult);
        waitFor(() -> LIFT_1.contentEquals(result.getText()));
        assertEquals(LIFT_1, result.getText().toString());
    }
}
