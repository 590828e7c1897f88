package com.zalleren.android.util;

import android.content.Intent;
import android.net.Uri;

import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.webview.LitbWebViewActivity;

public class FollowUtil
{

    private static final String PACKAGE_INSTAGRM = "com.instagram.android";
    private static final String PACKAGE_TWITTER = "com.twitter.android";
    private static final String PACKAGE_YOUTUBE = "com.google.android.youtube";
    private static final String PACKAGE_PINTEREST = "com.pinterest";

    private static final String URL_FACEBOOK = "https://www.facebook.com/sampleshop";
    private static final String URL_FACEBOOK_ID = "fb://page/100000000001";
    private static final String URL_YOUTUBE = "https://www.youtube.com/sampleshop?prm=1.2.78.0";
    private static final String URL_TWITTER = "https://www.twitter.com/sampleshop";
    private static final String URL_INSTAGRAM_AR = "https://instagram.com/_u/sampleshop_ar/";
    private static final String URL_INSTAGRAM_EN = "https://instagram.com/_u/SampleShop/";
    private static final String URL_PINTEREST = "https://www.pinterest.com/SampleShop/";

    private static final String URL_FACEBOOK_MINI = "https://www.facebook.com/MiniShop/";
    private static final String URL_FACEBOOK_ID_MINI = "fb://page/100000000002";
    private static final String URL_TWITTER_MINI = "https://www.twitter.com/minishopcom";
    private static final String URL_INSTAGRAM_MINI = "https://instagram.com/_u/minishop_official";
    private static final String URL_PINTEREST_MINI = "https://www.pinterest.com/minishopcom/";

    /**
     * setPackage makes the intent resolve only in that app, so when the app is not installed,
     * startActivity throws and the same URL is shown in LitbWebViewActivity instead.
     * FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context, not
     * from an Activity.
     */
    private static void openAppPage(String url, String packageName)
    {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            BoxApplication.getInstance().startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            openWebViewPage(url);
        }
    }

    /**
     * Passes the URL through the url extra. Nothing is caught here, so a failure to start the web
     * view propagates to the caller.
     */
    private static void openWebViewPage(String url)
    {
        Intent intent = new Intent(BoxApplication.getInstance().getApplicationContext(), LitbWebViewActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BoxApplication.getInstance().startActivity(intent);
    }


    public static void openFacebookPage()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_FACEBOOK_ID_MINI));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BoxApplication.getInstance().startActivity(intent);
        }
        catch (Exception e)
        {
            openWebViewPage(URL_FACEBOOK_MINI);
        }
        ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createSettingEvent("follow us", "facebook"), ECtrLogAction.CLICK);
    }

    public static void openInstagramPage()
    {
        FileUtil.loadString("pref_language");

        // The click is reported after openAppPage returns, whether the app or the web fallback
        // opened.
        openAppPage(URL_INSTAGRAM_MINI, PACKAGE_INSTAGRM);
        ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createSettingEvent("follow us", "instagram"), ECtrLogAction.CLICK);
    }

    /**
     * Unlike the Facebook and Instagram openers, the Pinterest, Twitter and YouTube openers send
     * no click report.
     */
    public static void openPinterestPage()
    {
        openAppPage(URL_PINTEREST_MINI, PACKAGE_PINTEREST);
    }

    public static void openTwitterPage()
    {
        openAppPage(URL_TWITTER_MINI, PACKAGE_TWITTER);
    }

    public static void openYoutubePage()
    {
        openAppPage(URL_YOUTUBE, PACKAGE_YOUTUBE);
    }

}
