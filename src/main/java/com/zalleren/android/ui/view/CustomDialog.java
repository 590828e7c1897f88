/*
 * Builds a no-title dialog whose content is a vertical LinearLayout holding the given content view
 * and then an optional positive button. The Builder setters only store values; create reads them
 * once, so changing the builder afterwards does not touch a dialog already built.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Message dialog built from a content view and a positive button.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private int positiveTextId;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.positiveTextId = textId;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // With no content view the layout holds only the button, or nothing.
            if (contentView != null) {
                layout.addView(contentView);
            }
            // A text id of 0 means no button was set, so none is added.
            if (positiveTextId != 0) {
                Button button = new Button(context);
                button.setText(positiveTextId);
                // With a listener, it gets the dialog and BUTTON_POSITIVE and must dismiss the
                // dialog itself; only without a listener does the tap dismiss.
                button.setOnClickListener(v -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                });
                layout.addView(button);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
