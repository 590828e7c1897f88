package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.zalleren.android.model.IType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter of a waterfall list over the fragment's own item list, and what the list's image
 * preloader needs to load the pictures of the items ahead.
 */
public abstract class BaseGroupAdapter<T extends IType> extends BaseAdapter {

    protected final Context mContext;
    protected final ArrayList<T> mList;

    public BaseGroupAdapter(Context context, ArrayList<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /** The item at position, or null past the ends. */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < getCount() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The picture of an item, or null when it has none. */
    protected abstract String getImageUrl(T item);

    public ListPreloader.PreloadModelProvider<T> getGlideModelProvider() {
        return new ListPreloader.PreloadModelProvider<T>() {
            @Override
            public List<T> getPreloadItems(int position) {
                T item = getItem(position);
                return item == null ? Collections.<T>emptyList() : Collections.singletonList(item);
            }

            @Override
            public RequestBuilder<?> getPreloadRequestBuilder(T item) {
                String url = getImageUrl(item);
                return TextUtils.isEmpty(url) ? null : EzGlideApp.with(mContext).load(url);
            }
        };
    }

    /** Pictures are preloaded at half the screen's width, square, as a column shows them. */
    public ListPreloader.PreloadSizeProvider<T> getGlideSizeProvider() {
        return new ListPreloader.PreloadSizeProvider<T>() {
            @Override
            public int[] getPreloadSize(T item, int adapterPosition, int perItemPosition) {
                int side = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                return new int[]{side, side};
            }
        };
    }
}
