/*
 * Shows web content in a WebView under a Sherlock action bar, with JavaScript, DOM storage, the
 * web database and zoom turned on. onCreate picks a page under the Website231885 asset folder
 * named by an intent extra, else the saved WebView history, else a URL from a string resource.
 * Lifecycle callbacks forward to LifecycleHelper, AnalyticsTracker and cookie sync, and pause or
 * resume the WebView. Back walks the WebView history first, and the refresh item reloads the page.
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

public class Website231885 extends SherlockActivity {

    private static NavigationHelper navigator = new NavigationHelper();

    /**
     * -1 means not yet looked up; onCreate fills it from ActionBarHelper only while it still holds
     * -1.
     */
    int navigationMode = -1;
    WebView webView;
	private MenuItem refreshItem;

	private int cachedIndex = -1;
	boolean pendingFlag = false;
	
	/**
	 * Read in onCreateOptionsMenu so the spinner comes back when the menu is built after progress
	 * has started.
	 */
	boolean progressVisible = false;

    /**
     * Geolocation is switched on in onCreate only when this is true.
     */
    boolean geolocationEnabled = false;
    /**
     * One switch for four settings: built-in zoom controls, zoom support, overview mode and wide
     * viewport.
     */
    private boolean zoomEnabled = true;

    /**
     * Calls a public no-argument WebView method by name through reflection. If the WebView lacks
     * it or the call throws, the exception is dropped and nothing happens; a null webView is
     * skipped.
     */
    private void invokeWebViewMethod(String methodName) {
        if(webView != null) {
            try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
        }
    }
	
    /**
     * refreshItem is null until onCreateOptionsMenu runs, so calls made before then change
     * nothing.
     */
    protected final void showProgress() {
        if (refreshItem != null) {
        	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }
    
    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }
    
    @Override
    public void onBackPressed() {
    	LifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website231885);

        AnalyticsTracker.init(this);
        
        if(navigationMode == -1)
            navigationMode = ActionBarHelper.getNavigationMode(this);
        
	    ActionBar actionBar = this.getSupportActionBar();
    	// Set up list navigation if an action bar is available
	    if(actionBar != null) {
    		ActionBarHelper.setupActionBar(actionBar, navigator.getNavigation(this, "list"));
	    }

        // Sync cookies
        CookieSyncManager.createInstance(this);
    	
        // Show web page provided by the activity
        webView = (WebView) findViewById(R.id.webView1);
        // Cookie sync is created above, before onResume and onPause call
        // CookieSyncManager.getInstance.
        webView.setWebChromeClient(new Website231885ChromeClient(this));
        if(geolocationEnabled)
        	webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new WebsiteWebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Built from the package name, so for a package a.b the path is /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > 7) {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new WebsiteDownloadListener(this));

        // getStringExtra returns null when the extra is missing, so both null and empty mean no
        // page was given.
        String pageUrl = "";
        Intent intent = this.getIntent();
        if(intent != null)
            pageUrl = intent.getStringExtra("com.mivorio.dev205396.app398399.NAVIGATION_PAGE");

        if((pageUrl != null) && (!pageUrl.equals(""))) {
            pageUrl = "file:///android_asset/Website231885" + pageUrl;
            webView.loadUrl(pageUrl);
        } else if(savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        else
            webView.loadUrl(getString(R.string.Website231885_webview_content));

        SessionHelper.attach(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle state){
    	// The base state is saved, then the web view state, which onCreate restores
        super.onSaveInstanceState(state);
        webView.saveState(state);
    }
    
    /**
     * onCreateDialog builds this dialog through DialogFactory, and onPrepareDialog updates it
     * before it is shown.
     */
    static final int DIALOG_PROGRESS = 0;

    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	switch(id) {
	    	case DIALOG_PROGRESS:
	    		dialog = DialogFactory.createDialog(this);
	    		break;
	    	default:
	    		dialog = super.onCreateDialog(id);
    			break;
    	}
    	return dialog;
    }
    
    protected void onPrepareDialog(int id, Dialog dialog) {
    	super.onPrepareDialog(id, dialog);
    	switch(id) {
    		case DIALOG_PROGRESS:
    			DialogFactory.prepareDialog(dialog);
    			break;
    	}
    }    
        
    @Override
    protected void onPause() {
    	// LifecycleHelper hooks run before the superclass pause; the WebView and cookie sync pause
    	// after it.
    	LifecycleHelper.beforePause();
    	LifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Inflate the menu; this adds items to the action bar if it is present.
    	MenuInflater inflater = this.getSupportMenuInflater();
    	inflater.inflate(R.menu.webview_options_menu, menu);
    	
    	ActionBarHelper.populateMenu(inflater, menu);

    	refreshItem = menu.findItem(R.id.refresh);

    	if(progressVisible)
        	showProgress();
    	
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
    	LifecycleHelper.onDestroy(this);
    	super.onDestroy();
    }
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result = true;
    	// With WebView history, Back goes to the previous page and returns true without calling
    	// the superclass; otherwise default key handling runs.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
    		webView.goBack();
    	} else {
    		result = super.onKeyDown(keyCode, event);
    	}
    	return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	switch (item.getItemId()) {
	    	// Handle item selection
	    	case R.id.refresh: {
	    		if(webView != null)
	    			webView.reload();
	    		break;
	    	}
	    	default: {
	    		// Items other than refresh go to ActionBarHelper first; the superclass only gets
	    		// those it does not handle.
	    		if(!ActionBarHelper.handleMenuItem(this, item))
	    			result = super.onOptionsItemSelected(item);
	    		break;
	    	}
    	}
    	return result;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
        // Mirrors onPause in reverse: the WebView and cookie sync resume after the superclass,
        // then LifecycleHelper runs.
        invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		LifecycleHelper.onResume(this);	    	
    }
    

    @Override
    protected void onStart() {
        super.onStart();
        
        LifecycleHelper.onStart(this);
        
        this.getSupportActionBar();

        AnalyticsTracker.startSession(this, "Website");
    }

    @Override
    protected void onStop() {
    	super.onStop();
    	
    	LifecycleHelper.onStop();
        AnalyticsTracker.endSession(this);
    }

}
