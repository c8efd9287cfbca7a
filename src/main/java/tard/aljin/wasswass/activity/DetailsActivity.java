/*
 * Pages through a list of HTML text items in a ViewPager, starting at the index passed in the
 * intent. The favorite icon reflects whether the current item's text matches a stored favorite's
 * postDetails. The text read aloud is derived from the current item's HTML, and the counter shows
 * the 1-based position out of the item count. ButtonClickListener and PageChangeListener instances
 * are built around this activity and attached to the buttons and the pager. Speech is stopped in
 * both onStop and onDestroy.
 */
package tard.aljin.wasswass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import ui.BaseActivity;
import ui.ButtonClickListener;
import ui.PageChangeListener;

import adapters.DetailsPagerAdapter;

import java.util.ArrayList;

import ads.AdManager;

import favorite.FavoriteItem;

import data.FavoriteStore;

import source.DataSource;

import speech.TextSpeaker;

import compat.ResourceCompat;

import tard.aljin.wasswass.R;

public class DetailsActivity extends BaseActivity
{
	/**
	 * Self reference handed to the adapter, the speaker and the drawable lookups.
	 */
	public DetailsActivity activity;
	
	public ViewPager pager;
	public LinearLayout bottomPanel;
	public ImageButton prevButton, nextButton;

	public TextView counterText;
	public ImageButton favButton, shareButton, copyButton;
	public ArrayList<FavoriteItem> favorites;
	public FavoriteStore favoriteStore;
	
	/**
	 * HTML strings from the item extra; onCreate indexes and sizes this list, so it must be
	 * non-null.
	 */
	public ArrayList<String> items;
	public DataSource dataSource;
	
	public Context appContext;
	/**
	 * startIndex is the index extra, defaulting to 0, and picks the first page shown.
	 */
	public int startIndex, selectedIndex = 0;
	/**
	 * Set to true by updateFavoriteState on a match, and it chooses the fav button's drawable.
	 */
	public boolean isFavorite = false;
	
	public MenuItem readMenuItem;
	public TextSpeaker speaker;
	/**
	 * True while speaking; setReading changes it, and the read menu title follows it.
	 */
	public boolean isReading = false;
	/**
	 * Plain text of the page shown at creation, with the HTML tags removed by Html.fromHtml;
	 * setReading speaks this text.
	 */
	public String plainText;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		appContext = getApplicationContext();
		favorites = new ArrayList<>();

		Intent intent = getIntent();
		if (intent != null)
		{
			startIndex = intent.getIntExtra("index", 0);
			items = intent.getStringArrayListExtra("item");
		}
		
		setContentView(R.layout.activity_details);

		counterText = findViewById(R.id.menus_counter);
		favButton = findViewById(R.id.menus_fav);
		shareButton = findViewById(R.id.menus_share);
		copyButton = findViewById(R.id.menus_copy);
		
		pager = findViewById(R.id.pager);
		bottomPanel = findViewById(R.id.bottomPanel);
		prevButton = findViewById(R.id.btn_prev);
		nextButton = findViewById(R.id.btn_next);

		setupToolbar();
		showHomeButton(false);
		setToolbarTitle(getString(R.string.details_text));
		
		styleToolbar();
		showProgress();
		
		// Pager:
		DetailsPagerAdapter pagerAdapter = new DetailsPagerAdapter(activity, items);
		pager.setAdapter(pagerAdapter);
		// The current item is set before plainText and the favorite check, since both read
		// pager.getCurrentItem().
		pager.setCurrentItem(startIndex);
		
		// Text:
		plainText = Html.fromHtml( items.get( pager.getCurrentItem() ) ).toString();
		
		// Favorite store:
		favoriteStore = new FavoriteStore(appContext);
		// Favorites are loaded once here, and updateFavoriteState compares the current item
		// against this snapshot.
		favorites.addAll( favoriteStore.getAll() );
		updateFavoriteState();
		
		// Speaker:
		speaker = new TextSpeaker( activity );
		
		// Counter:
		updateCounter();
		// With a single item there is nothing to page to, so the previous/next panel is hidden.
		if( items.size() == 1 ) bottomPanel.setVisibility( View.GONE );

		hideProgress();

		// Ads:
		AdManager.getInstance(appContext).loadBanner((AdView) findViewById(R.id.adsView));
		
		// Listeners:
		favButton.setOnClickListener( new ButtonClickListener(this, 0) );

		shareButton.setOnClickListener(new ButtonClickListener(this, 1));

		copyButton.setOnClickListener(new ButtonClickListener(this, 2));

		PageChangeListener pageChangeListener = new PageChangeListener(this);
		// The page-change listener is appended straight to the pager's listener list, which is
		// created first if it is still null.
		if (pager.mOnPageChangeListeners == null) pager.mOnPageChangeListeners = new ArrayList<>();
		pager.mOnPageChangeListeners.add(pageChangeListener);
		
		prevButton.setOnClickListener( new ButtonClickListener(this, 3) );
		nextButton.setOnClickListener( new ButtonClickListener(this, 4) );
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_details, menu);
		// Kept so setReading can retitle the item, which means the menu must be inflated before
		// setReading runs.
		readMenuItem = menu.findItem(R.id.menus_read_article);
		return true;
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
		else if(id == R.id.menus_read_article)
		{
			if(items != null) 
			{
				// Passing false makes each tap a toggle: reading starts when idle and stops when
				// already reading.
				setReading( false );
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public final void onBackPressed()
	{
		super.onBackPressed();
	}
	
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// Speech is stopped here as well as in onStop, so it does not continue after the screen
		// goes away.
		speaker.stop();
	}
	
	@Override
	public final void onStop()
	{
		super.onStop();
		speaker.stop();
	}
	
	/**
	 * Scans the favorites snapshot for an entry whose postDetails equals the current item's HTML,
	 * stops at the first match, then refreshes the icon.
	 */
	public final void updateFavoriteState() {
		for (int i = 0; i < favorites.size(); i++) {
			if (favorites.get(i).postDetails.equals(items.get(pager.getCurrentItem()))) {
				isFavorite = true;
				break;
			}
		}
		updateFavoriteIcon();
	}
	
	public final void updateFavoriteIcon()
	{
		if(isFavorite == true)
		{
			favButton.setBackground( ResourceCompat.getDrawable(activity, R.drawable.ic_fav) );
		}
		else 
		{
			favButton.setBackground( ResourceCompat.getDrawable(activity, R.drawable.ic_un_fav) );
		}
	}

	/**
	 * With followQueue false this is a toggle: stop if reading, otherwise speak. With followQueue
	 * true it always speaks plainText, stopping any current speech first. For example, isReading
	 * false and followQueue false starts speaking, and the menu shows the stop title.
	 */
	public final void setReading(boolean followQueue)
	{
		// Set read mode:
		if( !followQueue & isReading) 
		{
			speaker.stop();
			isReading = false;
		} 
		else 
		{
			if( followQueue & isReading ) speaker.stop();
			speaker.speak(plainText);
			isReading = true;
		}
		
		// Set menu title:
		if( isReading == true )
		{
			readMenuItem.setTitle( R.string.site_menu_stop_reading );
		}
		else 
		{
			readMenuItem.setTitle( R.string.read_post );
		}
	}

	/**
	 * Formats the 1-based page number and the total; for example, page index 2 of 5 items gives
	 * the arguments 3 and 5.
	 */
	public final void updateCounter()
	{
		String counterFormat = getString(R.string.item_counter);
		String counterLabel = String.format(counterFormat, pager.getCurrentItem()+1, items.size());
		counterText.setText( counterLabel );
	}
}
