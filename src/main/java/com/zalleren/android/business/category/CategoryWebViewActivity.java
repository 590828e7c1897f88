/*
 * Shows category and promotion pages in a web view and offers a static helper that sends root URLs
 * back to the home screen. The mark* overrides set mShouldReloadUrl. onResume consumes that flag
 * by reloading the page, but only for super-sale promotion URLs. The page title is shown only when
 * no title text was set.
 */
package com.zalleren.android.business.category;

import helper.UrlBuilder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.util.FileUtil;

public class CategoryWebViewActivity extends WebViewCookiesBaseActivity {
    /**
     * Set by any of the four mark* overrides and cleared in onResume only when it reloads.
     */
    private boolean mShouldReloadUrl = false;
    private View titlerl;

    /**
     * Same as the three-argument form with the flag set to true.
     */
    public static boolean shouldJumpActivity(Activity activity, String url) {
        return shouldJumpActivity(activity, url, true);
    }

    public static boolean shouldJumpActivity(Activity activity, String url, boolean z) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            String query = uri.getQuery();
            // A query containing main_page skips the root-path check entirely. For example, path /
            // with query main_page=x never jumps home, while path / with query a=1 falls through
            // to the root check.
            if (query != null && !"".equals(query) && query.contains("main_page")) {
                String[] params = query.split("&");
                if (params != null && params.length > 0) {
                    for (String param : params) {
                        if (param != null) {
                            String[] pair = param.split("=");
                            // Only an exact key=value pair counts, so main_page=x=y splits into
                            // three parts and is skipped. A match returns false at once.
                            if (pair != null && pair.length == 2 && "main_page".equals(pair[0])) {
                                String mainPage = pair[1];
                                return false;
                            }
                        }
                    }
                }
            } else if (TextUtils.isEmpty(path) || TextUtils.equals("/", path)
                    || TextUtils.equals(UrlBuilder.of("/").append(FileUtil.loadString("pref_language")).toString(), path)) {
                // Root or language root path: go back to the home screen
                Intent intent = new Intent(activity, RootActivity.class);
                // CLEAR_TOP with SINGLE_TOP removes the activities above an existing RootActivity
                // and delivers this intent, with its go_home extra, to that instance instead of
                // creating another.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("on_new_intent", "go_home");
                activity.startActivity(intent);
                activity.overridePendingTransition(com.zalleren.android.R.anim.push_left_in,
                        com.zalleren.android.R.anim.push_left_out);
                // The calling activity is finished after RootActivity starts, so it leaves the
                // back stack.
                activity.finish();
            }
        }
        // Every path returns false, including the main_page match and the home jump, so the return
        // value never signals a jump.
        return false;
    }

    @Override
    public void markReloadNeeded() {
        this.mShouldReloadUrl = true;
    }

    @Override
    public void markReloadNeededOnError() {
        this.mShouldReloadUrl = true;
    }

    @Override
    public void markReloadNeededOnNavigate() {
        super.markReloadNeededOnNavigate();
        this.mShouldReloadUrl = true;
    }

    @Override
    public void markReloadNeededOnRetry() {
        this.mShouldReloadUrl = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.titlerl = findViewById(com.zalleren.android.R.id.webViewtitle);
        String loadUrl = this.mLoadUrl;
        // Presale pages get a distinct title background, and a null mLoadUrl skips the check.
        if (loadUrl != null && loadUrl.contains("presale")) {
            this.titlerl.setBackgroundResource(com.zalleren.android.R.drawable.new_presale_webview_bg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        String loadUrl;
        // The flag is cleared before reloading, so one mark leads to at most one reload. For URLs
        // without /promotions/super-sale, the flag stays set and nothing happens.
        if (this.mShouldReloadUrl && (loadUrl = this.mLoadUrl) != null && loadUrl.contains("/promotions/super-sale")) {
            this.mShouldReloadUrl = false;
            resetVelaStatus();
            logSyncCookies(this, this.mLoadUrl);
            this.webView.reload();
        }
    }

    @Override
    public void onTitleReceived(String title) {
        // A title already set in titleText takes priority over the page's own title.
        if (TextUtils.isEmpty(this.titleText)) {
            this.titleView.setText(title);
        }
    }
}
