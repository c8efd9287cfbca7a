package com.google.android.gms.internal.ads;

/** Stand-in for Play services' ad loader: the settings and format it was built for; loads nothing. */
public class s01 {
    public final Object settings;
    public final String format;

    public s01(Object settings, String format) {
        this.settings = settings;
        this.format = format;
    }
}
