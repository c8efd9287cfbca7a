package com.google.android.gms.internal.ads;

/** Stand-in for Play services' ad loader component: its loader (c) and the service it was given (d). */
public class js {
    public final y5_2 c;
    public y5_2 service;

    public js(y5_2 c) {
        this.c = c;
    }

    public void d(y5_2 service) {
        this.service = service;
    }
}
