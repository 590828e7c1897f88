// Stand-in for Glide's com.bumptech.glide.RequestManager: starts loads for one context; paused
// loads wait until resumeRequests().
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestManager {
    final Context context;
    private RequestOptions defaultOptions = new RequestOptions();
    private boolean paused;
    private final List<Runnable> waiting = new ArrayList<>();

    public RequestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RequestManager setDefaultRequestOptions(RequestOptions options) {
        defaultOptions = options;
        return this;
    }

    RequestOptions getDefaultRequestOptions() {
        return defaultOptions;
    }

    public <R> RequestBuilder<R> as(Class<R> resourceClass) {
        return new RequestBuilder<>(this, resourceClass);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<File> asFile() {
        return as(File.class);
    }

    /** A String (URL, path or content Uri), Uri, File, resource id, Bitmap, Drawable or byte[]. */
    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    /** Downloads the model's bytes into the disk cache and hands over the file. */
    public RequestBuilder<File> download(Object model) {
        return asFile().load(model);
    }

    /**
     * This only sets the flag, so loads that were already handed to the executor keep running.
     * Glide's pauseRequests also cancels loads that are in progress.
     */
    public synchronized void pauseRequests() {
        paused = true;
    }

    public void resumeRequests() {
        List<Runnable> run;
        synchronized (this) {
            paused = false;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            RequestBuilder.EXECUTOR.execute(r);
        }
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    synchronized void start(Runnable load) {
        if (paused) {
            waiting.add(load);
        } else {
            RequestBuilder.EXECUTOR.execute(load);
        }
    }

    public void clear(View view) {
        RequestBuilder.clear(view, null);
    }

    public void clear(Target<?> target) {
        RequestBuilder.clear(target, target);
    }
}
