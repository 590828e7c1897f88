package com.selviren.mobile.sdk.bridge;

import android.content.Context;

/**
 * The payment view as its web view client sees it; a view's own getContext() fills it.
 */
public interface PaymentViewAbstraction {
    Context getContext();
}
