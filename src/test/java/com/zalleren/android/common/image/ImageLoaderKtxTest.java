package com.zalleren.android.common.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** Product images: loadBitmap shows the colour placeholder, then the picture decoded off the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderKtxTest {
    @Test
    public void showsThePlaceholderThenTheLoadedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "product.png");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);

        ImageLoaderKtxKt.loadBitmap(view, picture.getAbsolutePath());
        assertTrue(view.getDrawable() instanceof ColorDrawable);

        Drawable shown = view.getDrawable();
        for (int i = 0; i < 250 && !(shown instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = view.getDrawable();
        }
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(30, ((BitmapDrawable) shown).getBitmap().getHeight());
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
    }
}
