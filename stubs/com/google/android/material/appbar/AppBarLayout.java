package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import viewcompat.InsetsCompat;

/** Stand-in for Material's AppBarLayout: its stored window insets (w) and status bar foreground (G). */
public class AppBarLayout extends LinearLayout {
    public InsetsCompat w;
    public Drawable G;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return w != null ? w.top : 0;
    }
}
