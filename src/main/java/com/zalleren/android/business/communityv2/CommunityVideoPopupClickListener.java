/*
 * Connects the buttons of CommunityVideoDetailPopupWindow to its static handlers. Each instance
 * holds the popup and an index, and a click forwards both, plus the view, to the handler that
 * index selects.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

// Routes a click to the CommunityVideoDetailPopupWindow handler selected by index.
public final class CommunityVideoPopupClickListener implements View.OnClickListener {
    public final int index;
    public final CommunityVideoDetailPopupWindow popupWindow;

    public CommunityVideoPopupClickListener(final CommunityVideoDetailPopupWindow popupWindow, final int index) {
        this.index = index;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(final View view) {
        // 0 is share, 1 is copy link and 2 is report; 3 or any other value, negative included,
        // goes to onCancelClick.
        switch (this.index) {
            default: {
                CommunityVideoDetailPopupWindow.onCancelClick(this.popupWindow, view);
                break;
            }
            case 2: {
                CommunityVideoDetailPopupWindow.onReportClick(this.popupWindow, view);
                break;
            }
            case 1: {
                CommunityVideoDetailPopupWindow.onCopyLinkClick(this.popupWindow, view);
                break;
            }
            case 0: {
                CommunityVideoDetailPopupWindow.onShareClick(this.popupWindow, view);
                break;
            }
        }
    }
}
