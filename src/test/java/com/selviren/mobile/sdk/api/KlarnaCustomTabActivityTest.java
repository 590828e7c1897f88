/*
 * Robolectric tests of the custom-tab activity's lifecycle contract. Started with a URL extra, the
 * activity must launch an ACTION_VIEW intent for that URL and keep running. It finishes once a new
 * intent arrives: that intent's data becomes a RESULT_OK result, and an intent without data yields
 * RESULT_CANCELED. A recreated activity must not launch the URL again. Each test drives the
 * lifecycle through its own ActivityController.
 */
package com.selviren.mobile.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The payment flow's custom tab: the URL opens in a browser view, and the intent that comes back is the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KlarnaCustomTabActivityTest {
    @Test
    public void opensTheUrlThenReturnsTheIntentThatBroughtTheUserBack() {
        Intent start = new Intent().putExtra(KlarnaCustomTabActivity.KEY_URL, "https://pay.example/session/1");
        ActivityController<KlarnaCustomTabActivity> controller =
                Robolectric.buildActivity(KlarnaCustomTabActivity.class, start).setup();
        KlarnaCustomTabActivity activity = controller.get();

        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // only launches made after this one.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://pay.example/session/1"), opened.getData());
        assertFalse(activity.isFinishing());

        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("app://klarna/return?status=ok"));
        // The pause, newIntent, resume sequence is how the test delivers the return intent.
        // Finishing and the result are checked only after the resume.
        controller.pause().newIntent(back).resume();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(back.getData(), shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void returningWithoutDataCancels() {
        Intent start = new Intent().putExtra(KlarnaCustomTabActivity.KEY_URL, "https://pay.example/session/2");
        ActivityController<KlarnaCustomTabActivity> controller =
                Robolectric.buildActivity(KlarnaCustomTabActivity.class, start).setup();

        // An intent with no action or data is the case that must cancel rather than return a
        // result.
        controller.pause().newIntent(new Intent()).resume();

        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aRecreatedActivityDoesNotOpenTheTabAgain() {
        Intent start = new Intent().putExtra(KlarnaCustomTabActivity.KEY_URL, "https://pay.example/session/3");
        ActivityController<KlarnaCustomTabActivity> controller =
                Robolectric.buildActivity(KlarnaCustomTabActivity.class, start).setup();
        // Draining the first launch here is what lets the null check after recreate show that no
        // second launch took place.
        shadowOf(controller.get()).getNextStartedActivity();

        // recreate destroys the activity and builds a new one from saved state. The new instance
        // must therefore know from that state that the tab was already opened.
        controller.recreate();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
