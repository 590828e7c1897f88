package com.selviren.mobile.sdk.core.natives.cardscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card scan screen hands a read card back to its caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KlarnaCardScanActivityTest {
    private KlarnaCardScanActivity start() {
        Intent intent = new Intent().putExtra("session_id", "session-1");
        return Robolectric.buildActivity(KlarnaCardScanActivity.class, intent).setup().get();
    }

    @Test
    public void readCardIsReturnedAsTheResult() {
        KlarnaCardScanActivity activity = start();
        KlarnaCardScanActivity.k(activity, "4111111111111111", "12", "30");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("4111111111111111", data.getStringExtra("cardNumber"));
        assertEquals("30", data.getStringExtra("expiryYear"));
    }
}
