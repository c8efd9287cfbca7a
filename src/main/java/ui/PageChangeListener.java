package ui;

import android.text.Html;

import androidx.viewpager.widget.ViewPager;

import tard.aljin.wasswass.activity.DetailsActivity;

/** On a new page: its text, favourite state and counter, and reading goes on with it. */
public class PageChangeListener implements ViewPager.OnPageChangeListener
{
	private final DetailsActivity activity;

	public PageChangeListener(DetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position)
	{
		DetailsActivity a = activity;
		a.plainText = Html.fromHtml(a.items.get(position)).toString();
		// updateFavoriteState only ever sets the state, so it is cleared first.
		a.isFavorite = false;
		a.updateFavoriteState();
		a.updateCounter();
		if (a.isReading) a.setReading(true);
	}
}
