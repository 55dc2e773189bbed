package com.qualetro.home.cropimage;

import android.app.Activity;

/**
 * Opens the picture selector for an ImagePicker. The picked paths come back to the activity's
 * onActivityResult under the picker's request code, as ImageSelector.EXTRA_RESULT.
 */
public class PickerLauncher {

    public static void launch(Activity activity, ImagePicker picker) {
        ImageConfig.Builder builder = new ImageConfig.Builder(picker.imageLoader)
                .steepToolBarColor(picker.statusBarColor)
                .titleBgColor(picker.titleBgColor)
                .titleTextColor(picker.titleTextColor)
                .titleSubmitTextColor(picker.titleSubmitTextColor)
                .maxSelect(picker.maxSelect)
                .requestCode(picker.requestCode);
        if (!picker.multiSelect) {
            builder.singleSelect();
        }
        if (picker.crop != null) {
            builder.crop(picker.crop[0], picker.crop[1], picker.crop[2], picker.crop[3]);
        }
        ImageSelector.open(activity, builder.build());
    }
}
