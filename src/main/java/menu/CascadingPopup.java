package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** A popup of menus shown one beside the other; the handler runs the hover work. */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<ShownMenu> showingMenus = new ArrayList<>();
}
