/*
 * Sends SearchWordsActivity clicks to the back handler (id 0), the search handler (id 1) or the
 * clear-history handler (every other id). Each is a static method taking the activity and the
 * clicked view.
 */
package com.zalleren.android.business.searchv2;

import android.view.View;

public final class SearchWordsClickListener implements View.OnClickListener {
    public final int id;
    public final SearchWordsActivity activity;

    public SearchWordsClickListener(SearchWordsActivity searchWordsActivity, int id) {
        this.id = id;
        this.activity = searchWordsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            SearchWordsActivity.onBackClick(this.activity, view);
        } else if (i != 1) {
            SearchWordsActivity.onClearHistoryClick(this.activity, view);
        } else {
            SearchWordsActivity.onSearchClick(this.activity, view);
        }
    }
}
