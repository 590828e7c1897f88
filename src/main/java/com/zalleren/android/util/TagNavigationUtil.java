/*
 * Builds a hidden horizontal scroll header holding one row, and initTagNavigationHeader attaches
 * it to a fragment's list. addTagNavigationHeader and refreshTagNavigationHeader both rebuild the
 * row of check boxes through showTags. The first clears the checked ids beforehand; the second
 * keeps only the ids still present. Every box toggle updates the shared checked set and reports
 * it.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.ui.fragment.BaseWaterFallFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A row of tags over a product list: each tag can be checked or not, and every change hands the
 * checked tags' ids (comma separated) to the listener. A refresh shows new tags and keeps those
 * still checked.
 */
public class TagNavigationUtil {

    public interface OnTagSelectedListener {
        void onTagSelected(String tagIds);
    }

    private final Context mContext;
    private final HorizontalScrollView mHeader;
    private final LinearLayout mRow;
    /**
     * Ids of the checked tags in the order they were checked, which is also the order of the ids
     * handed to the listener.
     */
    private final LinkedHashSet<String> mSelected = new LinkedHashSet<>();
    /**
     * Only stored and read back through its getter and setter; nothing in this class acts on it.
     */
    private boolean mIsRefreshTags;
    private OnTagSelectedListener mListener;

    public TagNavigationUtil(Context context) {
        mContext = context;
        mHeader = new HorizontalScrollView(context);
        mRow = new LinearLayout(context);
        mHeader.addView(mRow);
        // Stays hidden until showTags has at least one tag to show.
        mHeader.setVisibility(View.GONE);
    }

    /** Puts the (still empty) tag row over the fragment's list. */
    public void initTagNavigationHeader(BaseWaterFallFragment<?> fragment) {
        fragment.addListHeaderView(mHeader);
    }

    public void setIsRefreshTags(boolean isRefreshTags) {
        mIsRefreshTags = isRefreshTags;
    }

    public boolean isRefreshTags() {
        return mIsRefreshTags;
    }

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        mListener = listener;
    }

    public void addTagNavigationHeader(ArrayList<NarrowSearchResult.TagInfo> tags) {
        // A new tag set starts with nothing checked, even ids that were checked before.
        mSelected.clear();
        showTags(tags);
    }

    public void refreshTagNavigationHeader(ArrayList<NarrowSearchResult.TagInfo> tags) {
        LinkedHashSet<String> shown = new LinkedHashSet<>();
        if (tags != null) {
            for (NarrowSearchResult.TagInfo tag : tags) {
                shown.add(tag.tag_id);
            }
        }
        // Drops the checks of tags no longer shown, and a null or empty list clears them all:
        // checked {a, b} with new tags b, c keeps only b.
        mSelected.retainAll(shown);
        showTags(tags);
    }

    private void showTags(ArrayList<NarrowSearchResult.TagInfo> tags) {
        mRow.removeAllViews();
        // No tags hides the whole header rather than leaving an empty row.
        if (tags == null || tags.isEmpty()) {
            mHeader.setVisibility(View.GONE);
            return;
        }
        for (final NarrowSearchResult.TagInfo tag : tags) {
            CheckBox box = new CheckBox(mContext);
            box.setText(tag.tag_name);
            // The state is set before the listener is attached, so rebuilding the row reports no
            // change.
            box.setChecked(mSelected.contains(tag.tag_id));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mSelected.add(tag.tag_id);
                    } else {
                        mSelected.remove(tag.tag_id);
                    }
                    if (mListener != null) {
                        // With nothing checked the listener gets an empty string.
                        mListener.onTagSelected(TextUtils.join(",", mSelected));
                    }
                }
            });
            mRow.addView(box);
        }
        mHeader.setVisibility(View.VISIBLE);
    }
}
