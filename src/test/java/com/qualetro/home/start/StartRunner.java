package com.qualetro.home.start;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.qualetro.home.R;
import com.qualetro.home.activity.GuideActivity;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.WelcomeActivity;
import com.qualetro.home.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The app's start command (README): the backend stand-in starts and the JVM's proxy settings send every
 * request of the app to it; MyApp is created, the launcher screen opens, and each screen the
 * app goes on to is opened in turn and its visible texts printed. Where a screen waits for a person, the
 * runner does what the screen asks: it pages through the guide, and logs in when -Dphone and -Dpassword
 * are given; on the main screen it shows both tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void run() throws Exception {
        Backend backend = new Backend();
        backend.start(0);
        // the app's requests, to its own host and to the full addresses some screens name, go to the stand-in
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
        Intent next = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        for (int step = 0; next != null && step < 10; step++) {
            Activity screen = Screens.open(next);
            print(screen);
            Screens.pass(1500);
            next = Screens.nextStarted();
            if (next == null) {
                next = act(screen);
            }
        }
        backend.stop();
    }

    /** What a person does on a screen that waits for them; the screen opened next, if any. */
    private static Intent act(Activity screen) {
        if (screen instanceof GuideActivity) {
            GuideActivity guide = (GuideActivity) screen;
            Screens.find(guide.binding.bannerGuide, ViewPager.class).setCurrentItem(3);
            Screens.pass(300);
            guide.binding.guideTv.performClick();
        } else if (screen instanceof LoginActivity && System.getProperty("phone") != null) {
            LoginActivity login = (LoginActivity) screen;
            login.binding.phone.setText(System.getProperty("phone"));
            login.binding.loginPassword.setText(System.getProperty("password", ""));
            login.binding.agreement.setChecked(true);
            login.binding.login.performClick();
            Intent next = Screens.awaitNext();
            if (next == null) System.out.println("   (toast) " + ShadowToast.getTextOfLatestToast());
            return next;
        } else if (screen instanceof MainActivity) {
            MainActivity main = (MainActivity) screen;
            main.binding.navigation.setSelectedItemId(R.id.navigation_mine);
            // the page slides in as the screen is drawn; nothing draws here, so the slide is run as drawing would
            for (int i = 0; i < 50; i++) {
                main.binding.mainViewpager.computeScroll();
                Screens.pass(20);
            }
            print(screen);
        }
        return Screens.nextStarted();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Screens.visibleTexts(screen)) {
            System.out.println("   " + text);
        }
    }
}
