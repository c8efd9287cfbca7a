package ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import ads.AdManager;

import tard.aljin.wasswass.R;

/**
 * The screens' common parts. The toolbar is the window's action bar, so its methods work in any
 * order once the content is set; its home button reaches onOptionsItemSelected(android.R.id.home).
 */
public class BaseActivity extends Activity
{
	public void setupToolbar()
	{
		getActionBar().setDisplayShowTitleEnabled(true);
	}

	public void showHomeButton(boolean show)
	{
		getActionBar().setDisplayHomeAsUpEnabled(show);
	}

	public void setToolbarTitle(String title)
	{
		getActionBar().setTitle(title);
	}

	public void styleHomeButton()
	{
		getActionBar().setHomeButtonEnabled(true);
	}

	public void styleToolbar()
	{
		getActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.primary)));
	}

	public void showProgress()
	{
		setVisible(R.id.progress, View.VISIBLE);
	}

	/** Hides the progress and the empty view. */
	public void hideProgress()
	{
		setVisible(R.id.progress, View.GONE);
		setVisible(R.id.empty_view, View.GONE);
	}

	public void showEmptyView()
	{
		setVisible(R.id.empty_view, View.VISIBLE);
	}

	private void setVisible(int id, int visibility)
	{
		View view = findViewById(id);
		if (view != null) view.setVisibility(visibility);
	}

	/** The answer of a ConfirmDialog shown with this tag. */
	public void onDialogResult(Boolean accept, String tag)
	{
	}

	/** Called before a chosen list item opens: shows the interstitial. */
	public void onItemChosen()
	{
		AdManager.getInstance(this).showInterstitial(this);
	}
}
