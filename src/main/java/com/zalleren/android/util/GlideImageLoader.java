/*
 * Loads remote images through Glide into views, Glide targets or a Handler, rewriting image hosts
 * to a CDN domain before each load. Every path goes through changeDomainString, either directly or
 * via beginImageLoad. beginImageLoad builds a bitmap request that caches both source and
 * transformed data on disk. The ImageView and Target overloads then pick a placeholder, which is
 * also used as the error image, from an explicit argument or from the instance's
 * mPlaceHolderResId.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;

import java.util.HashMap;

@Deprecated
public class GlideImageLoader
{
    private static final ILogger logger = LoggerFactory.getLogger("GlideImageLoader");

    private RequestManager mGlideModelRequest;
    /**
     * -1 means unset. It is set by the two-argument constructor or by setPlaceHolderResId, and it
     * supplies the placeholder and error image when a load passes none.
     */
    private int mPlaceHolderResId = -1;
    /**
     * Both maps are fetched once at class load from the match interface and shared by all
     * instances. Only the CDN domain map is read here, as a set of hosts to rewrite plus a default
     * entry giving the new host.
     */
    public static HashMap<Integer, String> mImageHostMap = MatchInterfaceFactory.getMatchInterface().getImageHostsMap();
    public static HashMap<String, String> mImageAkamaiCdnDomainMap = MatchInterfaceFactory.getMatchInterface().getImageAkamaiCdnDomainMap();

    private final CenterCrop mCenterCrop;

    /**
     * Glide.with throws IllegalArgumentException for an Activity that is already destroyed. The
     * finally block then falls back to a request manager built by EzGlideApp from the application
     * context, so loads still run but are not bound to the caller's lifecycle.
     */
    public GlideImageLoader(Context context)
    {
        try
        {
            mGlideModelRequest = Glide.with(context);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (mGlideModelRequest == null)
            {
                mGlideModelRequest = EzGlideApp.with(context.getApplicationContext());
            }
        }
        mCenterCrop = new CenterCrop();
    }

    public static RequestManager getRequestManager(GlideImageLoader req)
    {
        return req.mGlideModelRequest;
    }

    public int getPlaceHolderResId()
    {
        return mPlaceHolderResId;
    }

    public static ILogger getLogger() {
        return logger;
    }

    public void loadImage(String uriPath, ImageView imageView)
    {
        loadImage(uriPath, imageView, false);
    }

    public void loadImage(String uriPath, ImageView imageView, GlideImageLoader glideImageLoader)
    {
        loadImage(uriPath, imageView, false);
    }

    public void loadImage(String uriPath, ImageView imageView, boolean centerCrop)
    {
        loadImage(uriPath, imageView, null, null, centerCrop);
    }
    
    /**
     * Returns an unsubmitted request; callers add placeholders and then call into.
     * DiskCacheStrategy.ALL keeps both the downloaded data and the decoded, transformed result.
     */
    public RequestBuilder<Bitmap> beginImageLoad(String uriPath, RequestListener<Bitmap> glideRequestListener, boolean centerCrop) {
        String ezUriPath = changeDomainString(uriPath);
        RequestBuilder<Bitmap> requestBuilder = mGlideModelRequest.asBitmap()
                .load(ezUriPath)
                .listener(glideRequestListener)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (centerCrop)
        {
            requestBuilder.centerCrop();
        }
        return requestBuilder;
    }

    /**
     * Only a positive placeHolderResId counts as explicit; zero or a negative value defers to
     * mPlaceHolderResId. Exceptions from building or submitting the request are printed and
     * swallowed.
     */
    public void loadImage(String uriPath, Target<Bitmap> target, int placeHolderResId)
    {
        try {
            RequestBuilder<Bitmap> requestBuilder = beginImageLoad(uriPath, null, false);
            if (placeHolderResId > 0) {
                requestBuilder.placeholder(placeHolderResId);
                requestBuilder.error(placeHolderResId);
            }
            else
            {
                if (mPlaceHolderResId != -1)
                {
                    requestBuilder.placeholder(mPlaceHolderResId);
                    requestBuilder.error(mPlaceHolderResId);
                }
                else
                {
                    int placeResId = getPlaceHolderResId();
                    requestBuilder.placeholder(placeResId);
                    requestBuilder.error(placeResId);
                }
            }

            requestBuilder.into(target);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadImage(String uriPath, ImageView imageView, RequestListener<Bitmap> glideRequestListener)
    {
        loadImage(uriPath, imageView, glideRequestListener, null, false);
    }

    public void loadImage(String uriPath, ImageView imageView, RequestListener<Bitmap> glideRequestListener, Drawable placeholerDrawable)
    {
        loadImage(uriPath, imageView, glideRequestListener, placeholerDrawable, false);
    }

    /**
     * A non-null drawable takes precedence over mPlaceHolderResId. The listener, which may be
     * null, receives Glide's success or failure callback for the load.
     */
    public void loadImage(String uriPath, ImageView imageView, RequestListener<Bitmap> glideRequestListener, Drawable placeholerDrawable, boolean centerCrop)
    {
        try
        {
            RequestBuilder<Bitmap> requestBuilder = beginImageLoad(uriPath, glideRequestListener, centerCrop);

            if (placeholerDrawable != null)
            {
                requestBuilder.placeholder(placeholerDrawable);
                requestBuilder.error(placeholerDrawable);
            }
            else
            {
                if (mPlaceHolderResId != -1)
                {
                    requestBuilder.placeholder(mPlaceHolderResId);
                    requestBuilder.error(mPlaceHolderResId);
                }
                else
                {
                    int placeResId = getPlaceHolderResId();
                    requestBuilder.placeholder(placeResId);
                    requestBuilder.error(placeResId);
                }
            }

            requestBuilder.into(imageView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public GlideImageLoader(Context context, int placeHolderResId)
    {
        this(context);
        this.mPlaceHolderResId = placeHolderResId;
    }

    public void loadImage(String uriPath, ImageView imageView, RequestListener<Bitmap> glideRequestListener, float thumbnailScale, Drawable placeholerDrawable, boolean centerCrop)
    {
        try
        {

            RequestBuilder<Bitmap> requestBuilder = beginImageLoad(uriPath, glideRequestListener, centerCrop);
            // The thumbnail multiplier loads a scaled-down copy first: 0.25, for example, gives a
            // quarter-size image that is shown until the full one arrives.
            requestBuilder.thumbnail(thumbnailScale);
            if (placeholerDrawable != null)
            {
                requestBuilder.placeholder(placeholerDrawable);
                requestBuilder.error(placeholerDrawable);
            }
            else
            {
                if (mPlaceHolderResId != -1)
                {
                    requestBuilder.placeholder(mPlaceHolderResId);
                    requestBuilder.error(mPlaceHolderResId);
                }
                else
                {
                    int placeResId = getPlaceHolderResId();
                    requestBuilder.placeholder(placeResId);
                    requestBuilder.error(placeResId);
                }
            }

            requestBuilder.into(imageView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setPlaceHolderResId(int mPlaceHolderResId) {
        this.mPlaceHolderResId = mPlaceHolderResId;
    }

    /**
     * When the URL's host is a key in the CDN map, every occurrence of that host string in the
     * path is replaced by the map's default value, and a leading http is upgraded to https. An
     * empty path, a host not in the map, or an empty default leaves the path unchanged.
     */
    public String changeDomainString(String path)
    {
        if (!TextUtils.isEmpty(path))
        {
            Uri baseUri = Uri.parse(path);
            if (baseUri != null) {
                String host = baseUri.getHost();
                String newHost = null;
                if (mImageAkamaiCdnDomainMap.containsKey(host))
                {
                    newHost = mImageAkamaiCdnDomainMap.get("default");
                }
                if (!TextUtils.isEmpty(newHost))
                {
                    path = path.replace(host, newHost);
                    if (!path.startsWith("https"))
                    {
                        path = path.replaceFirst("^http", "https");
                    }
                }
            }
        }

        return path;
    }

    /**
     * Fetches the bitmap on a new thread because FutureTarget.get blocks until the download and
     * the 750 by 281 center-cropped decode finish. The bitmap is then posted as Message.obj, for
     * handler to consume on its own looper. On failure the error is logged and no message is sent.
     */
    public void loadImage(final String uriPath, final Handler handler)
    {
        final String path = changeDomainString(uriPath);

        try {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Bitmap bitmap  = getRequestManager(GlideImageLoader.this)
                                .asBitmap()
                                .load(path)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .into(750, 281)
                                .get();

                        Message message = new Message();
                        message.obj = bitmap;
                        handler.sendMessage(message);
                    }
                    catch (Exception e)
                    {
                        logger.e(e.toString());
                    }
                }
            }).start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

}
