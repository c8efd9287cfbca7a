/*
 * One class serves three unrelated callbacks, and each method casts target to the type its role
 * needs. A method therefore works only on an instance made for that role; a wrong pairing throws
 * ClassCastException when the callback runs.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fonts.FontFileEntry;

import list.ItemClickListener;

import model.ContentGroup;

import tard.aljin.wasswass.activity.CustomUrlActivity;
import tard.aljin.wasswass.activity.DetailsListActivity;
import tard.aljin.wasswass.activity.ItemListActivity;

import typeface.StyleExtractor;

/**
 * variant 2: reads the style of FontFileEntries for selectBestMatch; 26: the web page's pull to
 * refresh reloads it (target a CustomUrlActivity); 27: a group of ItemListActivity opens its texts.
 */
public class VariantListener implements StyleExtractor, SwipeRefreshLayout.OnRefreshListener, ItemClickListener {
    /**
     * None of the methods here read variant; which role runs depends only on the method that is
     * called.
     */
    public final int variant;
    public final Object target;

    public VariantListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }

    @Override
    public void onRefresh() {
        ((CustomUrlActivity) target).webHelper.webView.reload();
    }

    @Override
    public void onItemClick(View view, int position) {
        ItemListActivity activity = (ItemListActivity) target;
        Intent intent = new Intent(activity, DetailsListActivity.class);
        // The ContentGroup cast picks the Parcelable putExtra overload; position indexes
        // activity.items, so it must be the list the rows show.
        intent.putExtra("item", (ContentGroup) activity.items.get(position));
        activity.startActivity(intent);
    }
}
