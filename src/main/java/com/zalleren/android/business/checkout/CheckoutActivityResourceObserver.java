/*
 * Passes LiveData updates on the checkout screen to static CheckoutActivity handlers; the index
 * set at construction chooses which one receives the activity and the update.
 */
package com.zalleren.android.business.checkout;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

// Routes a resource update to the CheckoutActivity handler selected by index.
public final class CheckoutActivityResourceObserver implements Observer {
    public final int index;
    public final CheckoutActivity activity;

    public CheckoutActivityResourceObserver(final CheckoutActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        // Observer is raw here, so the value is cast to Resource and any other type fails with
        // ClassCastException. Index 0 goes to onViewModelResourceUpdate11, and every other index
        // to onViewModelResourceUpdate13.
        switch (this.index) {
            default: {
                CheckoutActivity.onViewModelResourceUpdate13(this.activity, (Resource)value);
                break;
            }
            case 0: {
                CheckoutActivity.onViewModelResourceUpdate11(this.activity, (Resource)value);
                break;
            }
        }
    }
}
