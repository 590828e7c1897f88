/*
 * Builds a frame holding the inflated footer layout, with its text set to the no-more-products
 * string, for closing a list once no more pages come.
 */
package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalleren.android.R;
import com.zalleren.android.databinding.IosListviewNoMoreFooterBinding;

/** The footer that ends a waterfall list once no more pages come. */
public class WaterfallNoMoreFooterView extends FrameLayout {

    public WaterfallNoMoreFooterView(Context context) {
        super(context);
        // Attaching on inflate makes the layout this frame's child.
        IosListviewNoMoreFooterBinding binding = IosListviewNoMoreFooterBinding.inflate(
                LayoutInflater.from(context), this, true);
        binding.iosListviewFooterNoMore.setText(R.string.No_more_products);
    }
}
