package com.google.android.gms.internal.ads;

/** Stand-in for Play services' callback that receives an ad service. */
public interface w5_2 {
    void i(y5_2 service);
}
