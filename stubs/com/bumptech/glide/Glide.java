// Stand-in for Glide's com.bumptech.glide.Glide: one RequestManager per context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class Glide {
    private static final Map<Context, RequestManager> MANAGERS = new WeakHashMap<>();

    public static RequestManager with(Context context) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        synchronized (MANAGERS) {
            RequestManager manager = MANAGERS.get(context);
            if (manager == null) {
                manager = new RequestManager(context);
                MANAGERS.put(context, manager);
            }
            return manager;
        }
    }

    /**
     * Glide looks for the Fragment or Activity holding the view, while this stub keys by the
     * view's context only.
     */
    public static RequestManager with(View view) {
        return with(view.getContext());
    }
}
