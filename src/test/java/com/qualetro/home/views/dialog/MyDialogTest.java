/*
 * Tests MyDialog.chooseDate. choose opens the picker on a fresh activity and clicks the first view
 * in the latest dialog whose text is 确定. It then formats the date the callback got as yyyy-MM-dd.
 */
package com.qualetro.home.views.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qualetro.home.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** The date a guest's pass may start on: from the given day (or today) on, never before. */
@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

    private static String choose(String from) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Date> chosen = new AtomicReference<>();
        MyDialog.chooseDate(activity, (date, v) -> chosen.set(date), from);
        Screens.pass(300);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> ok = new ArrayList<>();
        // ok.get(0) takes the first view with this text; if the dialog showed none, it would
        // throw.
        root.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ((TextView) ok.get(0)).performClick();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(chosen.get());
    }

    @Test
    public void theDayGivenIsTheFirstDayThatCanBeChosen() {
        assertEquals("2040-05-01", choose("2040-05-01"));
        // Given null, the picker starts from today; only the day is compared, so the time of day
        // does not matter.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), choose(null));
    }
}
