package com.selviren.mobile.sdk.core.natives.cardscan;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.getbouncer.cardscan.base.ScanActivityImpl;
import com.getbouncer.cardscan.base.CardNetwork;
import com.getbouncer.cardscan.base.CardNetworks;
import com.selviren.mobile.R;
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent;
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager;
import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem;
import com.selviren.mobile.sdk.core.log.Logger;
import com.selviren.mobile.sdk.core.util.DeviceInfoHelper;
import com.selviren.mobile.sdk.core.util.platform.DimensionUtils;

import java.util.ArrayList;

public class KlarnaCardScanActivity extends com.getbouncer.cardscan.base.ScanActivityImpl {

    public enum CARD_SCAN_STATE {
        HOLD,
        SCANNING,
        SUCCESS
    }

    /**
     * Activity result code to return information about permission denied by the user.
     */
    public static final int RESULT_REJECTED_PERMISSION = 51000;

    private AnalyticsManager analyticsManager;
    /**
     * Text item ids to be read from config
     */
    private final String holdTextId = "paymentView.card.instructions.hold";
    private final String scanningTextId = "paymentView.card.instructions.scanning";
    private final String successTextId = "paymentView.card.instructions.success";
    private final String cameraAccessTitleTextId = "paymentView.card.access.title";
    private final String cameraAccessDescriptionTextId = "paymentView.card.access.description";
    private final String cameraAccessActionTextId = "paymentView.card.access.action";

    /**
     * Describes the different states of the view for camera
     */
    private CARD_SCAN_STATE cardScanState = CARD_SCAN_STATE.HOLD;

    /**
     * Defines the time (in ms) after a successful scan before the result is returned
     */
    private final int RESULT_DELAY = 700;

    /**
     * Identifies the view id for the loading graphic
     */
    private int loadingViewId = -1; // view is not added

