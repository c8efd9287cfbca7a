package data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.ArrayList;

import favorite.FavoriteItem;

import list.ItemClickListener;

import nav.Navigator;

import tard.aljin.wasswass.R;
import tard.aljin.wasswass.activity.CustomUrlActivity;
import tard.aljin.wasswass.activity.FavoriteListActivity;

import util.ConfirmDialog;

/**
 * (Context): the favourites database, table favorite, column post_details. (variant, target):
 * 23 = the web page's callbacks (target a CustomUrlActivity), 24 = the favourites list's item
 * click (target a FavoriteListActivity).
 */
public class FavoriteStore implements ItemClickListener {
    public SQLiteDatabase database;
    public final int variant;
    public final Object target;

    private static SQLiteDatabase opened;
    private static Context openedFor;

    /** Every store of the app shares one open database. */
    public FavoriteStore(Context context) {
        variant = 0;
        target = null;
        Context app = context.getApplicationContext();
        if (openedFor != app) {
            opened = app.openOrCreateDatabase("favorites.db", Context.MODE_PRIVATE, null);
            opened.execSQL("CREATE TABLE IF NOT EXISTS favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, post_details TEXT)");
            openedFor = app;
        }
        database = opened;
    }

    public FavoriteStore(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /** The favourites, oldest first. */
    public ArrayList<FavoriteItem> getAll() {
        ArrayList<FavoriteItem> result = new ArrayList<>();
        try (Cursor cursor = database.query("favorite", new String[]{"post_details"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                result.add(new FavoriteItem(cursor.getString(0)));
            }
        }
        return result;
    }

    /** Variant 23: the page has loaded, so the pull to refresh ends. */
    public void onPageFinished() {
        ((CustomUrlActivity) target).swipeRefresh.setRefreshing(false);
    }

    /** Variant 23: starts the page's file chooser; its answer comes to onActivityResult. */
    public void chooseFile(Intent chooser) {
        ((CustomUrlActivity) target).startActivityForResult(chooser, 554);
    }

    /** Variant 24: a row opens its text in the reader; its delete control asks to delete it. */
    @Override
    public void onItemClick(View view, int position) {
        FavoriteListActivity activity = (FavoriteListActivity) target;
        if (view.getId() == R.id.btn_delete) {
            activity.selectedPosition = position;
            ConfirmDialog.newInstance(activity.getString(R.string.site_menu_fav), activity.getString(R.string.delete_fav_item),
                    activity.getString(R.string.yes), activity.getString(R.string.no), "delete_each_fav")
                    .show(activity.getFragmentManager(), "dialog_fragment");
        } else {
            Navigator.openDetails(activity, position, activity.favoriteIds);
        }
    }
}
