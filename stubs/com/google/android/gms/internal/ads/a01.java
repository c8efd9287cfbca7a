package com.google.android.gms.internal.ads;

/** Stand-in for Play services' supplier of a banner ad loader. */
public interface a01 {
    s01 a_7();
}
