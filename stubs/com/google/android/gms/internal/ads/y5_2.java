package com.google.android.gms.internal.ads;

/** Stand-in for Play services' holder of an ad component; b() hands it out. */
public class y5_2 {
    public final Object value;

    public y5_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
