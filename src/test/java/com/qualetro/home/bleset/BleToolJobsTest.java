/*
 * Drives the BLE configuration tool end to end through the app's own screens under Robolectric.
 * Each test logs in as a resident and walks from the home grid through the block, cell, lift and
 * device pickers to a scan list. It then works a card reader or visitor device, and the assertions
 * read back that device's recorded state: masks, group, firmware and written frames. The
 * navigation helpers build on one another (chooseDevice, then deviceMenu, then settings or
 * download and update), so a change to that screen path reaches most tests. A test that needs
 * altered replies builds its own CardReader or VisitorDevice with the same name and MAC and
 * overrides answer.
 */
package com.qualetro.home.bleset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.polidea.rxandroidble2.RxBleConnection;
import com.qualetro.bleset.ConfigSetActivity;
import com.qualetro.bleset.WriteBDKActivity;
import com.qualetro.home.JobTest;
import com.qualetro.home.MyApp;
import com.qualetro.home.R;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.bleset.activity.BleConfigActivity;
import com.qualetro.home.bleset.activity.ChooseBleUpdateActivity;
import com.qualetro.home.bleset.activity.ConfigCardActivity;
import com.qualetro.home.bleset.activity.ConfigVisitorActivity;
import com.qualetro.home.bleset.activity.DisplayMaskActivity;
import com.qualetro.home.bleset.activity.DisplayMaskAndDataActivity;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.start.BleDevice;
import com.qualetro.home.start.CardReader;
import com.qualetro.home.start.Screens;
import com.qualetro.home.start.VisitorDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** The BLE tool's jobs from the app's screens, against the backend stand-in and the BLE device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BleToolJobsTest extends JobTest {
    /**
     * Advertised names of the two devices; chooseDevice picks the device by this name in the last
     * picker.
     */
    private static final String READER = "AJ-B0601";
    private static final String VISITOR = "AJ-FK0602";
    /**
     * Label of the firmware entry, looked up both in the server's file list and in the local file
     * list after the download.
     */
    private static final String FIRMWARE = "读卡器固件 V2.1";

    /**
     * Tests that need altered replies do not use these fields; they build a new device with one of
     * these MACs.
     */
    private final CardReader reader = new CardReader(READER, "C0:01:00:00:07:01");
    private final VisitorDevice visitor = new VisitorDevice(VISITOR, "C0:01:00:00:07:02");
    private MainActivity main;

    /**
     * Bluetooth is switched on before logging in, and the MainActivity that results is kept for
     * tests that start from the home grid.
     */
    @Before
    public void resident() throws Exception {
        BleDevice.powerOn();
        main = logInAsResident();
    }

    /** The screens of one test are not destroyed: their EventBus subscriptions must not take the next test's events. */
    @After
    public void releaseScreens() throws Exception {
        // typesBySubscriber is EventBus's private map keyed by registered subscriber; reflection
        // reads it because EventBus has no public call that lists subscribers.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister removes entries from that same map, which
        // would break iterating over it directly.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Asks the app's own RxAndroidBle client for the device by MAC, so the state reflects the
     * connection the app holds.
     */
    private static boolean connected(BleDevice device) {
        return ((MyApp) RuntimeEnvironment.getApplication()).rxBleClient.getBleDevice(device.mac).getConnectionState()
                == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /** Taps the entry of the screen's list, scrolling to it; screens started before are passed over. */
    private static void item(Activity screen, String label) {
        Screens.nextStarted();
        tapInList(Screens.find(screen.getWindow().getDecorView(), RecyclerView.class), label);
    }

    /**
     * Text of a TextView by id; the waitFor conditions in the tests poll it until the app's reply
     * text appears.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The device's settings screen, once the device is connected. */
    private Activity settings(BleDevice device) throws Exception {
        Activity config = deviceMenu(device, "参数配置");
        // The screen is returned only once the app's client reports CONNECTED, so the entries
        // tapped next have a live link to send on.
        waitFor(() -> connected(device));
        return config;
    }

    /** The card reader's settings screen, once it is connected, and the entry opened from it. */
    private Activity cardReader(String entry) throws Exception {
        return open(settings(reader), entry);
    }

    /** Taps the view showing the text (or the clickable view around it); screens started before are passed over. */
    private static void tap(View root, String text) {
        Screens.nextStarted();
        Screens.clickText(root, text);
    }

    /** Taps the text on the screen and opens the screen the app starts. */
    private static Activity open(Activity screen, String text) throws Exception {
        tap(screen.getWindow().getDecorView(), text);
        return openNext();
    }

    /** J1: the lift's device chosen block by block; the scan screen it opens. */
    private Activity chooseDevice(String device) throws Exception {
        Activity choose = fromHome(main, "蓝牙配置");
        // The four pickers are filled in screen order; the lift is picked by its MAC string and
        // the device by its advertised name.
        int[] fields = {R.id.et_block, R.id.et_cell, R.id.et_lift, R.id.et_device};
        String[] options = {"2栋", "1单元", "C0:01:00:00:06:01", device};
        for (int i = 0; i < fields.length; i++) {
            pick(choose.findViewById(fields[i]), options[i]);
        }
        // openFrom clicks the confirm button and returns the scan screen that the click starts.
        return openFrom(choose.findViewById(R.id.btn_sure));
    }

    /** J2 and J3: the device heard by the scan and chosen; its menu entry opened. */
    private Activity deviceMenu(BleDevice device, String entry) throws Exception {
        Activity scan = chooseDevice(device.name);
        // The device begins advertising at RSSI -60 only after the scan screen is open, so it is
        // heard by that scan.
        device.offer(-60);
        // Waiting for the row with the MAC avoids tapping before the scan result reaches the list.
        waitFor(() -> Screens.findText(scan.getWindow().getDecorView(), device.mac) != null);
        Activity menu = open(scan, device.mac);
        return open(menu, entry);
    }

    /** J4: the card reader's firmware file fetched from the server's list to the phone; the download screen. */
    private Activity download() throws Exception {
        Activity files = open(deviceMenu(reader, "固件升级"), "下载固件");
        // The server file list fills in asynchronously, so the FIRMWARE row is awaited before it
        // is tapped.
        waitFor(() -> Screens.findText(files.getWindow().getDecorView(), FIRMWARE) != null);
        Activity download = open(files, FIRMWARE);
        // Completion is judged by the label showing exactly "进度: 100 %"; a change to that label's
        // format would keep this wait from ending.
        waitFor(() -> "进度: 100 %".equals(((TextView) download.findViewById(R.id.tv_percent)).getText().toString()));
        Screens.pass(300);
        return download;
    }

    /** J5: the downloaded file chosen for the update of the device; the update screen. */
    private Activity update(CardReader device) throws Exception {
        // Downloading first puts the file on the local list; the device is then reached by a fresh
        // scan, which lets a test pass a CardReader of its own with the reader's MAC.
        download();
        Activity local = open(deviceMenu(device, "固件升级"), "本地固件升级");
        return open(local, FIRMWARE);
    }

    /**
     * The update screen uses a full-width percent sign, unlike the download screen's label.
     */
    private static String percent(Activity update) {
        return ((TextView) update.findViewById(R.id.tv_percent_update)).getText().toString();
    }

    @Test
    public void firmwareIsDownloadedFromTheServerAndKeptAsALocalFile() throws Exception {
        Activity download = download();
        assertTrue(Screens.visibleTexts(download).contains("读卡器主程序"));
        // The file is fetched straight from the backend so its bytes can be compared with the
        // phone's copy.
        byte[] served = served("http://127.0.0.1:" + backend.getPort() + "/images/firmware/ajb_v21.bin");
        assertEquals(1100, served.length);
        // The copy lives in the app's external files directory under download_file, named after
        // the server's file.
        assertArrayEquals(served, Files.readAllBytes(new File(download.getExternalFilesDir("download_file"), "ajb_v21.bin").toPath()));
        // The local list is JSON kept in the localList preferences; the check looks for the
        // AUTO_NAME field carrying the file name.
        String local = download.getSharedPreferences("localList", Context.MODE_PRIVATE).getString("localListJson", "");
        assertTrue(local, local.contains("\"AUTO_NAME\":\"ajb_v21.bin\""));
    }

    @Test
    public void firmwareGoesToTheDeviceInAckedPacksAndALocalFileCanBeDeleted() throws Exception {
        Activity update = update(reader);
        // firmware() stays null until the reader holds a whole image (one acked pack still gives
        // null below), so this waits for the update to end.
        waitFor(() -> reader.firmware() != null);
        assertEquals("100％", percent(update));
        // 1100 bytes in 512-byte packs (1024 is two whole packs in a later test) are 512 + 512 +
        // 76, so three packs.
        assertEquals(3, reader.packs());
        File file = new File(update.getExternalFilesDir("download_file"), "ajb_v21.bin");
        assertArrayEquals(Files.readAllBytes(file.toPath()), reader.firmware());
        // Written frames are hex strings, so 40 characters means at most 20 bytes per write.
        for (String frame : reader.written()) assertTrue(frame, frame.length() <= 40);

        // The local firmware list is reached again through a new scan and the device menu.
        Activity local = open(deviceMenu(reader, "固件升级"), "本地固件升级");
        // The row's long click sits on an ancestor of the label, so the loop climbs to the nearest
        // long-clickable view.
        View row = Screens.findText(local.getWindow().getDecorView(), FIRMWARE);
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        Screens.pass(300);
        // The long click raises a confirmation dialog; its ok button must delete both the file and
        // the row.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();
        Screens.pass(300);
        assertFalse(file.exists());
        assertNull(Screens.findText(local.getWindow().getDecorView(), FIRMWARE));
    }

    @Test
    public void anUpdateWhoseDeviceStopsAckingStaysAtTheLastAckedPack() throws Exception {
        CardReader stops = new CardReader(READER, reader.mac) {
            @Override
            protected synchronized List<byte[]> answer(byte[] frame) {
                // Once one pack is acked, any frame whose first byte is not zero makes the device
                // fall silent, so the second pack gets no answer.
                if (packs() == 1 && frame[0] != 0) fallSilent();
                return super.answer(frame);
            }
        };
        Activity update = update(stops);
        // With 1 of 3 packs acked the integer percent is 33, and it must stay there through 5 s
        // with no reply.
        waitFor(() -> "33％".equals(percent(update)));
        Screens.pass(5000);
        assertEquals("33％", percent(update));
        assertEquals(1, stops.packs());
        assertNull(stops.firmware());
        // The frame checked here never goes out once the device has gone silent.
        assertFalse(stops.written().contains("005105A5AA5A"));
    }

    @Test
    public void firmwareOfWholePacksIsTakenWithoutAnEmptyPackAfterIt() throws Exception {
        File file = new File(download().getExternalFilesDir("download_file"), "ajb_v21.bin");
        // Cut to 1024 bytes, the file is exactly two 512-byte packs; the reader's image must equal
        // these bytes and the percent must reach 100％.
        byte[] twoPacks = Arrays.copyOf(Files.readAllBytes(file.toPath()), 1024);
        Files.write(file.toPath(), twoPacks);
        // The file is overwritten in place, so the local list entry from the download now opens
        // the shorter file.
        Activity update = open(open(deviceMenu(reader, "固件升级"), "本地固件升级"), FIRMWARE);
        waitFor(() -> reader.firmware() != null);
        assertArrayEquals(twoPacks, reader.firmware());
        assertEquals("100％", percent(update));
    }

    @Test
    public void aPackTheDeviceTookBadlyIsSentAgainWithItsOwnData() throws Exception {
        AtomicBoolean garble = new AtomicBoolean(true);
        CardReader once = new CardReader(READER, reader.mac) {
            @Override
            protected synchronized List<byte[]> answer(byte[] frame) {
                // Only the first frame starting with 0x10 after one acked pack has byte 5 changed;
                // clearing garble lets the resend through, and the final image must still match
                // the file byte for byte.
                if (packs() == 1 && frame[0] == 0x10 && garble.getAndSet(false)) frame[5]++;
                return super.answer(frame);
            }
        };
        Activity update = update(once);
        waitFor(() -> once.firmware() != null);
        File file = new File(update.getExternalFilesDir("download_file"), "ajb_v21.bin");
        assertArrayEquals(Files.readAllBytes(file.toPath()), once.firmware());
    }

    @Test
    public void theCardReadersBasicSettingsAreWrittenAndReadBack() throws Exception {
        Activity basic = cardReader("基础配置");
        item(basic, "开启梯控");
        waitFor(() -> shown(basic, R.id.tv_display).equals("开启梯控成功"));
        // control, group and the other fields hold what the reader last took from a write, as hex
        // byte strings.
        assertEquals("AA", reader.control);
        item(basic, "写群组号");
        waitFor(() -> shown(basic, R.id.tv_display).equals("写群组号成功\n"));
        assertEquals("0C", reader.group);
        // The group is changed on the device side, so the read must show 0D rather than the 0C
        // just written, which shows the value comes from the device.
        reader.group = "0D";
        item(basic, "读取群组号");
        waitFor(() -> shown(basic, R.id.tv_display).equals("读取群组号成功：0D\n"));
    }

    @Test
    public void floorMasksAndDataAreWrittenAndShownAsTheReaderReadsThemBack() throws Exception {
        Activity advanced = cardReader("楼层配置");
        writeConfigCard(advanced);
        // Mask 4D is 0100 1101; read from the lowest bit up it gives 1,0,1,1,0,0,1,0 for slots 1
        // to 8, the same list expected in maskListA below, and DATA_A starts with the same byte.
        assertEquals("4D", reader.maskA);
        assertEquals("4D00000000000000", reader.dataA);

        item(advanced, "读受控楼层MASK和DATA数据");
        // awaitNext yields the intent instead of the started screen, so its extras are checked
        // before the display screen is built from them.
        Intent display = Screens.awaitNext();
        assertEquals(DisplayMaskAndDataActivity.class.getName(), display.getComponent().getClassName());
        // Slots 1, 3, 4 and 7 are set in the mask, and configList names their floors 1, 3, 5 and
        // 8, leaving the unset slots empty.
        assertEquals(List.of("1", "", "3", "5", "", "", "8", ""), display.getStringArrayListExtra("configList"));
        assertEquals(List.of(1, 0, 1, 1, 0, 0, 1, 0), display.getIntegerArrayListExtra("maskListA"));
        List<String> rows = Screens.visibleTexts(Screens.open(display));
        assertTrue(rows.toString(), rows.containsAll(List.of("1", "3", "5", "8")));
    }

    @Test
    public void floorDataIsSentWithNoBitsWhenNoFloorCodesAreStored() throws Exception {
        Activity advanced = cardReader("楼层配置");
        // Clearing BleCodeList removes the stored floor codes; the mask still comes out as 4D, but
        // every data byte is zero.
        main.getSharedPreferences("BleCodeList", Context.MODE_PRIVATE).edit().clear().commit();
        writeConfigCard(advanced);
        assertEquals("4D", reader.maskA);
        assertEquals("0000000000000000", reader.dataA);
    }

    /** Sends the configuration card's floors from its write screen, opened from the advanced menu, until the reader takes DATA_A. */
    private void writeConfigCard(Activity advanced) throws Exception {
        item(advanced, "写配置卡");
        Activity write = openNext();
        // Waits until the reader holds lift type 00, which the write screen sets after it opens,
        // before anything is sent.
        waitFor(() -> "00".equals(reader.liftType));
        tap(write.getWindow().getDecorView(), "发送");
        // The success text is read from the advanced screen the write was started from, not from
        // the write screen.
        waitFor(() -> shown(advanced, R.id.tv_display).equals("写配置参数DATA_A数据成功\n"));
    }

    @Test
    public void theCardReadersSwipeRecordsAreReadToTheEndMark() throws Exception {
        Activity read = cardReader("读取记录");
        // toastAfter returns the toast raised by the tap; the end toast must come with both
        // records shown, each as a time line and a card line.
        String end = toastAfter(() -> item(read, "读取刷卡数据"));
        assertEquals("读取数据结束", end);
        assertEquals("24-03-15 08:30:00\n卡号：A1B2C3D4 卡类型：用户卡\n24-03-15 18:15:00\n卡号：A1B2C3D5 卡类型：群组卡\n",
                shown(read, R.id.tv_display));
    }

    @Test
    public void aSwipeOfACardOfTypeZeroIsShownWithTheTypesCode() throws Exception {
        // Appended last, this record's digits 240315190000 show as 24-03-15 19:00:00 and A1B2C3D6
        // as the card number; its last byte 00 is shown as the code 00 rather than as a type name.
        reader.swipes.add("03240315190000A1B2C3D600");
        Activity read = cardReader("读取记录");
        assertEquals("读取数据结束", toastAfter(() -> item(read, "读取刷卡数据")));
        assertTrue(shown(read, R.id.tv_display).endsWith("24-03-15 19:00:00\n卡号：A1B2C3D6 卡类型：00\n"));
    }

    @Test
    public void theVisitorDevicesMasksFloorTableAndElevatorTestAreSent() throws Exception {
        Activity visitorMenu = settings(visitor);
        item(visitorMenu, "配置MASK参数");
        Activity masks = openNext();
        assertEquals("配置单开门Mask成功", toastAfter(() -> tap(masks.getWindow().getDecorView(), "发送")));
        // The visitor device packs mask bits from the highest bit down: B2 is 1011 0010, giving
        // 1,0,1,1,0,0,1,0 for the first eight floors (the reader gets the same list from 4D read
        // lowest bit first), and FF fills the rest.
        assertEquals("B2FFFFFFFFFFFFFF", visitor.maskA);
        item(visitorMenu, "读取MASK数据");
        Intent display = Screens.awaitNext();
        assertEquals(DisplayMaskActivity.class.getName(), display.getComponent().getClassName());
        assertEquals(List.of(1, 0, 1, 1, 0, 0, 1, 0), display.getIntegerArrayListExtra("maskListA").subList(0, 8));

        item(visitorMenu, "配置楼层信息");
        Activity floors = openNext();
        assertEquals("配置单开门楼层信息表成功", toastAfter(() -> tap(floors.getWindow().getDecorView(), "发送")));
        // The floor table is 64 bytes: codes 01 to 08 for the eight floors, then 56 zero bytes.
        assertEquals("0102030405060708" + "00".repeat(56), visitor.tableA);

        item(visitorMenu, "电梯测试");
        Activity test = openNext();
        // Four radio buttons set the test's options before sending; the device must receive them
        // as the four bytes 01010204.
        for (int id : new int[]{R.id.rb_in, R.id.rb_cob_1, R.id.rb_cmd_a, R.id.rb_mask_04}) test.findViewById(id).performClick();
        assertEquals("电梯测试配置成功", toastAfter(() -> tap(test.getWindow().getDecorView(), "发送")));
        assertEquals("01010204", visitor.test);
    }

    @Test
    public void theVisitorDevicesProtocolTenIsReadBackByName() throws Exception {
        // The protocol byte 0A, ten, must be shown by its name and not by its number.
        visitor.protocol = "0A";
        Activity visitorMenu = settings(visitor);
        item(visitorMenu, "读取通讯协议版本");
        waitFor(() -> shown(visitorMenu, R.id.tv_display).equals("通讯协议-->大华"));
    }

    @Test
    public void aResetTheVisitorDeviceRefusesIsShownAsFailed() throws Exception {
        VisitorDevice refusing = new VisitorDevice(VISITOR, visitor.mac) {
            @Override
            protected synchronized List<byte[]> answer(byte[] frame) {
                // Any frame whose byte 3 is 0xCD gets a reply ending in byte 1, built with the
                // device's frame helper; other frames get the normal answers, so only the reset is
                // refused.
                return frame.length > 3 && frame[3] == (byte) 0xCD ? List.of(frame(0x41, 0x4A, 0xD3, (byte) 1)) : super.answer(frame);
            }
        };
        Activity visitorMenu = settings(refusing);
        item(visitorMenu, "复位命令");
        waitFor(() -> shown(visitorMenu, R.id.tv_display).equals("配置失败"));
    }

    @Test
    public void aLiftsSettingsAreAdvertisedToTheCardReaderFromTheStoredConfiguration() throws Exception {
        Activity lifts = fromHome(main, "电梯配置");
        int[] fields = {R.id.et_block, R.id.et_cell, R.id.et_lift_group, R.id.et_lift};
        String[] options = {"2栋", "1单元", "2栋1单元客梯", "1号梯"};
        for (int i = 0; i < fields.length; i++) {
            pick(lifts.findViewById(fields[i]), options[i]);
        }
        Activity config = openFrom(lifts.findViewById(R.id.btn_sure));
        // The lift picked resolves to id 601, which reaches the settings screen as liftId.
        assertEquals(601, config.getIntent().getIntExtra("liftId", 0));
        item(config, "写群组号");
        // The stored group 12 is shown next to its hex form: 12 decimal is 0C.
        assertEquals("12->0C", shown(config, R.id.tv_data));
        // hear() reports whether the reader picked up the lift settings; the group is checked only
        // after it has.
        waitFor(reader::hear);
        assertEquals("0C", reader.group);
        item(config, "写编号");
        waitFor(() -> reader.hear() && "0000000201".equals(reader.sn));
    }

    @Test
    public void framesBuiltOnTheSpotKeepTheChecksumRuleOfP51AndP41() throws Exception {
        // Today's date as yyMMdd; the time written to each device must begin with it, so these
        // frames carry the current clock.
        String today = new SimpleDateFormat("yyMMdd", Locale.ROOT).format(new Date());
        Activity basic = cardReader("基础配置");
        item(basic, "写入时间");
        waitFor(() -> shown(basic, R.id.tv_display).equals("写入时间成功\n"));
        assertTrue(reader.time, reader.time.startsWith(today));

        Activity visitorMenu = settings(visitor);
        item(visitorMenu, "设置系统时间");
        waitFor(() -> shown(visitorMenu, R.id.tv_display).equals("设置系统时间成功"));
        assertTrue(visitor.time, visitor.time.startsWith(today));

        // Every frame either device received, the time frames built at runtime included, must give
        // a non-negative result from BleDevice.command with that device's pair of bytes: 51 and 5A
        // for the reader, 41 and 4A for the visitor device.
        for (String frame : reader.written()) assertTrue(frame, BleDevice.command(HexString.hexToBytes(frame), 0x51, 0x5A) >= 0);
        for (String frame : visitor.written()) assertTrue(frame, BleDevice.command(HexString.hexToBytes(frame), 0x41, 0x4A) >= 0);
    }

    @Test
    public void aStatusReplyWithAWrongChecksumIsNotShown() throws Exception {
        AtomicBoolean corrupt = new AtomicBoolean(true);
        CardReader garbled = new CardReader(READER, reader.mac) {
            @Override
            protected synchronized List<byte[]> answer(byte[] frame) {
                List<byte[]> replies = super.answer(frame);
                // While corrupt is set, the first reply to a frame whose byte 3 is 0xB1 gets byte
                // 5 changed, which breaks its checksum.
                if (corrupt.get() && frame.length > 3 && frame[3] == (byte) 0xB1) replies.get(0)[5]++;
                return replies;
            }
        };
        Activity config = settings(garbled);
        Activity basic = open(config, "基础配置");
        item(basic, "读取梯控状态");
        // Waits until the status request has gone out, then 2 s for any reply; the display must
        // stay empty, so the bad reply is dropped without any text.
        waitFor(() -> garbled.written().contains("005105B1B65A"));
        Screens.pass(2000);
        assertEquals("", shown(basic, R.id.tv_display));
        corrupt.set(false);
        // With the corruption off, the same request must show the state.
        item(basic, "读取梯控状态");
        waitFor(() -> shown(basic, R.id.tv_display).equals("梯控为关闭状态"));
    }

    @Test
    public void theOlderFloorWriteScreenReachesTheCardReaderThroughTheOpenSettings() throws Exception {
        // The floor settings screen is opened first so that the reader is connected; the older
        // screen is then started directly and sends over that connection.
        cardReader("楼层配置");
        Activity write = Screens.open(new Intent(main, WriteBDKActivity.class).putExtra("type", "A"));
        ((TextView) write.findViewById(R.id.num)).setText("8");
        // Confirming the typed count 8 builds eight floor rows; floors 1 and 3 are then ticked and
        // given codes 1 and 3.
        write.findViewById(R.id.sure).performClick();
        Screens.pass(300);
        for (String floor : new String[]{"1", "3"}) {
            View row = Screens.findText(write.findViewById(R.id.rv_config_mask), floor);
            ((CheckBox) row).setChecked(true);
            pick(((View) row.getParent()).findViewById(R.id.display), floor);
        }
        tap(write.getWindow().getDecorView(), "发送");
        // Floors 1 and 3 are bits 0 and 2, so 0000 0101 gives 05 as the mask and as the first data
        // byte.
        waitFor(() -> "0500000000000000".equals(reader.dataA));
        assertEquals("05", reader.maskA);
    }

    @Test
    public void theOlderFloorCountScreenAppliesTheTypedCountOnConfirm() throws Exception {
        Activity set = open(ConfigSetActivity.class);
        ((TextView) set.findViewById(R.id.floor_num)).setText("6");
        // Confirming the typed 6 must rebuild the floor list with six rows.
        tap(set.getWindow().getDecorView(), "确定");
        assertEquals(6, ((RecyclerView) set.findViewById(R.id.rv_floor)).getAdapter().getItemCount());
    }

    @Test
    public void aLiftsDeviceIsChosenBlockByBlockFromTheServersLists() throws Exception {
        Activity choose = fromHome(main, "蓝牙配置");
        pick(choose.findViewById(R.id.et_block), "2栋");
        pick(choose.findViewById(R.id.et_cell), "1单元");
        pick(choose.findViewById(R.id.et_lift), "C0:01:00:00:06:01");
        pick(choose.findViewById(R.id.et_device), VISITOR);
        choose.findViewById(R.id.btn_sure).performClick();

        // The scan screen's intent carries the device kind, the prefix AJ-F of the visitor's name,
        // and the server's device record with its MAC and floor configuration string.
        Intent scan = Screens.awaitNext();
        assertEquals(ChooseBleUpdateActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("visitor", scan.getStringExtra("device"));
        assertEquals("AJ-F", scan.getStringExtra("deviceType"));
        ReDeviceInfoVO.DataBean.DataListBean data = (ReDeviceInfoVO.DataBean.DataListBean) scan.getSerializableExtra("dataList");
        assertEquals("C0:01:00:00:07:02", data.getMac());
        assertEquals("1#01#00&2#02#00&3#03#00&4#04#00&5#05#00&6#06#00&7#07#00&8#08#00", data.getFloorConfigInfo());
    }

    @Test
    public void theScanListsEachCardReaderOnceAndLeavesOtherDevicesOut() throws Exception {
        Activity scan = chooseDevice(READER);
        CardReader other = new CardReader("AJ-T0007", "C0:01:00:00:07:07");
        // The reader is offered twice, at -60 and -40; the visitor device and a device named Phone
        // are heard too, and the other card reader, AJ-T0007, must be listed beside this one.
        reader.offer(-60);
        visitor.offer(-50);
        other.offer(-70);
        reader.offer(-40);
        new CardReader("Phone", "C0:01:00:00:07:09").offer(-30);
        RecyclerView list = scan.findViewById(R.id.list);
        // After the count reaches 2, a further 2.5 s must add no rows, so neither the repeat of
        // the reader nor the left-out devices appear later.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        Screens.pass(2500);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = Screens.visibleTexts(scan);
        // The RSSI shown for the reader is -60, from its first offer.
        assertTrue(texts.toString(), texts.containsAll(List.of(READER, reader.mac, "-60", "AJ-T0007", other.mac)));

        Activity menu = open(scan, reader.mac);
        assertTrue(menu instanceof BleConfigActivity);
        assertEquals(reader.mac, menu.getIntent().getStringExtra("mac"));
    }

    @Test
    public void theDeviceMenuOpensTheCardReadersOrTheVisitorDevicesSettings() throws Exception {
        // The same entry label opens a different screen class for each kind of device.
        assertTrue(deviceMenu(reader, "参数配置") instanceof ConfigCardActivity);
        assertTrue(deviceMenu(visitor, "参数配置") instanceof ConfigVisitorActivity);
    }
}
