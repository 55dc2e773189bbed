/*
 * Robolectric tests of where the welcome screen leads, depending on what is saved before it opens.
 * Before each test a fresh TestServer starts and its base URL is saved under "HostSaveKey"; after
 * each test the server is closed. welcomeLeadsTo opens the welcome screen, runs 1500 ms of looper
 * time and checks the class of the last screen started. With nothing saved the guide opens, with
 * isGuide set login opens, and with a saved login as well the main screen opens.
 */
package com.qualetro.home.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.qualetro.home.SaveKey;
import com.qualetro.home.TestServer;
import com.qualetro.home.activity.GuideActivity;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.WelcomeActivity;
import com.qualetro.home.activity.fragment.HomeFragment;
import com.qualetro.home.activity.fragment.MineFragment;
import com.qualetro.home.activity.login.LoginActivity;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.util.LoginUtils;
import com.qualetro.home.util.SaveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

/** The start: welcome, then the guide on a first run, login, or the main screen with a saved login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The URL is saved before any screen opens, so it is already set when the welcome screen
        // starts.
        SaveUtils.INSTANCE.setString("HostSaveKey", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static Intent welcomeLeadsTo(Class<?> next) throws Exception {
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        Screens.pass(1500);
        // nextStarted drains every started intent and keeps only the last one, so only the final
        // screen the welcome screen started is compared.
        Intent intent = Screens.nextStarted();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aFirstRunShowsTheGuideThenLogin() throws Exception {
        GuideActivity guide = (GuideActivity) Screens.open(welcomeLeadsTo(GuideActivity.class));
        // Before paging, nothing has been started yet.
        assertNull("the way to login shows on the last picture only", Screens.nextStarted());
        // Item 3 is the fourth page; guideTv is tapped only after the pager has moved there and
        // 300 ms have passed.
        Screens.find(guide.binding.bannerGuide, ViewPager.class).setCurrentItem(3);
        Screens.pass(300);
        guide.binding.guideTv.performClick();
        Activity login = Screens.open(Screens.nextStarted());
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void withTheGuideSeenTheAppGoesToLogin() throws Exception {
        SaveUtils.INSTANCE.setBoolean(SaveKey.isGuide, true);
        welcomeLeadsTo(LoginActivity.class);
    }

    @Test
    public void withASavedLoginTheAppGoesToTheMainScreenWithItsTwoTabs() throws Exception {
        SaveUtils.INSTANCE.setBoolean(SaveKey.isGuide, true);
        // The login is parsed from JSON (code 101, MOBILE and RID) and saved before welcomeLeadsTo
        // opens the welcome screen.
        new LoginUtils().saveLoginData(new Gson().fromJson("{\"code\":101,\"map\":{\"MOBILE\":\"13800000001\",\"RID\":5}}",
                LoginModel.class), RuntimeEnvironment.getApplication());
        MainActivity main = (MainActivity) Screens.open(welcomeLeadsTo(MainActivity.class));
        ViewPager pager = main.binding.mainViewpager;
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        // Selecting the mine tab should move the pager from item 0 to item 1 within 300 ms of
        // looper time.
        main.binding.navigation.setSelectedItemId(com.qualetro.home.R.id.navigation_mine);
        Screens.pass(300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment));
    }
}
