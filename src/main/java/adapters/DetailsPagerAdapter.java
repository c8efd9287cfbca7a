/*
 * Makes one pager page per HTML text: a padded TextView inside a ScrollView, added to the
 * container. The text size is read from the settings each time a page is made, so a changed size
 * shows on pages made after the change.
 */
package adapters;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import tard.aljin.wasswass.activity.DetailsActivity;
import tard.aljin.wasswass.activity.SettingsActivity;

/** One page a text: the HTML formatted, in the text size of the settings. */
public class DetailsPagerAdapter extends PagerAdapter {
    private final DetailsActivity activity;
    private final ArrayList<String> items;

    public DetailsPagerAdapter(DetailsActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView text = new TextView(activity);
        text.setPadding(32, 32, 32, 32);
        // The stored value is in sp, default 18, and setTextSize(float) takes sp.
        text.setTextSize(SettingsActivity.textSize(activity));
        text.setText(Html.fromHtml(items.get(position), Html.FROM_HTML_MODE_LEGACY));
        ScrollView page = new ScrollView(activity);
        page.addView(text);
        container.addView(page);
        // The page view itself is the key object the pager keeps for this position.
        return page;
    }
}
