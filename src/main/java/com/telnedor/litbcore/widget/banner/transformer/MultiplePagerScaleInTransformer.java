package com.telnedor.litbcore.widget.banner.transformer;

import android.view.View;

/**
 * Lets the neighbouring pages show: each page is moved towards the centre by margin pixels per page
 * of distance, and pages off centre shrink by scale per page of distance.
 */
public class MultiplePagerScaleInTransformer {
    private final int margin;
    private final float scale;

    public MultiplePagerScaleInTransformer(int margin, float scale) {
        this.margin = margin;
        this.scale = scale;
    }

    /** position is the page's distance from the centre in pages: 0 centred, -1 left, 1 right. */
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * margin);
        float factor = 1f - Math.min(1f, Math.abs(position)) * scale;
        page.setScaleX(factor);
        page.setScaleY(factor);
    }
}
