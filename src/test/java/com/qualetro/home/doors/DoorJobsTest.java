/*
 * Runs the resident's door jobs through the app's screens under Robolectric: remote opening and
 * its records, opening by a Bluetooth advertisement from the home dialog, and the open-door modes
 * kept in SaveUtils and served by MyService. It also covers activating a BLE door card and the
 * cloud door grids. Each test logs in for itself, and the Bluetooth tests call BleDevice.powerOn
 * first. The two DoorController objects let a test check that an advertisement reaches the
 * resident's door and not the next cell's. The helpers dialogShows and advertisingStartsIn read
 * the latest dialog and the advertiser's request count.
 */
package com.qualetro.home.doors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.SaveKey;
import com.qualetro.home.activity.BleCardActivity;
import com.qualetro.home.activity.DevicesActivity;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.open.CloudDoorActivity;
import com.qualetro.home.activity.open.CloudGate;
import com.qualetro.home.activity.open.OpenDoorRecordActivity;
import com.qualetro.home.activity.open.OpenDoorSettingActivity;
import com.qualetro.home.service.MyService;
import com.qualetro.home.start.BleDevice;
import com.qualetro.home.start.BleDoorCard;
import com.qualetro.home.start.DoorController;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.SaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The door jobs from the app's screens, against the backend stand-in and the BLE device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DoorJobsTest extends JobTest {
    /** The door of the resident's cell (password 2911) and that of the next cell (2912). */
    private final DoorController door = new DoorController(2911);
    private final DoorController otherDoor = new DoorController(2912);

    private static DevicesActivity remoteOpenDoor(MainActivity main) throws Exception {
        return fromHome(main, "远程开门");
    }

    /** Whether the dialog showing last shows the text. */
    private static boolean dialogShows(String text) {
        // Only the most recent dialog is searched; with no dialog the answer is false, so waitFor
        // keeps polling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && Screens.findText(dialog.getWindow().getDecorView(), text) != null;
    }

    // ---- open a door remotely, and the door records ----

    @Test
    public void aDoorOpenedRemotelyIsInTheDoorRecords() throws Exception {
        MainActivity main = logInAsResident();
        DevicesActivity devices = remoteOpenDoor(main);
        ListView list = devices.binding.list;
        // The door list loads from the backend, so the adapter is awaited until it holds both
        // doors.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1栋1单元门口机", ((TextView) row.findViewById(R.id.door_name)).getText().toString());
        assertEquals("小区南门", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.door_name)).getText().toString());
        // Tapping the open button of the first row must raise the success toast.
        assertEquals("开门成功", toastAfter(() -> row.findViewById(R.id.open_door).performClick()));

        // the row is hidden on the mine tab, but its tap still opens the records
        OpenDoorRecordActivity records = openFrom(mine(main).binding.relCurrentLog);
        // The record list loads asynchronously, so its adapter is awaited before it is read.
        waitFor(() -> records.binding.list.getAdapter() != null);
        ListView log = records.binding.list;
        assertEquals(2, log.getAdapter().getCount());
        // The newest record, the remote opening just made, comes first; the card-swipe record
        // follows.
        assertNotNull(Screens.findText(log.getAdapter().getView(0, null, log), "远程开门"));
        assertNotNull(Screens.findText(log.getAdapter().getView(1, null, log), "刷卡开门"));
    }

    @Test
    public void aLockOfAnotherHouseIsRefused() throws Exception {
        DevicesActivity devices = remoteOpenDoor(logInAsResident());
        // The handler is called directly with a MAC that is not among the house's doors.
        assertEquals("该门禁不属于您的房屋，无法开门", toastAfter(() -> devices.OpenDoorOnClick("AA:BB:CC:00:01:12")));
    }

    // ---- open a door by Bluetooth ----

    /** The BLE dialog of the home grid, its button tapped; the state text it shows then. */
    private static String tapBleDialog(MainActivity main) {
        tapHome(main, "蓝牙呼梯/开门");
        Screens.pass(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ble).performClick();
        TextView state = dialog.findViewById(R.id.state);
        // The state text is read before the tap and awaited until it changes, so the text returned
        // is the outcome of this tap.
        String before = state.getText().toString();
        waitFor(() -> !state.getText().toString().equals(before));
        return state.getText().toString();
    }

    @Test
    public void theBleDialogAdvertisesTheHouseAndItsDoorOpens() throws Exception {
        BleDevice.powerOn();
        assertEquals("已呼梯！请稍候…", tapBleDialog(logInAsResident()));
        // hear() returns what the door picked up from the advertisement, here 5, 1 and A; the next
        // cell's door must hear nothing.
        assertEquals(new DoorController.Opening(5, 1, "A"), door.hear());
        assertNull(otherDoor.hear());
    }

    @Test
    public void withoutAnAdvertiserTheBleDialogFails() throws Exception {
        BleDevice.powerOn();
        BleDevice.withoutAdvertiser();
        MainActivity main = logInAsResident();
        // Toasts from the login are cleared, so the latest toast checked below comes from the
        // failed advertisement.
        ShadowToast.reset();
        assertEquals("呼梯失败，请重试！", tapBleDialog(main));
        assertEquals("设备不支持蓝牙广播", ShadowToast.getTextOfLatestToast());
        assertNull(door.hear());
    }

    // ---- open-door mode ----

    @Test
    public void theOpenDoorModeDrivesShakeAndTheAutoLoop() throws Exception {
        BleDevice.powerOn();
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainActivity main = logInAsResident();
        // The service must already be running after the login; a null controller means it was not
        // started.
        ServiceController<MyService> service = runService(MyService.class);
        assertNotNull("MyService was not started", service);
        OpenDoorSettingActivity settings = openFrom(mine(main).binding.relOpenSetting);
        // Manual is the mode set at first.
        assertTrue(settings.binding.bleManualRadio.isChecked());

        settings.binding.bleWobbleRadio.setChecked(true);
        // Modes are stored as ints: shake 1, auto 0, manual 2.
        assertEquals(1, SaveUtils.INSTANCE.getInt(SaveKey.bleMode));
        assertNull(door.hear());
        // An x reading of 25 on top of gravity on z counts as a shake, and the door must hear an
        // advertisement within 100 ms.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{25f, 0f, 9.8f}).build());
        Screens.pass(100);
        assertNotNull(door.hear());

        settings.binding.bleAutoRadio.setChecked(true);
        assertEquals(0, SaveUtils.INSTANCE.getInt(SaveKey.bleMode));
        assertFalse(settings.binding.bleWobbleRadio.isChecked());
        // Switching to auto must unregister the service's sensor listener.
        assertFalse(shadowOf(sensors).hasListener(service.get()));
        // a round advertises the name frame for 3 s and, 1 s later, the data frame for 3 s; one starts every 7 s
        assertTrue(advertisingStartsIn(14500) >= 2);

        settings.binding.bleManualRadio.setChecked(true);
        assertEquals(2, SaveUtils.INSTANCE.getInt(SaveKey.bleMode));
        // Manual mode must start nothing: 7 s pass first so that a round already running ends,
        // then 7.5 s more must show no new start.
        Screens.pass(7000);
        assertEquals(0, advertisingStartsIn(7500));
        service.destroy();
    }

    /** How often the phone starts advertising while the clock passes. */
    private static int advertisingStartsIn(long millis) {
        int starts = 0;
        // on starts true, so advertising already running at the first sample is not counted as a
        // start.
        boolean on = true;
        for (long t = 0; t < millis; t += 200) {
            Screens.pass(200);
            // A start is a move from no advertisement request to some between two samples 200 ms
            // apart.
            boolean now = shadowOf(BleDevice.adapter().getBluetoothLeAdvertiser()).getAdvertisementRequestCount() > 0;
            if (now && !on) starts++;
            on = now;
        }
        return starts;
    }

    // ---- BLE door card ----

    /** The BLE card screen of the mine tab, its search started. */
    private static void searchForCards() throws Exception {
        BleDevice.powerOn();
        BleCardActivity screen = openFrom(mine(logInAsResident()).binding.relBle);
        // Tapping the activate button begins the search that the cards' offers are heard by.
        screen.findViewById(R.id.activeBleCard).performClick();
    }

    @Test
    public void aRegisteredCardTakesTheHouseDataAndIsActivated() throws Exception {
        searchForCards();
        BleDoorCard card = new BleDoorCard("C8:FD:19:00:00:01");
        card.offer(-50);
        // The activation dialog must show the state and the card's MAC without its colons.
        waitFor(() -> dialogShows("已激活"));
        assertTrue(dialogShows("C8FD19000001"));
        // The card must hold the house data the app wrote, and the server must mark the house's
        // first card activated with T.
        assertEquals("J00005182  29111101", card.cardData());
        assertEquals("T", serverLogin(PHONE, PASSWORD).getData().get(0).getBCARDS().get(0).getACTIVATION());
    }

    @Test
    public void aCardNotOnTheHousesListIsNotRegistered() throws Exception {
        searchForCards();
        BleDoorCard card = new BleDoorCard("C8:FD:19:00:00:99");
        // A MAC not on the house's list gets a toast, and 500 ms later nothing must have been
        // written to the card.
        assertEquals("蓝牙卡未登记", toastAfter(() -> card.offer(-50)));
        Screens.pass(500);
        assertTrue(card.written().isEmpty());
    }

    // ---- cloud door ----

    @Test
    public void theCloudDoorScreensListTheGateButtonsAndShowWhereEachIs() throws Exception {
        logInAsResident();
        // Both cloud door screens are checked the same way.
        for (Class<? extends Activity> screen : List.of(CloudDoorActivity.class, CloudGate.class)) {
            Activity cloud = open(screen);
            RecyclerView grid = Screens.find(cloud.getWindow().getDecorView(), RecyclerView.class);
            assertEquals(2, grid.getAdapter().getItemCount());
            // The click goes to the label's parent, the grid cell, and the dialog must then show
            // the gate's location, -1.
            TextView basement = Screens.findText(grid, "地库门");
            ((View) basement.getParent()).performClick();
            Screens.pass(300);
            assertTrue(dialogShows("设备位置：-1"));
        }
    }
}
