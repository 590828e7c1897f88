package com.telnedor.litbcore.glide;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * The app's request manager: Glide's RequestManager for one context.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Context context) {
        super(context);
    }
}
