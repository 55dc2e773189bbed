/*
 * Runs the family-member, profile and settings screens under Robolectric against the backend the
 * JobTest base sets up. Each test logs in, opens screens from the mine tab through openFrom, acts
 * on their widgets, and then checks both the screen and the server's copy, mostly through a fresh
 * serverLogin. Small helpers find a list row by its text, reach the choices of the profile value
 * picker, and pick a picture in the image selector, so its result can be handed back with
 * Screens.returnResult.
 */
package com.qualetro.home.family;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.SaveKey;
import com.qualetro.home.activity.AboutActivity;
import com.qualetro.home.activity.AccessListActivity;
import com.qualetro.home.activity.AddFamilyActivity;
import com.qualetro.home.activity.GuestInfoActivity;
import com.qualetro.home.activity.InvitationActivity;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.MemberActivity;
import com.qualetro.home.activity.MemberInfoActivity;
import com.qualetro.home.activity.MyInfoActivity;
import com.qualetro.home.activity.SettingActivity;
import com.qualetro.home.activity.WebActivity;
import com.qualetro.home.activity.fragment.MineFragment;
import com.qualetro.home.base.Http;
import com.qualetro.home.cropimage.utils.TimeUtils;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.util.SaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The family, profile and settings jobs from the app's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest extends JobTest {

    /**
     * Builds each row's view fresh with getView(i, null, list), so rows that are not laid out on
     * screen are still searched. Returns the first matching index, or -1 when no row holds the
     * text.
     */
    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (Screens.findText(list.getAdapter().getView(i, null, list), name) != null) return i;
        }
        return -1;
    }

    /** The choices of the profile value picker (UpdateUserInfoPW) that is up. */
    private static ListView pickerList() {
        // The picker is a popup window, not a dialog, so it is found as the application's latest
        // popup; its list has the id lv_pw.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pw);
    }

    /** Picks the gallery's picture in the selector the screen opened, and hands the selector's result back. */
    private static Activity pickPicture(Intent selectorIntent) throws Exception {
        // Builds the selector from the intent the screen started, because Robolectric doesn't run
        // started activities by itself.
        Activity selector = Screens.open(selectorIntent);
        GridView grid = Screens.find(selector.getWindow().getDecorView(), GridView.class);
        // Clicks grid position 0. The selector is returned unfinished, so the caller decides where
        // its result goes next.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return selector;
    }

    // ---- family and members of the current house ----

    @Test
    public void membersAreListedAddedAndAVisitorsDatesChanged() throws Exception {
        MineFragment mine = mine(logInAsResident());
        AccessListActivity members = openFrom(mine.binding.accessList);
        waitFor(() -> members.binding.list.getAdapter() != null);
        // The house's list holds the resident, another member and a visitor before anything is
        // changed.
        assertTrue(Screens.visibleTexts(members).containsAll(List.of("李明", "王芳", "赵强")));

        AddFamilyActivity add = openFrom(members.binding.add);
        add.binding.name.setText("张伟");
        add.binding.phone.setText("13800000004");
        add.binding.family.setChecked(true);
        assertEquals("添加成功", toastAfter(add.binding.invitation::performClick));
        // The same name and phone a second time is refused as already a member, so the server
        // keeps just the first add.
        assertEquals("该用户已是本房屋成员", toastAfter(add.binding.invitation::performClick));

        AccessListActivity again = openFrom(mine.binding.accessList);
        // A new list screen is opened rather than reusing the first, and it must load the new
        // member's row.
        waitFor(() -> again.binding.list.getAdapter() != null && rowOf(again.binding.list, "张伟") >= 0);
        // The visitor's index is taken from this list and used again on the last list, so both
        // loads must give the same row order.
        int visitor = rowOf(again.binding.list, "赵强");
        again.binding.list.performItemClick(null, visitor, visitor);
        GuestInfoActivity guest = openNext();
        // The visitor's end date starts at the seeded value before any change.
        assertEquals("2024-01-31", guest.binding.endTime.getText().toString());
        guest.binding.endTime.performClick();
        // Confirms the date dialog without moving it, so the saved end date is the dialog's
        // default, which the test expects to be today.
        Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // today uses the app's own photo-date formatter, the format the end-date field shows.
        String today = TimeUtils.formatPhotoDate(System.currentTimeMillis());
        assertEquals("修改成功", toastAfter(guest.binding.submit::performClick));

        AccessListActivity last = openFrom(mine.binding.accessList);
        waitFor(() -> last.binding.list.getAdapter() != null);
        last.binding.list.performItemClick(null, visitor, visitor);
        GuestInfoActivity reopened = openNext();
        // The reopened visitor shows the saved date, so the change reached the server and was
        // loaded back.
        assertEquals(today, reopened.binding.endTime.getText().toString());
    }

    @Test
    public void aDeletedMemberIsGoneFromTheListAndFromTheirHouses() throws Exception {
        // The deleted member's house count is read from the server beforehand, to prove the delete
        // also removed their link to this house.
        int housesBefore = serverLogin("13800000002", PASSWORD).getData().size();
        MineFragment mine = mine(logInAsResident());
        AccessListActivity members = openFrom(mine.binding.accessList);
        waitFor(() -> members.binding.list.getAdapter() != null);
        ListView list = members.binding.list;
        // The del button of a row built off screen still carries the adapter's click handler,
        // which raises the confirm dialog.
        list.getAdapter().getView(rowOf(list, "王芳"), null, list).findViewById(R.id.del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除成功", toastAfter(() -> confirm.findViewById(R.id.ok).performClick()));
        // The row must go and the resident's own row must stay, so only the chosen member was
        // deleted.
        waitFor(() -> rowOf(list, "王芳") < 0);
        assertTrue(rowOf(list, "李明") >= 0);
        // Logging in as the deleted member gives one house fewer than before.
        assertEquals(housesBefore - 1, serverLogin("13800000002", PASSWORD).getData().size());
    }

    @Test
    public void inviteAUserIntoTheHouse() throws Exception {
        logInAsResident();
        InvitationActivity invite = open(InvitationActivity.class);
        invite.binding.phone.setText("13900000009");
        invite.binding.name.setText("陈静");
        // The first invitation for a new phone is accepted.
        assertEquals("邀请已发送", toastAfter(invite.binding.invitation::performClick));
        // the stand-in holds the invitation against the house, so the same one again is refused
        assertEquals("已邀请过该用户", toastAfter(invite.binding.invitation::performClick));
    }

    // ---- the older member screens ----

    @Test
    public void theOlderMemberScreenListsTheHousesPeople() throws Exception {
        logInAsResident();
        MemberActivity screen = open(MemberActivity.class);
        ExpandableListView list = screen.findViewById(R.id.member_list);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // Three groups are expected, and group 0 must already be open without a tap.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));
        assertTrue(Screens.visibleTexts(screen).containsAll(List.of("李明", PHONE, "王芳", "赵强")));
    }

    @Test
    public void theOlderProfileScreenSavesItsFieldsAndACroppedAvatar() throws Exception {
        logInAsResident();
        pictureInGallery();
        MemberInfoActivity profile = open(MemberInfoActivity.class);
        // The three arrays line up by index: row i opens the picker, picks[i] is the choice
        // tapped, and shown[i] is the field that must then show it.
        String[] picks = {"女", "本科", "教育/培训"};
        int[] rows = {R.id.rlayout_sex, R.id.rlayout_education, R.id.rlayout_job};
        int[] shown = {R.id.sex, R.id.education, R.id.tv_memberinfo_job};
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            ListView choices = pickerList();
            int row = rowOf(choices, picks[i]);
            choices.performItemClick(choices.getAdapter().getView(row, null, choices), row, row);
            TextView value = profile.findViewById(shown[i]);
            // Copied into locals that don't change, so the lambda below can use them.
            String picked = picks[i];
            // contentEquals compares the String with the CharSequence getText returns; equals
            // would fail against a non-String text.
            waitFor(() -> picked.contentEquals(value.getText()));
        }

        Activity signature = openFrom(profile.findViewById(R.id.rlayout_signature));
        ((EditText) signature.findViewById(R.id.et_signature)).setText("天天向上");
        // The signature is saved from its own screen, which shows a success toast on save.
        assertEquals("修改个性签名成功!", toastAfter(signature.findViewById(R.id.save_btn)::performClick));

        // The avatar passes through a chain: selector, then crop screen, then selector result,
        // then profile. Each result is handed back by hand in that order, as Robolectric doesn't
        // deliver results.
        profile.findViewById(R.id.avatar).performClick();
        Intent selectorIntent = Screens.nextStarted();
        Activity selector = pickPicture(selectorIntent);
        Intent cropIntent = Screens.nextStarted();
        Activity cropper = Screens.open(cropIntent);
        // The crop screen finishes by itself once it has written the cropped file.
        waitFor(cropper::isFinishing);
        // Giving the crop result to the selector is what makes the selector finish with its own
        // result.
        Screens.returnResult(selector, cropIntent, cropper);
        assertTrue(selector.isFinishing());
        // The selector's result lists the chosen files under select_result; entry 0 is the cropped
        // file's path.
        File cropped = new File(shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result").get(0));
        Screens.returnResult(profile, selectorIntent, selector);
        // The upload runs after the profile receives the result, so the server is polled until it
        // holds a head image name.
        waitFor(() -> !serverLogin(PHONE, PASSWORD).getMap().getHEADIMGURL().isEmpty());

        LoginModel.MapBean saved = serverLogin(PHONE, PASSWORD).getMap();
        // All four values come from the server, so each pick and the signature were saved there,
        // not only shown.
        assertEquals(List.of("女", "本科", "教育/培训", "天天向上"),
                List.of(saved.getSEX(), saved.getEDUCATION(), saved.getJOB(), saved.getSIGNATURE()));
        assertTrue(cropped.getName().startsWith("cropped_"));
        // Equal bytes show that the uploaded avatar is the cropped file, not the gallery original.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()),
                served(Http.AJFileUrl() + saved.getFOLDERPATH() + saved.getHEADIMGURL()));
    }

    // ---- my profile ----

    @Test
    public void myProfileIsSavedAndANewStartShowsIt() throws Exception {
        File picture = pictureInGallery();
        MineFragment mine = mine(logInAsResident());
        MyInfoActivity info = openFrom(mine.binding.myHead);

        info.binding.rlSex.performClick();
        ListView sexes = pickerList();
        // Row 1 of the sex picker is the choice the server must then hold.
        sexes.performItemClick(sexes.getAdapter().getView(1, null, sexes), 1, 1);
        waitFor(() -> "女".equals(serverLogin(PHONE, PASSWORD).getMap().getSEX()));

        info.binding.rlBirthday.performClick();
        AlertDialog birthday = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) birthday.findViewById(R.id.datePicker)).updateDate(1990, 4, 20);
        birthday.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990年5月20日".equals(serverLogin(PHONE, PASSWORD).getMap().getBIRTHDATE()));

        info.binding.civHeadPortrait.performClick();
        Intent selectorIntent = Screens.nextStarted();
        Screens.returnResult(info, selectorIntent, pickPicture(selectorIntent));
        // The photo preference holds the uploaded file's path under the file base, filled once the
        // upload answers.
        waitFor(() -> !PreferenceUtils.getStringUser_("photo", info).isEmpty());
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                served(Http.AJFileUrl() + PreferenceUtils.getStringUser_("photo", info)));

        Activity name = openFrom(info.binding.rlUsername);
        ((EditText) name.findViewById(R.id.et_update)).setText("小李");
        Toolbar toolbar = name.findViewById(R.id.toolbar);
        // The name screen saves from its toolbar item and closes itself once saved.
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        waitFor(name::isFinishing);

        // a new start: the login writes what the server holds
        PreferenceUtils.saveUser("photo", "", info);
        // The photo preference was emptied just before, so a matching download at the end shows
        // the fresh login wrote back the server's photo path.
        MyInfoActivity restarted = openFrom(mine(logInAsResident()).binding.myHead);
        List<String> texts = Screens.visibleTexts(restarted);
        // The failure message lists every visible text, to show what the restarted screen held
        // instead.
        assertTrue(texts.toString(), texts.containsAll(List.of("小李", "女", "1990年5月20日")));
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                served(Http.AJFileUrl() + PreferenceUtils.getStringUser_("photo", info)));
    }

    @Test
    public void theRealNameChangesOnlyWithTheRightSmsCodeAndNeverToAnEmptyName() throws Exception {
        MyInfoActivity info = openFrom(mine(logInAsResident()).binding.myHead);
        Activity change = openFrom(info.binding.rlRealname);
        EditText realName = change.findViewById(R.id.cet_real_name);
        View save = change.findViewById(R.id.save);
        realName.setText("");
        // With an empty name, the save action is hidden rather than refused.
        assertEquals(View.GONE, save.getVisibility());

        realName.setText("李小明");
        assertEquals(View.VISIBLE, save.getVisibility());
        // the code's answer is shown before the code is typed, so that its toast is not taken for the save's
        assertEquals("验证码已发送", toastAfter(change.findViewById(R.id.tv_get_verify)::performClick));
        // awaitCode waits for the code the server issued for that phone.
        String code = awaitCode(PHONE);
        EditText verify = change.findViewById(R.id.cet_verify_code);
        // A code sure to differ from the real one: if the real code is 000000, 111111 is typed,
        // and otherwise 000000.
        verify.setText(code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(save::performClick));
        assertFalse(change.isFinishing());
        // After the wrong code, the server still holds the old real name and the screen stays
        // open.
        assertEquals("李明", serverLogin(PHONE, PASSWORD).getMap().getREALNAME());

        verify.setText(code);
        // No toast is awaited here; the server's new name and the screen closing are the proof.
        save.performClick();
        waitFor(() -> "李小明".equals(serverLogin(PHONE, PASSWORD).getMap().getREALNAME()));
        waitFor(change::isFinishing);
    }

    // ---- settings ----

    @Test
    public void doNotDisturbIsKeptPerUserByTheServer() throws Exception {
        MineFragment mine = mine(logInAsResident());
        SettingActivity settings = openFrom(mine.binding.relSetting);
        // never set: the server has nothing, and the screen shows the switch on
        waitFor(settings.binding.meAllow::isChecked);
        Screens.pass(1000);
        settings.binding.meAllow.setChecked(false);
        // The local copy in SaveUtils follows the switch, so false here shows the change went
        // through the switch's handler.
        waitFor(() -> !SaveUtils.INSTANCE.getBoolean(SaveKey.DoNotDisturb));

        // what the phone last kept is overwritten by what the server holds
        SaveUtils.INSTANCE.setBoolean(SaveKey.DoNotDisturb, true);
        SettingActivity again = openFrom(mine.binding.relSetting);
        waitFor(() -> !again.binding.meAllow.isChecked());

        // A second user of the house has no value on the server, so their switch shows on: the
        // setting is kept per user.
        MainActivity other = (MainActivity) Screens.open(logIn("13800000002", PASSWORD));
        SettingActivity theirs = openFrom(mine(other).binding.relSetting);
        waitFor(theirs.binding.meAllow::isChecked);
    }

    @Test
    public void comingBackFromTheNotificationSettingsDoesNotOpenThemAgain() throws Exception {
        logInAsResident();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Drains anything started while the screen was set up, so the next check sees only what
        // the switch started.
        Screens.nextStarted();
        settings.get().binding.sbMsgRemind.performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Screens.nextStarted().getAction());
        // Runs the full lifecycle of leaving for another screen and coming back, which must not
        // start the settings page again.
        settings.pause().stop().restart().start().resume();
        assertNull(Screens.nextStarted());
    }

    @Test
    public void messageSwitchesStayAndClearingTheCacheEmptiesTheCacheFolder() throws Exception {
        MineFragment mine = mine(logInAsResident());
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        // 2048 bytes is 2 KB, enough for the cache size to be shown in KB.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = openFrom(mine.binding.relSetting);
        assertTrue(settings.binding.tvCleanCache.getText().toString().endsWith("KB"));
        settings.binding.sbMsgShake.performClick();
        // Each switch gets one click. Both must show on when the screen is opened again, so the
        // choice is kept across screens.
        settings.binding.sbMsgVoice.performClick();

        // The clear dialog is an appcompat AlertDialog, so it is cast to that class; the button
        // constant has the same value in both classes.
        settings.binding.relCleanCache.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clearing runs after the tap, so 300 ms of app time passes before the file and the size
        // text are checked.
        Screens.pass(300);
        assertFalse(cached.exists());
        assertEquals("0.00B", settings.binding.tvCleanCache.getText().toString());
        // The clear also records a time under lastcleartime in the cache preferences; the default
        // of 0 would mean it was never written.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("cache", 0).getLong("lastcleartime", 0) > 0);

        SettingActivity again = openFrom(mine.binding.relSetting);
        assertTrue(again.binding.sbMsgShake.isChecked());
        assertTrue(again.binding.sbMsgVoice.isChecked());
    }

    @Test
    public void aboutOpensTheAgreementAndPrivacyPages() throws Exception {
        MineFragment mine = mine(logInAsResident());
        SettingActivity settings = openFrom(mine.binding.relSetting);
        AboutActivity about = openFrom(settings.binding.about);
        WebActivity agreement = openFrom(about.binding.userAgreement);
        // Robolectric's WebView records the last address given to it, so the page is checked
        // without loading it.
        assertEquals("http://www.vendor.example/user_agreement.html", shadowOf(agreement.binding.web).getLastLoadedUrl());
        WebActivity privacy = openFrom(about.binding.privacyStatement);
        assertEquals("http://www.vendor.example/smarthome_privacy_statement.html",
                shadowOf(privacy.binding.web).getLastLoadedUrl());
    }
}
