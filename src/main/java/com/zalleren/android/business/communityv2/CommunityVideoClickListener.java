/*
 * Shares one click listener class between the video detail activity and the recommend fragment.
 * The index fixed at construction picks the handler and also fixes what type the target must be.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

// Routes a click to the handler selected by index; the captured target's type depends on the index.
public final class CommunityVideoClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public CommunityVideoClickListener(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // 0 and 1 cast the target to CommunityVideoDetailActivity, and any other index casts it to
        // CommunityRecommendFragment, so a mismatched pair throws ClassCastException on click.
        switch (this.index) {
            default: {
                CommunityRecommendFragment.onBackTopClick((CommunityRecommendFragment)this.target, view);
                break;
            }
            case 1: {
                CommunityVideoDetailActivity.onMoreClick((CommunityVideoDetailActivity)this.target, view);
                break;
            }
            case 0: {
                CommunityVideoDetailActivity.onBackClick((CommunityVideoDetailActivity)this.target, view);
                break;
            }
        }
    }
}
