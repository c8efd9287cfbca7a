/*
 * Static developer-info screen. It inflates its layout, shows a styled toolbar with a back arrow
 * and the about title, and loads a banner ad. Tapping the home arrow finishes the activity, and
 * any other menu item goes to BaseActivity.
 */
package tard.aljin.wasswass.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;

import ui.BaseActivity;

import ads.AdManager;

import tard.aljin.wasswass.R;

public class AboutDevActivity extends BaseActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_dev);

		showHomeButton(true);
		setToolbarTitle(getString(R.string.about_dev));
		
		styleHomeButton();
		styleToolbar();
		
		// Ads:
		AdManager.getInstance(null).loadBanner((AdView) findViewById(R.id.adsView));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
