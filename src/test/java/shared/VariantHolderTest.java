/*
 * Robolectric tests for VariantHolder, whose behaviour depends on its constructor arguments. They
 * cover font matching and loading, boxing map values, content provider queries, the scheduler
 * config, a one-way binder call, event logging, app bar insets, menu and hover callbacks, task
 * completion, and the objects built by the plain constructors. Each test wraps a small real or
 * fake collaborator in a holder and checks the effects on that collaborator.
 */
package shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VariantListener;

import app.push.EventType;
import app.push.MessageType;
import app.push.OsType;

import appcompat.ToolbarMenuListener;

import callbacks.CallbackHolder;

import client.RequestData;

import com.google.android.material.appbar.AppBarLayout;

import fonts.FontFamilyEntry;
import fonts.FontFileEntry;

import fontprovider.FontResult;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import measurement.Measurement;
import measurement.MeasurementHost;
import measurement.MeasurementLog;

import menu.CascadingPopup;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.ShownMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import providers.Provider;

import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;

import service.ServiceClient;
import service.ServiceProxy;

import tard.aljin.wasswass.R;

import tasks.TaskCompletionSource;

import transport.Priority;

import typeface.TypefaceSupport;

import ui.HomeActivity;

import viewcompat.InsetsBuilder30;
import viewcompat.InsetsCompat;

@RunWith(RobolectricTestRunner.class)
public class VariantHolderTest {
    @Test
    public void fontsMatchWeightBeforeSlantAndLoadWithoutLeavingTempFiles() {
        // Only regular carries a real raw resource id, which the family load further down reads;
        // the other entries use 0.
        FontFileEntry regular = new FontFileEntry("r", 400, false, R.raw.categories);
        FontFileEntry boldItalic = new FontFileEntry("bi", 700, true, 0);
        FontFileEntry bold = new FontFileEntry("b", 700, false, 0);
        // b2 has the same weight and slant as bold.
        Object[] fonts = {regular, boldItalic, bold, new FontFileEntry("b2", 700, false, 0)};
        // Style 1 is Typeface.BOLD, so weight 700 upright is wanted. bold and b2 match equally and
        // bold is expected, so the earlier of two equal entries wins.
        assertSame(bold, VariantHolder.selectBestMatch(fonts, 1, new VariantListener(2, null)));
        // Style 3 is Typeface.BOLD_ITALIC, so the 700 italic entry is picked even though other
        // entries come before it.
        assertSame(boldItalic, VariantHolder.selectBestMatch(fonts, 3, new VariantListener(2, null)));
        // An empty candidate array gives null rather than throwing.
        assertNull(VariantHolder.selectBestMatch(new Object[0], 0, new VariantListener(2, null)));
        FontResult italic = new FontResult(Uri.EMPTY, 400, true);
        // Style 2 is Typeface.ITALIC, so of the two 400-weight results the italic one is chosen.
        assertSame(italic, new VariantHolder(4).selectBestFont(2, new FontResult[]{new FontResult(Uri.EMPTY, 400, false), italic}));

        Context context = RuntimeEnvironment.getApplication();
        VariantHolder impl = TypefaceSupport.impl;
        // The two bytes are not a real font; this only checks that the stream path gives a
        // non-null result.
        assertTrue(impl.createFromStream(context, new ByteArrayInputStream(new byte[]{1, 2})) != null);
        Typeface family = impl.createFromFontFamilyFilesResourceEntry(context, new FontFamilyEntry(new FontFileEntry[]{regular}), context.getResources(), 0);
        // The family is cached under the uid built from the resources, the entry's resource id and
        // style 0, so a later load can find it there.
        assertSame(family, TypefaceSupport.cache.get(TypefaceSupport.createResourceUid(context.getResources(), R.raw.categories, 0)));
        // Loading must leave no temporary files behind in the cache dir.
        assertEquals(0, context.getCacheDir().list().length);
        // An empty font info array yields null.
        assertNull(impl.createFromFontInfo(context, new FontResult[0], 0));
    }