    /**
     * Customizes the scan view
     */
    private void customizeUi() {
        try {
            // - Setup the parent view and close button so that we can align other elements to them
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.closeButton).getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the layout's current constraints, so applyTo changes only the close
            // button and leaves other views as they are.
            constraintSet.clone(constraintLayout);
            Button closeButton = findViewById(R.id.closeButton);
            ConstraintLayout.LayoutParams closeButtonLayoutLayoutParams = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
            constraintSet.connect(closeButton.getId(), END, PARENT_ID, END, 0);
            // Clearing START leaves the button held only to the parent's end, putting it at the
            // right edge.
            constraintSet.clear(closeButton.getId(), START);
            constraintSet.applyTo(constraintLayout);
            closeButtonLayoutLayoutParams.setMarginEnd(DimensionUtils.toPixels(20));
            closeButtonLayoutLayoutParams.setMarginStart(0);
            // setMargins also sets the end margin to 0, replacing the 20 dp end margin set two
            // lines above; only the 20 dp top margin remains.
            closeButtonLayoutLayoutParams.setMargins(0, DimensionUtils.toPixels(20), 0, 0);
            closeButton.setLayoutParams(closeButtonLayoutLayoutParams);

            // - Widen the margins of the scan rectangle and hide it
            View cardRect = findViewById(R.id.cardRectangle);
            ConstraintLayout.LayoutParams cardRectLayoutParams = (ConstraintLayout.LayoutParams) cardRect.getLayoutParams();
            cardRectLayoutParams.setMarginEnd(DimensionUtils.toPixels(28));
            cardRectLayoutParams.setMarginStart(DimensionUtils.toPixels(28));
            cardRect.setLayoutParams(cardRectLayoutParams);
            cardRect.setVisibility(View.INVISIBLE);

            // - Hide the scan card view
            View scanCard = findViewById(R.id.scanCard);
            scanCard.setVisibility(View.INVISIBLE);

            // - Adjust the instruction text close to the scan rectangle
            TextView positionCard = findViewById(R.id.positionCard);
            ConstraintLayout.LayoutParams positionCardLayoutParams = (ConstraintLayout.LayoutParams) positionCard.getLayoutParams();
            positionCardLayoutParams.setMargins(positionCardLayoutParams.leftMargin, DimensionUtils.toPixels(28), positionCardLayoutParams.rightMargin, positionCardLayoutParams.bottomMargin);
            positionCard.setLayoutParams(positionCardLayoutParams);
            positionCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            positionCard.setText(getText(holdTextId));

            // - Remove flash light button
            View flashLightButton = findViewById(R.id.flashlightButton);
            flashLightButton.setVisibility(View.GONE);

            // - Replace the shaded background with the card scan overlay
            View cardScanGradient = findViewById(R.id.shadedBackground);

            // The overlay takes the removed view's layout params and id, so constraints from other
            // views that point to that id still resolve.
            KlarnaCardScanOverlay cardScanOverlay = new KlarnaCardScanOverlay(this, null);
            cardScanOverlay.setLayoutParams(cardScanGradient.getLayoutParams());
            cardScanOverlay.setId(cardScanGradient.getId());

            ViewGroup parent = (ViewGroup) cardScanGradient.getParent();
            parent.removeView(cardScanGradient);
            // addView places the overlay last in drawing order, above the instruction text, so the
            // text is brought to the front again below.
            parent.addView(cardScanOverlay);

            // - Bring the instruction text in front of the overlay
            findViewById(R.id.positionCard).bringToFront();
        } catch (Throwable throwable) {
            String error = "Error setting up the card scanning view. Error: " + throwable.getMessage();
            logAnalyticEvent(AnalyticsEvent.factory.create("failedToSetupCardScanningView", error));
            Logger.logError(this, error);
        }
    }

    /**
     * Returns the text for the given id from the config, falling back to the string resources.
     * If there are variables, they replace the text's placeholders.
     */
    private String getText(String id, String... variables) {
        try {
            String result = null;
            //Building and getting the result of the config file
            TextItem textItem = ConfigManager.getInstance(null).getConfig().readTextObject(id);
            if (textItem != null) {
                result = textItem.readLocalizationValue(DeviceInfoHelper.getLocale(this));
            }
            //If there is no value, then getting the values set in the strings.xml
            if (result == null || result.isEmpty()) {
                // getIdentifier returns 0 when no such resource exists; getString(0) then throws,
                // and the catch below returns null.
                int fixedVariableId = getResources().getIdentifier(id, "string", getPackageName());
                result = getString(fixedVariableId);
            }
            if (result == null || result.isEmpty()) {
                return null;
            } else {
                //Replacing the placeholders with the variables
                ArrayList<String> placeholders = getTextPlaceholders(id);
                // Placeholders are replaced in order, variable i for placeholder i; each
                // placeholder is used as a regular expression by replaceAll.
                if (placeholders != null && placeholders.size() > 0) {
                    // - Looping through the variables and replacing the placeholders
                    if (variables != null && variables.length > 0) {
                        // Loops over the variables, not the placeholders; extra variables make
                        // get(i) throw, and the method then returns null.
                        for (int i = 0; i < variables.length; i++) {
                            result = result.replaceAll(placeholders.get(i), variables[i]);
                        }
                    }
                }
                return result;
            }
        } catch (Throwable throwable) {
            String error = "Error getting the text value in card scanning. Error: " + throwable.getMessage();
            logAnalyticEvent(AnalyticsEvent.factory.create("failedToSetupCardScanningView", error));
            Logger.logError(this, error);
            // Every failure path returns null, so callers set null text on views and dialogs.
            return null;
        }
    }

    /**
     * Reading the placeholders if any, otherwise returns null
     */
    private ArrayList<String> getTextPlaceholders(String id) {
        ArrayList<String> result;
        try {
            //Building and getting the result of the config file
            TextItem textItem = ConfigManager.getInstance(null).getConfig().readTextObject(id);
            if (textItem != null) {
                result = textItem.getPlaceholders();
            } else {
                result = null;
            }
        } catch (Throwable throwable) {
            String error = "Error reading the text placeholder from config file in card scanning. Error: " + throwable.getMessage();
            logAnalyticEvent(AnalyticsEvent.factory.create("failedToSetupCardScanningView", error));
            Logger.logError(this, error);
            result = null;
        }
        return result;
    }

    /**
     * The delayed result of a scan, as the app's shared runnable runs it.
     */
    public static void deliverScanResult(KlarnaCardScanActivity activity, String pan, String month, String year) {
        activity.finishWithCardResult(pan, month, year);
    }

    /**
     * Returns the scanned card details as the activity result
     */
    private void finishWithCardResult(String pan, String month, String year) {
        Intent intent = new Intent();
        // These extra keys are the contract with the caller that reads the scan result.
        intent.putExtra("cardNumber", pan);
        intent.putExtra("expiryMonth", month);
        intent.putExtra("expiryYear", year);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * Finishes with the rejected permission result
     */
    private void finishRejectedPermission(DialogInterface dialog, int which) {
        // The caller tells this result apart from RESULT_OK and a plain cancel by the custom code
        // 51000.
        setResult(RESULT_REJECTED_PERMISSION);
        finish();
    }

    private void logAnalyticEvent(AnalyticsEvent.Builder builder) {
        analyticsManager.logEvent(builder);
    }

    /**
     * Called to report progress of scanning.
     */
    @Override
    public void onScanProgress(long millis) {
        showScanning();
    }

    /**
     * Shows the scanning state with a loading icon next to the text
     */
    private void showScanning() {
        try {
            // Progress is reported repeatedly during scanning; this guard ensures the loading icon
            // is added only once per scan, since each pass would otherwise add a new view to the
            // layout.
            if (cardScanState != CARD_SCAN_STATE.SCANNING) {
                cardScanState = CARD_SCAN_STATE.SCANNING;

                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.closeButton).getParent();
                TextView positionCard = findViewById(R.id.positionCard);

                //Set the text to "Scanning"
                positionCard.setText(getText(scanningTextId));

                // - Set the width to "wrap_content" so that it is aligned to the center as other items
                positionCard.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;

                //Add the loading icon to the left of the text
                ConstraintSet constraintSet = new ConstraintSet();
                //Create the Image view that contains the loading icon
                AppCompatImageView loadingView = new AppCompatImageView(this);
                loadingView.setId(View.generateViewId());
                // Stored so showSuccessful can find and stop the spinner later; it stays -1 if
                // scanning was never reported, and then findViewById returns null and that step is
                // skipped.
                loadingViewId = loadingView.getId();
                constraintLayout.addView(loadingView);
                // The clone must come after addView, because a ConstraintSet cloned earlier would
                // not know about the new view and applyTo would give it no constraints.
                constraintSet.clone(constraintLayout);
                //Set the loading icon
                loadingView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.cardscanning_loading_klarna_inapp_sdk));
                Drawable drawable = loadingView.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }

                //Place the loading icon to the left of the text, vertically aligned with it, in a packed chain
                constraintSet.connect(loadingView.getId(), TOP, positionCard.getId(), TOP);
                constraintSet.connect(loadingView.getId(), BOTTOM, positionCard.getId(), BOTTOM);
                constraintSet.connect(loadingView.getId(), END, positionCard.getId(), START);
                constraintSet.connect(loadingView.getId(), START, PARENT_ID, START);
                // The icon and the text form a packed horizontal chain, so together they stay
                // centered with the icon just left of the text.
                constraintSet.setHorizontalChainStyle(loadingView.getId(), ConstraintSet.CHAIN_PACKED);

                // This back-link closes the chain; without it the text would keep its old start
                // constraint and the icon would not sit beside it.
                constraintSet.connect(positionCard.getId(), START, loadingView.getId(), END);

                //Set these new rules on the constraint layout
                constraintSet.applyTo(constraintLayout);
            }
        } catch (Throwable throwable) {
            String error = "Error showing the scanning state in card scanning. Error: " + throwable.getMessage();
            logAnalyticEvent(AnalyticsEvent.factory.create("failedToSetupCardScanningView", error));
            Logger.logError(this, error);
        }
    }

    /**
     * Indicates successful payment card scanning
     */
    private void showSuccessful(String number) {
        try {
            if (cardScanState != CARD_SCAN_STATE.SUCCESS) {
                cardScanState = CARD_SCAN_STATE.SUCCESS;

                // The spinner is hidden with GONE rather than removed, so it takes no space and
                // the chain with the brand icon stays centered.
                ImageView loadingView = findViewById(loadingViewId);
                if (loadingView != null) {
                    Drawable drawable = loadingView.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).stop();
                    }
                    loadingView.setVisibility(View.GONE);
                }

                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.closeButton).getParent();
                TextView positionCard = findViewById(R.id.positionCard);

                //Set the text to "Card added"
                CardNetwork type = CardNetworks.determineCardNetwork(number);
                // The first variable replaces the text's first placeholder; if the brand is
                // UNKNOWN the literal "Card" is used instead.
                positionCard.setText(getText(successTextId, type != CardNetwork.UNKNOWN ? type.getDisplayName() : "Card"));

                // - Set the width to "wrap_content" so that it is aligned to the center as other items
                positionCard.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;

                //Add the card branding icon to the left of the text
                ConstraintSet constraintSet = new ConstraintSet();
                //Create the Image view that contains the card branding icon
                AppCompatImageView cardImage = new AppCompatImageView(this);
                cardImage.setId(View.generateViewId());
                // Added before cloning for the same reason as the loading icon: the set only holds
                // constraints for views already in the layout.
                constraintLayout.addView(cardImage);
                constraintSet.clone(constraintLayout);
                //Set the card branding icon
                cardImage.setImageDrawable(AppCompatResources.getDrawable(this, CardNetworks.getNetworkIcon(CardNetworks.determineCardNetwork(number))));

                //Place the card branding icon to the left of the text, vertically aligned with it, in a packed chain
                constraintSet.connect(cardImage.getId(), TOP, positionCard.getId(), TOP);
                constraintSet.connect(cardImage.getId(), BOTTOM, positionCard.getId(), BOTTOM);
                constraintSet.connect(cardImage.getId(), END, positionCard.getId(), START);
                constraintSet.connect(cardImage.getId(), START, PARENT_ID, START);
                constraintSet.setHorizontalChainStyle(cardImage.getId(), ConstraintSet.CHAIN_PACKED);

                // Closes the chain between the brand icon and the text, as in showScanning.
                constraintSet.connect(positionCard.getId(), START, cardImage.getId(), END);

                //Set these new rules on the constraint layout
                constraintSet.applyTo(constraintLayout);
            }
        } catch (Throwable throwable) {
            String error = "Error showing the successful state in card scanning. Error: " + throwable.getMessage();
            logAnalyticEvent(AnalyticsEvent.factory.create("failedToSetupCardScanningView", error));
            Logger.logError(this, error);
        }
    }

    /**
     * Called when the card details are extracted from the camera image.
     *
     * @param number      The card number.
     * @param expiryMonth The expiry month.
     * @param expiryYear  The expiry year.
     */
    @Override
    public void onCardScanned(String number, String expiryMonth, String expiryYear) {
        // Switches the UI to the success state before the delayed result is posted; showSuccessful
        // ignores repeat calls, so a second detection does not add another brand icon.
        showSuccessful(number);
        //We postpone the result for {RESULT_DELAY} ms so that the user can see the successful card scanning
        Handler handler = new Handler(Looper.myLooper());
        // The result is posted on this thread's looper rather than returned at once, so the
        // success text and brand icon stay visible for RESULT_DELAY (700 ms) before the activity
        // finishes.
        handler.postDelayed(() -> finishWithCardResult(number, expiryMonth, expiryYear), RESULT_DELAY);
    }

    /**
     * Override {@link com.getbouncer.cardscan.base.ScanActivityImpl#onCreate(Bundle)}.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Setting up the analytics and getting the session ID from the intent
        String sessionId = getIntent().getStringExtra("session_id");
        AnalyticLogger analyticLogger = AnalyticLogger.factory.create(null, sessionId);
        // Set before customizeUi, because its error path logs through analyticsManager.
        analyticsManager = new AnalyticsManager(null, analyticLogger);

        //Customizing the UI
        customizeUi();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        try {
            // Only the first result is checked, since this screen asks for one permission; an
            // empty array throws and is caught below.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mIsPermissionCheckDone = true;
            } else {
                wasPermissionDenied = true;
                // - Construct the alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getText(cameraAccessDescriptionTextId)).setTitle(getText(cameraAccessTitleTextId));
                // - If the user taps only the positive button
                builder.setPositiveButton(getText(cameraAccessActionTextId), (dialogInterface, which) -> finishRejectedPermission(dialogInterface, which));
                AlertDialog dialog = builder.create();
                // The dialog can be closed only by its button, so a denied permission always ends
                // with RESULT_REJECTED_PERMISSION.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false); // disabling the Back hardware button too
                dialog.show();
            }
        } catch (Throwable throwable) {
            String error = "Error processing the camera permission result in card scanning. Error: " + throwable.getMessage();
            logAnalyticEvent(AnalyticsEvent.factory.create("failedToSetupCardScanningView", error));
            Logger.logError(this, error);
        }
    }
}
