/*
 * Drives the messages, notices and push features. Some tests log in as the resident, open list
 * screens, and check which backend rows show, in what order, and what a tap changes. Others feed
 * push payloads through the JPushInterface, Alibaba CloudPushService and EzvizAPI deliver hooks.
 * They then check the broadcasts, tray notifications, user preferences, sound, vibration and
 * started screens that follow. Helpers read sent broadcasts and the tray from Robolectric shadows,
 * open the newest notification by firing its content intent, and wait for a RecyclerView to bind
 * all its rows. A started MainService is kept in a field so the After hook destroys it even when a
 * test fails.
 */
package com.qualetro.home.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.activity.MessageActivity;
import com.qualetro.home.activity.Message_detail;
import com.qualetro.home.activity.business.BusinessFragment;
import com.qualetro.home.activity.NewsActivity;
import com.qualetro.home.activity.NewsInfoActivity;
import com.qualetro.home.activity.NoticeList;
import com.qualetro.home.activity.Start_Main;
import com.qualetro.home.activity.fragment.HomeFragment;
import com.qualetro.home.service.MainService;
import com.qualetro.home.service.MyService;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.PreferenceUtils;
import com.videogo.openapi.EzvizAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.JPushInterface;

/**
 * The messages and push jobs from the app's screens, against the backend stand-in; the pushes come
 * in through the JPush, Alibaba push and Ezviz stand-ins as their services would send them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that start MainService; it stays null otherwise, which the After hook
     * checks.
     */
    private ServiceController<MainService> mainService;

    @After
    public void stopMainService() {
        if (mainService != null) {
            mainService.destroy();
        }
    }

    /**
     * Linear scan of the messages table by MESSAGEID; returns null when no row has that id.
     */
    private JsonObject message(int id) {
        for (JsonElement m : backend.table("messages")) {
            if (m.getAsJsonObject().get("MESSAGEID").getAsInt() == id) return m.getAsJsonObject();
        }
        return null;
    }

    /**
     * Actions of every broadcast the application has sent so far in the test, in send order,
     * duplicates kept.
     */
    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        shadowOf(app).getBroadcastIntents().forEach(i -> actions.add(i.getAction()));
        return actions;
    }

    private List<Notification> tray() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The person opens the latest notification in the tray. */
    private void openLatestNotification() throws Exception {
        // The latest is the last entry of the shadow's list; an empty tray makes get(-1) throw
        // IndexOutOfBoundsException. Screens.pass(300) follows the send so the caller can read the
        // started screen.
        List<Notification> shown = tray();
        shown.get(shown.size() - 1).contentIntent.send();
        Screens.pass(300);
    }

    /**
     * Callback that discards every outcome, for the door-side AVChat calls whose results the test
     * does not check.
     */
    private static <T> AVChatCallback<T> ignored() {
        return new AVChatCallback<T>() {
            @Override public void onSuccess(T result) { }
            @Override public void onFailed(int code) { }
            @Override public void onException(Throwable exception) { }
        };
    }

    private static RecyclerView rows(Activity screen) {
        RecyclerView rows = Screens.find(screen.getWindow().getDecorView(), RecyclerView.class);
        // Waits until the adapter exists and every item has an attached child, so callers can
        // click rows by index; an adapter with zero items passes as soon as it is set, which the
        // empty-list test uses.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == rows.getAdapter().getItemCount());
        return rows;
    }

    @Test
    public void myMessagesFromMineListTheUsersOwnNewestFirstAndOneOpenedIsRead() throws Exception {
        // Opened from the message row of the Mine page.
        NewsActivity news = openFrom(mine(logInAsResident()).binding.relMessage);
        RecyclerView rows = rows(news);
        List<String> texts = Screens.visibleTexts(news);
        // indexOf is checked against 0 first because a missing title gives -1, which would still
        // be less than the other index.
        assertTrue(texts.indexOf("访客已到访") >= 0 && texts.indexOf("访客已到访") < texts.indexOf("物业费缴纳提醒"));
        assertFalse(texts.contains("快递待取"));

        rows.getChildAt(0).performClick();
        NewsInfoActivity detail = (NewsInfoActivity) Screens.open(Screens.nextStarted());
        waitFor(() -> Screens.visibleTexts(detail).contains("您邀请的访客已于大门通行。"));
        // Opening the first row marks message 302 as read, so its IFREAD becomes 1.
        assertEquals(1, message(302).get("IFREAD").getAsInt());
    }

    @Test
    public void noticesOfTheHousesCommunityAndBlockOpenFromTheirPushAndClearTheBadge() throws Exception {
        logInAsResident();
        // A type 13 push titled 公告 should broadcast ANNOUNCEMENT and post a notification whose tap
        // opens NoticeList.
        PushServiceFactory.getCloudPushService().deliver(app, "公告", "1栋电梯保养", Map.of("type", "13"));
        Screens.pass(300);
        assertTrue(broadcasts().contains("ANNOUNCEMENT"));
        openLatestNotification();
        NoticeList notices = (NoticeList) Screens.open(Screens.nextStarted());
        waitFor(() -> notices.binding.list.getAdapter() != null);
        assertEquals("true", PreferenceUtils.getStringUser("SUPERCRIPT", app));
        Screens.pass(300);
        List<String> texts = Screens.visibleTexts(notices);
        // Block 1's notice shows above 停水通知 and the block 2 notice is left out.
        assertTrue(texts.indexOf("1栋电梯保养") >= 0 && texts.indexOf("1栋电梯保养") < texts.indexOf("停水通知"));
        assertFalse(texts.contains("2栋外墙清洗"));

        notices.binding.list.performItemClick(notices.binding.list.getChildAt(0), 0, 0);
        NewsInfoActivity detail = (NewsInfoActivity) Screens.open(Screens.nextStarted());
        assertTrue(Screens.visibleTexts(detail).contains("1栋电梯5月23日上午保养，请走楼梯。"));
    }

    @Test
    public void theOlderMessageScreensShowTheSameMessages() throws Exception {
        logInAsResident();
        // The older list shows a header and then title, time and text for each of the user's
        // messages, newest first.
        MessageActivity list = open(MessageActivity.class);
        RecyclerView rows = rows(list);
        assertEquals(List.of("我的消息", "访客已到访", "2024-05-18 15:30:00", "您邀请的访客已于大门通行。",
                "物业费缴纳提醒", "2024-04-02 10:00:00", "您的房屋2024年第二季度物业费已出账，请及时缴纳。"), Screens.visibleTexts(list));

        // Row 1 is the fee reminder, whose detail repeats its title, time and text.
        rows.getChildAt(1).performClick();
        Message_detail detail = (Message_detail) Screens.open(Screens.nextStarted());
        waitFor(() -> Screens.visibleTexts(detail).contains("物业费缴纳提醒"));
        assertEquals(List.of("物业费缴纳提醒", "2024-04-02 10:00:00", "您的房屋2024年第二季度物业费已出账，请及时缴纳。"),
                Screens.visibleTexts(detail));
    }

    @Test
    public void aNoticeTappedAfterARefreshThatFindsNoneStillOpens() throws Exception {
        logInAsResident();
        NoticeList notices = open(NoticeList.class);
        waitFor(() -> notices.binding.list.getAdapter() != null);
        // Moving every notice to community 2 makes the refresh find none for this house. The
        // refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection, so the refresh can be fired without a swipe gesture.
        backend.table("notices").forEach(n -> n.getAsJsonObject().addProperty("COMMUNITYID", 2));
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(notices.binding.sr);
        assertEquals("当前没有消息数据!", toastAfter(refresh::onRefresh));

        // The row from the first load is still attached, and tapping it still opens the original
        // notice's detail.
        notices.binding.list.performItemClick(notices.binding.list.getChildAt(0), 0, 0);
        NewsInfoActivity detail = (NewsInfoActivity) Screens.open(Screens.nextStarted());
        assertTrue(Screens.visibleTexts(detail).contains("1栋电梯5月23日上午保养，请走楼梯。"));
    }

    @Test
    public void emptyListsShowNoMessagesAndSayThereAreNoNotices() throws Exception {
        // Both of the user's messages are removed and the notices moved to another community
        // before login, so both lists load empty.
        backend.table("messages").remove(message(301));
        backend.table("messages").remove(message(302));
        backend.table("notices").forEach(n -> n.getAsJsonObject().addProperty("COMMUNITYID", 2));
        logInAsResident();
        NewsActivity news = open(NewsActivity.class);
        assertEquals(0, rows(news).getAdapter().getItemCount());
        // open throws a checked exception the Runnable cannot pass on, so it is rethrown as an
        // AssertionError.
        assertEquals("当前没有消息数据!", toastAfter(() -> {
            try {
                open(NoticeList.class);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void aJPushMessageReachesMainServiceByItsType() throws Exception {
        logInAsResident();
        mainService = runService(MainService.class);
        NewsActivity news = open(NewsActivity.class);
        rows(news);
        // A new message for user 5 is added after the list has loaded; the type 13 payload makes
        // the open NewsActivity show it.
        JsonObject more = JsonParser.parseString("{\"MESSAGEID\": 304, \"USERID\": 5, \"TITLE\": \"门禁卡即将到期\", "
                + "\"TEXT\": \"请到物业续期\", \"CREATETIME\": \"2024-05-25 08:00:00\", \"IFREAD\": 0}").getAsJsonObject();
        backend.table("messages").add(more);
        JPushInterface.deliver(app, "{\"type\":\"13\"}");
        waitFor(() -> Screens.visibleTexts(news).contains("门禁卡即将到期"));

        // Type 2 leads to the PUSH_NEW_HOUSE broadcast, and type 501 stores its VIDEOCALL value F
        // in the user preferences.
        JPushInterface.deliver(app, "{\"type\":\"2\"}");
        JPushInterface.deliver(app, "{\"type\":\"501\",\"VIDEOCALL\":\"F\"}");
        Screens.pass(300);
        assertTrue(broadcasts().contains("PUSH_NEW_HOUSE"));
        assertEquals("F", PreferenceUtils.getStringUser("VIDEOCALL", app));

        // Type 601 posts a notification titled 轿厢N方对讲呼救 whose text is the raw payload and whose
        // tap opens NewsActivity.
        JPushInterface.deliver(app, "{\"type\":\"601\",\"body\":\"2号梯\"}");
        Screens.pass(300);
        Notification call = tray().get(0);
        assertEquals("轿厢N方对讲呼救", call.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("{\"type\":\"601\",\"body\":\"2号梯\"}", call.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NewsActivity.class.getName(), shadowOf(call.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aJPushMessageOfAnUnknownTypeIsIgnored() throws Exception {
        logInAsResident();
        mainService = runService(MainService.class);
        // Type 7 is not handled: no notification, neither broadcast, and VIDEOCALL stays T.
        JPushInterface.deliver(app, "{\"type\":\"7\",\"VIDEOCALL\":\"F\"}");
        Screens.pass(300);
        assertTrue(tray().isEmpty());
        assertFalse(broadcasts().contains("PUSH_NEW_HOUSE") || broadcasts().contains("PUSH_NEW_MESSAGE"));
        assertEquals("T", PreferenceUtils.getStringUser("VIDEOCALL", app));
    }

    @Test
    public void anAlibabaAlarmRingsAndVibratesForFortySecondsAndAnotherPushOpensTheOlderMainScreen() throws Exception {
        logInAsResident();
        // Registers the alarm raw resource with the media shadow as 2000 ms long so MediaPlayer
        // can prepare and play it; the create listener captures the player the app makes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.alarm),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        AtomicReference<MediaPlayer> sound = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound.set(player));
        CloudPushService push = PushServiceFactory.getCloudPushService();
        // A type 110 push starts a looping sound and a vibration with the pattern 500, 2000, 500,
        // 2000.
        push.deliver(app, "报警", "1栋1单元0101 烟感报警", Map.of("type", "110"));
        Screens.pass(300);
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertArrayEquals(new long[]{500, 2000, 500, 2000}, shadowOf(vibrator).getPattern());
        assertTrue(sound.get().isPlaying() && sound.get().isLooping());
        // At 39.3 s after the push (300 + 39,000 ms) the sound still plays; by 40.8 s both sound
        // and vibration have stopped, so the alarm ends within that window.
        Screens.pass(39_000);
        assertTrue(sound.get().isPlaying());
        Screens.pass(1_500);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(sound.get().isPlaying());

        // A type 14 push's notification opens Start_Main.
        push.deliver(app, "欢迎", "欢迎使用", Map.of("type", "14"));
        Screens.pass(300);
        openLatestNotification();
        assertEquals(Start_Main.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anAlibabaPushWithoutATypeOpensTheOlderMainScreen() throws Exception {
        // Runs without logging in; a push whose extras hold no type still gets a notification that
        // opens Start_Main.
        PushServiceFactory.getCloudPushService().deliver(app, "欢迎", "欢迎使用", Map.of());
        Screens.pass(300);
        openLatestNotification();
        assertEquals(Start_Main.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void ezvizNetworkChangesAreReadAndItsLoginOpensTheOlderMainScreen() throws Exception {
        logInAsResident();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // With no active network, CONNECTIVITY_ACTION makes EzvizAPI report no network; a
        // connected Wi-Fi NetworkInfo then makes it report one.
        shadowOf(network).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.pass(100);
        assertFalse(EzvizAPI.getInstance().isNetworkAvailable());
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.pass(100);
        assertTrue(EzvizAPI.getInstance().isNetworkAvailable());

        // The OAuth success delivery with a token starts Start_Main with the success extra set to
        // true.
        EzvizAPI.getInstance().deliver(app, EzvizAPI.OAUTH_SUCCESS_ACTION, "ezviz-token");
        Screens.pass(100);
        Intent next = Screens.nextStarted();
        assertEquals(Start_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("success", false));
    }

    @Test
    public void theOlderMainScreenShowsItsHomePersonAndShopTabsAndLogsInToNetEase() throws Exception {
        logInAsResident();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the services MainActivity started are left behind
        while (shadowOf(app).getNextStartedService() != null) Screens.pass(0);
        // Incoming AVChat calls are collected here; the observer is unregistered in finally so it
        // does not outlast the test.
        List<AVChatData> calls = new ArrayList<>();
        Observer<AVChatData> ringing = calls::add;
        AVChatManager.getInstance().observeIncomingCall(ringing, true);
        // A second AVChatManager with its own account plays the door; its account is cleared in
        // finally.
        AVChatManager door = new AVChatManager("ajplusAABBCC000111");
        try {
            Start_Main main = open(Start_Main.class);
            Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
            assertTrue(home instanceof HomeFragment && home.isVisible());
            assertTrue(Screens.visibleTexts(main).contains("访客二维码"));
            List<String> started = new ArrayList<>();
            // Drains every service started since the loop above, then checks that MainService and
            // MyService are among them.
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) started.add(i.getComponent().getClassName());
            assertTrue(started.containsAll(List.of(MainService.class.getName(), MyService.class.getName())));

            // The door calls the resident's account, ajplus plus PHONE; the call recorded from the
            // door's account shows Start_Main logged in to NetEase as that resident.
            door.call2("ajplus" + PHONE, AVChatType.AUDIO, ignored());
            Screens.pass(100);
            assertEquals("ajplusAABBCC000111", calls.get(0).getAccount());
            door.hangUp2(calls.get(0).getChatId(), ignored());

            // The person tab hides the home fragment and shows the resident's details; the message
            // tab then puts a BusinessFragment in the content area.
            main.findViewById(R.id.person).performClick();
            Screens.pass(300);
            assertFalse(home.isVisible());
            assertTrue(Screens.visibleTexts(main).contains("李明") && !Screens.visibleTexts(main).contains("访客二维码"));

            main.findViewById(R.id.message).performClick();
            Screens.pass(300);
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof BusinessFragment);
            assertFalse(Screens.visibleTexts(main).contains("李明"));
        } finally {
            door.setAccount(null);
            AVChatManager.getInstance().observeIncomingCall(ringing, false);
        }
    }
}