    @Test
    public void putAllBoxesArraysKeepsNullsAndRejectsOtherTypes() {
        VariantHolder holder = new VariantHolder(9);
        HashMap values = new HashMap();
        values.put("ints", new int[]{1, 2});
        values.put("none", null);
        // putAll writes into the holder's target map. An int[] is stored as Integer[], and a null
        // value keeps its key.
        holder.putAll(values);
        Map stored = (Map) holder.target;
        assertArrayEquals(new Integer[]{1, 2}, (Object[]) stored.get("ints"));
        assertTrue(stored.containsKey("none"));
        // A Character value is not an accepted type, so putAll throws IllegalArgumentException.
        values.put("char", 'c');
        assertThrows(IllegalArgumentException.class, () -> holder.putAll(values));

        VariantHolder set = new VariantHolder(1);
        // snapshotSet returns a live, read-only view. An element added to the backing set shows
        // through the view, but adding through the view throws.
        Set view = set.snapshotSet();
        ((Set) set.target).add("later");
        assertTrue(view.contains("later"));
        assertThrows(UnsupportedOperationException.class, () -> view.add("x"));
    }

    /**
     * A fake provider that returns two key/value rows for the path /full and an empty cursor for
     * any other path, with whichever columns were asked for.
     */
    public static class Rows extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            if (uri.getPath().equals("/full")) {
                rows.addRow(new Object[]{"a", "1"});
                rows.addRow(new Object[]{"b", "2"});
            }
            return rows;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void queryValuesMapsProviderRowsAndConfigCoversEachPriority() {
        Robolectric.setupContentProvider(Rows.class, "config");
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Each row becomes one map entry, with the first value as key and the second as value:
        // rows (a,1) and (b,2) give {a=1, b=2}.
        Object full = new VariantHolder(1, new com.google.android.gms.internal.measurement.j3_2(resolver, Uri.parse("content://config/full"))).queryValues();
        assertEquals(Map.of("a", "1", "b", "2"), full);
        // A query that returns no rows gives an empty map, not null.
        assertEquals(Map.of(), new VariantHolder(1, new com.google.android.gms.internal.measurement.j3_2(resolver, Uri.parse("content://config/empty"))).queryValues());

        // The provider supplies a clock fixed at 0, and get builds the scheduler config from it.
        SchedulerConfig config = (SchedulerConfig) new VariantHolder(1, (Provider) () -> (time.Clock) () -> 0L).get();
        ConfigValue normal = (ConfigValue) config.values.get(Priority.DEFAULT);
        ConfigValue highest = (ConfigValue) config.values.get(Priority.HIGHEST);
        ConfigValue veryLow = (ConfigValue) config.values.get(Priority.VERY_LOW);
        // DEFAULT waits 30000 ms with a maximum delay of 86400000 ms (24 × 60 × 60 × 1000, one
        // day). HIGHEST waits 1000 ms, and VERY_LOW both waits and may be delayed up to a day.
        assertEquals(List.of(30000L, 86400000L, 1000L, 86400000L, 86400000L),
                List.of(normal.delta, normal.maxDelay, highest.delta, veryLow.delta, veryLow.maxDelay));
        // VERY_LOW asks for the DEVICE_IDLE flag alone, while DEFAULT asks for no flags.
        assertEquals(Set.of(Flag.DEVICE_IDLE), veryLow.flags);
        assertTrue(normal.flags.isEmpty());
    }

