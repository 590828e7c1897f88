package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalleren.android.databinding.LayoutProductdetailListfooterBinding;

/**
 * The footer that ends the product page's list: a tap on its supplier row is handed to the
 * listener, which opens the supplier's products.
 */
public class ProductDetailFooter extends FrameLayout {

    public interface OnSupplierProductLayoutListener {
        void onClick();
    }

    private OnSupplierProductLayoutListener mListener;

    public ProductDetailFooter(Context context) {
        super(context);
        LayoutProductdetailListfooterBinding binding = LayoutProductdetailListfooterBinding.inflate(
                LayoutInflater.from(context), this, true);
        binding.layoutProductSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }

    public void setOnSupplierProductLayoutListener(OnSupplierProductLayoutListener listener) {
        mListener = listener;
    }
}
