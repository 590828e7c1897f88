// Stand-in for Matisse's com.zhihu.matisse.SelectionCreator: the current pick configuration (one
// for the app, as Matisse's is), and MatisseContract, which opens the system's picture picker with
// it and returns the picked pictures as file paths (copies in the cache directory).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private static SelectionCreator current;

    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private boolean capture;
    private boolean originalEnable;
    private boolean countable;
    private int spanCount = 3;
    private int maxOriginalSize = Integer.MAX_VALUE;
    private ImageEngine imageEngine;

    SelectionCreator(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        current = this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * This setter and originalEnable, countable, maxOriginalSize and imageEngine are stored but
     * never read here, as the system picker is used, unlike Matisse, whose own picker they
     * configure.
     */
    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        originalEnable = enable;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    /**
     * Stored but unused here; in Matisse it sets the picker grid's columns and a value below one
     * throws IllegalArgumentException.
     */
    public SelectionCreator spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /** The largest original size in MB. */
    public SelectionCreator maxOriginalSize(int size) {
        maxOriginalSize = size;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public static class MatisseContract extends ActivityResultContract<Void, List<String>> {
        private Context context;
        private int max = 1;

        @Override
        public Intent createIntent(Context context, Void input) {
            this.context = context.getApplicationContext();
            SelectionCreator spec = current;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            if (spec != null) {
                max = spec.maxSelectable;
                String[] types = new String[spec.mimeTypes.size()];
                int i = 0;
                for (MimeType type : spec.mimeTypes) {
                    types[i++] = type.toString();
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            return intent;
        }

        @Override
        public List<String> parseResult(int resultCode, Intent intent) {
            List<String> paths = new ArrayList<>();
            if (resultCode != Activity.RESULT_OK || intent == null || context == null) {
                return paths;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = intent.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && intent.getData() != null) {
                uris.add(intent.getData());
            }
            File dir = new File(context.getCacheDir(), "matisse");
            dir.mkdirs();
            // Extra picks are dropped here because the system picker does not cap the count;
            // Matisse's picker stops selection at the limit.
            for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
                File copy = new File(dir, System.nanoTime() + "_" + uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_"));
                try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    paths.add(copy.getAbsolutePath());
                } catch (IOException e) {
                    copy.delete();
                }
            }
            return paths;
        }
    }
}
