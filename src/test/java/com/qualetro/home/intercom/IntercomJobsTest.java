/*
 * Places and answers intercom calls from the app's screens. The far end is played by Device
 * objects over Agora RTM and RTC, and by a NetEase AVChatManager for calls made from a door's key.
 * Screens are Robolectric ActivityControllers kept in order in screens. show pauses and stops the
 * top one before building the next, and endCalls tears everything down after each test. Tests
 * check what the screens show, the pushes and access rows the backend records, call log paging,
 * the door list, and the NetEase call path with and without a NetEase login.
 */
package com.qualetro.home.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualetro.home.JobTest;
import com.qualetro.home.MyApp;
import com.qualetro.home.R;
import com.qualetro.home.activity.DevicesActivity;
import com.qualetro.home.activity.HuhutongActivity;
import com.qualetro.home.activity.MACDoorActivity;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.Start_Main;
import com.qualetro.home.activity.agora.CallActivityAgora;
import com.qualetro.home.activity.agora.InvitationContent;
import com.qualetro.home.activity.agora.VideoActivityAgora;
import com.qualetro.home.activity.open.CloudPhone;
import com.qualetro.home.page.CallLogListActivity;
import com.qualetro.home.start.Screens;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;

/**
 * The intercom jobs from the app's screens, against the backend stand-in; the other side of each
 * call (a phone, a door unit) is played here as the device would, over the Agora and NetEase
 * stand-ins' in-process relays.
 */
@RunWith(RobolectricTestRunner.class)
public class IntercomJobsTest extends JobTest {
    /** The seeded resident's call account: "41" and the user id. */
    private static final String RESIDENT = "415";
    /** The seeded house's door unit, and the resident of 2栋1单元0301 ("41" and user id 6). */
    private static final String DOOR_UNIT = "20111";
    /**
     * Sent as the third InvitationContent value when the door unit calls the resident.
     */
    private static final String DOOR_MAC = "AA:BB:CC:00:01:11";
    /**
     * The account that dialling house 02010301 rings. The push for that call carries alias "6".
     */
    private static final String NEIGHBOUR = "416";

    /**
     * Controllers in the order show built them. The last one is the screen on top.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Every Device made through device(), so that endCalls can make each one leave.
     */
    private final List<Device> devices = new ArrayList<>();
    /** A door unit's NetEase client, online while the test runs, and the calls it gets. */
    private AVChatManager netEaseDoor;
    /**
     * Filled by observeIncomingCall with each call the door's NetEase client receives.
     */
    private final List<AVChatData> doorCalls = new ArrayList<>();

