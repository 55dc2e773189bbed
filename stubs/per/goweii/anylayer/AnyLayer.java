/*
 * Stand-in for AnyLayer 3.x (per.goweii.anylayer): AnyLayer, the factory of layers. No registry
 * serves AnyLayer (it is published on JitPack only), so this holds only the factory methods the
 * app calls. dialog() without a context shows on the activity that is in front: activities are
 * tracked through the application's lifecycle callbacks from the first use of this class on.
 */
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public final class AnyLayer {

    private static final List<Activity> RESUMED = new ArrayList<>();
    private static Application trackedApplication;

    static {
        track(currentApplication());
    }

    private AnyLayer() {
    }

    /** A dialog layer on the activity in front. */
    public static DialogLayer dialog() {
        track(currentApplication());
        return new DialogLayer(frontActivity());
    }

    public static DialogLayer dialog(Context context) {
        Activity activity = findActivity(context);
        if (activity != null) {
            track(activity.getApplication());
            return new DialogLayer(activity);
        }
        track(currentApplication());
        return new DialogLayer(frontActivity());
    }

    /** A popup layer anchored to targetView. */
    public static PopupLayer popup(View targetView) {
        return new PopupLayer(targetView);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Starts tracking the activities of application (again, if the application was replaced). */
    private static synchronized void track(Application application) {
        if (application == null || application == trackedApplication) {
            return;
        }
        trackedApplication = application;
        RESUMED.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (AnyLayer.class) {
                    if (trackedApplication != application) {
                        return;
                    }
                    RESUMED.remove(activity);
                    RESUMED.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (AnyLayer.class) {
                    RESUMED.remove(activity);
                }
            }
        });
    }

    /** The last resumed activity that is still alive; before any was seen, the running one. */
    private static synchronized Activity frontActivity() {
        for (int i = RESUMED.size() - 1; i >= 0; i--) {
            Activity activity = RESUMED.get(i);
            if (isAlive(activity)) {
                return activity;
            }
        }
        return runningActivity();
    }

    private static boolean isAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    private static Application currentApplication() {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            return (Application) thread.getMethod("currentApplication").invoke(null);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /**
     * For a call made before tracking saw a resume: a running (not paused) activity of the current
     * application, the one with window focus when there are several.
     */
    private static Activity runningActivity() {
        Application application = currentApplication();
        Activity found = null;
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            if (records == null) {
                return null;
            }
            for (Object record : records.values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (paused.getBoolean(record) || activity == null || !isAlive(activity)
                        || (application != null && activity.getApplication() != application)) {
                    continue;
                }
                if (found == null || activity.hasWindowFocus()) {
                    found = activity;
                }
            }
        } catch (Exception | LinkageError e) {
            return found;
        }
        return found;
    }
}
