/*
 * Shows one web page screen. onCreate sets up a WebView, attaches its chrome, web and download
 * handlers, and picks the first page from an intent extra, saved state, or a string resource.
 * Lifecycle callbacks forward to LifecycleHelper and AnalyticsTracker, and they pause and resume
 * the WebView together with cookie sync. The back key steps through WebView history before it
 * leaves the screen. onCreate must run first, because the other callbacks use webView and the
 * CookieSyncManager instance that onCreate creates.
 */
package com.mivorio.dev205396.app398399;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website231890 extends SherlockActivity {
    /**
     * The field is static, so every instance of this activity shares one helper; onCreate asks it
     * for the "list" navigation.
     */
    private static NavigationHelper navHelper = new NavigationHelper();
    
    /**
     * Set in onCreateOptionsMenu and null until then, which is why both progress methods check it.
     */
    private MenuItem refreshItem;
	WebView webView;
	int navigationMode = -1;
	private int pendingMode = -1;
		boolean cacheEnabled = false;
	/**
	 * When true, onCreateOptionsMenu shows the spinner as soon as it finds the refresh item, so a
	 * request made before the menu existed still shows.
	 */
	boolean progressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

    /**
     * Looks up a public no-argument WebView method by name and calls it on webView. If the method
     * is missing, inaccessible or throws, the exception is swallowed and the call does nothing, so
     * callers need no version check.
     */
    private void invokeWebViewMethod(String methodString) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodString);
                method.invoke(webView);
            } 
            catch (NoSuchMethodException e) {}
            catch (IllegalAccessException e) {}
            catch (InvocationTargetException e) {}
        }
    }

 	/**
 	 * Puts the indeterminate progress layout in place of the refresh item; clearing the action
 	 * view again restores the icon.
 	 */
 	protected final void showActionProgress() {
 		if (refreshItem != null) {
 			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
 		}
 	}
 	
 	protected final void hideActionProgress() {
 		if (refreshItem != null) {
 			refreshItem.setActionView(null);
 		}
 	}

	@Override 
	public void onBackPressed() {
		LifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override 
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website231890);
		
		AnalyticsTracker.init(this);
		
		// Determine correct default navigation mode
		if (navigationMode == -1)
			navigationMode = ActionBarHelper.getNavigationMode(this);
		

		ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
		{
		    ActionBarHelper.setupActionBar(actionBar, navHelper.getNavigation(this, "list"));
		}
		
        // Must come before onResume and onPause, which call CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);
        
		webView = (WebView)findViewById(R.id.webView1);

		
		webView.setWebChromeClient(new Website231890ChromeClient(this));
		
		// This is false unless the field is changed before this line, and then the WebView keeps
		// its default geolocation setting.
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new WebsiteWebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState exists only from API level 8, so older releases skip it.
        if (Build.VERSION.SDK_INT > 7)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new WebsiteDownloadListener(this));


	 	// A non-empty extra takes priority over saved state, and saved state takes priority over
	 	// the default URL from resources.
	 	String navPage = "";
        Intent intent = getIntent();
        if (intent != null)
            navPage = intent.getStringExtra("com.mivorio.dev205396.app398399.NAVIGATION_PAGE");
        if (navPage != null && !navPage.equals("")) {
            String url = "file:///android_asset/Website231890" + navPage;
    		webView.loadUrl(url);		            
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);    
        } else {
    		webView.loadUrl(getString(R.string.Website231890_webview_content));
        }

		
		SessionHelper.attach(this);
	}

	@Override 
	protected Dialog onCreateDialog(int id) {
		// DialogFactory builds only id 0; any other id falls back to the default.
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

    	ActionBarHelper.populateMenu(inflater, menu);

    	refreshItem = menu.findItem(R.id.refresh);
    	if (progressOnMenu)
	    	showActionProgress();
    	
    	return super.onCreateOptionsMenu(menu);
	}

	@Override 
	protected void onDestroy() {
		LifecycleHelper.onDestroy(this);

		super.onDestroy();
	}

	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
	    // Back first walks WebView history. After two pages have loaded, one press returns to the
	    // first page and the screen stays open.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        handled = true;
	    }
	 
	    if (!handled)
	    	handled = super.onKeyDown(keyCode, event);
	    
	    return handled;
	}

	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.refresh:
            if (webView != null)
            	webView.reload();
			break;
		default:
			// Returns false only when neither ActionBarHelper nor the superclass handles the item.
			if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
				return false;
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		// The helpers run before super.onPause; the WebView and cookie sync pause after it.
		// onResume runs these steps in mirror order.
		LifecycleHelper.beforePause();
		LifecycleHelper.onPause(this);
		super.onPause();

		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override 
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case 0:
			DialogFactory.prepareDialog(dialog);
			break;
		}
	}

	@Override 
	protected void onResume() {
		super.onResume();

		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		LifecycleHelper.onResume(this);
	}

	@Override 
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the base state, then WebView history so onCreate can restore it when no page extra is given.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override 
	protected void onStart() {
		super.onStart();

		LifecycleHelper.onStart(this);

        getSupportActionBar();

		
		// Opens the analytics session that onStop closes with endSession.
		AnalyticsTracker.startSession(this, "Website");
	}

	@Override 
	protected void onStop() {
		super.onStop();

		LifecycleHelper.onStop();

		AnalyticsTracker.endSession(this);
	}

}
