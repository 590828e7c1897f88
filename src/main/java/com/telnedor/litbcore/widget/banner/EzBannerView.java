/*
 * Stacks a ViewPager2 and a full-size image view, showing one or the other through showOnlyImage,
 * with an optional indicator view added above them. The pager's page callbacks feed the indicator
 * and onPageSelect, and the transformer while scrolling. The adapter's data observer posts a
 * refresh of the indicator and transformer and restarts the loop. The loop lives on the view's
 * message queue: startLoop clears pending loop and scroll tasks and posts the loop task after
 * interval.
 */
package com.telnedor.litbcore.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telnedor.litbcore.widget.banner.indicator.BannerIndicator;
import com.telnedor.litbcore.widget.banner.transformer.MultiplePagerScaleInTransformer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A banner of pages that turns to the next page every interval milliseconds (never when interval
 * is 0 or less) and wraps after the last; with one page it shows a single image instead.
 */
public class EzBannerView extends FrameLayout {
    /**
     * Its child 0 is the RecyclerView that pages() casts to, which holds the page views.
     */
    private final ViewPager2 viewPager;
    private final AppCompatImageView imageView;
    private int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
    private long interval = 3000;
    private Function1<Integer, Unit> onPageSelect;
    private EzBannerAdapter<?> adapter;
    private MultiplePagerScaleInTransformer pageTransformer;
    private BannerIndicator indicator;
    private Function1<View, Unit> clickSingleImageCallback = view -> Unit.INSTANCE;
    private boolean onlyImage;
    /**
     * Held as fields so that removeCallbacks in stopLoop finds the same instances that were
     * posted.
     */
    private final Runnable loopTask = new BannerTask(this, 0);
    private final Runnable scrollTask = new BannerTask(this, 1);
    private final Runnable refreshTask = new BannerTask(this, 2);
    /**
     * Inserts and removes are handled as a full change; item content changes and moves are not
     * overridden, so they trigger no refresh.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            post(refreshTask);
            startLoop();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public EzBannerView(Context context) {
        this(context, null);
    }

    public EzBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new AppCompatImageView(context);
        // Hidden until showOnlyImage(true); added after the pager, so it lies above it.
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                applyTransformer();
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
                if (onPageSelect != null) onPageSelect.invoke(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) indicator.onPageScrollStateChanged(state);
            }
        });
    }

    private RecyclerView pages() {
        return (RecyclerView) viewPager.getChildAt(0);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Hands each shown page its distance from the centre, in pages, to the transformer. */
    private void applyTransformer() {
        RecyclerView pages = pages();
        // Skips until the pages are laid out, since the width is the divisor.
        if (pageTransformer == null || pages.getWidth() == 0) return;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // Offset in page widths: with a width of 1000 and padding 0, a page at left 500 gets
            // 0.5 and one at -1000 gets -1.
            pageTransformer.transformPage(page, (page.getLeft() - pages.getPaddingLeft()) / (float) pages.getWidth());
        }
    }

    private void startLoop() {
        // Clearing first keeps at most one loop task waiting.
        stopLoop();
        if (!onlyImage && interval > 0 && count() > 1) postDelayed(loopTask, interval);
    }

    private void stopLoop() {
        removeCallbacks(loopTask);
        removeCallbacks(scrollTask);
    }

    /** The loop: the next turn of the page, once the banner is on screen. */
    static void runLoopTask(EzBannerView banner) {
        // isShown is false unless the view is attached and it and all its ancestors are visible;
        // in that case no page turns, and the loop is rescheduled to check again after another
        // interval.
        if (banner.isShown()) {
            banner.post(banner.scrollTask);
        } else {
            banner.startLoop();
        }
    }

    /** Turns to the next page, back to the first after the last, and waits for the next turn. */
    static void runScrollTask(EzBannerView banner) {
        int count = banner.count();
        if (count > 1) {
            // The modulo wraps the index: with 3 pages, page 2 goes to 0 and page 0 goes to 1; the
            // jump back to 0 is not animated.
            int next = (banner.viewPager.getCurrentItem() + 1) % count;
            banner.viewPager.setCurrentItem(next, next != 0);
        }
        // Schedules the next turn, so each turn comes one interval after the last.
        banner.startLoop();
    }

    /** Brings the indicator and the transformer up to the adapter's pages. */
    static void runRefreshTask(EzBannerView banner) {
        if (banner.indicator != null) banner.indicator.onChanged(banner.count(), banner.viewPager.getCurrentItem());
        banner.applyTransformer();
    }

    /** Turns to a page counted as a looping banner counts it, the first page being 1. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Item 1 maps to page 0; ViewPager2 clamps an index outside the pages, so 0 also lands on
        // page 0.
        viewPager.setCurrentItem(item - 1, smoothScroll);
    }

    /** Stops the pages turning by themselves. */
    public void stopAutoSwitch() {
        // Lasts only until the next startLoop: attaching, setInterval, setAdapter, a data change
        // or showOnlyImage starts the pages turning again.
        stopLoop();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // Sets the inner layout manager's orientation directly rather than through
        // ViewPager2.setOrientation.
        RecyclerView.LayoutManager manager = pages().getLayoutManager();
        if (manager instanceof LinearLayoutManager) ((LinearLayoutManager) manager).setOrientation(orientation);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
        startLoop();
    }

    public Function1<Integer, Unit> getOnPageSelect() {
        return onPageSelect;
    }

    public void setOnPageSelect(Function1<Integer, Unit> onPageSelect) {
        this.onPageSelect = onPageSelect;
    }

    public EzBannerAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(EzBannerAdapter<?> adapter) {
        // Moves the observer so that only the current adapter's changes refresh the banner.
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(dataObserver);
        this.adapter = adapter;
        // A null adapter leaves no observer and a count of 0, so no loop is posted.
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        viewPager.setAdapter(adapter);
        post(refreshTask);
        startLoop();
    }

    public MultiplePagerScaleInTransformer getPageTransformer() {
        return pageTransformer;
    }

    public void setPageTransformer(MultiplePagerScaleInTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
        // Posted so the transformer is applied to the pages shown now, not only on the next
        // scroll.
        post(refreshTask);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        pages().addItemDecoration(decoration);
    }

    public BannerIndicator getIndicator() {
        return indicator;
    }

    /** Replaces the indicator view with the new one's. */
    public void setIndicator(BannerIndicator indicator) {
        if (this.indicator != null) removeView(this.indicator.getIndicatorView());
        this.indicator = indicator;
        if (indicator != null) {
            View view = indicator.getIndicatorView();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Added after the pager and the image, so it draws above them; without its own layout
            // params it wraps its content in the top-start corner.
            addView(view, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            indicator.onChanged(count(), viewPager.getCurrentItem());
        }
    }

    public Function1<View, Unit> getClickSingleImageCallback() {
        return clickSingleImageCallback;
    }

    public void setClickSingleImageCallback(Function1<View, Unit> callback) {
        this.clickSingleImageCallback = callback;
    }

    /** The view that shows the single image. */
    public AppCompatImageView showImage() {
        return imageView;
    }

    public void showOnlyImage(boolean onlyImage) {
        showOnlyImage(onlyImage, false);
    }

    /** Shows the single image instead of the pages, with the indicator only when showIndicator. */
    public void showOnlyImage(boolean onlyImage, boolean showIndicator) {
        this.onlyImage = onlyImage;
        imageView.setVisibility(onlyImage ? VISIBLE : GONE);
        viewPager.setVisibility(onlyImage ? GONE : VISIBLE);
        // The indicator shows along with the pages, and with the single image only when
        // showIndicator is true.
        if (indicator != null) indicator.getIndicatorView().setVisibility(!onlyImage || showIndicator ? VISIBLE : GONE);
        // Stops the loop in single-image mode and restarts it when the pages come back.
        startLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching, so no page turn stays queued for a view that is off screen.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
