/*
 * Shows one web page in a WebView built in code, with the address, title and behaviour flags taken
 * from intent extras. onCreate completes the address, and onResume loads it, in some cases only
 * after a privacy and network check. After that, page callbacks keep curUrl up to date, so refresh
 * reloads the page currently shown. Page start, finish and destroy events go to the static
 * pageListener, which a caller can set before starting the activity. Each call to finish first
 * picks the next screen: the main screen, the push message, the intro pages, or the main screen
 * with an ad query.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.update.service.UpdateMgr;
import com.bririrex.app.sdk.framework.language.LanguageSupportChecker;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.utils.LanguageUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.NetworkUtils;
import com.bririrex.app.ui.util.VPushMsgHandler;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.VWebChromeViewClient;
import com.bririrex.app.ui.widget.VWebViewClient;

import java.util.HashMap;

public class WebActivity extends AppCompatActivity implements VWebViewClient.WebViewPageListener, View.OnClickListener{
    /**
     * Intent extra key for a launch from the splash screen's ad; when it is true, finish continues
     * the splash flow through gotoSplashActivityStep.
     */
    public static final String IS_FROM_SPLASHACTIVTTY_AD = "is_from_splashactivity_ad";
    private RelativeLayout rootView;
    private ProgressBar waitView;
    private RelativeLayout dlgLayout;
    private WebView webView;
    /**
     * Holds the intent's address at first, then the last address reported by onPageStarted or
     * onPageFinished.
     */
    private String curUrl = "";
    /**
     * Besides showing the refresh button, this flag when false limits onResume to a single load,
     * and isOnceLoad records that the first load has happened.
     */
    private boolean hasRefeshBtn = true;
    private boolean isCanGoBack = true;
    private boolean isOnceLoad = false;
    private boolean isJumpMainActivity;
    private boolean isLocal = false;
    private FrameLayout frameLayout;
    /**
     * Static, so it is shared by all instances and lives past the activity until onDestroy calls
     * onPageDestroy and clears it.
     */
    public static OnWebviewPageListener pageListener;
    private VWebChromeViewClient webViewChromeClient;
    private static final String TAG = "WebActivity";
    private static final String HTTP_HEAD = "http";
    private UserMsg pushMsg;
    private boolean isStartFromPushMsg = false;
    private boolean isFromSplashActivityAd = false;
    public static interface OnWebviewPageListener{
        void onPageStarted(WebActivity webActivity, WebView webView, RelativeLayout dlgLayout, String curUrl);
        void onPageFinished(WebActivity webActivity, WebView webView, RelativeLayout dlgLayout, String curUrl);
        void onPageDestroy();
    }
    /**
     * Reads isStartFromPushMsg, so onCreate must set that flag before calling this.
     */
    private void getAdWebPushMsgPara() {
        if (isStartFromPushMsg) {
            pushMsg = (UserMsg) getIntent().getParcelableExtra("extra_push_msg");
        }
    }

    private void gotoSplashActivityStep() {
        String cur_version = (String) VParams.getParam("app_last_version_tagstring", "v1.0.0.1");
        Intent intent;
        // A push-message launch hands the message to VPushMsgHandler. Otherwise, an upgrade with
        // wizard support stores appVer and opens IntroActivity, so the intro appears once per
        // version. Every other case restarts the main screen with an ad query requested.
        if(isStartFromPushMsg){
            VPushMsgHandler.handleSwitchMsgShow( this, pushMsg, true, true);
        } else if (UpdateMgr.isLower(cur_version, AppLib.getInstance().appVer)
                && LanguageSupportChecker.isSupportFunctionWizard(null)) {
            VParams.putParam("app_last_version_tagstring", AppLib.getInstance().appVer);
            intent = new Intent(this, IntroActivity.class);
            intent.putExtra("form_splash", 1);
            intent.putExtra("is_need_query_ad", true);
            startActivity(intent);
        } else {
            HashMap<String, Object> pama=new HashMap<String, Object>();
            pama.put("is_need_query_ad", true);
            BaseMainActivity.restartActivity(this,pama);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // A throwaway WebView is created before the language calls below, because creating a
        // WebView can reset the app locale on some Android versions; doing it first keeps the
        // locale that is applied next.
        new WebView(this).destroy();
        LanguageUtils.applyApplicationLanguage(VApplication.getApplication(), GlobalConfig.curLocale);
        LanguageUtils.applyLanguage(this, GlobalConfig.curLocale);
        setContentView(R.layout.web_activity_layout);
        curUrl = getIntent().getStringExtra("web_url");
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        VLog.v(TAG, "curUrl=" + curUrl);
        // For example, "/web/help" becomes SERVER_BASE followed by "/web/help". This step runs
        // first, so the scheme check below sees the full server address.
        if (curUrl != null && curUrl.startsWith("/web/")) {
            // the app's own pages (the strings name them by path) are on the server of the server setting
            curUrl = VSDK.SERVER_BASE + curUrl;
        }
        if (curUrl != null) {
            if (!curUrl.startsWith(HTTP_HEAD) && !isLocal) {
                // 没有协议头的远程地址补上 http://
                curUrl = curUrl.trim();
                curUrl = "http://" + curUrl;
            }
        }
        String title = getIntent().getStringExtra("title");
        // The current field values act as defaults, so both flags stay true unless the intent
        // turns them off.
        hasRefeshBtn = getIntent().getBooleanExtra("hasRefeshBtn", hasRefeshBtn);
        isCanGoBack = getIntent().getBooleanExtra("isCanGoBack", isCanGoBack);
        isJumpMainActivity = getIntent().getBooleanExtra("extra_jumpInto_main", false);
        isFromSplashActivityAd = getIntent().getBooleanExtra(IS_FROM_SPLASHACTIVTTY_AD, false);
        int startFromFlag = getIntent().getIntExtra("extra_start_from_flag", 0);
        // Only a flag value of 1 counts as a push-message launch; a missing extra reads as 0.
        isStartFromPushMsg = (startFromFlag==1);

        getAdWebPushMsgPara();
        View view = VViewInflate.inflate(R.layout.web_browser_custom_layout, null);
        view.findViewById(R.id.exit_btn).setOnClickListener(this);
        view.findViewById(R.id.refresh_btn).setOnClickListener(this);
        view.findViewById(R.id.refresh_btn).setVisibility(hasRefeshBtn ? View.VISIBLE : View.INVISIBLE);
        ((TextView) view.findViewById(R.id.title_text)).setText(title == null ? "" : title);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        
        // 去掉 Toolbar 的默认内边距
        ViewParent parent = view.getParent();
		if (parent instanceof Toolbar) {
			Toolbar toolbar = (Toolbar) parent;
			toolbar.setPadding(0, 0, 0, 0);
			toolbar.setContentInsetsAbsolute(0, 0);
		}
        
        // Built with the application context and added to parentLayout in code, so onDestroy can
        // detach it from the layout before destroying it.
        webView = new WebView(getApplicationContext());
        frameLayout = (FrameLayout) findViewById(R.id.parentLayout);
        frameLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        rootView = (RelativeLayout) this.findViewById(R.id.rlyt_root);
        waitView = (ProgressBar) this.findViewById(R.id.wait_progress);
        webView.setWebViewClient(new VWebViewClient(this));
        webViewChromeClient = new VWebChromeViewClient(this);
        webView.setWebChromeClient(webViewChromeClient);
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setAllowFileAccess(true);
        wSet.setLoadsImagesAutomatically(true);
        wSet.setDomStorageEnabled(true);
        // Together with the clear calls below, this makes each load fetch fresh content, with no
        // history or form data carried over from earlier loads.
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wSet.setLoadWithOverviewMode(true);
        wSet.setBuiltInZoomControls(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        wSet.setGeolocationEnabled(true);
        wSet.setDatabaseEnabled(true);
        wSet.setUseWideViewPort(true);
        wSet.setSupportZoom(true);
        wSet.setPluginState(WebSettings.PluginState.ON);
        wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        dlgLayout = (RelativeLayout) findViewById(R.id.dlg_layout);
    }

    /**
     * Reloads curUrl, which after any page event is the page on screen, not the address the
     * activity was started with.
     */
    protected void doRefresh() {
        VLog.d(TAG, "doRefresh() curUrl:" + curUrl);
        loadUrl(curUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.exit_btn:
                finish();
                break;
            case R.id.refresh_btn:
                doRefresh();
                break;
        }
    }

    /**
     * Every call to finish runs through here, including the exit button, a failed connection and a
     * failed load. When both flags are set, isJumpMainActivity takes precedence over the splash-ad
     * flag.
     */
    @Override
    public void finish() {
        if (isJumpMainActivity) {
            BaseMainActivity.restartActivity(this);
        } else if (isFromSplashActivityAd) {
            gotoSplashActivityStep();
        }
        super.finish();
    }

    public void imgSelected(Uri value) {
        webViewChromeClient.onImgeSelected(value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, without a refresh button the first resume loads the page and every later
        // resume returns here, so the page stays as it was; with the button, each resume reloads
        // curUrl.
        if (!hasRefeshBtn && isOnceLoad) {
            return;
        }
        isOnceLoad = true;
        // Local pages skip both the privacy check and the network check.
        if (isLocal) {
            loadUrl(curUrl);
            return;
        }
        // Only after the privacy policy has been agreed does the load wait for NetworkUtils to
        // report a connection; before that, the page loads directly below without this step.
        boolean agreeTag = (Boolean) VParams.getParam("app_privacy_policy_is_agree_tagboolean", Boolean.FALSE);
        if (agreeTag) {

            NetworkUtils.doInternetActivate( new NetworkConnectListener() {
                @Override
                public boolean onPreConn( boolean isConnected, boolean isBack) {
                    if (!isConnected) {
                        // When there is no connection, the page closes, which also runs the
                        // navigation in finish, and then the failure toast is shown.
                        finish();
                        VToast.makeShort( R.string.comm_msg_net_connected_fail);
                    } else {
                        loadUrl(curUrl);
                    }
                    return isConnected;
                }

                @Override
                public boolean onConnecting() {
                    return false;
                }

                @Override
                public void onConnectResult(boolean isConnected, boolean isBack) {
                    if (!isConnected) {
                        finish();
                        VToast.makeShort( R.string.comm_msg_net_connected_fail);
                    } else {
                        loadUrl(curUrl);
                    }
                }

                @Override
                public void onException(int tag) {

                }
            });
            return;
        } 
        loadUrl(curUrl);
    }
    
    private void loadUrl(String url){
        // A null address or a missing WebView is ignored; any exception from loadUrl is logged and
        // closes the activity.
        if (webView != null && url != null){
            try {
                webView.loadUrl(url);
            } catch (Exception e) {
                VLog.i(TAG, "loading url:" + url);
                finish();
                VLog.e(TAG, e);
            }
            
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history only while isCanGoBack is true. At history index 1 it
        // leaves the activity instead of returning to entry 0, and at index 2 it goes back to
        // entry 1.
        if (isCanGoBack && webView.canGoBack()) {
            int index = webView.copyBackForwardList().getCurrentIndex();
            if (index == 1)
                super.onBackPressed();
            else
                webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        VLog.d(TAG, "onPageStarted curUrl:" + curUrl);
        // A null address is stored as an empty string, so neither curUrl nor the listener ever
        // receives null.
        if (url == null) {
            url = "";
        }
        curUrl = url;
        if (pageListener != null) {
            pageListener.onPageStarted(WebActivity.this, view, dlgLayout, url);
        }
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        VLog.d(TAG, "onPageFinished curUrl:" + curUrl);
        if (url == null) {
            url = "";
        }
        curUrl = url;
        // The progress bar is hidden when the first page finishes, and nothing in this class shows
        // it again.
        waitView.setVisibility(View.GONE);
        if (pageListener != null) {
            pageListener.onPageFinished(WebActivity.this, view, dlgLayout, url);
        }
    }


    @Override
    public void onDestroy() {
        // The app language is applied again as the page closes, and the static listener is
        // notified and cleared so it no longer refers to this destroyed instance.
        super.onDestroy();
        applyAppLanguage();
        if (pageListener != null) {
            pageListener.onPageDestroy();
            pageListener = null;
        }

        webView.clearCache(true);
        webView.clearHistory();

        // 先从布局中移除 WebView，再销毁
        frameLayout.removeAllViews();
        // Errors from destroy are only logged, so they do not escape onDestroy.
        try {
            webView.destroy();
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /**
     * Applies GlobalConfig.curLocale to the application and to this activity again, but only when
     * the current configuration's locale differs from it.
     */
    private void applyAppLanguage(){
        Configuration curConfig = getResources().getConfiguration();
        if (curConfig != null && !curConfig.locale.equals(GlobalConfig.curLocale)){
            LanguageUtils.applyApplicationLanguage(VApplication.getApplication(), GlobalConfig.curLocale);
            LanguageUtils.applyLanguage(this, GlobalConfig.curLocale);
        }
    }
}
