/*
 * Robolectric tests of the card scan result path. deliverScanResult must finish the scan activity
 * with RESULT_OK and the card in its result extras. The start activity must pass the scanner's
 * result on to an observer registered on the CardScanningObservable singleton.
 */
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
    /**
     * Every scan activity here is started with a session_id extra, the same extra the start
     * activity passes on.
     */
    private KlarnaCardScanActivity start() {
        Intent intent = new Intent().putExtra("session_id", "session-1");
        return Robolectric.buildActivity(KlarnaCardScanActivity.class, intent).setup().get();
    }

    @Test
    public void readCardIsReturnedAsTheResult() {
        KlarnaCardScanActivity activity = start();
        // Month "12" and year "30" go in as strings and are read back unchanged from the result
        // extras.
        KlarnaCardScanActivity.deliverScanResult(activity, "4111111111111111", "12", "30");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("4111111111111111", data.getStringExtra("cardNumber"));
        assertEquals("30", data.getStringExtra("expiryYear"));
    }

    @Test
    public void theStartScreenHandsTheScannedCardToTheWaitingPage() {
        KlarnaCreditCard[] scanned = new KlarnaCreditCard[1];
        CardScanningObserver page = card -> scanned[0] = card;
        // Registered before the start activity exists, so the observer is already waiting when the
        // result arrives.
        CardScanningObservable.getInstance().registerObserver(page);
        Intent request = new Intent().putExtra("session_id", "session-1");
        KlarnaCardScanStartActivity starter = Robolectric.buildActivity(KlarnaCardScanStartActivity.class, request).setup().get();
        // On setup the start activity launches the scanner for a result; the intent it used must
        // carry the same session id.
        Intent scan = shadowOf(starter).getNextStartedActivityForResult().intent;
        assertEquals("session-1", scan.getStringExtra("session_id"));

        KlarnaCardScanActivity scanner = Robolectric.buildActivity(KlarnaCardScanActivity.class, scan).setup().get();
        KlarnaCardScanActivity.deliverScanResult(scanner, "4111111111111111", "12", "30");
        // The two activities are built separately, so the scanner's result code and intent are fed
        // back into the starter by hand.
        shadowOf(starter).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The observer's card must equal one built from the three scanned fields, with null as the
        // fourth argument.
        assertEquals(new KlarnaCreditCard("4111111111111111", "12", "30", null), scanned[0]);
        assertTrue(starter.isFinishing());
    }
}
