/*
 * Forwards a click to ReviewResultAdapter's helpful handler (id 0) or its report handler (any
 * other id). The Button captured at construction is passed along, so the handler gets that button
 * as well as the clicked view.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;
import android.widget.Button;

public final class ReviewResultButtonListener implements View.OnClickListener {
    public final int id;
    public final Button button;

    public ReviewResultButtonListener(Button button, int id) {
        this.id = id;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            ReviewResultAdapter.onReportButtonClick(this.button, view);
        } else {
            ReviewResultAdapter.onHelpfulButtonClick(this.button, view);
        }
    }
}
