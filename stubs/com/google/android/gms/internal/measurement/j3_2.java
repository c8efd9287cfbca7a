package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/** Stand-in for Play services' config source: a content provider (a, b) read as key/value rows. */
public class j3_2 {
    public static final String[] i = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public j3_2(ContentResolver a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
