/*
 * Base activity whose showToast shows the given message as a short toast.
 */
package com.qualetro.home.activity;

import android.widget.Toast;

import com.qualetro.home.base.BaseActivity;

public class MBaseActivity extends BaseActivity {

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
