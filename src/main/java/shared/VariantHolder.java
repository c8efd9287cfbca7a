/*
 * Adapts one untyped target object to many callback interfaces, with an int variant recording the
 * role it was built for. The int constructor picks the target by variant: a ConcurrentHashMap for
 * 4, an insets builder chosen by API level for 5, a HashMap for 9 and 10, nothing for 28, and a
 * HashSet otherwise. The other constructors store a content-info builder, a TextView helper or a
 * connection instead. Only the two menu callbacks branch on variant; every other method simply
 * casts target to the type it needs, so a holder works only for callbacks that match its target.
 * The font methods score candidates with selectBestMatch and load the chosen font through a
 * temporary file.
 */
package shared;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.VariantListener;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.a01;
import com.google.android.gms.internal.ads.ca;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.s01;
import com.google.android.gms.internal.ads.w5_2;
import com.google.android.gms.internal.ads.y5_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import adloader.AdLoaderSource;

import api.RemoteCall;

import appcompat.CompatBuilder;
import appcompat.ToolbarMenuListener;

import binding.Connection;

import callbacks.CallbackHolder;

import checks.Casts;

import client.BaseClient;
import client.Client;
import client.RequestData;

import collection.CompactMap;

import content.ContentInfoApi25;

import fontprovider.FontResult;

import fonts.FontFamilyEntry;
import fonts.FontFileEntry;

import inject.Factory;

import io.FontFiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import list.ItemClickListener;

import measurement.EventLogger;
import measurement.Measurement;
import measurement.MeasurementHost;
import measurement.MeasurementLog;

import menu.CascadingPopup;
import menu.DeferredTask;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.ShownMenu;

import nav.Navigator;

import navigation.NavigationListener;

import providers.Provider;

import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;

import service.ServiceClient;
import service.ServiceProxy;

import tard.aljin.wasswass.R;
import tard.aljin.wasswass.activity.AboutDevActivity;
import tard.aljin.wasswass.activity.CustomUrlActivity;
import tard.aljin.wasswass.activity.DetailsListActivity;
import tard.aljin.wasswass.activity.FavoriteListActivity;
import tard.aljin.wasswass.activity.SettingsActivity;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

import text.TextViewHelper;

import time.Clock;

import transport.Priority;

import typeface.StyleExtractor;
import typeface.TypefaceSupport;

import ui.HomeActivity;

import util.ConfirmDialog;
import util.StoreLinks;

import viewcompat.InsetsBuilder;
import viewcompat.InsetsBuilder29;
import viewcompat.InsetsBuilder30;
import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import viewcompat.ViewFlags;
import viewcompat.ViewSupport;

