package com.qualetro.home.bleset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.bleset.activity.BleConfigActivity;
import com.qualetro.home.bleset.activity.ChooseBleUpdateActivity;
import com.qualetro.home.bleset.activity.ConfigCardActivity;
import com.qualetro.home.bleset.activity.ConfigVisitorActivity;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.start.BleDevice;
import com.qualetro.home.start.CardReader;
import com.qualetro.home.start.Screens;
import com.qualetro.home.start.VisitorDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The BLE tool's jobs from the app's screens, against the backend stand-in and the BLE device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BleToolJobsTest extends JobTest {
    private static final String READER = "AJ-B0601";
    private static final String VISITOR = "AJ-FK0602";

    private final CardReader reader = new CardReader(READER, "C0:01:00:00:07:01");
    private final VisitorDevice visitor = new VisitorDevice(VISITOR, "C0:01:00:00:07:02");
    private MainActivity main;

    @Before
    public void resident() throws Exception {
        BleDevice.powerOn();
        main = logInAsResident();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) Screens.pass(100);
        assertTrue(done.getAsBoolean());
    }

    /** Taps the view showing the text (or the clickable view around it). */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        Screens.pass(300);
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text on the screen and opens the screen the app starts. */
    private static Activity open(Activity screen, String text) throws Exception {
        tap(screen.getWindow().getDecorView(), text);
        Intent next = Screens.awaitNext();
        assertNotNull(text, next);
        return Screens.open(next);
    }

    /** Chooses the option in the picker on the screen. */
    private static void pick(String option) {
        waitFor(() -> picker() != null);
        Dialog dialog = picker();
        NumberPicker picker = Screens.find(dialog.getWindow().getDecorView(), NumberPicker.class);
        List<String> options = Arrays.asList(picker.getDisplayedValues());
        assertTrue(option + " in " + options, options.contains(option));
        picker.setValue(options.indexOf(option));
        tap(dialog.getWindow().getDecorView(), "确定");
    }

    /** The picker on the screen, or null. */
    private static Dialog picker() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.find(d.getWindow().getDecorView(), NumberPicker.class) != null) return d;
        }
        return null;
    }

    /** The home tab's function with the label. */
    private Activity home(String label) throws Exception {
        RecyclerView grid = main.findViewById(R.id.recycle_gridview);
        for (int i = 0; i < grid.getAdapter().getItemCount() && withText(grid, label) == null; i++) {
            grid.scrollToPosition(i);
            Screens.pass(100);
        }
        return open(main, label);
    }

    /** J1: the lift's device chosen block by block; the scan screen it opens. */
    private Activity chooseDevice(String device) throws Exception {
        Activity choose = home("蓝牙配置");
        int[] fields = {R.id.et_block, R.id.et_cell, R.id.et_lift, R.id.et_device};
        String[] options = {"1栋", "1单元", "C0:01:00:00:06:01", device};
        for (int i = 0; i < fields.length; i++) {
            choose.findViewById(fields[i]).performClick();
            pick(options[i]);
        }
        choose.findViewById(R.id.btn_sure).performClick();
        return Screens.open(Screens.awaitNext());
    }

    /** J2 and J3: the device heard by the scan and chosen; its menu entry opened. */
    private Activity deviceMenu(BleDevice device, String entry) throws Exception {
        Activity scan = chooseDevice(device.name);
        device.offer(-60);
        waitFor(() -> withText(scan.getWindow().getDecorView(), device.mac) != null);
        Activity menu = open(scan, device.mac);
        return open(menu, entry);
    }

    @Test
    public void aLiftsDeviceIsChosenBlockByBlockFromTheServersLists() throws Exception {
        Activity choose = home("蓝牙配置");
        choose.findViewById(R.id.et_block).performClick();
        pick("1栋");
        choose.findViewById(R.id.et_cell).performClick();
        pick("1单元");
        choose.findViewById(R.id.et_lift).performClick();
        pick("C0:01:00:00:06:01");
        choose.findViewById(R.id.et_device).performClick();
        pick(VISITOR);
        choose.findViewById(R.id.btn_sure).performClick();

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
        reader.offer(-60);
        visitor.offer(-50);
        other.offer(-70);
        reader.offer(-40);
        new CardReader("Phone", "C0:01:00:00:07:09").offer(-30);
        RecyclerView list = scan.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        Screens.pass(2500);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = Screens.visibleTexts(scan);
        assertTrue(texts.toString(), texts.containsAll(List.of(READER, reader.mac, "-60", "AJ-T0007", other.mac)));

        Activity menu = open(scan, reader.mac);
        assertTrue(menu instanceof BleConfigActivity);
        assertEquals(reader.mac, menu.getIntent().getStringExtra("mac"));
    }

    @Test
    public void theDeviceMenuOpensTheCardReadersOrTheVisitorDevicesSettings() throws Exception {
        assertTrue(deviceMenu(reader, "参数配置") instanceof ConfigCardActivity);
        assertTrue(deviceMenu(visitor, "参数配置") instanceof ConfigVisitorActivity);
    }
}
