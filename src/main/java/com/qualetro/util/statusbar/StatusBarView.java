/*
 * Plain View subclass offering the two constructors used when it is built from code and when it is
 * inflated from an XML layout.
 */
package com.qualetro.util.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

	public StatusBarView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public StatusBarView(Context paramContext) {
		super(paramContext);
	}
}
