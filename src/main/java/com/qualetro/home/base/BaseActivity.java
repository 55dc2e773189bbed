package com.qualetro.home.base;

import android.os.Bundle;
import android.widget.Toast;

/**
 * The base of the older Java screens: opening another screen and a short message.
 */
public class BaseActivity extends com.qualetro.home.activity.BaseActivity {

    public void openActivity(Class<?> clazz) {
        start(clazz);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        start(clazz, bundle);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
