/*
 * Checks the server for an app upgrade and shows UpdateDialogFragment when one applies. A single
 * shared instance keeps the most recent FragmentActivity in a static field. updateApp sends the
 * check through a C2BHttpRequest bound to that activity. OnResponse then uses the returned
 * version, the force flag and isSetting to decide between the dialog, a toast or nothing.
 * getInstance must run before updateApp so that mActivity is set.
 */
package com.qualetro.home.util;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.qualetro.home.Const;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.dialog.UpdateDialogFragment;
import com.qualetro.home.vo.ReUpdateVO;

public class UpdateAppUtils implements HttpListener {


    /**
     * Request code sent with the check and matched in OnResponse, so responses carrying other
     * codes are ignored.
     */
    private static final int UPDATA_CODE = 1;
    private static UpdateAppUtils singleton = null;
    private static FragmentActivity mActivity;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Set by callers; true makes OnResponse show the dialog even for a non-forced upgrade, and
     * show a toast when there is no newer version.
     */
    private boolean isSetting = false;

    private UpdateAppUtils() {

    }

    public synchronized static UpdateAppUtils getInstance(FragmentActivity activity) {
        if (singleton == null) {
            synchronized (UpdateAppUtils.class) {
                if (singleton == null) {
                    singleton = new UpdateAppUtils();
                }
            }
        }
        // A new activity invalidates the request object built for the old one and registers a
        // destroy observer for itself; repeated calls with the same activity register nothing
        // more.
        if (mActivity != activity) {
            singleton.c2BHttpRequest = null;
            clearOnDestroy(activity);
        }
        mActivity = activity;
        return singleton;
    }

    private static void clearOnDestroy(final FragmentActivity activity) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Clears state only if this activity is still the current one, so destroying an
                // older activity after a newer one took over leaves the newer reference in place.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    synchronized (UpdateAppUtils.class) {
                        if (mActivity == activity) {
                            mActivity = null;
                            singleton.c2BHttpRequest = null;
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns 0 when nothing is stored under lastgettime.
     */
    private long getUpdateTime() {
        return mActivity.getSharedPreferences( "cache_update", Context.MODE_PRIVATE).getLong( "lastgettime", 0);
    }

    @Override
    public void OnResponse(String json, int code) {
        // mActivity is null once the current activity is destroyed, which drops late responses.
        if (json != null && code == UPDATA_CODE && mActivity != null) {
            ReUpdateVO update = DataPaser.json2Bean(json, ReUpdateVO.class);
            if (update != null && update.getCode() == Const.HttpOk) {
                if (update.getData() == null) {
                    return;
                }
                String version = update.getData().getVERSION();
                String isForce = update.getData().getIFFORCE();
                LogUtil.e(UpdateAppUtils.class.getSimpleName(), "isForce: " + isForce);

                // VERSION must parse as an integer; it is compared with the constant 128, the same
                // value HttpClient.get sends as Version.
                if (Integer.parseInt(version) > 128) {
                    // A forced upgrade, with IFFORCE equal to "T", or a check started from
                    // settings shows the dialog straight away.
                    if (isForce.equals("T") || isSetting) {
                        UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.getFragment(isForce.equals("T"), isSetting);
                        updateDialogFragment.show(mActivity.getSupportFragmentManager(), "updateDialogFragment");
                    } else if (System.currentTimeMillis() - getUpdateTime() >= DateUtils.DAY_IN_MILLIS || getUpdateTime() < 1) {
                        UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.getFragment(isForce.equals("T"), isSetting);
                        updateDialogFragment.show(mActivity.getSupportFragmentManager(), "updateDialogFragment");
                    }
                } else {
                    if (isSetting) {
                        Toast.makeText(mActivity, "当前已是最新版本了", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }



    public void updateApp() {
        // Reuses the request unless getInstance or the destroy observer cleared it after an
        // activity change.
        if (c2BHttpRequest == null) {
            c2BHttpRequest = new C2BHttpRequest(mActivity, this);
        }
        String time = "" + System.currentTimeMillis();
        String key = c2BHttpRequest.getKey("android", time);
        // The query string is built by hand; the key comes from c2BHttpRequest.getKey with
        // "android" and the same time that is sent as TIMESTAMP.
        c2BHttpRequest.getHttpResponse( Http.GETUPGRADE + "TYPE=android&FKEY=" + key + "&TIMESTAMP=" + time, UPDATA_CODE);
    }

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        this.isSetting = setting;
    }


}
