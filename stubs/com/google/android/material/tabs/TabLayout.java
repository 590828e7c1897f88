// Stand-in for com.google.android.material.tabs.TabLayout (Material Components, not served here): a horizontal
// strip of tab views in a HorizontalScrollView. Tabs share the width; a tap selects a tab, the selected tab is
// marked by an indicator line under it, and OnTabSelectedListeners hear of each selection. setupWithViewPager
// keeps the tabs and a ViewPager's pages in step.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final LinearLayout mStrip;
    private Tab mSelectedTab;
    private Drawable mIndicator;
    private final int mIndicatorHeight;
    private ViewPager mViewPager;
    private PagerLink mPagerLink;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mStrip, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mIndicator = new ColorDrawable(a.getColor(0, 0xFF008577));
        a.recycle();
        mIndicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        addTab(tab, mTabs.size(), setSelected);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.parent != this) throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        mTabs.add(position, tab);
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).position = i;
        // Each tab gets an equal share of the width, as in the library's fixed mode; this stub has
        // no setTabMode, so the library's scrollable mode, where tabs size to their content, is
        // not available.
        mStrip.addView(tab.view, position, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) tab.select();
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.position : -1;
    }

    public void removeAllTabs() {
        mStrip.removeAllViews();
        for (Tab tab : mTabs) tab.position = Tab.INVALID_POSITION;
        mTabs.clear();
        mSelectedTab = null;
        invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        mListeners.clear();
    }

    public Drawable getTabSelectedIndicator() {
        return mIndicator;
    }

    public void setSelectedTabIndicator(Drawable drawable) {
        mIndicator = drawable;
        invalidate();
    }

    public void selectTab(Tab tab) {
        Tab current = mSelectedTab;
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (current == tab) {
            if (current != null) for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        mSelectedTab = tab;
        for (Tab t : mTabs) t.view.setSelected(t == tab);
        if (tab != null) {
            final View view = tab.view;
            // The scroll jumps on a posted run to put the tab's centre mid-view, and the indicator
            // jumps with the next draw; the library animates both the scroll and the indicator.
            post(() -> scrollTo(Math.max(0, view.getLeft() + view.getWidth() / 2 - getWidth() / 2), 0));
        }
        invalidate();
        if (current != null) for (OnTabSelectedListener l : listeners) l.onTabUnselected(current);
        if (tab != null) for (OnTabSelectedListener l : listeners) l.onTabSelected(tab);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mIndicator != null && mSelectedTab != null && mSelectedTab.view.getWidth() > 0) {
            View v = mSelectedTab.view;
            int left = mStrip.getLeft() + v.getLeft(), bottom = getHeight() - getPaddingBottom();
            int height = mIndicator.getIntrinsicHeight() > 0 ? mIndicator.getIntrinsicHeight() : mIndicatorHeight;
            mIndicator.setBounds(left, bottom - height, left + v.getWidth(), bottom);
            mIndicator.draw(canvas);
        }
    }

    /** Makes a tab for each page of the pager, titled by its adapter, and keeps tabs and pages selected together. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPagerLink != null) {
            mViewPager.removeOnPageChangeListener(mPagerLink);
            mViewPager.removeOnAdapterChangeListener(mPagerLink);
            removeOnTabSelectedListener(mPagerLink);
            mPagerLink.setAdapter(null);
        }
        mViewPager = viewPager;
        mPagerLink = null;
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        mPagerLink = new PagerLink();
        viewPager.addOnPageChangeListener(mPagerLink);
        viewPager.addOnAdapterChangeListener(mPagerLink);
        addOnTabSelectedListener(mPagerLink);
        mPagerLink.setAdapter(viewPager.getAdapter());
    }

    private final class PagerLink extends DataSetObserver
            implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener, OnTabSelectedListener {
        private PagerAdapter mAdapter;

        void setAdapter(PagerAdapter adapter) {
            if (mAdapter != null) mAdapter.unregisterDataSetObserver(this);
            mAdapter = adapter;
            if (adapter != null) adapter.registerDataSetObserver(this);
            populate();
        }

        void populate() {
            removeAllTabs();
            if (mAdapter == null) return;
            for (int i = 0; i < mAdapter.getCount(); i++) addTab(newTab().setText(mAdapter.getPageTitle(i)), false);
            Tab current = getTabAt(mViewPager.getCurrentItem());
            if (current != null) current.select();
        }

        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            setAdapter(newAdapter);
        }

        /**
         * Ignored here, so the indicator stays on the old tab during a swipe and moves only once
         * onPageSelected fires; the library's TabLayout slides it along with the page offset.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != mSelectedTab) selectTab(tab);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onTabSelected(Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        public static final int INVALID_POSITION = -1;
        private CharSequence text;
        private Drawable icon;
        private View customView;
        private Object tag;
        private int id = View.NO_ID;
        int position = INVALID_POSITION;
        public TabLayout parent;
        public TabView view;

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            updateView();
            return this;
        }

        public Tab setText(int resId) {
            // With no parent this throws NullPointerException; the library checks first and throws
            // IllegalArgumentException ("Tab not attached to a TabLayout").
            return setText(parent.getResources().getText(resId));
        }

        public Drawable getIcon() {
            return icon;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            updateView();
            return this;
        }

        public Tab setIcon(int resId) {
            return setIcon(parent.getContext().getDrawable(resId));
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View view) {
            customView = view;
            updateView();
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            return setCustomView(LayoutInflater.from(view.getContext()).inflate(layoutResId, view, false));
        }

        public Object getTag() {
            return tag;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public int getId() {
            return id;
        }

        public Tab setId(int id) {
            this.id = id;
            if (view != null) view.setId(id);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (parent == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
            parent.selectTab(this);
        }

        public boolean isSelected() {
            // A tab with no parent gives false here; the library's isSelected throws
            // IllegalArgumentException instead.
            return parent != null && parent.mSelectedTab == this;
        }

        private void updateView() {
            if (view != null) view.update();
        }
    }

    /** The view of one tab: its custom view, or its icon over its text. */
    public final class TabView extends LinearLayout {
        private final Tab mTab;
        private final ImageView mIconView;
        private final TextView mTextView;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            setPadding(pad, 0, pad, 0);
            mIconView = new ImageView(context);
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setMaxLines(2);
            setClickable(true);
            setOnClickListener(v -> mTab.select());
            update();
        }

        void update() {
            removeAllViews();
            View custom = mTab.customView;
            if (custom != null) {
                ViewParent old = custom.getParent();
                if (old instanceof ViewGroup) ((ViewGroup) old).removeView(custom);
                addView(custom);
                return;
            }
            if (mTab.icon != null) {
                mIconView.setImageDrawable(mTab.icon);
                addView(mIconView);
            }
            mTextView.setText(mTab.text);
            if (mTab.text != null) addView(mTextView);
        }
    }
}
