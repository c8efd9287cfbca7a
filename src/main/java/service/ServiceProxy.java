package service;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ca;

/** The proxy of a remote service: its binder and interface token. */
public class ServiceProxy extends ca {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
