package com.qualetro.home.base;

import android.app.Activity;

import com.qualetro.home.MyApp;

import java.util.ArrayList;
import java.util.List;

/** Finishes the app's open screens together; the screens are the stack MyApp's lifecycle callbacks keep. */
public class ActivityCollector {
    private static final ActivityCollector INSTANCE = new ActivityCollector();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    /** Nothing to do: MyApp's lifecycle callbacks put every screen on the stack when it is created. */
    public void addActivity(Activity activity) {
    }

    /** Finishes the screens opened after the newest one of the class, which stays. */
    public void finishTo(Class<? extends Activity> cls) {
        List<Activity> store = new ArrayList<>(MyApp.Companion.getStore());
        int i = store.size() - 1;
        while (i >= 0 && !cls.isInstance(store.get(i))) {
            i--;
        }
        for (int j = store.size() - 1; i >= 0 && j > i; j--) {
            store.get(j).finish();
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(MyApp.Companion.getStore())) {
            activity.finish();
        }
    }
}