    @Before
    public void startAsANewProcess() {
        // the app's RTM login state lives in a static field, which a new process starts without
        MyApp.Companion.setRTMIsLogin(false);
        // nor its NetEase client's
        NIMClient.getService(AuthService.class).logout();
        // Grants camera, audio and storage permissions before any call screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void endCalls() {
        // Takes each device out of its channel and logs it out of RTM. Clearing the NetEase
        // account takes the door offline.
        devices.forEach(Device::leave);
        if (netEaseDoor != null) {
            netEaseDoor.setAccount(null);
        }
        for (ActivityController<? extends Activity> screen : screens) {
            // Skips screens that have already been destroyed and winds the others down in
            // lifecycle order.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** The other side of a call as a phone or door unit runs it: an RTM client under its account and an RTC engine. */
    private static final class Device implements RtmCallEventListener {
        final String account;
        /**
         * Each Device gets its own RTM client and RTC engine, built with an empty app id.
         */
        final RtmClient rtm = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
        final List<RemoteInvitation> invitations = new ArrayList<>();
        final List<String> heard = new ArrayList<>();
        /**
         * Records RTC joins and departures by uid, as "joined 415" or "offline 415", for tests to
         * compare.
         */
        final RtcEngine rtc = RtcEngine.create(RuntimeEnvironment.getApplication(), "", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                heard.add("joined " + uid);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                heard.add("offline " + uid);
            }
        });

        Device(String account) {
            this.account = account;
            // Logs in under the account with no token. A failure throws through DONE, and the
            // listener routes incoming invitations into invitations.
            rtm.login(null, account, DONE);
            rtm.getRtmCallManager().setEventListener(this);
        }

        void call(String callee, InvitationContent content) {
            LocalInvitation invitation = rtm.getRtmCallManager().createLocalInvitation(callee);
            // The content travels as the JSON of the InvitationContent.
            invitation.setContent(GsonUtils.toJson(content));
            rtm.getRtmCallManager().sendLocalInvitation(invitation, DONE);
        }

        void answer(boolean accept) {
            // Answers the most recent invitation. It throws IndexOutOfBoundsException if none has
            // arrived.
            RemoteInvitation invitation = invitations.get(invitations.size() - 1);
            if (accept) {
                rtm.getRtmCallManager().acceptRemoteInvitation(invitation, DONE);
            } else {
                rtm.getRtmCallManager().refuseRemoteInvitation(invitation, DONE);
            }
        }

        /** Joins the call's channel, named after the callee's account, with this device's account as its uid. */
        void join(String channel) {
            // The uid is the account parsed as an int; for example, "20111" becomes 20111.
            rtc.joinChannel(null, channel, "", Integer.parseInt(account));
        }

        void leave() {
            rtc.leaveChannel();
            rtm.logout(DONE);
        }

        @Override
        public void onRemoteInvitationReceived(RemoteInvitation invitation) {
            invitations.add(invitation);
        }

        @Override
        public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
            heard.add("accepted");
        }

