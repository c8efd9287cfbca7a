package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import viewcompat.InsetsCompat;

/** Stand-in for Material's AppBarLayout: its stored window insets and status bar foreground. */
public class AppBarLayout extends LinearLayout {
    public InsetsCompat lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.top : 0;
    }
}
