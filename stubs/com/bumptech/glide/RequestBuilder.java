// Stand-in for Glide's com.bumptech.glide.RequestBuilder: fetches the model (HTTP download with a
// disk cache, file, content Uri, resource, video frame) and decodes it with BitmapFactory on a
// worker thread, applies the transformations, and hands the result to the listeners and the
// target on the main thread. No memory cache, no animations.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestBuilder<TranscodeType> {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
    private static final Map<Object, Load> RUNNING = new WeakHashMap<>();

    private final RequestManager manager;
    private final Class<TranscodeType> transcodeClass;
    private final RequestOptions options = new RequestOptions();
    private final List<RequestListener<TranscodeType>> listeners = new ArrayList<>();
    private Object model;

    protected RequestBuilder(RequestManager manager, Class<TranscodeType> transcodeClass) {
        this.manager = manager;
        this.transcodeClass = transcodeClass;
        options.apply(manager.getDefaultRequestOptions());
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        options.placeholder(resourceId);
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        options.placeholder(drawable);
        return this;
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        options.error(resourceId);
        return this;
    }

    public RequestBuilder<TranscodeType> error(Drawable drawable) {
        options.error(drawable);
        return this;
    }

    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        options.diskCacheStrategy(strategy);
        return this;
    }

    /** Loads at this width and height (SIZE_ORIGINAL: the image's own) whatever size the target asks. */
    public RequestBuilder<TranscodeType> override(int size) {
        options.override(size, size);
        return this;
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        options.centerCrop();
        return this;
    }

    public RequestBuilder<TranscodeType> dontAnimate() {
        options.dontAnimate();
        return this;
    }

    public RequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        options.transform(transformation);
        return this;
    }

    /** Replaces the listeners with this one (null clears them). */
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        listeners.clear();
        return addListener(listener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * Checks the multiplier as Glide does; the full-size image is loaded either way.
     */
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        if (sizeMultiplier < 0f || sizeMultiplier > 1f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        return this;
    }

    /**
     * The size is read once from the view's current width and height, with SIZE_ORIGINAL for a
     * side not yet laid out, and no transformation is added from the ImageView's scale type; Glide
     * instead waits for layout, picks fitCenter or centerCrop by scale type, and throws when not
     * called on the main thread.
     */
    public Target<TranscodeType> into(final ImageView view) {
        Target<TranscodeType> target = new CustomTarget<TranscodeType>(view.getWidth() > 0 ? view.getWidth() : Target.SIZE_ORIGINAL,
                view.getHeight() > 0 ? view.getHeight() : Target.SIZE_ORIGINAL) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }
        };
        start(view, target, true);
        return target;
    }

    /**
     * Without an earlier load() call this stub delivers a "Received null model" failure, unlike
     * Glide, which throws IllegalArgumentException here.
     */
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        start(target instanceof CustomViewTarget ? ((CustomViewTarget<?, ?>) target).getView() : target, target, true);
        return target;
    }

    /** Loads at the original size; get() waits for the result. */
    public FutureTarget<TranscodeType> submit() {
        return submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public FutureTarget<TranscodeType> submit(int width, int height) {
        FutureResult<TranscodeType> future = new FutureResult<>(width, height);
        start(future, future, false);
        return future;
    }

    /** The older name of submit(width, height). */
    public FutureTarget<TranscodeType> into(int width, int height) {
        return submit(width, height);
    }

    /** Loads (and for a download keeps in the disk cache) without showing the result. */
    public Target<TranscodeType> preload() {
        return preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public Target<TranscodeType> preload(int width, int height) {
        return into(new CustomTarget<TranscodeType>(width, height) {
            @Override
            public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    static void clear(Object key, Target<?> target) {
        Load load;
        synchronized (RUNNING) {
            load = RUNNING.remove(key);
        }
        // Both branches clear the target with a null drawable, unlike Glide, which passes the
        // placeholder, so an ImageView is left empty.
        if (load != null) {
            load.cancelled = true;
            load.target.onLoadCleared(null);
        } else if (target != null) {
            target.onLoadCleared(null);
        }
    }

    private void start(Object key, Target<TranscodeType> target, boolean onMainThread) {
        Load load = new Load(key, target, onMainThread, manager.context, model, transcodeClass, options, new ArrayList<>(listeners));
        Load previous;
        synchronized (RUNNING) {
            previous = RUNNING.put(key, load);
        }
        if (previous != null) {
            previous.cancelled = true;
        }
        target.onLoadStarted(options.getPlaceholder(manager.context));
        manager.start(load);
    }

    /** One load: runs on the worker and hands its result on. */
    private static final class Load implements Runnable {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        final Object key;
        final Target target;
        final boolean onMainThread;
        final Context context;
        final Object model;
        final Class<?> transcodeClass;
        final RequestOptions options;
        final List<RequestListener> listeners;
        volatile boolean cancelled;
        private DataSource dataSource = DataSource.LOCAL;

        Load(Object key, Target<?> target, boolean onMainThread, Context context, Object model, Class<?> transcodeClass,
             RequestOptions options, List<? extends RequestListener<?>> listeners) {
            this.key = key;
            this.target = target;
            this.onMainThread = onMainThread;
            this.context = context;
            this.model = model;
            this.transcodeClass = transcodeClass;
            this.options = options;
            this.listeners = new ArrayList<>(listeners);
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            Object resource = null;
            GlideException error = null;
            try {
                int[] size = options.getOverrideSize() != null ? options.getOverrideSize() : target.getSize();
                resource = decode(size[0], size[1]);
            } catch (Exception e) {
                error = e instanceof GlideException ? (GlideException) e : new GlideException("Failed to load " + model, e);
            }
            final Object result = resource;
            final GlideException failure = error;
            Runnable deliver = () -> deliver(result, failure);
            if (onMainThread) {
                MAIN.post(deliver);
            } else {
                deliver.run();
            }
        }

        @SuppressWarnings("unchecked")
        private void deliver(Object resource, GlideException error) {
            if (cancelled) {
                return;
            }
            synchronized (RUNNING) {
                if (RUNNING.get(key) == this) {
                    RUNNING.remove(key);
                }
            }
            boolean handled = false;
            for (RequestListener listener : listeners) {
                handled |= error == null
                        ? listener.onResourceReady(resource, model, target, dataSource, true)
                        : listener.onLoadFailed(error, model, target, true);
            }
            if (target instanceof FutureResult) {
                ((FutureResult) target).finish(resource, error);
            } else if (!handled) {
                if (error == null) {
                    target.onResourceReady(resource, null);
                } else {
                    // Only the error drawable is used, null when none is set, unlike Glide, which
                    // uses the fallback drawable for a null model and otherwise falls back to the
                    // placeholder.
                    target.onLoadFailed(options.getError(context));
                }
            }
        }

        private Object decode(int width, int height) throws Exception {
            if (model == null) {
                throw new GlideException("Received null model");
            }
            if (transcodeClass == File.class) {
                return source(true);
            }
            Bitmap bitmap;
            Drawable drawable = null;
            long frame = options.get(VideoDecoder.TARGET_FRAME);
            if (model instanceof Bitmap) {
                bitmap = (Bitmap) model;
            } else if (model instanceof Drawable || model instanceof Integer) {
                drawable = model instanceof Drawable ? (Drawable) model : context.getDrawable((Integer) model);
                if (drawable == null) {
                    throw new GlideException("No drawable for " + model);
                }
                if (transcodeClass != Bitmap.class && options.getTransformations().isEmpty()) {
                    return drawable;
                }
                bitmap = toBitmap(drawable);
            } else if (frame >= 0) {
                bitmap = frame(frame);
            } else {
                byte[] data = model instanceof byte[] ? (byte[]) model : read((InputStream) source(false));
                if (transcodeClass != Bitmap.class && data.length > 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
                    Drawable animated = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(data)));
                    // An animated GIF is returned without the transformations, unlike Glide, which
                    // applies them to each frame.
                    if (animated instanceof android.graphics.drawable.AnimatedImageDrawable) {
                        return new GifDrawable(animated);
                    }
                }
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
                BitmapFactory.Options decode = new BitmapFactory.Options();
                while (width > 0 && height > 0 && bounds.outWidth / (decode.inSampleSize * 2) >= width
                        && bounds.outHeight / (decode.inSampleSize * 2) >= height) {
                    decode.inSampleSize = Math.max(1, decode.inSampleSize) * 2;
                }
                // EXIF orientation is ignored, so a rotated photo keeps its stored orientation,
                // unlike Glide, which rotates it; nothing scales the bitmap beyond the sample
                // size.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
            }
            if (bitmap == null) {
                throw new GlideException("Failed to decode " + model);
            }
            for (Transformation<Bitmap> transformation : options.getTransformations()) {
                bitmap = transformation.transform(bitmap, width, height);
            }
            return transcodeClass == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        }

        /** The model's bytes: a File when asFile, else an open stream. */
        private Object source(boolean asFile) throws IOException, GlideException {
            Uri uri = model instanceof Uri ? (Uri) model : model instanceof String ? Uri.parse((String) model) : null;
            File file = model instanceof File ? (File) model : null;
            if (uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
                file = download(uri.toString());
            } else if (uri != null && (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()))) {
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (!asFile) {
                    return in;
                }
                file = new File(context.getCacheDir(), "image_manager_disk_cache/" + key(uri.toString()));
                copy(in, file);
            } else if (uri != null) {
                file = new File(uri.getPath() != null ? uri.getPath() : (String) model);
            }
            if (file == null) {
                throw new GlideException("Unsupported model " + model);
            }
            return asFile ? file : new FileInputStream(file);
        }

        private File download(String url) throws IOException, GlideException {
            // Files in this cache are never evicted, unlike Glide's disk cache, which is
            // size-limited and least-recently-used.
            File file = new File(context.getCacheDir(), "image_manager_disk_cache/" + key(url));
            if (file.exists() && options.getDiskCacheStrategy().isDataCacheable()) {
                dataSource = DataSource.DATA_DISK_CACHE;
                return file;
            }
            dataSource = DataSource.REMOTE;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(2500);
                connection.setReadTimeout(2500);
                if (connection.getResponseCode() / 100 != 2) {
                    throw new GlideException("Http status " + connection.getResponseCode() + " for " + url);
                }
                copy(connection.getInputStream(), file);
                return file;
            } finally {
                connection.disconnect();
            }
        }

        /** A video's frame: a remote video is read by the retriever itself, not downloaded whole. */
        private Bitmap frame(long frameMicros) throws IOException, GlideException {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                String url = String.valueOf(model);
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(((File) source(true)).getPath());
                }
                return retriever.getFrameAtTime(frameMicros, options.get(VideoDecoder.FRAME_OPTION));
            } finally {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
        }

        private static Bitmap toBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        private static void copy(InputStream in, File file) throws IOException {
            file.getParentFile().mkdirs();
            File partial = new File(file.getPath() + ".tmp");
            try (InputStream input = in; OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream input = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toByteArray();
        }

        private static String key(String url) {
            try {
                StringBuilder sb = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(url.getBytes("UTF-8"))) {
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            } catch (Exception e) {
                return Integer.toHexString(url.hashCode());
            }
        }
    }

    /** The target behind submit(): get() blocks until the load ends. */
    private static final class FutureResult<R> extends CustomTarget<R> implements FutureTarget<R> {
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile R result;
        private volatile GlideException error;
        private volatile boolean cancelled;

        FutureResult(int width, int height) {
            super(width, height);
        }

        void finish(R resource, GlideException failure) {
            result = resource;
            error = failure;
            done.countDown();
        }

        @Override
        public void onResourceReady(R resource, Transition<? super R> transition) {
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // This stub always returns true and does not stop the running load; Glide returns
            // false once the load is done and otherwise clears the request when
            // mayInterruptIfRunning is set.
            cancelled = true;
            done.countDown();
            return true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isDone() {
            return done.getCount() == 0;
        }

        @Override
        public R get() throws InterruptedException, ExecutionException {
            checkThread();
            done.await();
            return value();
        }

        @Override
        public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            checkThread();
            if (!done.await(timeout, unit)) {
                throw new TimeoutException();
            }
            return value();
        }

        private void checkThread() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
        }

        private R value() throws ExecutionException {
            if (cancelled) {
                throw new java.util.concurrent.CancellationException();
            }
            if (error != null) {
                throw new ExecutionException(error);
            }
            return result;
        }
    }
}
