/*
 * Shows a single web page in a WebView, taking its title, URL and a from-push flag from the
 * launching intent. onCreate wires the helper's WebView with chrome, client and download handlers,
 * the first two sharing one upload callback object, and then loads the URL. onActivityResult turns
 * a file-picker result into Uris and hands them to the helper's pending filePathCallback, then
 * clears it. onRequestPermissionsResult reloads the page after a full grant. When the screen was
 * opened from a push, leaving through Back or the home button first starts HomeActivity in a fresh
 * task.
 */
package tard.aljin.wasswass.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.VariantListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.ads.WebHelper;

import ui.BaseActivity;
import ui.HomeActivity;

import java.io.File;

import util.ChooserConstants;

import web.DownloadHandler;
import web.WebChromeHandler;
import web.WebClientHandler;

import data.FavoriteStore;

import tard.aljin.wasswass.R;

public class CustomUrlActivity extends BaseActivity
{
	/**
	 * Holds this instance so code that needs an Activity, such as the permission toast, can reach
	 * it.
	 */
	public CustomUrlActivity activity;
	
	public WebView webView;
	public SwipeRefreshLayout swipeRefresh;
	public WebHelper webHelper;
	public Context appContext;
	
	public String pageTitle, pageUrl;
	/**
	 * Read from the from_push extra and stays false when the extra or the intent is absent.
	 */
	public boolean fromPush = false;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		appContext = getApplicationContext();

		Intent intent = getIntent();
		// With no intent, pageTitle and pageUrl stay null and are passed on that way to the
		// toolbar and loadUrl.
		if (intent != null)
		{
			pageTitle = intent.getStringExtra("title");
			pageUrl = intent.getStringExtra("url");
			fromPush = intent.getBooleanExtra("from_push", false);
		}
		
		setContentView(R.layout.activity_custom_url);
		
		swipeRefresh = findViewById( R.id.swipe_refresh );
		webView = findViewById(R.id.web_view);

		// Web helper:
		webHelper = new WebHelper(webView, activity);
		webHelper.setUpWebView();
		
		// The same object goes to the helper and to both the chrome and web client handlers, so
		// all three refer to one instance.
		FavoriteStore uploadCallback = new FavoriteStore(23, this);
		webHelper.uploadCallback = uploadCallback;

		WebView helperView = webHelper.webView;
		WebChromeHandler webChromeHandler = new WebChromeHandler(webHelper, uploadCallback);
		helperView.setWebChromeClient(webChromeHandler);
		WebClientHandler webClientHandler = new WebClientHandler(webHelper, uploadCallback);
		helperView.setWebViewClient(webClientHandler);
		DownloadHandler downloadHandler = new DownloadHandler(webHelper);
		helperView.setDownloadListener(downloadHandler);

		setupToolbar();
		showHomeButton(true);
		setToolbarTitle(pageTitle);
		
		styleHomeButton();
		styleToolbar();
		// Loading happens only after every handler is attached, so the first page load already
		// goes through them.
		webHelper.loadUrl(pageUrl);
		
		swipeRefresh.setOnRefreshListener(new VariantListener(26, this));
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Results receiver:
		// Equal to RESULT_OK= -1:
		if(resultCode == RESULT_OK )
		{
			// Only the picker request with code 554 is handled; other OK results return early and
			// leave the callback pending.
			if (requestCode != 554) return;
			String path;
			if ( intent == null || intent.getData() == null ) 
			{
				// Without returned data, the path kept in ChooserConstants.filePath is used
				// instead.
				path = ChooserConstants.filePath;
			} else {
				Uri sourceUri = intent.getData();
				path = null;
				Cursor cursor = null;
				// Resolve the file path behind the picked content:
				try
				{
					// Asks the content resolver for the _data column of the picked Uri to get a
					// filesystem path.
					String[] projection = {"_data"};
					cursor = getContentResolver().query(sourceUri, projection, null, null, null);
					// An empty cursor or any query exception leaves path null, which triggers the
					// data-string fallback below. The cursor is closed on every path.
					if ( cursor != null && cursor.moveToFirst() )
					{
						path = cursor.getString(cursor.getColumnIndex("_data"));
					}
					else
					{
						path = null;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					if ( cursor != null ) cursor.close();
				}
			}
			
			if ( webHelper != null ) 
			{
				Uri[] results = null;
				if ( path != null ) 
				{
					Uri cutUri = Uri.fromFile(new File(path));
					results = new Uri[]{ cutUri };
				}
				// When no path was resolved, the raw data string of the result is parsed instead;
				// if that is null too, results stays null.
				if ( results == null ) 
				{
					String dataString = intent.getDataString();
					if ( dataString != null ) results = new Uri[]{ Uri.parse(dataString) };
				}
				ValueCallback callback = webHelper.filePathCallback;
				if (callback != null) 
				{
					// The callback gets results, possibly null, and is then cleared so a later
					// pick does not reuse it.
					callback.onReceiveValue(results);
					webHelper.filePathCallback = null;
				}
			}
			else 
			{
				// With no helper there is no callback to deliver to, so only the failure toast is
				// shown.
				Toast.makeText(appContext, getString(R.string.failed), Toast.LENGTH_SHORT).show();
			}
		}
		// Equal to RESULT_CANCELED= 0:
		else if(resultCode == RESULT_CANCELED)
		{
			if ( webHelper != null) {
				ValueCallback callback = webHelper.filePathCallback;
				if (callback != null) 
				{
					// Passing null tells the page the pick was cancelled; the callback field is
					// cleared whether or not one existed.
					callback.onReceiveValue(null);
				}
				webHelper.filePathCallback = null;
			}
		}
	}
	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		boolean allGranted = true;
		// Any value other than PERMISSION_GRANTED means that permission was denied.
		if(grantResults != null && grantResults.length > 0)
		{
			for(int grantResult: grantResults)
			{
				if(grantResult != PackageManager.PERMISSION_GRANTED)
				{
					allGranted = false;
					break;
				}
			}
		}
		// Only a full grant reloads. A denial or an empty result, such as an interrupted request,
		// shows the toast.
		if(allGranted && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
		{
			// Reloads the page so it runs again with the permissions now in place.
			webHelper.webView.reload();
		}
		else 
		{
			Toast.makeText(activity, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			// When opened from a push, this starts HomeActivity in a new, cleared task, so closing
			// this screen lands on the main screen.
			if(fromPush == true)
			{
				Intent intent = new Intent(this, HomeActivity.class);
				intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public final void onBackPressed()
	{
		// Back is handled here without calling super: finish() closes the screen, after
		// HomeActivity is started in a cleared task when the screen was opened from a push.
		if(fromPush == true)
		{
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		finish();
	}
}