        @Override
        public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        }

        @Override
        public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
        }

        @Override
        public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        }

        @Override
        public void onLocalInvitationCanceled(LocalInvitation invitation) {
        }

        @Override
        public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
        }

        @Override
        public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
        }

        @Override
        public void onRemoteInvitationRefused(RemoteInvitation invitation) {
        }

        @Override
        public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
        }
    }

    /**
     * Ignores success and turns any RTM failure into an AssertionError carrying the error
     * description.
     */
    private static final ResultCallback<Void> DONE = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void nothing) {
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            throw new AssertionError(errorInfo.getErrorDescription());
        }
    };

    private Device device(String account) {
        Device device = new Device(account);
        devices.add(device);
        return device;
    }

    /** Brings the screen of the intent up; the screen under it stops, as Android stops a covered screen. */
    private Activity show(Intent intent) throws Exception {
        if (!screens.isEmpty()) {
            // Stops the covered screen before the next one starts, as Android does.
            screens.get(screens.size() - 1).pause().stop();
        }
        // The screen class is read from the intent's component, so only explicit intents work
        // here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume. The controller is kept so endCalls can destroy
        // it.
        screens.add(Robolectric.buildActivity(screen, intent).setup());
        Screens.pass(300);
        return screens.get(screens.size() - 1).get();
    }

    /** Taps the item showing the text (the nearest clickable view holding it) and follows to the screen it opens. */
    private Activity tap(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        // If the text is not on screen yet, it is scrolled to and tapped in the first
        // RecyclerView.
        if (Screens.findText(root, text) == null) {
            // further down a list: the person scrolls to it
            tapInList(Screens.find(root, RecyclerView.class), text);
        } else {
            Screens.clickText(root, text);
        }
        // Builds whatever screen the tap started and returns it.
        return show(Screens.awaitNext());
    }

    /** From the mine tab's 户户通 entry, dials the 8-digit house number and presses call. */
    private HuhutongActivity dial(MainActivity main, String number) throws Exception {
        // The number goes into the dial field, and the video button places the call. For example,
        // "02010301" reaches 2栋1单元0301室.
        HuhutongActivity huhutong = (HuhutongActivity) tap(main, "远程呼梯");
        huhutong.binding.edtNumber.setText(number);
        huhutong.binding.huhuvideo.performClick();
        return huhutong;
    }

    @Test
    public void callAnotherHouseTheCalleeAcceptsAndTheCallViewShows() throws Exception {
        Device neighbour = device(NEIGHBOUR);
        dial(logInAsResident(), "02010301");
        CallActivityAgora calling = (CallActivityAgora) show(Screens.awaitNext());
        assertTrue(Screens.visibleTexts(calling).contains("正在呼叫 2栋1单元0301室…"));
        // The call creates one push: alias "6", type videoCall. The neighbour's invitation names
        // the resident as caller.
        JsonObject push = backend.table("pushes").get(0).getAsJsonObject();
        assertEquals("6", push.get("alias").getAsString());
        assertEquals("videoCall", push.get("type").getAsString());
        assertEquals(RESIDENT, neighbour.invitations.get(0).getCallerId());

        // Accepting opens the video screen and finishes the calling screen. The neighbour then
        // joins the channel named after its own account.
        neighbour.answer(true);
        VideoActivityAgora video = (VideoActivityAgora) show(Screens.awaitNext());
        assertTrue(calling.isFinishing());
        neighbour.join(NEIGHBOUR);
        Screens.pass(300);
        assertEquals(1, video.binding.remotePreviewLayout.getChildCount());
        // Once the neighbour joins, one remote view appears. The open-door button stays hidden on
        // a call between houses, and the neighbour heard the resident join.
        assertEquals(View.GONE, video.binding.btnOpenDoor.getVisibility());
        assertEquals(List.of("joined " + RESIDENT), neighbour.heard);
    }

    @Test
    public void aCallPlacedFromHuhutongShowsInTheCallLogNewestFirst() throws Exception {
        MainActivity main = logInAsResident();
        // Nobody answers this call, so it is logged as 未接通 and shows up in the first row.
        dial(main, "02010301");
        show(Screens.awaitNext());
        CallLogListActivity log = (CallLogListActivity) tap(main, "通话记录");
        RecyclerView list = log.binding.callList;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> newest = Screens.visibleTexts(list.getChildAt(0));
        assertTrue(newest.containsAll(List.of("13800000002", "2栋1单元0301室", "未接通")));
    }

    @Test
    public void aCalleeWhoRefusesEndsTheCall() throws Exception {
        Device neighbour = device(NEIGHBOUR);
        dial(logInAsResident(), "02010301");
        CallActivityAgora calling = (CallActivityAgora) show(Screens.awaitNext());
        // The refusal reaches the caller as a toast. The calling screen finishes without starting
        // anything else.
        assertEquals("对方已拒绝", toastAfter(() -> neighbour.answer(false)));
        assertTrue(calling.isFinishing());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void callingOnesOwnHouseIsRefusedBeforeAnyRequest() throws Exception {
        HuhutongActivity huhutong = (HuhutongActivity) tap(logInAsResident(), "远程呼梯");
        // 01010101 is the resident's own house. The call is refused on the screen, with no screen
        // started and no push.
        huhutong.binding.edtNumber.setText("01010101");
        assertEquals("不能呼叫自己", toastAfter(huhutong.binding.huhuvideo::performClick));
        assertNull(Screens.nextStarted());
        assertEquals(0, backend.table("pushes").size());
    }

    @Test
    public void answerADoorUnitsCallAndOpenTheDoorFromIt() throws Exception {
        // The resident is on the door intercom screen when the door unit's invitation arrives.
        tap(logInAsResident(), "门禁对讲");
        Device door = device(DOOR_UNIT);
        door.call(RESIDENT, new InvitationContent("2", "1栋1单元门口机", DOOR_MAC));
        CallActivityAgora ringing = (CallActivityAgora) show(Screens.awaitNext());
        // The ringing text is built from the name sent in the invitation.
        assertTrue(Screens.visibleTexts(ringing).contains("1栋1单元门口机 邀请您视频通话"));

        ringing.binding.acceptCallBtn.performClick();
        VideoActivityAgora video = (VideoActivityAgora) show(Screens.awaitNext());
        // Accepting sends an RTM acceptance that the door hears. The door then joins the channel
        // named after the resident.
        assertEquals(List.of("accepted"), door.heard);
        door.join(RESIDENT);
        Screens.pass(300);
        assertEquals(1, video.binding.remotePreviewLayout.getChildCount());

        // Opening the door toasts success, and the last access row carries the door's name and
        // user id 5.
        assertEquals("开门成功", toastAfter(video.binding.btnOpenDoor::performClick));
        JsonArray access = backend.table("access");
        JsonObject opening = access.get(access.size() - 1).getAsJsonObject();
        assertEquals("1栋1单元门口机", opening.get("LOCKNAME").getAsString());
        assertEquals("5", opening.get("USERID").getAsString());

        // Ending the call finishes the video screen, and the door's engine sees the resident go
        // offline.
        video.binding.btnEndcall.performClick();
        Screens.pass(300);
        assertTrue(video.isFinishing());
        assertTrue(door.heard.contains("offline " + RESIDENT));
    }

    @Test
    public void callADoorUnitFromItsDoorIntercomRow() throws Exception {
        DevicesActivity doors = (DevicesActivity) tap(logInAsResident(), "门禁对讲");
        Device door = device(DOOR_UNIT);
        ListView rows = doors.binding.list;
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals(2, rows.getAdapter().getCount());
        // The text's parent is the row, and the row's video button places the call.
        View row = (View) Screens.findText(rows, "1栋1单元门口机").getParent();
        row.findViewById(R.id.video).performClick();
        CallActivityAgora calling = (CallActivityAgora) show(Screens.awaitNext());
        assertTrue(Screens.visibleTexts(calling).contains("正在呼叫 1栋1单元门口机…"));

        door.answer(true);
        VideoActivityAgora video = (VideoActivityAgora) show(Screens.awaitNext());
        door.join(DOOR_UNIT);
        Screens.pass(300);
        assertEquals(1, video.binding.remotePreviewLayout.getChildCount());
        // On a call to a door unit, the open-door button is shown.
        assertEquals(View.VISIBLE, video.binding.btnOpenDoor.getVisibility());
    }

    @Test
    public void theDoorIntercomListShowsTheHousesUnits() throws Exception {
        Activity list = tap(logInAsResident(), "N方对讲");
        // Waiting for 在线 means the statuses have loaded. The test then checks both units and both
        // statuses.
        waitFor(() -> Screens.visibleTexts(list).contains("在线"));
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.containsAll(List.of("1栋1单元对讲主机", "在线", "1栋地库对讲", "离线")));
    }

    @Test
    public void theCallLogPagesThirtyAtATimeToItsLastPage() throws Exception {
        CallLogListActivity log = (CallLogListActivity) tap(logInAsResident(), "通话记录");
        RecyclerView list = log.binding.callList;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The first page holds 30 calls.
        assertEquals(30, list.getAdapter().getItemCount());
        assertTrue(Screens.visibleTexts(log).contains("2024-05-11 06:00:00"));

        // scrolled to its end as each page comes, up to ten seconds for the last page's oldest call to show
        waitFor(() -> {
            // Scrolling to the last item each pass lets the list ask for the next page. The last
            // page's oldest call appears once all 35 rows (30 + 5) are in.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.visibleTexts(log).contains("2024-05-01 08:00:00");
        });
        assertEquals(35, list.getAdapter().getItemCount());
        List<String> texts = Screens.visibleTexts(log);
        assertTrue(texts.contains("2024-05-01 08:00:00"));
        assertTrue(texts.contains("未接通"));
    }

    /** Calls the door unit from its key: the key list is opened from the cloud phone's intercom button (no screen opens the cloud phone, Android starts it). */
    private Activity callTheDoorFromItsKey() throws Exception {
        // The door's NetEase client, under its own account, records every incoming call in
        // doorCalls.
        netEaseDoor = new AVChatManager("ajplusAABBCC000111");
        netEaseDoor.observeIncomingCall(doorCalls::add, true);
        Activity phone = show(new Intent(RuntimeEnvironment.getApplication(), CloudPhone.class));
        MACDoorActivity keys = (MACDoorActivity) tap(phone, "可视对讲");
        waitFor(() -> Screens.visibleTexts(keys).contains("1栋1单元门口机"));
        // The key list shows this door and leaves 小区南门 out.
        assertFalse(Screens.visibleTexts(keys).contains("小区南门"));
        ListView list = keys.findViewById(R.id.list_view);
        // Clicks the first row by its child view, which starts the call screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return show(Screens.awaitNext());
    }

    /** Logs in as the resident, and to NetEase as the app does: from the older main screen. */
    private void logInWithNetEase() throws Exception {
        logInAsResident();
        // Start_Main is the screen that logs in to NetEase, so showing it completes the NetEase
        // login.
        show(new Intent(RuntimeEnvironment.getApplication(), Start_Main.class));
    }

    @Test
    public void aVideoCallToADoorFromItsKeyGoesOverNetEase() throws Exception {
        logInWithNetEase();
        Activity call = callTheDoorFromItsKey();
        assertTrue(Screens.visibleTexts(call).contains("正在呼叫 1栋1单元门口机…"));
        // The door receives a video call.
        assertEquals(AVChatType.VIDEO, doorCalls.get(0).getChatType());

        long chatId = doorCalls.get(0).getChatId();
        // When the door accepts, the screen switches to 通话中 and shows one view in the large
        // preview. When the door hangs up, the screen finishes.
        netEaseDoor.accept2(chatId, IGNORED);
        Screens.pass(300);
        assertTrue(Screens.visibleTexts(call).contains("通话中"));
        assertEquals(1, ((ViewGroup) call.findViewById(R.id.large_size_preview)).getChildCount());

        netEaseDoor.hangUp2(chatId, IGNORED);
        Screens.pass(300);
        assertTrue(call.isFinishing());
    }

    @Test
    public void puttingTheHandsetDownOnANetEaseCallIsHeardByTheDoor() throws Exception {
        logInWithNetEase();
        Activity call = callTheDoorFromItsKey();
        List<AVChatCommonEvent> hungUp = new ArrayList<>();
        netEaseDoor.observeHangUpNotification(hungUp::add, true);
        netEaseDoor.accept2(doorCalls.get(0).getChatId(), IGNORED);
        Screens.pass(300);

        // This broadcast ends the call on the app's side. The door's hang-up observer receives the
        // same chat id.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.PhoneWinowManager.HOOK_ON"));
        Screens.pass(300);
        assertTrue(call.isFinishing());
        assertEquals(doorCalls.get(0).getChatId(), hungUp.get(0).getChatId());
    }

    @Test
    public void aNetEaseCallFromAClientNotLoggedInFailsAndReachesNoOne() throws Exception {
        // Only the app login runs here, and setUp logged NetEase out. The call screen therefore
        // finishes and the door receives nothing.
        logInAsResident();
        Activity call = callTheDoorFromItsKey();
        assertTrue(call.isFinishing());
        assertTrue(doorCalls.isEmpty());
    }

    /**
     * Success is ignored; a failure code or exception from the door's NetEase calls fails the
     * test.
     */
    private static final AVChatCallback<Void> IGNORED = new AVChatCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
        }

        @Override
        public void onFailed(int code) {
            throw new AssertionError("failed: " + code);
        }

        @Override
        public void onException(Throwable exception) {
            throw new AssertionError(exception);
        }
    };
}
