// Stand-in for Glide's com.bumptech.glide.ListPreloader: as a list scrolls, preloads the images of
// the next rows in the scrolling direction.
package com.bumptech.glide;

import android.widget.AbsListView;

import java.util.List;

public class ListPreloader<T> implements AbsListView.OnScrollListener {
    public interface PreloadModelProvider<U> {
        List<U> getPreloadItems(int position);

        RequestBuilder<?> getPreloadRequestBuilder(U item);
    }

    public interface PreloadSizeProvider<T> {
        int[] getPreloadSize(T item, int adapterPosition, int perItemPosition);
    }

    private final PreloadModelProvider<T> modelProvider;
    private final PreloadSizeProvider<T> sizeProvider;
    private final int maxPreload;
    private int lastFirstVisible = -1;
    private int lastStart;
    private int lastEnd;

    /**
     * requestManager is ignored and preloads are never cancelled, unlike Glide, which clears them
     * when the scroll direction reverses.
     */
    public ListPreloader(RequestManager requestManager, PreloadModelProvider<T> modelProvider,
                         PreloadSizeProvider<T> sizeProvider, int maxPreload) {
        this.modelProvider = modelProvider;
        this.sizeProvider = sizeProvider;
        this.maxPreload = maxPreload;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An unchanged first item counts as forward and preloads again, unlike Glide, which skips
        // such calls.
        boolean forward = firstVisibleItem >= lastFirstVisible;
        lastFirstVisible = firstVisibleItem;
        int start = forward ? firstVisibleItem + visibleItemCount : Math.max(0, firstVisibleItem - maxPreload);
        int end = Math.min(totalItemCount, forward ? start + maxPreload : firstVisibleItem);
        for (int position = start; position < end; position++) {
            if (position >= lastStart && position < lastEnd) {
                continue;
            }
            List<T> items = modelProvider.getPreloadItems(position);
            for (int i = 0; items != null && i < items.size(); i++) {
                int[] size = sizeProvider.getPreloadSize(items.get(i), position, i);
                RequestBuilder<?> request = size == null ? null : modelProvider.getPreloadRequestBuilder(items.get(i));
                if (request != null) {
                    request.preload(size[0], size[1]);
                }
            }
        }
        lastStart = start;
        lastEnd = end;
    }
}
