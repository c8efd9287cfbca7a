/*
 * Shows a seek bar bound to the saved text size. It starts at the stored value and writes each
 * change back at once, and reader pages made afterwards use it. The toolbar's home button closes
 * the screen.
 */
package tard.aljin.wasswass.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SeekBar;

import ui.BaseActivity;

import tard.aljin.wasswass.R;

/** The reader's text size. */
public class SettingsActivity extends BaseActivity
{
	public SeekBar textSize;

	/** The reader's text size in sp. */
	public static int textSize(Context context)
	{
		// Gives 18 when no size has been saved yet.
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("text_size", 18);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		showHomeButton(true);
		setToolbarTitle(getString(R.string.settings));
		styleHomeButton();
		styleToolbar();

		textSize = findViewById(R.id.text_size);
		// Set before the listener is attached, so restoring the value does not write it back.
		textSize.setProgress(textSize(this));
		textSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Every change is saved, including changes not made by the user; apply writes in
				// the background.
				getSharedPreferences("settings", MODE_PRIVATE).edit().putInt("text_size", progress).apply();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}
		});
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
