// Stand-in for Volley's com.android.volley.toolbox.Volley: makes a started RequestQueue.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        RequestQueue queue = new RequestQueue(4);
        queue.start();
        return queue;
    }
}
