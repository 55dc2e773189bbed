/*
 * Connects the write screen's four views to the activity: the constructor finds each one by id
 * under the given root view and stores it in the matching field, failing when a view is absent or
 * of another type, and unbind clears those fields again.
 */
package com.qualetro.bleset;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WriteBDKActivity_ViewBinding implements Unbinder {
    private WriteBDKActivity target;

    @UiThread
    public WriteBDKActivity_ViewBinding(WriteBDKActivity target, View source) {
        this.target = target;

        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteBDKActivity target = this.target;
        // A second unbind throws, because the first call nulls target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.num = null;
        target.sure = null;
        target.send = null;
        target.back = null;
    }
}
