package adloader;

import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.s01;
import com.google.android.gms.internal.ads.y5_2;

/** Stand-in for Play services' ad loader factory: builds a loader for a format; no network. */
public class AdLoaderSource {
    public final Object settings;

    public AdLoaderSource(Object settings) {
        this.settings = settings;
    }

    public js buildLoader(Object settings, Object request, String format, Object listener, Object options) {
        return new js(new y5_2(new s01(settings, format)));
    }
}
