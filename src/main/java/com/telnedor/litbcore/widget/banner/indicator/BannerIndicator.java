package com.telnedor.litbcore.widget.banner.indicator;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The page indicator of an EzBannerView: it learns the page count and follows the paging.
 */
public interface BannerIndicator {
    @NonNull
    View getIndicatorView();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onChanged(int count, int currentItem);
}
