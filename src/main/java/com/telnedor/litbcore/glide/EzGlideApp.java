/*
 * Hands out GlideRequests for a context, a fragment or a view, and every overload ends in
 * with(Context). Only the application context gets a cached instance, which is kept in a weak map
 * under a lock; any other context gets a new instance on each call.
 */
package com.telnedor.litbcore.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Entry point of the app's image loads: one shared GlideRequests for the application context.
 */
public final class EzGlideApp {
    private static final Map<Context, GlideRequests> REQUESTS = new WeakHashMap<>();

    private EzGlideApp() {
    }

    public static GlideRequests with(Context context) {
        // A destroyed activity is refused before any request is made.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        // This is an identity comparison, so activities and wrapped contexts are never stored in
        // the map.
        if (context != context.getApplicationContext()) {
            return new GlideRequests(context);
        }
        synchronized (REQUESTS) {
            GlideRequests requests = REQUESTS.get(context);
            if (requests == null) {
                requests = new GlideRequests(context);
                REQUESTS.put(context, requests);
            }
            return requests;
        }
    }

    public static GlideRequests with(Fragment fragment) {
        return with(fragment.requireContext());
    }

    public static GlideRequests with(View view) {
        return with(view.getContext());
    }
}
