package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/** Stand-in for Play services' config builder: the values being built (s) and the clock (r). */
public class l3_2 {
    public Object s = new HashMap<>();
    public Object r;

    public l3_2(int capacity) {
    }
}
