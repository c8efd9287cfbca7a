package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for AndroidX's FragmentManager: the activity that dialogs are shown in. */
public class l0_2 {
    public final Activity activity;

    public l0_2(Activity activity) {
        this.activity = activity;
    }
}