public class VariantHolder
        implements MenuItemHoverListener,
        MenuCallback,
        Factory,
        w5_2,
        a01,
        OnCompleteListener,
        RemoteCall,
        EventLogger,
        InsetsListener,
        ItemClickListener {
    /**
     * Declared volatile, so a reference written by one thread is seen by reads on other threads.
     */
    public static volatile VariantHolder instance;
    /**
     * Chooses the target type in the int constructor, and selects the branch taken in
     * onMenuModeChange and onMenuItemSelected.
     */
    public final int variant;
    /**
     * Each callback casts this to the type it expects, so calling a callback on a holder built for
     * another role throws ClassCastException.
     */
    public Object target;

    /**
     * Any variant not listed below, such as 7, gets a HashSet, which is the type snapshotSet
     * expects.
     */
    public VariantHolder(int variant) {
        this.variant = variant;
        switch (variant) {
            case 4:
                target = new ConcurrentHashMap<>();
                break;
            case 5: {
                int sdk = Build.VERSION.SDK_INT;
                // Builder chosen by API level: R and up, Q, or older.
                target = sdk >= Build.VERSION_CODES.R ? new InsetsBuilder30() : sdk >= Build.VERSION_CODES.Q ? new InsetsBuilder29() : new InsetsBuilder();
                break;
            }
            case 9:
            case 10:
                target = new HashMap<>();
                break;
            // Variant 28 starts with no target; target is public and not final, so it can be
            // assigned afterwards.
            case 28:
                target = null;
                break;
            default:
                target = new HashSet<>();
                break;
        }
    }

    /**
     * Stores the given target as is, so the caller must pass an object that matches the callbacks
     * this holder will receive.
     */
    public VariantHolder(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Variant 6 picks the content-info builder by API level: ContentInfoApi25 on 25 and up,
     * otherwise CompatBuilder with the extra arguments 9 and 0.
     */
    public VariantHolder(Uri uri, ClipDescription description, Uri linkUri) {
        variant = 6;
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                ? new ContentInfoApi25(uri, description, linkUri)
                : new CompatBuilder(uri, description, linkUri, 9, 0);
    }

    /**
     * The null check runs before the helper is built, so a null view fails with a message that
     * names the argument.
     */
    public VariantHolder(TextView view) {
        variant = 8;
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new TextViewHelper(view);
    }

    public VariantHolder(Connection connection) {
        variant = 3;
        target = connection;
    }

    /**
     * Typeface.BOLD in style selects weight 700 (else 400), and Typeface.ITALIC selects italic.
     * The score is twice the weight distance plus 1 for an italic mismatch, so any weight
     * difference outweighs italic. For example, with target 700 upright, a 700 italic font scores
     * 1 and a 600 upright font scores 200. Ties keep the earlier font. An empty array returns null.
     */
    public static Object selectBestMatch(Object[] typefaces, int style, StyleExtractor matcher) {
        final int targetWeight = (style & Typeface.BOLD) == 0 ? FontStyle.FONT_WEIGHT_NORMAL : FontStyle.FONT_WEIGHT_BOLD;
        final boolean desiredItalic = (style & Typeface.ITALIC) != 0;

        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object font : typefaces) {
            final int weightScore = 2 * Math.abs(matcher.getWeight(font) - targetWeight);
            final int italicScore = matcher.isItalic(font) == desiredItalic ? 0 : 1;
            final int score = weightScore + italicScore;
            // The null test accepts the first font whatever its score, so any non-empty array
            // yields a result.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    /**
     * Treats target as an AdLoaderSource, builds a loader from its settings with the "BANNER"
     * string and null for the other arguments, and returns the value reached through that loader.
     */
    @Override
    public final s01 a_7() {
        final AdLoaderSource ad = (AdLoaderSource) target;
        return (s01) ad.buildLoader(ad.settings, null, "BANNER", null, null).c.b();
    }

    /**
     * Keeps the insets only when the app bar fits system windows and records null otherwise. It
     * returns the incoming insets unchanged, so views further down still receive them.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
        AppBarLayout abl = (AppBarLayout) target;
        WeakHashMap tagMap = ViewSupport.tagMap;
        InsetsCompat newInsets = ViewFlags.getFitsSystemWindows(abl) ? insets : null;
        // Objects.equals also treats two nulls as equal, so the bar redraws and relays out only
        // when the recorded insets really change, not on every dispatch.
        if (!Objects.equals(abl.lastInsets, newInsets)) {
            abl.lastInsets = newInsets;
            // Drawing is enabled only with a status bar foreground and a positive top inset.
            abl.setWillNotDraw(!(abl.statusBarForeground != null && abl.getTopInset() > 0));
            abl.requestLayout();
        }
        return insets;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Only variant 2 forwards the mode change; every other variant ignores it.
        switch (variant) {
            case 2: {
                // The event goes to the ActionMenuView's own builder callback, if one has been
                // set.
                final MenuCallback callback = ((ActionMenuView) target).mMenuBuilderCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Variant 2 treats target as an ActionMenuView inside a toolbar; every other variant
        // treats it as a NavigationView in the home screen's drawer.
        switch (variant) {
            case 2: {
                final ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuView) target).mOnMenuItemClickListener;
                if (listener != null) {
                    // The click listener wraps the owning Toolbar in its target field.
                    Toolbar toolbar = (Toolbar) ((CallbackHolder) listener).target;
                    Iterator providers = toolbar.mMenuHostHelper.mMenuProviders.iterator();
                    if (providers.hasNext()) {
                        Casts.cast(providers.next());
                        throw null;
                    }
                    // The item is offered to the action bar's window callback as an options-panel
                    // selection, and only a true answer marks it handled.
                    final Toolbar.OnMenuItemClickListener menuListener = toolbar.mOnMenuItemClickListener;
                    boolean handled = menuListener != null
                            ? ((ToolbarMenuListener) menuListener).actionBar.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
                            : false;
                    if (handled) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                // Without a navigation listener the item is not consumed, and nothing is launched
                // or closed.
                final NavigationListener listener = ((NavigationView) target).listener;
                if (listener == null) {
                    return false;
                }
                final HomeActivity home = (HomeActivity) listener;
                final int itemId = item.getItemId();
                // Items that only open a screen set this class, and the launch happens once after
                // the whole chain of checks.
                Class screen = null;
                if (itemId == R.id.action_fav) {
                    screen = FavoriteListActivity.class;
                } else if (itemId == R.id.action_settings) {
                    screen = SettingsActivity.class;
                } else if (itemId == R.id.action_about_dev) {
                    screen = AboutDevActivity.class;
                } else if (itemId == R.id.action_share) {
                    // Shares plain text made of the share string followed by the store listing
                    // address for this package. Any exception is printed and the drawer still
                    // closes.
                    HomeActivity activity = home.activity;
                    try {
                        String packageName = activity.getPackageName();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT",
                                activity.getResources().getString(R.string.share_text)
                                        + " https://play.google.com/store/apps/details?id=" + packageName);
                        intent.setType("text/plain");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (itemId == R.id.action_rate_app) {
                    StoreLinks.openRating(home.activity);
                } else if (itemId == R.id.action_more_app) {
                    // Opens the developer page first; if that throws, it retries with the
                    // alternate page, and an exception from the retry reaches the caller.
                    HomeActivity activity = home.activity;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    try {
                        intent.setData(Uri.parse(activity.getString(R.string.developer_page)));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        intent.setData(Uri.parse(activity.getString(R.string.alternate_dev_page)));
                        activity.startActivity(intent);
                    }
                } else if (itemId == R.id.privacy_policy) {
                    // Passes the privacy title and address to CustomUrlActivity as the "title" and
                    // "url" extras.
                    Activity activity = home.activity;
                    String title = home.getResources().getString(R.string.privacy);
                    String url = home.getResources().getString(R.string.privacy_url);
                    Intent intent = new Intent(activity, CustomUrlActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                } else if (itemId == R.id.action_exit) {
                    // Exit only shows a confirmation dialog tagged "exit" under the fragment tag
                    // "dialog_fragment"; nothing closes here.
                    FragmentManager fm = home.getFragmentManager();
                    ConfirmDialog.newInstance(home.getString(R.string.exit), home.getString(R.string.close_prompt),
                            home.getString(R.string.yes), home.getString(R.string.no), "exit")
                            .show(fm, "dialog_fragment");
                }
                if (screen != null) {
                    Activity activity = home.activity;
                    activity.startActivity(new Intent(activity, screen));
                }
                // This runs for every item, even an unmatched id, so the method returns true once
                // a listener exists, and it closes the drawers only when the start drawer is open.
                DrawerLayout layout = home.drawerLayout;
                if (layout != null) {
                    View drawer = layout.findDrawerWithGravity(Gravity.START);
                    if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                        home.drawerLayout.closeDrawers();
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Each completed task counts the latch down by one, so a thread waiting on it resumes only
        // after as many completions as the latch's initial count.
        final CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
    }

    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        final CascadingPopup popup = (CascadingPopup) target;
        // All pending callbacks are cleared first, even if the menu turns out not to be shown.
        popup.handler.removeCallbacksAndMessages(null);
        // The search compares menus by identity, not equals, so only the exact instance that is
        // showing matches.
        int indexOfMenu = -1;
        final int n = popup.showingMenus.size();
        for (int i = 0; i < n; ++i) {
            final ShownMenu shown = (ShownMenu) popup.showingMenus.get(i);
            if (menu == shown.menu) {
                indexOfMenu = i;
                break;
            }
        }
        if (indexOfMenu == -1) {
            return;
        }
        // The menu shown after this one is the one whose pending work is deferred. It is null
        // when this menu is the last shown menu.
        ++indexOfMenu;
        final ShownMenu nextMenu = (indexOfMenu < popup.showingMenus.size())
                ? ((ShownMenu) popup.showingMenus.get(indexOfMenu))
                : null;
        // The task carries this holder, the next shown menu, the hovered item, the hovered menu
        // and 0.
        DeferredTask runnable = new DeferredTask(this, nextMenu, item, menu, 0);
        final long uptimeMillis = SystemClock.uptimeMillis();
        // The menu is the token, so onItemHoverExit can cancel exactly this task with
        // removeCallbacksAndMessages(menu). It runs 200 ms after now on the uptime clock.
        popup.handler.postAtTime(runnable, menu, uptimeMillis + 200);
    }

    /**
     * An empty or null id is never scheduled: it is reported as an error when a host is present
     * and then dropped. Any other id is posted with its parameters to the measurement scheduler.
     */
    @Override
    public final void logEvent(String id, Bundle parameters) {
        final Measurement measurement = (Measurement) target;
        if (TextUtils.isEmpty(id)) {
            MeasurementHost host = measurement.host;
            if (host != null) {
                MeasurementLog log = host.log;
                // The log is checked for initialization before it is written to.
                MeasurementHost.checkInitialized(log);
                log.errors.log("_err", "AppId not known when logging event");
            }
            return;
        }
        measurement.scheduler().post(new DeferredTask(this, id, parameters));
    }

    /**
     * Builds a SchedulerConfig with the clock from the provider and one entry for each of three
     * priorities. Each entry pairs a delta with a maximum delay in milliseconds: DEFAULT gets
     * 30000 (30 s) and 86400000 (24 h), HIGHEST gets 1000 (1 s) and 24 h, and VERY_LOW gets 24 h
     * and 24 h plus the DEVICE_IDLE flag.
     */
    @Override
    public final Object get() {
        try {
            Clock clock = (Clock) ((Provider) target).get();
            l3_2 builder = new l3_2(18);

            Priority defaultPriority = Priority.DEFAULT;
            CompatBuilder defaultConfig = new CompatBuilder(16);
            Set defaultFlags = Collections.emptySet();
            if (defaultFlags == null) {
                throw new NullPointerException("Null flags");
            }
            defaultConfig.flags = defaultFlags;
            defaultConfig.delta = 30000L;
            defaultConfig.maxDelay = 86400000L;
            ConfigValue defaultValue = defaultConfig.build();
            ((Map) builder.s).put(defaultPriority, defaultValue);

            Priority highestPriority = Priority.HIGHEST;
            CompatBuilder highestConfig = new CompatBuilder(16);
            Set highestFlags = Collections.emptySet();
            if (highestFlags == null) {
                throw new NullPointerException("Null flags");
            }
            highestConfig.flags = highestFlags;
            highestConfig.delta = 1000L;
            highestConfig.maxDelay = 86400000L;
            ConfigValue highestValue = highestConfig.build();
            ((Map) builder.s).put(highestPriority, highestValue);

            Priority veryLowPriority = Priority.VERY_LOW;
            CompatBuilder veryLowConfig = new CompatBuilder(16);
            Set emptyFlags = Collections.emptySet();
            if (emptyFlags == null) {
                throw new NullPointerException("Null flags");
            }
            // The empty set is replaced below by an unmodifiable set that holds only DEVICE_IDLE,
            // which is the set built into this entry.
            veryLowConfig.flags = emptyFlags;
            veryLowConfig.delta = 86400000L;
            veryLowConfig.maxDelay = 86400000L;
            Flag[] idleFlags = {Flag.DEVICE_IDLE};
            Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
            if (veryLowFlags == null) {
                throw new NullPointerException("Null flags");
            }
            veryLowConfig.flags = veryLowFlags;
            ConfigValue veryLowValue = veryLowConfig.build();
            ((Map) builder.s).put(veryLowPriority, veryLowValue);

            // The clock is stored before it is checked, so a null clock fails with "missing
            // required property" before any config is returned.
            builder.r = clock;
            if (clock == null) {
                throw new NullPointerException("missing required property: clock");
            }
            // The check passes only if these three entries cover every Priority constant; any
            // further constant makes it throw IllegalStateException.
            if (((Map) builder.s).keySet().size() < Priority.values().length) {
                throw new IllegalStateException("Not all priorities have been configured");
            }
            // The filled map moves into the result and the builder gets a new empty map, so later
            // puts through the builder cannot alter the returned config.
            Map values = (Map) builder.s;
            builder.s = new HashMap<>();
            Clock configuredClock = (Clock) builder.r;
            return new SchedulerConfig(configuredClock, values);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes the interface token, a presence flag and then the request into a parcel, and sends it
     * to the connected service as a one-way call. The completion source receives a null result
     * only after the send returns.
     */
    @Override
    public final void accept(Client connected, Object completionSource) {
        try {
            Parcelable request = (RequestData) target;
            BaseClient client = (ServiceClient) connected;
            TaskCompletionSource completion = (TaskCompletionSource) completionSource;
            ca proxy = (ServiceProxy) client.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.s);
            // The 0 or 1 tells the receiving side whether a parcelable follows, so a null request
            // still produces a well-formed parcel.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // The first transaction code, one-way: the call does not wait for the remote side,
                // which is why no reply parcel is passed.
                proxy.r.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel is recycled even if transact throws; the exception then skips
                // setResult and is rethrown by the outer catch.
                parcel.recycle();
            }
            completion.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the service argument unchanged to the target's d method.
     */
    @Override
    public final void i(y5_2 service) {
        ((js) target).d(service);
    }

    /**
     * The activity is told about the choice first; then its own activity and contents fields are
     * used to open the details for the clicked position.
     */
    @Override
    public final void onItemClick(View view, int position) {
        ((DetailsListActivity) target).onItemChosen();
        final DetailsListActivity listActivity = (DetailsListActivity) target;
        DetailsListActivity activity = listActivity.activity;
        ArrayList contents = listActivity.contents;
        // The clicked position is passed with the activity's contents list.
        Navigator.openDetails(activity, position, contents);
    }

    @Override
    public final void onItemHoverExit(MenuModel menu, MenuItem item) {
        final CascadingPopup popup = (CascadingPopup) target;
        // This cancels only work posted with this menu as its token; work for other menus stays queued.
        popup.handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Picks the family entry that best fits the style, loads it from resources, caches the
     * typeface by resource uid, and maps its native handle to the family in target. Because of
     * that last step, target must be the ConcurrentHashMap that variant 4 creates. An empty family
     * returns null.
     */
    public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyEntry family, Resources resources, int style) {
        final VariantListener newMatcher = new VariantListener(2, this);
        final FontFileEntry bestEntry = (FontFileEntry) selectBestMatch(family.entries, style, newMatcher);
        if (bestEntry == null) {
            return null;
        }
        final int resourceId = bestEntry.resourceId;
        final String fileName = bestEntry.fileName;
        final Typeface typeface = TypefaceSupport.impl.createFromResources(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceSupport.createResourceUid(resources, resourceId, style);
            TypefaceSupport.cache.put(key, typeface);
        }
        // The handle stays 0 when no typeface was made or the field cannot be read, and 0 adds no
        // map entry.
        long nativePtr = 0;
        if (typeface != null) {
            try {
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                // The field value is read as a Number and widened to long.
                nativePtr = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativePtr = 0;
            }
        }
        if (nativePtr != 0) {
            ((ConcurrentHashMap) target).put(nativePtr, family);
        }
        return typeface;
    }

    /**
     * Returns null for an empty array or on an IOException while the chosen font is opened or
     * read; the stream is closed in every case.
     */
    public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        InputStream stream = null;
        if (fonts.length < 1) {
            return null;
        }
        final FontResult font = selectBestFont(style, fonts);
        try {
            stream = context.getContentResolver().openInputStream(font.uri);
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            FontFiles.closeQuietly(stream);
        }
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is first copied to a temporary file. The
     * result is null if there is no temp file, the copy fails or a RuntimeException is thrown, and
     * the file is deleted in every case once the attempt ends.
     */
    public Typeface createFromStream(Context context, InputStream in) {
        final File tempFile = FontFiles.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FontFiles.copyStreamToFile(tempFile, in)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Same temp-file path as createFromStream, but the file's bytes come from the resource id
     * rather than a stream.
     */
    public Typeface createFromResources(Context context, Resources res, int id, String path, int style) {
        final File tmpFile = FontFiles.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!FontFiles.copyResourceToFile(tmpFile, res, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Delegates to selectBestMatch with a CallbackHolder of variant 3 supplying each font's weight
     * and italic flag, so ties and an empty array behave as described there.
     */
    public FontResult selectBestFont(int style, FontResult[] fonts) {
        return (FontResult) selectBestMatch(fonts, style, new CallbackHolder(3, this));
    }

    /**
     * The result is an unmodifiable view, not a copy: later changes to the target set show through
     * it. The lock covers only creating the view.
     */
    public final Set snapshotSet() {
        synchronized ((Set) target) {
            return Collections.unmodifiableSet((Set) target);
        }
    }

    /**
     * Copies each entry into the target map. Nulls, the boxed types Boolean through Double, String
     * and their object arrays are stored as is, while primitive arrays are boxed, so int[]{1, 2}
     * is stored as Integer[]{1, 2}. Types are compared exactly, so any other class, such as Short
     * or char[], throws, and entries copied before it stay in the map.
     */
    public final void putAll(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            Map values = (Map) target;
            if (value == null) {
                values.put(key, null);
                continue;
            }
            Class type = value.getClass();
            if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class
                    || type == Float.class || type == Double.class || type == String.class
                    || type == Boolean[].class || type == Byte[].class || type == Integer[].class
                    || type == Long[].class || type == Float[].class || type == Double[].class
                    || type == String[].class) {
                values.put(key, value);
                continue;
            }
            // Each primitive array is copied element by element into a new wrapper array of the
            // same length, so an empty array becomes an empty wrapper array.
            if (type == boolean[].class) {
                boolean[] source = (boolean[]) value;
                Boolean[] boxed = new Boolean[source.length];
                for (int i = 0; i < source.length; i++) {
                    boxed[i] = source[i];
                }
                values.put(key, boxed);
            } else if (type == byte[].class) {
                byte[] source = (byte[]) value;
                Byte[] boxed = new Byte[source.length];
                for (int i = 0; i < source.length; i++) {
                    boxed[i] = source[i];
                }
                values.put(key, boxed);
            } else if (type == int[].class) {
                int[] source = (int[]) value;
                Integer[] boxed = new Integer[source.length];
                for (int i = 0; i < source.length; i++) {
                    boxed[i] = source[i];
                }
                values.put(key, boxed);
            } else if (type == long[].class) {
                long[] source = (long[]) value;
                Long[] boxed = new Long[source.length];
                for (int i = 0; i < source.length; i++) {
                    boxed[i] = source[i];
                }
                values.put(key, boxed);
            } else if (type == float[].class) {
                float[] source = (float[]) value;
                Float[] boxed = new Float[source.length];
                for (int i = 0; i < source.length; i++) {
                    boxed[i] = source[i];
                }
                values.put(key, boxed);
            } else if (type == double[].class) {
                double[] source = (double[]) value;
                Double[] boxed = new Double[source.length];
                for (int i = 0; i < source.length; i++) {
                    boxed[i] = source[i];
                }
                values.put(key, boxed);
            } else {
                // The message names the offending key and its runtime class.
                throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, type));
            }
        }
    }

    /**
     * Queries the target's source and maps column 0 to column 1 for each row. A null cursor or
     * zero rows gives an immutable empty map, and the cursor is closed on every path after a
     * successful query.
     */
    public final Object queryValues() {
        j3_2 source = (j3_2) target;
        Cursor cursor = source.a.query(source.b, j3_2.i, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map values;
            // Up to 256 rows go into a CompactMap sized to the count. Above that, for example 300
            // rows, a HashMap gets capacity 300 and load factor 1.0, so all rows fit without
            // resizing; a repeated key keeps the last row's value.
            if (count <= 256) {
                values = new CompactMap(count);
            } else {
                values = new HashMap<>(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            cursor.close();
        }
    }

    /**
     * At each call site T is inferred as RuntimeException, so the compiler lets a checked
     * throwable be rethrown without declaring it. The cast is erased at run time, so the original
     * object is thrown unchanged, and the return type lets callers write throw rethrow(...) so
     * that the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
