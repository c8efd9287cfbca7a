/*
 * Lists the contents of a ContentGroup, passed as the item extra, in a vertical RecyclerView
 * titled with the group's title, with a banner ad below. Item clicks go to a VariantHolder built
 * around this activity, and the home button closes the screen.
 */
package tard.aljin.wasswass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import ui.BaseActivity;

import adapters.ContentAdapter;

import ads.AdManager;

import model.ContentGroup;

import java.util.ArrayList;

import tard.aljin.wasswass.R;

import shared.VariantHolder;

public class DetailsListActivity extends BaseActivity
{
	public DetailsListActivity activity;
	public RecyclerView recyclerView;
	public ContentAdapter adapter = null;
	
	public ContentGroup item;
	public ArrayList contents;
	public Context appContext;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		appContext = getApplicationContext();

		Intent intent = getIntent();
		if (intent != null)
		{
			// onCreate assumes the item extra is present, since its contents and title are read
			// from it without a check.
			item = intent.getParcelableExtra("item");
			contents = item.contents;
		}

		setContentView(R.layout.activity_details_list);

		recyclerView = findViewById(R.id.rvContent);
		LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		
		setupToolbar();
		showHomeButton(true);
		setToolbarTitle(item.title);
		
		styleHomeButton();
		styleToolbar();
		showProgress();
		
		// The adapter receives the contents list held by the group, the same list that was read
		// from the extra.
		adapter = new ContentAdapter(appContext, contents, 1);
		recyclerView.setAdapter(adapter);
		
		hideProgress();
		
		// Ads:
		AdManager.getInstance(appContext).loadBanner((AdView) findViewById(R.id.adsView));
		
		adapter.setOnItemClickListener(new VariantHolder(29, this));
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
