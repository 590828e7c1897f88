/*
 * Routes clicks on the picture preview screen to the back or download handler of
 * ProductPicturePreviewActivity, according to the action code. The listener holds a reference to
 * the activity for as long as a view holds the listener.
 */
package com.zalleren.android.business.product.quick.preview;

import android.view.View;

public final class ProductPicturePreviewClickListener implements View.OnClickListener {

    // Selects which activity handler receives the click
    public final int action;
    public final ProductPicturePreviewActivity activity;

    public ProductPicturePreviewClickListener(ProductPicturePreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ProductPicturePreviewActivity.onBackClick(activity, view);
                return;
            // Any code other than 0 runs the download handler.
            default:
                ProductPicturePreviewActivity.onDownloadClick(activity, view);
                return;
        }
    }

}
