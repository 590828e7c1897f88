// Stand-in for ImmersionBar's com.gyf.immersionbar.ImmersionBar: collects the status bar settings
// of an activity and applies them to its window on init().
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Settings take effect only when init runs, and only status bar colour, transparency, icon
 * darkness and title bar padding are applied; a title bar is padded at most once, tracked weakly
 * by view.
 */
public class ImmersionBar {
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();
    private final Activity activity;
    private Integer statusBarColor;
    private boolean darkFont;
    private boolean autoDarkFont;
    private boolean transparent;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * A new builder on every call, unlike ImmersionBar, which keeps one per activity, so earlier
     * settings are not carried over.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The content draws under a clear status bar. */
    public ImmersionBar transparentStatusBar() {
        transparent = true;
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = activity.getColor(colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /** The alpha darkens the bar only where dark icons are unsupported, which API 23+ is not. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    /** Dark icons when the status bar colour is light. */
    public ImmersionBar autoStatusBarDarkModeEnable(boolean enable) {
        autoDarkFont = enable;
        return this;
    }

    /** The view is pushed below the status bar by its height. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (transparent) {
            window.setDecorFitsSystemWindows(false);
        }
        boolean dark = darkFont;
        if (autoDarkFont && statusBarColor != null && Color.alpha(statusBarColor) > 0) {
            dark = Color.luminance(statusBarColor) > 0.5f;
        }
        WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(dark ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
        if (titleBar != null && !PADDED.containsKey(titleBar)) {
            int height = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            PADDED.put(titleBar, true);
        }
    }
}
