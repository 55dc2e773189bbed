/*
 * Update prompt with cancel and confirm buttons. Confirming records the current time and tries to
 * open an installed app store at this app's page; cancelling either exits the app when the update
 * is forced, or records the time and closes the dialog. Both flags come from getFragment, and
 * because the dialog is not cancelable, only these buttons can end it.
 */
package com.qualetro.home.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.qualetro.home.R;
import com.qualetro.home.MyApp;
import com.qualetro.home.util.LogUtil;

import java.util.List;

public class UpdateDialogFragment extends DialogFragment {
    private static final String TAG = "UpdateDialogFragment";

    private boolean isForce = false;
    private boolean isSetting = false;

    public static UpdateDialogFragment getFragment(boolean isForce, boolean isSetting) {
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        updateDialogFragment.isForce = isForce;
        updateDialogFragment.isSetting = isSetting;
        return updateDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the dialog's content view is set, which DialogFragment does only
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_update, null);

        TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
        TextView confirm = (TextView) rootView.findViewById(R.id.confirm);

        cancel.setOnClickListener(v -> {
            if (isForce) {
                MyApp.exit();
            } else {
                saveUpdateTime();
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUpdateTime();
                goMarket();
                // Only when isSetting is true does confirming dismiss; otherwise the dialog stays
                // on screen after the store opens.
                if (isSetting) {
                    dismiss();
                }
            }
        });

        setCancelable(false);

        return rootView;
    }

    private void goMarket() {
        if (getActivity() == null) {
            return;
        }
        PackageManager localPackageManager = getActivity().getPackageManager();
        @SuppressLint("QueryPermissionsNeeded") List<PackageInfo> pinfo = localPackageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                try {
                    if (pn.equals("com.huawei.appmarket") || pn.equals("com.oppo.market") || pn.equals("com.xiaomi.market")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                        intent.setPackage(pn);
                        startActivity(intent);
                        LogUtil.e(TAG, "onClick: market");
                        return;
                    } else if (pn.equals("com.baidu.appsearch")) {
                        Intent intent = new Intent("com.baidu.appsearch.extinvoker.LAUNCH");
                        intent.putExtra("backop", "0");
                        intent.putExtra("id", getActivity().getPackageName());
                        intent.putExtra("func", "10");
                        intent.putExtra("pkg", getActivity().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                        return;
                    }
                    // The no-store toast appears only when the last package is reached without a
                    // match, so an empty list shows nothing.
                    if (i == (pinfo.size() - 1)) {
                        Toast.makeText(getActivity(), "您没有安装应用市场", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A failing start is printed and the scan goes on with the next package; an
                    // exception on the last package also skips the no-store toast.
                    e.printStackTrace();
                }

            }
        }
    }

    private void saveUpdateTime() {
        if (getActivity() != null) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("cache_update", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The stored value is System.currentTimeMillis(), milliseconds since the epoch; apply
            // writes it in the background.
            editor.putLong("lastgettime", System.currentTimeMillis());
            editor.apply();
        }
    }
}
