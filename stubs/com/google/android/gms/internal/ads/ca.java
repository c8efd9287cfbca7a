package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for Play services' binder proxy base: the remote binder (r) and its interface token (s). */
public class ca {
    public final IBinder r;
    public final String s;

    public ca(IBinder r, String s) {
        this.r = r;
        this.s = s;
    }
}
