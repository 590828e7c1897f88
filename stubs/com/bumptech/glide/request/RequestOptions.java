// Stand-in for Glide's com.bumptech.glide.request.RequestOptions: placeholder, error, caching,
// transformations and decoder options of a load.
package com.bumptech.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestOptions {
    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private Drawable errorDrawable;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();
    private final Map<Option<?>, Object> options = new HashMap<>();
    private int[] overrideSize;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return this;
    }

    public RequestOptions placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        errorDrawable = null;
        return this;
    }

    public RequestOptions error(Drawable drawable) {
        errorDrawable = drawable;
        errorId = 0;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestOptions centerCrop() {
        return transform(new CenterCrop());
    }

    /**
     * This appends to the list, so transformations stack and run in call order. Glide keeps one
     * Bitmap transformation, and a later transform(...) replaces the earlier one.
     */
    public RequestOptions transform(Transformation<Bitmap> transformation) {
        transformations.add(transformation);
        return this;
    }

    public RequestOptions override(int width, int height) {
        overrideSize = new int[]{width, height};
        return this;
    }

    /** The width and height that override(...) set, or null. */
    public int[] getOverrideSize() {
        return overrideSize;
    }

    /** Animations are not played by this stand-in, so there is nothing to turn off. */
    public RequestOptions dontAnimate() {
        return this;
    }

    /** Takes the video frame at this time (microseconds) instead of decoding an image. */
    public RequestOptions frame(long frameTimeMicros) {
        return set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
    }

    public <Y> RequestOptions set(Option<Y> option, Y value) {
        options.put(option, value);
        return this;
    }

    /** Copies the values set on other over this one's. */
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholderId != 0 || other.placeholderDrawable != null) {
            placeholderId = other.placeholderId;
            placeholderDrawable = other.placeholderDrawable;
        }
        if (other.errorId != 0 || other.errorDrawable != null) {
            errorId = other.errorId;
            errorDrawable = other.errorDrawable;
        }
        // A strategy counts as set here only when it differs from AUTOMATIC, so
        // other.diskCacheStrategy(AUTOMATIC) does not override this one's. Glide records which
        // options were set and would copy it.
        if (other.diskCacheStrategy != DiskCacheStrategy.AUTOMATIC) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.overrideSize != null) {
            overrideSize = other.overrideSize;
        }
        transformations.addAll(other.transformations);
        options.putAll(other.options);
        return this;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public List<Transformation<Bitmap>> getTransformations() {
        return transformations;
    }

    @SuppressWarnings("unchecked")
    public <Y> Y get(Option<Y> option) {
        return options.containsKey(option) ? (Y) options.get(option) : option.getDefaultValue();
    }

    public Drawable getPlaceholder(Context context) {
        return placeholderDrawable != null ? placeholderDrawable : placeholderId != 0 ? context.getDrawable(placeholderId) : null;
    }

    public Drawable getError(Context context) {
        return errorDrawable != null ? errorDrawable : errorId != 0 ? context.getDrawable(errorId) : getPlaceholder(context);
    }
}
