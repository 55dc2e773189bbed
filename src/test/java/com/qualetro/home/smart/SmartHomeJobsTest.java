/*
 * Drives the app's smart-home screens under Robolectric after login, with MainService running and
 * the indoor unit id stored in preferences. Commands go through MainService to the in-process
 * IndoorUnit, whose device states, scenes and remote keys the tests read back through unit(),
 * while the backend's tables are read or changed directly. Helpers find the list or grid row whose
 * control_name text matches, tap or long-press it, and open the screen that was started. Some of
 * the screens' timeouts run on java.util.Timer against real time, so a local waitFor(long) keeps
 * advancing the screen clock while wall time passes. The screen clock alone, through Screens.pass,
 * is enough for the other waits.
 */
package com.qualetro.home.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.activity.smart.BaseIRActivity;
import com.qualetro.home.activity.smart.DeviceKnowAirActivity;
import com.qualetro.home.activity.smart.DeviceKnowTVActivity;
import com.qualetro.home.activity.smart.IREditActivity;
import com.qualetro.home.activity.smart.SensorDoorActivity;
import com.qualetro.home.activity.smart.SensorGasActivity;
import com.qualetro.home.activity.smart.SensorHumanActivity;
import com.qualetro.home.activity.smart.SensorSmokeActivity;
import com.qualetro.home.activity.smart.SensorSosActivity;
import com.qualetro.home.activity.smart.SensorThtbActivity;
import com.qualetro.home.activity.smart.SensorWaterActivity;
import com.qualetro.home.activity.smart.SmartHomeControlActivity;
import com.qualetro.home.activity.smart.SmartHomeControlAddActivity;
import com.qualetro.home.activity.smart.SmartHomeGlobalChildActivity;
import com.qualetro.home.activity.smart.SmartHomeHongwaiActivity;
import com.qualetro.home.activity.smart.SmartHomeHongwaiChildActivity;
import com.qualetro.home.activity.smart.SmartQingjingAdd;
import com.qualetro.home.activity.smart.SmartSceneSwichActivity;
import com.qualetro.home.activity.smart.SmartSceneSwichControlActivity;
import com.qualetro.home.activity.smart.StepStudyTVActivity;
import com.qualetro.home.activity.smart.StepStudyTestActivity;
import com.qualetro.home.activity.smart.SwitchActivity;
import com.qualetro.home.service.MainService;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.vo.SmartControl;
import com.qualetro.home.vo.SmartQuyu;
import com.qualetro.home.vo.SmartQuyuMaster;
import com.qualetro.stubs.indoorunit.IndoorUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The smart-home jobs from their screens, after login, against the backend stand-in and the indoor
 * unit stand-in that MainService hands the commands to.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeJobsTest extends JobTest {
    /**
     * The unit id every test pairs with. The last test switches to 7999 to reach a unit that does
     * not exist.
     */
    private static final String UNIT = "7001";
    /**
     * The toast expected when a device does not answer a command.
     */
    private static final String FAILED = "操作失败，请检查设备是否在线";

    /**
     * Order matters: the login comes first, then the service that carries commands, then the
     * pairing stored in the user's preferences.
     */
    @Before
    public void logInPairedWithTheIndoorUnit() throws Exception {
        logInAsResident();
        runService(MainService.class);
        // No file of the app stores the id of the indoor unit it is paired with (Util.exit clears it): paired here.
        pair(UNIT);
    }

    private static void pair(String unit) {
        // Stored under the user preference key INDOORUNITID for the application context.
        PreferenceUtils.saveUser("INDOORUNITID", unit, RuntimeEnvironment.getApplication());
    }

    private static IndoorUnit unit() {
        // Returns the IndoorUnit record for UNIT, whose state, scene and remoteKeys answers the
        // assertions read.
        return IndoorUnit.unit(UNIT);
    }

    /** Runs the app while the clock on the wall passes (the screens' timeouts are java.util.Timers). */
    private static void waitFor(long millis) {
        // Overloads the inherited condition-based waitFor. It loops until wall time reaches the
        // deadline, advancing the screen clock 100 ms per step, so that Timer tasks and the UI
        // both run.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) Screens.pass(100);
    }

    /** The row of a list or grid that shows the text, once it shows. */
    private static int row(AdapterView<?> list, String text) {
        // A one-element array lets the lambda record the index. It stays -1 only if waitFor
        // returns without a match.
        int[] found = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each row is built from the adapter instead of taken from the list's children, so
                // rows not laid out on screen are still found. Every row layout must hold
                // R.id.control_name.
                View row = list.getAdapter().getView(i, null, list);
                if (text.equals(((TextView) row.findViewById(R.id.control_name)).getText().toString())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static Activity tap(AdapterView<?> list, String text) throws Exception {
        int i = row(list, text);
        // Passes the built row as the clicked view, for listeners that read the view rather than
        // only the position.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return Screens.open(Screens.nextStarted());
    }

    private static Activity longPress(ListView list, String text) throws Exception {
        int i = row(list, text);
        // Calls the long-click listener directly with a null view. The listener must therefore
        // work from the position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, i, i);
        return Screens.open(Screens.nextStarted());
    }

    private static ListView deviceList(Activity screen) {
        return screen.findViewById(R.id.smart_device_list);
    }

    private static Activity fromDeviceList(String device) throws Exception {
        // Opens the device list and taps the named device, returning the screen that device type
        // opens.
        return tap(deviceList(open(SmartHomeControlActivity.class)), device);
    }

    @Test
    public void theDeviceListShowsTheUnitsDevicesRefreshesAndOpensEachTypesScreen() throws Exception {
        SmartHomeControlActivity list = open(SmartHomeControlActivity.class);
        // Waits until the list has loaded from the unit before the rows are read.
        row(deviceList(list), "客厅_吊灯");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < deviceList(list).getAdapter().getCount(); i++) {
            rows.add(((SmartControl) deviceList(list).getAdapter().getItem(i)).getUID());
        }
        // The list follows the unit's order of cells, twelve in all, and ends with the scene
        // switch 2001.
        assertEquals(Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1011", "2001"), rows);
        // back on the list, the unit's answer to its refresh has it read again, on the screen's clock (only the refresh's timeout is on the wall's);
        // a read asked for before the rename may land after a newer one, so the test comes back until the newest lands last
        backend.table("smartCells").get(0).getAsJsonObject().addProperty("NAME", "主灯");
        waitFor(() -> {
            Screens.backTo(list);
            return "主灯".equals(((SmartControl) deviceList(list).getAdapter().getItem(0)).getNAME());
        });

        // Each device type opens its own screen class from the same list.
        assertTrue(tap(deviceList(list), "客厅_窗帘") instanceof SwitchActivity);
        assertTrue(tap(deviceList(list), "情景开关") instanceof SmartSceneSwichActivity);
        assertTrue(tap(deviceList(list), "烟雾探测器") instanceof SensorSmokeActivity);
    }

    @Test
    public void switchingADeviceAndACurtainReachesTheUnit() throws Exception {
        SwitchActivity light = (SwitchActivity) fromDeviceList("客厅_吊灯");
        // open(null) is the screen's click handler called directly. The unit's state for 1001
        // becomes "1", the state image switches to the on drawable, and the reopened list carries
        // the new state.
        assertEquals("操作成功...", toastAfter(() -> light.open(null)));
        assertEquals("1", unit().state("1001"));
        assertEquals(R.drawable.com_switch_state_on, shadowOf(((ImageView) light.findViewById(R.id.stateimg)).getDrawable()).getCreatedFromResId());
        ListView devices = deviceList(open(SmartHomeControlActivity.class));
        assertEquals("1", ((SmartControl) devices.getAdapter().getItem(row(devices, "客厅_吊灯"))).getDEVICESTATE());

        SwitchActivity curtain = (SwitchActivity) fromDeviceList("客厅_窗帘");
        // Only a curtain shows the extra button.
        assertEquals(View.VISIBLE, curtain.findViewById(R.id.extraBtn).getVisibility());
        curtain.open(null);
        // Opens and then stops the curtain. After 300 ms the unit still reports 1002 as "1", so
        // the stop does not reset the stored state.
        toastAfter(() -> curtain.stop(null));
        assertTrue(ShadowToast.showedToast("窗帘停止"));
        Screens.pass(300);
        assertEquals("1", unit().state("1002"));
    }

    @Test
    public void theAreaGridShowsTheStateTheUnitReportsAndFailsForADeviceOffline() throws Exception {
        // Builds an area by hand with two devices. The unit answers for 1001; the test expects it
        // to give no answer for 1003.
        SmartQuyu livingRoom = new SmartQuyu();
        livingRoom.setMaster(new SmartQuyuMaster());
        livingRoom.getMaster().setSCENENAME("客厅");
        livingRoom.setDetail(new ArrayList<>(Arrays.asList(device("1001", "A", "吊灯"), device("1003", "A1", "台灯插座"))));
        SmartHomeGlobalChildActivity grid = (SmartHomeGlobalChildActivity) Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), SmartHomeGlobalChildActivity.class).putExtra("deviceInfo", livingRoom));
        GridView tiles = grid.findViewById(R.id.smart_device_list);

        tiles.performItemClick(null, 0, 0);
        // The first tile's state follows the unit's answer, and 1.5 s of wall time passes with no
        // failure toast.
        waitFor(() -> "1".equals(((SmartControl) tiles.getAdapter().getItem(0)).getDEVICESTATE()));
        assertEquals("1", unit().state("1001"));
        waitFor(1500);
        assertFalse(ShadowToast.showedToast(FAILED));

        tiles.performItemClick(null, 1, 1);
        // For 1003 the failure toast appears within 1.5 s of wall time, and the tile keeps state
        // "0".
        waitFor(1500);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((SmartControl) tiles.getAdapter().getItem(1)).getDEVICESTATE());
    }

    /**
     * Every hand-built device gets DEVICEID "256" and starts in state "0".
     */
    private static SmartControl device(String uid, String type, String name) {
        SmartControl device = new SmartControl();
        device.setUID(uid);
        device.setTYPE(type);
        device.setNAME(name);
        device.setDEVICEID("256");
        device.setDEVICESTATE("0");
        return device;
    }

    @Test
    public void aDevicesNameIconAndAreaAreSetFromItsSettings() throws Exception {
        SmartHomeControlAddActivity settings = (SmartHomeControlAddActivity) longPress(
                deviceList(open(SmartHomeControlActivity.class)), "客厅_吊灯");
        EditText name = settings.findViewById(R.id.smart_name);
        // The settings screen shows the bare name, while the list row shows it with the area
        // prefix.
        assertEquals("吊灯", name.getText().toString());
        Spinner areas = settings.findViewById(R.id.smart_area_spinner);
        // The area spinner is filled asynchronously. The test waits for both areas before choosing
        // index 1.
        waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2);
        name.setText("主灯");
        areas.setSelection(1);
        settings.findViewById(R.id.smart_icon).performClick();
        PopupWindow icons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) icons.getContentView()).performItemClick(null, 3, 3);
        assertFalse(icons.isShowing());
        Screens.pass(300);
        assertEquals("设置成功", toastAfter(() -> settings.findViewById(R.id.add).performClick()));
        assertTrue(settings.isFinishing());

        SmartHomeControlAddActivity again = (SmartHomeControlAddActivity) longPress(
                deviceList(open(SmartHomeControlActivity.class)), "卧室_主灯");
        assertEquals(R.drawable.smart_icon_fan,
                shadowOf(again.findViewById(R.id.smart_icon).getBackground()).getCreatedFromResId());
    }

    @Test
    public void renamingADeviceKeepsItsIcon() throws Exception {
        SmartHomeControlAddActivity settings = (SmartHomeControlAddActivity) longPress(
                deviceList(open(SmartHomeControlActivity.class)), "客厅_窗帘");
        Spinner areas = settings.findViewById(R.id.smart_area_spinner);
        waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2);
        ((EditText) settings.findViewById(R.id.smart_name)).setText("纱帘");
        Screens.pass(300);
        assertEquals("设置成功", toastAfter(() -> settings.findViewById(R.id.add).performClick()));
        // The cell's ICON stays "2" when only the name changes, so a rename does not reset the
        // icon.
        assertEquals("2", backend.table("smartCells").get(1).getAsJsonObject().get("ICON").getAsString());
    }

    @Test
    public void addingADeviceWhenEveryDeviceHasAnAreaAsksForADevice() throws Exception {
        // Giving every cell an area leaves no device to add. Saving then refuses with the
        // choose-a-device toast, and the screen stays open.
        for (JsonElement cell : backend.table("smartCells")) cell.getAsJsonObject().addProperty("AREANAME", "客厅");
        SmartHomeControlAddActivity add = open(SmartHomeControlAddActivity.class);
        Spinner devices = add.findViewById(R.id.smart_device_spinner);
        waitFor(() -> devices.getAdapter() != null);
        ((EditText) add.findViewById(R.id.smart_name)).setText("吊灯");
        assertEquals("请选择设备", toastAfter(() -> add.findViewById(R.id.add).performClick()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void eachSensorShowsItsBatteryTamperReadingsAndAlarms() throws Exception {
        // Each row holds the name in the device list, the screen class expected, and the alarm
        // line that screen must show.
        Object[][] sensors = {
                {"客厅_入户门", SensorDoorActivity.class, "入户门--防拆报警"},
                {"燃气探测器", SensorGasActivity.class, "燃气探测器--燃气泄漏"},
                {"人体感应器", SensorHumanActivity.class, "人体感应器--有人经过"},
                {"烟雾探测器", SensorSmokeActivity.class, "烟雾探测器--烟雾报警"},
                {"紧急按钮", SensorSosActivity.class, "紧急按钮--紧急求助"},
                {"水浸探测器", SensorWaterActivity.class, "水浸探测器--漏水报警"}};
        for (Object[] sensor : sensors) {
            Activity screen = fromDeviceList((String) sensor[0]);
            assertEquals(sensor[1], screen.getClass());
            waitFor(() -> Screens.visibleTexts(screen).contains((String) sensor[2]));
        }
        Activity door = fromDeviceList("客厅_入户门");
        // The door screen shows its battery, its tamper state and the time of the last event as
        // separate texts.
        waitFor(() -> Screens.visibleTexts(door).containsAll(Arrays.asList("85", "正常", "2024-05-02 21:40:00")));
        Activity water = fromDeviceList("水浸探测器");
        waitFor(() -> Screens.visibleTexts(water).containsAll(Arrays.asList("电量:80", "防拆:被拆")));
        // The temperature-humidity sensor opens its own screen, which shows its three readings.
        Activity climate = fromDeviceList("温湿度传感器");
        assertEquals(SensorThtbActivity.class, climate.getClass());
        waitFor(() -> Screens.visibleTexts(climate).containsAll(Arrays.asList("26.5", "55", "70")));
    }

    @Test
    public void aCustomSceneAndTheArmingPairAreGivenToTheUnit() throws Exception {
        SmartQingjingAdd scene = open(SmartQingjingAdd.class);
        // Waits until all twelve controls from the unit are loaded, because the rows' device
        // spinners are filled from them.
        waitFor(() -> scene.allControls.size() == 12);
        ((EditText) scene.findViewById(R.id.scene_name)).setText("观影");
        scene.findViewById(R.id.scene_add_row).performClick();
        ((Spinner) scene.findViewById(R.id.scene_row_state)).setSelection(1);
        Spinner trigger = scene.findViewById(R.id.trigger);
        // Trigger index 1 brings in a second fragment whose rows set the arming pair. After 300 ms
        // its view is fragment 1.
        trigger.setSelection(1);
        Screens.pass(300);
        View arming = scene.getSupportFragmentManager().getFragments().get(1).getView();
        arming.findViewById(R.id.scene_add_row).performClick();
        ((Spinner) arming.findViewById(R.id.scene_row_device)).setSelection(4);

        assertEquals("设置成功", toastAfter(() -> scene.findViewById(R.id.btn_save).performClick()));
        assertTrue(scene.isFinishing());
        assertEquals("1001", detail(unit().scene("观影")).get("UID").getAsString());
        assertEquals("0", detail(unit().scene("观影")).get("STATE").getAsString());
        assertEquals("1005", detail(unit().scene("布防")).get("UID").getAsString());
        assertEquals("1", detail(unit().scene("布防")).get("STATE").getAsString());
        assertEquals("0", detail(unit().scene("撤防")).get("STATE").getAsString());
        ((SmartSceneSwichActivity) fromDeviceList("情景开关")).bind(null);
        SmartSceneSwichControlActivity choices = (SmartSceneSwichControlActivity) Screens.open(Screens.nextStarted());
        waitFor(() -> Screens.visibleTexts(choices).contains("观影"));
    }

    private static JsonObject detail(JsonObject scene) {
        // Fails with a clear message when the unit has no scene by that name, before the first
        // detail row is read.
        assertNotNull(scene);
        return scene.getAsJsonArray("detail").get(0).getAsJsonObject();
    }

    @Test
    public void aSceneSwitchKeepsItsBindingsAndListsTheScenesAndSwitchesItCanRun() throws Exception {
        // Adds a binding for switch 1004 on unit 7001 to the backend. After 3 s of screen time,
        // opening the switch has left the table exactly as it was.
        JsonObject kept = JsonParser.parseString("{\"UID\":\"1004\",\"INDOORUNITID\":\"7001\",\"detail\":[{\"TYPE\":\"A\",\"SCENENAME\":\"回家\"}]}").getAsJsonObject();
        backend.table("smartSwitchBindings").add(kept);
        SmartSceneSwichActivity sceneSwitch = (SmartSceneSwichActivity) fromDeviceList("情景开关");
        Screens.pass(3000);
        assertEquals("[" + kept + "]", backend.table("smartSwitchBindings").toString());
        sceneSwitch.bind(null);
        SmartSceneSwichControlActivity choices = (SmartSceneSwichControlActivity) Screens.open(Screens.nextStarted());
        waitFor(() -> Screens.visibleTexts(choices).contains("回家"));
        // Besides the bound scene, the choices list the types of devices a switch can run.
        assertTrue(Screens.visibleTexts(choices).containsAll(Arrays.asList("智能开关", "窗帘电机", "智能插座")));
    }

    private static SmartHomeHongwaiChildActivity remotesOfTheBlaster() throws Exception {
        // Opens the infrared list and taps the living-room blaster, which lists its remotes.
        return (SmartHomeHongwaiChildActivity) tap(deviceList(open(SmartHomeHongwaiActivity.class)), "客厅_客厅红外");
    }

    private static void choose(ListView list, String remote, int button) {
        // Long-clicks the remote's row. In this dialog the positive button renames and the
        // negative button deletes. The 100 ms pass lets the result reach the list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(list, remote), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        Screens.pass(100);
    }

    @Test
    public void aBlastersRemotesAreListedDeletedAndAddedByLearning() throws Exception {
        SmartHomeHongwaiChildActivity remotes = remotesOfTheBlaster();
        ListView list = deviceList(remotes);
        row(list, "客厅电视");
        assertEquals("删除成功", toastAfter(() -> choose(list, "客厅空调", DialogInterface.BUTTON_NEGATIVE)));
        // Of the two remotes, only the TV remains after the air conditioner is deleted.
        waitFor(() -> list.getAdapter().getCount() == 1);

        remotes.findViewById(R.id.add).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.add_remote_tv).performClick();
        // The TV entry in the add popup starts the TV learning screen.
        assertEquals(StepStudyTVActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRemoteIsRenamed() throws Exception {
        SmartHomeHongwaiChildActivity remotes = remotesOfTheBlaster();
        ListView list = deviceList(remotes);
        choose(list, "客厅电视", DialogInterface.BUTTON_POSITIVE);
        IREditActivity edit = (IREditActivity) Screens.open(Screens.nextStarted());
        ((EditText) edit.findViewById(R.id.input)).setText("卧室电视");
        assertEquals("修改成功", toastAfter(() -> edit.findViewById(R.id.save).performClick()));
        assertTrue(edit.isFinishing());
        row(deviceList(remotesOfTheBlaster()), "卧室电视");
    }

    @Test
    public void aTvRemoteSendsItsLearnedKeysOnly() throws Exception {
        DeviceKnowTVActivity tv = (DeviceKnowTVActivity) tap(deviceList(remotesOfTheBlaster()), "客厅电视");
        // The TV remote has two learned keys. Power shows the learned background and sends; mute
        // is not learned and is refused with a toast.
        waitFor(() -> tv.keyDetails.size() == 2);
        assertEquals(R.drawable.device_button_remarked_selector,
                shadowOf(tv.findViewById(R.id.button_power).getBackground()).getCreatedFromResId());
        assertEquals("操作成功", toastAfter(() -> tv.findViewById(R.id.button_power).performClick()));
        assertEquals("当前按键没有学习", toastAfter(() -> tv.findViewById(R.id.button_mute).performClick()));
    }

    @Test
    public void anAirConditionerShowsTheTemperatureTheUnitAnswers() throws Exception {
        DeviceKnowAirActivity air = (DeviceKnowAirActivity) tap(deviceList(remotesOfTheBlaster()), "客厅空调");
        TextView temperature = air.findViewById(R.id.text_percent);
        // The temperature starts at the unit's answer of 25. An up press shows 26 at once; each
        // down press lowers it one step as the unit answers.
        assertEquals("25", temperature.getText().toString());
        assertEquals("操作成功", toastAfter(() -> air.findViewById(R.id.button_temp_up).performClick()));
        assertEquals("26", temperature.getText().toString());
        air.findViewById(R.id.button_temp_down).performClick();
        waitFor(() -> "25".equals(temperature.getText().toString()));
        air.findViewById(R.id.button_temp_down).performClick();
        waitFor(() -> "24".equals(temperature.getText().toString()));
    }

    @Test
    public void aKeyIsLearnedTestedSavedAndTheRemoteNamed() throws Exception {
        remotesOfTheBlaster();
        StepStudyTVActivity learn = open(StepStudyTVActivity.class);
        // Pressing power starts learning. The prompt stays open until the unit reports a received
        // infrared code.
        learn.findViewById(R.id.power).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        Screens.pass(300);
        assertTrue(prompt.isShowing());
        IndoorUnit.receiveInfrared();
        Screens.pass(300);
        assertFalse(prompt.isShowing());
        Intent next = Screens.nextStarted();
        // The key code received, 8207, is passed to the test screen.
        assertEquals("8207", next.getStringExtra("mKey"));
        StepStudyTestActivity test = (StepStudyTestActivity) Screens.open(next);
        assertEquals("测试成功", toastAfter(() -> test.findViewById(R.id.testongoingbtn).performClick()));
        assertEquals("上一个保存完毕，请学习下一个", toastAfter(() -> test.findViewById(R.id.savebtn).performClick()));
        assertTrue(test.isFinishing());
        // The saved key is kept in BaseIRActivity's static map until the remote is named.
        assertTrue(BaseIRActivity.keyDetailMap.containsKey("8207"));

        // Next asks for a name. Saving it stores the remote on the unit with exactly the learned
        // key.
        learn.findViewById(R.id.btn_next).performClick();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.find(name.getWindow().getDecorView(), EditText.class).setText("卧室电视");
        assertEquals("保存成功", toastAfter(() -> name.getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
        assertTrue(learn.isFinishing());
        assertEquals(Set.of("8207"), unit().remoteKeys("卧室电视"));
        DeviceKnowTVActivity tv = (DeviceKnowTVActivity) tap(deviceList(remotesOfTheBlaster()), "卧室电视");
        waitFor(() -> tv.keyDetails.containsKey("8207"));
    }

    @Test
    public void aLearnWithNoKeyPressedEndsAfterTwentySeconds() throws Exception {
        remotesOfTheBlaster();
        StepStudyTVActivity learn = open(StepStudyTVActivity.class);
        learn.findViewById(R.id.volume_up).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt is still open after 18.5 s of wall time and closed after 21 s, so the
        // learning timeout ends between the two. No test screen is started.
        waitFor(18_500);
        assertTrue(prompt.isShowing());
        waitFor(2_500);
        assertFalse(prompt.isShowing());
        assertEquals(null, Screens.nextStarted());
    }

    @Test
    public void aCommandForAUnitThatIsNotThereIsRefused() throws Exception {
        SwitchActivity light = (SwitchActivity) fromDeviceList("客厅_吊灯");
        // Pairing with an unknown unit after the screen opened makes the command fail with the
        // unit-missing toast, and 1001 stays "0".
        pair("7999");
        assertEquals("操作失败，室内主机不存在", toastAfter(() -> light.open(null)));
        assertEquals("0", unit().state("1001"));
    }
}
