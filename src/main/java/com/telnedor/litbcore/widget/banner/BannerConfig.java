/*
 * A plain holder of banner settings, with getters and setters and no logic of its own; nothing
 * here checks or copies the values. Its defaults match EzBannerView's: horizontal orientation and
 * a 3000 ms interval. The callbacks are Kotlin function types, so a Java lambda passed to them
 * must return Unit.INSTANCE.
 */
package com.telnedor.litbcore.widget.banner;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.telnedor.litbcore.widget.banner.indicator.BannerIndicator;
import com.telnedor.litbcore.widget.banner.transformer.MultiplePagerScaleInTransformer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The settings that EzBannerView.with applies: paging ones for several pages, the single image
 * ones for one page.
 */
public class BannerConfig {
    private int listCount;
    private int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
    /**
     * Milliseconds between automatic page turns.
     */
    private long interval = 3000;
    /**
     * Receives the selected page's position.
     */
    private Function1<Integer, Unit> onPageSelect;
    private EzBannerAdapter<?> adapter;
    /**
     * Typed to one concrete transformer class, not to ViewPager2.PageTransformer.
     */
    private MultiplePagerScaleInTransformer transformer;
    private int itemMargin;
    private BannerIndicator indicator;
    /**
     * Whether the page indicator stays visible while only the single image is shown.
     */
    private boolean showIndicatorWhenOnlyImage;
    /**
     * Receives the clicked single-image view; both setOnOnlyImageClick overloads write this one
     * field, so the later call wins.
     */
    private Function1<View, Unit> onOnlyImageClick;
    /**
     * Receives the single-image view for the caller to set up.
     */
    private Function1<AppCompatImageView, Unit> onlyImage;

    public int getListCount() { return listCount; }
    public void setListCount(int listCount) { this.listCount = listCount; }
    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
    public Function1<Integer, Unit> getOnPageSelect() { return onPageSelect; }
    public void setOnPageSelect(Function1<Integer, Unit> onPageSelect) { this.onPageSelect = onPageSelect; }
    public EzBannerAdapter<?> getAdapter() { return adapter; }
    public void setAdapter(EzBannerAdapter<?> adapter) { this.adapter = adapter; }
    public MultiplePagerScaleInTransformer getTransformer() { return transformer; }
    public void setTransformer(MultiplePagerScaleInTransformer transformer) { this.transformer = transformer; }
    public int getItemMargin() { return itemMargin; }
    public void setItemMargin(int itemMargin) { this.itemMargin = itemMargin; }
    public BannerIndicator getIndicator() { return indicator; }
    public void setIndicator(BannerIndicator indicator) { this.indicator = indicator; }
    /**
     * Named get rather than is, so Kotlin callers see it as the property
     * showIndicatorWhenOnlyImage.
     */
    public boolean getShowIndicatorWhenOnlyImage() { return showIndicatorWhenOnlyImage; }
    public void setShowIndicatorWhenOnlyImage(boolean show) { this.showIndicatorWhenOnlyImage = show; }
    public Function1<View, Unit> getOnOnlyImageClick() { return onOnlyImageClick; }
    public void setOnOnlyImageClick(Function1<View, Unit> onOnlyImageClick) { this.onOnlyImageClick = onOnlyImageClick; }
    /** The click on the single image as a click on page 0 and the view. */
    public void setOnOnlyImageClick(Function2<Integer, View, Unit> onClick) { this.onOnlyImageClick = view -> onClick.invoke(0, view); }
    public Function1<AppCompatImageView, Unit> getOnlyImage() { return onlyImage; }
    public void setOnlyImage(Function1<AppCompatImageView, Unit> onlyImage) { this.onlyImage = onlyImage; }
}