    @Test
    public void acceptSendsOneWayTransactionThenCompletes() {
        // Holds the code, the flags and the first int of the parcel, as the binder receives them.
        int[] seen = new int[3];
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Fails unless the caller wrote the matching interface token first.
                data.enforceInterface("svc.Token");
                seen[0] = code;
                seen[1] = flags;
                seen[2] = data.readInt();
                return true;
            }
        };
        TaskCompletionSource completion = new TaskCompletionSource();
        // accept sends the request through a ServiceClient whose proxy wraps the binder under the
        // same token.
        new VariantHolder(1, new RequestData(new Bundle())).accept(new ServiceClient(new ServiceProxy(binder, "svc.Token")), completion);
        // The transaction uses code 1 and flag 1, which is IBinder.FLAG_ONEWAY, so the caller does
        // not wait for a reply; the parcel's leading int is 1.
        assertArrayEquals(new int[]{1, 1, 1}, seen);
        // The task is completed once the call has been sent.
        assertTrue(completion.task.complete);
    }

    @Test
    public void logEventLogsEmptyIdsAsErrorsAndPostsOthers() {
        Measurement measurement = new Measurement();
        VariantHolder logger = new VariantHolder(1, measurement);
        // measurement.host is still unset here, so this only checks that an empty id with no host
        // does not throw.
        logger.logEvent("", null);
        measurement.host = new MeasurementHost();
        measurement.host.log = new MeasurementLog();
        // The log exists only from here on, so the single error entry comes from this null id.
        logger.logEvent(null, null);
        assertEquals(1, measurement.host.log.errors.entries.size());
        // A valid id is posted to the main looper rather than recorded at once, so events stays
        // empty until the looper runs.
        logger.logEvent("open", new Bundle());
        assertTrue(measurement.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("open"), measurement.events);
    }

    @Test
    public void appBarKeepsInsetsOnlyWhenFittingSystemWindows() {
        AppBarLayout bar = new AppBarLayout(RuntimeEnvironment.getApplication());
        // With a foreground drawable and fitsSystemWindows set to true, the bar keeps the insets
        // and draws. With it set to false, the bar drops the insets and skips drawing.
        bar.statusBarForeground = new ColorDrawable();
        bar.setFitsSystemWindows(true);
        InsetsCompat insets = new InsetsCompat(24);
        VariantHolder listener = new VariantHolder(1, bar);
        // The insets object passed in is returned unchanged.
        assertSame(insets, listener.onApplyWindowInsets(bar, insets));
        assertSame(insets, bar.lastInsets);
        assertFalse(bar.willNotDraw());
        bar.setFitsSystemWindows(false);
        listener.onApplyWindowInsets(bar, insets);
        assertNull(bar.lastInsets);
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void toolbarMenuReachesTheActivityAndHoverWorkRunsUnlessCancelled() {
        // A fully set-up HomeActivity provides the real drawer and the real home-button handling.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Toolbar toolbar = new Toolbar(home);
        toolbar.mOnMenuItemClickListener = new ToolbarMenuListener(home);
        ActionMenuView menuView = new ActionMenuView(home);
        // Chains the action menu view, the toolbar and the activity, so that the home item below
        // passes through all three and ends in HomeActivity.onOptionsItemSelected, which opens the
        // drawer.
        menuView.mOnMenuItemClickListener = new CallbackHolder(0, toolbar);
        assertTrue(new VariantHolder(2, menuView).onMenuItemSelected(null, new RoboMenuItem(android.R.id.home)));
        assertTrue(home.drawerLayout.findDrawerWithGravity(android.view.Gravity.START).isShown());

        boolean[] closed = new boolean[1];
        MenuModel hovered = new MenuModel(new RoboMenu());
        MenuModel next = new MenuModel(new RoboMenu() {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        // Two menus are showing; hovering an item of the first schedules closing the menu after
        // it.
        CascadingPopup popup = new CascadingPopup();
        popup.showingMenus.add(new ShownMenu(hovered));
        popup.showingMenus.add(new ShownMenu(next));
        VariantHolder hover = new VariantHolder(1, popup);
        hover.onItemHoverEnter(hovered, new MenuItemModel(new RoboMenuItem(1)));
        // Leaving the item before the delay cancels the pending close, so after 200 ms the next
        // menu is still open.
        hover.onItemHoverExit(hovered, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(closed[0]);
        hover.onItemHoverEnter(hovered, new MenuItemModel(new RoboMenuItem(1)));
        // Staying on the item for 200 ms lets the close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(closed[0]);
    }

    @Test
    public void completeCountsDownAndAdCallbacksReachTheirLoader() {
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        // onComplete counts the latch down from 1 to 0.
        new VariantHolder(1, latch).onComplete(new tasks.Task());
        assertEquals(0, latch.getCount());
        assertEquals("BANNER", new VariantHolder(1, new adloader.AdLoaderSource("cfg")).a_7().format);
        com.google.android.gms.internal.ads.js loader = new com.google.android.gms.internal.ads.js(null);
        com.google.android.gms.internal.ads.y5_2 service = new com.google.android.gms.internal.ads.y5_2(null);
        new VariantHolder(1, loader).i(service);
        assertSame(service, loader.service);
    }

    @Test
    public void constructorsPickByApiLevelAndPushCodesStayFixed() {
        // The int-only constructor given 5 builds an InsetsBuilder30 on the SDK the tests run on.
        assertTrue(new VariantHolder(5).target instanceof InsetsBuilder30);
        // A content URI with a clip description builds the API 25 content info.
        assertTrue(new VariantHolder(Uri.parse("content://x/1"), new android.content.ClipDescription("x", new String[]{"text/plain"}), null).target instanceof content.ContentInfoApi25);
        // A null TextView is rejected at construction with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new VariantHolder((TextView) null));
        // Pins the push enums' wire values: MESSAGE_OPEN is 2, DISPLAY_NOTIFICATION is 3 and WEB
        // is 3.
        assertEquals(List.of(2, 3, 3), List.of(EventType.MESSAGE_OPEN.getValue(), MessageType.DISPLAY_NOTIFICATION.getValue(), OsType.WEB.getValue()));
    }
}
