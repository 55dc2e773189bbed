/*
 * Runs the guest-invitation, personal pass and door-password screens under Robolectric and checks
 * their results in two ways. QR codes drawn on screen are decoded with ZXing and parsed, while the
 * backend's guests and doorPasswords tables are read directly to see what was stored. Shared
 * helpers open the guest-type dialog from the home grid and go on to make a password pass or a
 * server QR pass, so later tests can list, open and revoke them.
 */
package com.qualetro.home.guests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.activity.GuestPasswordShowActivity;
import com.qualetro.home.activity.GuestQrcodeActivity;
import com.qualetro.home.activity.GuestTimeActivity;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.MyQrActivity;
import com.qualetro.home.activity.NewAddGuestQRCodeActivity;
import com.qualetro.home.activity.NewGuestQRCodeActivity;
import com.qualetro.home.activity.PwdGuestAddActivity;
import com.qualetro.home.activity.PwdGuestListActivity;
import com.qualetro.home.activity.PwdPersonalActivity;
import com.qualetro.home.activity.UserIdentityQRCodeActivity;
import com.qualetro.home.activity.UserPassActivity;
import com.qualetro.home.activity.open.GuestPassActivity;
import com.qualetro.home.activity.open.OpenDoorSettingActivity;
import com.qualetro.home.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/** The guest and password jobs from the app's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuestJobsTest extends JobTest {
    /**
     * SHOWN reads times as the screens display them, down to the minute; CODE is the compact
     * minute form the server puts inside its QR text, so a shown time at 09:05 ends in 0905 there.
     */
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    private static final SimpleDateFormat CODE = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);

    /** The text of the QR code the image shows, waiting for the image (and for it to differ from the one given). */
    private static String qrText(ImageView image, String notThis) throws Exception {
        // Waits until the image holds a bitmap whose text differs from notThis. With null, any
        // decoded text passes, because equals(null) is false.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && !decode(image).equals(notThis));
        return decode(image);
    }

    private static String decode(ImageView image) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One ARGB int per pixel, read row by row with the bitmap's width as the stride, which is
        // the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // PURE_BARCODE tells the reader the image holds only an upright code, so it reads the
            // code from the whole image without searching for finder patterns.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (ReaderException e) {
            // An unreadable image becomes an assertion failure instead of a checked ZXing
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Lets the app run, up to ten seconds, until the condition holds. */
    private static JsonObject lastGuest(com.google.gson.JsonArray guests) {
        // Takes the last row of the table, the most recent guest when rows are appended in order;
        // an empty array makes the get fail.
        return guests.get(guests.size() - 1).getAsJsonObject();
    }

    /** 访客邀请 on the home grid, then the option of the guest-type dialog. */
    private static Activity inviteGuest(MainActivity main, int option) throws Exception {
        // tapHome taps the home grid item with that label, which raises the guest-type dialog.
        tapHome(main, "访客邀请");
        // option is the id of a choice in that dialog, such as R.id.guest_pwd or R.id.guest_qr,
        // and the screen it opens is returned.
        return openFrom(ShadowDialog.getLatestDialog().findViewById(option));
    }

    private static GuestPasswordShowActivity makeGuestPassword(MainActivity main) throws Exception {
        PwdGuestAddActivity add = (PwdGuestAddActivity) inviteGuest(main, R.id.guest_pwd);
        // Typed with spaces; the stored phone is later checked to hold digits only.
        add.binding.phone.setText("139 1234 5678");
        // Spinner position 2 is the choice the stored row must show as 4 hours between its start
        // and end.
        add.binding.hourSp.setSelection(2);
        // Unlimited use makes the card show the unlimited text for the count.
        add.binding.unlimited.setChecked(true);
        return openFrom(add.binding.submit);
    }

    private static GuestQrcodeActivity makeGuestQrCode(MainActivity main) throws Exception {
        GuestTimeActivity time = (GuestTimeActivity) inviteGuest(main, R.id.guest_qr);
        // Submits with the time screen's default times.
        return openFrom(time.binding.submit);
    }

    @Test
    public void aGuestQrCodeMadeOnThePhoneCarriesThePickedTimesAndFloor() throws Exception {
        NewAddGuestQRCodeActivity add = fromHome(logInAsResident(), "访客二维码");
        add.binding.timeStart.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = Screens.find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Moves the first NumberPicker in the dialog one year ahead.
        int next = year.getValue() + 1;
        year.setValue(next);
        // NumberPicker.setValue doesn't notify its listener, so the listener is called by hand, as
        // a scroll would call it.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, next - 1, next);
        Screens.clickText(picker.getWindow().getDecorView(), "确定");
        add.binding.userFloor.setText("5");
        NewGuestQRCodeActivity show = openFrom(add.binding.submit);

        JsonObject code = JsonParser.parseString(qrText(show.binding.qrcode, null)).getAsJsonObject();
        // Start is read back from the field at minute precision, so the code's startTime must
        // match that minute exactly.
        long start = SHOWN.parse(add.binding.timeStart.getText().toString()).getTime();
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(start);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, picked.get(Calendar.YEAR));
        assertEquals(start, code.get("startTime").getAsLong());
        // The code lasts 30 minutes past the start: 30 × 60 × 1000 = 1,800,000 ms.
        assertEquals(start + 30 * 60 * 1000, code.get("endTime").getAsLong());
        assertEquals("[\"5\"]", code.get("floors").toString());
        assertEquals(1101, code.get("unitId").getAsInt());

        // Saving the image to the gallery is confirmed by its toast.
        assertEquals("已保存至相册", toastAfter(show.binding.save::performClick));
        show.binding.share.performClick();
        Intent chooser = Screens.awaitNext();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose stream extra is the shared image.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        try (InputStream png = show.getContentResolver().openInputStream(image)) {
            // Reading one byte proves the content address opens and isn't empty; -1 would mean an
            // empty stream.
            assertNotEquals(-1, png.read());
        }
    }

    @Test
    public void aGuestQrCodeFromTheServerShowsTheCodeMadeForTheChosenTimes() throws Exception {
        GuestQrcodeActivity show = makeGuestQrCode(logInAsResident());
        String code = qrText(show.binding.qrcode, null);
        // The server stores the QR text itself as the guest's PASSWORD.
        JsonObject guest = lastGuest(backend.table("guests"));
        assertEquals(guest.get("PASSWORD").getAsString(), code);
        String[] fields = code.split(",");
        // Only the first five comma fields are fixed: type letter, two values, the unit and the
        // user.
        assertEquals("V,1,11,1101,5", String.join(",", java.util.Arrays.copyOf(fields, 5)));
        // Field 5 must begin with the shown start in yyyyMMddHHmm form, which is 12 characters;
        // field 6 must begin with the end. Anything after those 12 is not checked.
        assertEquals(CODE.format(SHOWN.parse(show.binding.value0.getText().toString())), fields[5].substring(0, 12));
        assertEquals(CODE.format(SHOWN.parse(show.binding.value1.getText().toString())), fields[6].substring(0, 12));
    }

    @Test
    public void myPassAndTheIdentityCodeAreShownAndRenewedOnRefresh() throws Exception {
        MainActivity main = logInAsResident();
        MyQrActivity pass = fromHome(main, "一码通");
        String first = qrText(pass.binding.myQrImg, null);
        // The assertion message is the decoded text, shown when the prefix doesn't match.
        assertTrue(first, first.startsWith("U,1,11,1101,5,"));
        pass.binding.refresh.performClick();
        // Passing the first text as notThis makes the wait hold until a new code is drawn, so a
        // refresh that redraws the same code would time out.
        assertTrue(qrText(pass.binding.myQrImg, first).startsWith("U,1,11,1101,5,"));

        UserIdentityQRCodeActivity identity = fromHome(main, "身份码");
        String code = qrText(identity.binding.myQrImg, null);
        JsonObject user = JsonParser.parseString(code).getAsJsonObject();
        assertEquals("user", user.get("type").getAsString());
        assertEquals("5", user.get("userId").getAsString());
        assertEquals(PHONE, user.get("mobile").getAsString());
        assertEquals(1101, user.get("unitId").getAsInt());
        identity.binding.refresh.performClick();
        JsonObject renewed = JsonParser.parseString(qrText(identity.binding.myQrImg, code)).getAsJsonObject();
        // Only the time field has to change on refresh; the other fields stay the same.
        assertNotEquals(user.get("time"), renewed.get("time"));
    }

    @Test
    public void aGuestPasswordIsMadeForTheHouseAndHoursAndShownOnTheCard() throws Exception {
        GuestPasswordShowActivity card = makeGuestPassword(logInAsResident());
        JsonObject guest = lastGuest(backend.table("guests"));
        // Starting with an empty string makes + join the six CharSequences as text.
        String shown = "" + card.binding.pwd0.getText() + card.binding.pwd1.getText() + card.binding.pwd2.getText()
                + card.binding.pwd3.getText() + card.binding.pwd4.getText() + card.binding.pwd5.getText();
        assertEquals(guest.get("PASSWORD").getAsString(), shown);
        // The six digit boxes together must be exactly six digits.
        assertTrue(shown.matches("\\d{6}"));
        assertEquals("不限", card.binding.value2.getText().toString());
        // The spaces typed in the phone are gone in the stored row.
        assertEquals("13912345678", guest.get("PHONE").getAsString());
        assertEquals(1101, guest.get("UNITID").getAsInt());
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Four hours between the stored start and end: 4 × 3,600,000 = 14,400,000 ms.
        assertEquals(4 * 3600_000L, stored.parse(guest.get("ENDDATE").getAsString()).getTime()
                - stored.parse(guest.get("STARTDATE").getAsString()).getTime());
    }

    @Test
    public void myGuestPassesListWhatWasMadeAndARevokedOneLeavesTheList() throws Exception {
        MainActivity main = logInAsResident();
        makeGuestPassword(main);
        makeGuestQrCode(main);
        PwdGuestListActivity list = openFrom(mine(main).binding.relOpenRecord);
        ListView rows = list.binding.list;
        // Both passes made above appear, the password pass with a label built from the phone's
        // last four digits.
        assertEquals(2, rows.getAdapter().getCount());
        assertNotNull(Screens.findText(rows, "访客5678"));
        assertNotNull(Screens.findText(rows, "访客二维码"));

        // Row 0 is the password pass, and tapping it opens its card with the Vaild extra set to 1.
        shadowOf(rows).performItemClick(0);
        Intent shown = Screens.nextStarted();
        assertEquals(GuestPasswordShowActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(1, shown.getIntExtra("Vaild", -1));

        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        // 300 ms of app time passes so the confirm dialog is up before its ok button is tapped.
        Screens.pass(300);
        assertEquals("删除成功", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick()));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals(1, rows.getAdapter().getCount());
        assertNotNull(Screens.findText(rows, "访客二维码"));
        // Row 0 of the guests table is the password pass made first; it is kept with status C
        // instead of being removed.
        assertEquals("C", backend.table("guests").get(0).getAsJsonObject().get("STATUE").getAsString());
    }

    private static PwdPersonalActivity pinScreen(MainActivity main) throws Exception {
        // The pin screen is reached through the open-door settings screen, opened from the mine
        // tab.
        OpenDoorSettingActivity settings = openFrom(mine(main).binding.relOpenSetting);
        return openFrom(settings.binding.minePassword);
    }

    private static void typePin(PwdPersonalActivity screen, String pin) {
        ((TextView) screen.findViewById(R.id.et_input)).setText(pin);
        // 200 ms of app time passes after each entry, so the screen has acted on the six digits
        // before the next step.
        Screens.pass(200);
    }

    @Test
    public void thePersonalDoorPasswordIsStoredForTheHouse() throws Exception {
        PwdPersonalActivity screen = pinScreen(logInAsResident());
        typePin(screen, "135790");
        // After the first six digits, the title changes to ask for them again.
        assertEquals(screen.getString(R.string.try_input_open_door_pwd), screen.binding.pwdTitle.getText().toString());
        typePin(screen, "135790");
        waitFor(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
        // The matching second entry stores one row holding the pin and the house's unit.
        JsonObject stored = backend.table("doorPasswords").get(0).getAsJsonObject();
        assertEquals("135790", stored.get("PASSWORD").getAsString());
        assertEquals("1101", stored.get("UNITID").getAsString());
    }

    @Test
    public void aPinOfTheWrongLengthIsNotTaken() throws Exception {
        PwdPersonalActivity screen = pinScreen(logInAsResident());
        typePin(screen, "1357");
        // A full second passes, leaving time for any reaction to the four digits before the title
        // and table are checked.
        Screens.pass(1000);
        assertEquals(screen.getString(R.string.input_open_door_pwd), screen.binding.pwdTitle.getText().toString());
        // With four digits, the title still asks for the first entry and nothing reaches
        // doorPasswords.
        assertEquals(0, backend.table("doorPasswords").size());
    }

    @Test
    public void theOlderGuestPassScreenListsRevokesAndAddsGuestPasses() throws Exception {
        makeGuestPassword(logInAsResident());
        GuestPassActivity screen = open(GuestPassActivity.class);
        ListView rows = screen.findViewById(R.id.lv);
        waitFor(() -> rows.getAdapter() != null);
        // The older screen lists the single pass made just before.
        assertEquals(1, rows.getAdapter().getCount());

        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        assertEquals("删除成功", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick()));
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(0, rows.getAdapter().getCount());
        // Revoking here also keeps the row with status C instead of deleting it.
        assertEquals("C", backend.table("guests").get(0).getAsJsonObject().get("STATUE").getAsString());

        screen.findViewById(R.id.btn_add_guest).performClick();
        // The add button starts the same add screen the home grid's guest dialog opens.
        assertEquals(PwdGuestAddActivity.class.getName(), Screens.awaitNext().getComponent().getClassName());
    }

    @Test
    public void theOlderUserPassScreenSetsTheDoorPassword() throws Exception {
        logInAsResident();
        UserPassActivity screen = open(UserPassActivity.class);
        ((TextView) screen.findViewById(R.id.newPsw)).setText("2468");
        ((TextView) screen.findViewById(R.id.secondPsw)).setText("2468");
        // The older screen takes the same four-digit value in both fields and reports success.
        assertEquals("密码设置成功", toastAfter(screen.findViewById(R.id.setPsw)::performClick));
        JsonElement stored = backend.table("doorPasswords").get(0);
        assertEquals("2468", stored.getAsJsonObject().get("PASSWORD").getAsString());
        // The stored row is tied to the logged-in user's id 5.
        assertEquals("5", stored.getAsJsonObject().get("USERID").getAsString());
    }
}
