// Stand-in for the card scanner's com.getbouncer.cardscan.base.ScanActivityImpl (a camera and
// card-reading model, not rebuilt): asks for the camera permission and shows the scan screen's
// views (close button, card frame, hint text, flashlight, shade; ids by name); no camera frames are
// read, so no card is ever found (onScanProgress and onCardScanned are not called). Close cancels.
package com.getbouncer.cardscan.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ScanActivityImpl extends Activity {
    private static final int PERMISSION_REQUEST_CODE = 110;

    protected boolean mIsPermissionCheckDone;
    protected boolean wasPermissionDenied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = new ConstraintLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View shade = add(root, new View(this), "shadedBackground", ConstraintLayout.LayoutParams.MATCH_PARENT);
        shade.setBackgroundColor(0x99000000);
        View cardRectangle = add(root, new View(this), "cardRectangle", ConstraintLayout.LayoutParams.MATCH_PARENT);
        cardRectangle.setBackgroundColor(0x33FFFFFF);
        add(root, new View(this), "scanCard", ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView positionCard = add(root, new TextView(this), "positionCard", ConstraintLayout.LayoutParams.WRAP_CONTENT);
        positionCard.setTextColor(Color.WHITE);
        Button flashlight = add(root, new Button(this), "flashlightButton", ConstraintLayout.LayoutParams.WRAP_CONTENT);
        flashlight.setText("Light");
        Button close = add(root, new Button(this), "closeButton", ConstraintLayout.LayoutParams.WRAP_CONTENT);
        close.setText("Close");
        close.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        setContentView(root);
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mIsPermissionCheckDone = true;
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    private <T extends View> T add(ConstraintLayout root, T view, String idName, int width) {
        view.setId(getResources().getIdentifier(idName, "id", getPackageName()));
        root.addView(view, new ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Called when scanning starts on the camera's first frame. */
    public void onScanProgress(long millis) {
    }

    /** Called with a card that was read. */
    public void onCardScanned(String number, String expiryMonth, String expiryYear) {
    }
}
