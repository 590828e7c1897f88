/*
 * Shows a custom dialog whose content comes from a Builder. The Builder collects the title,
 * message, icon, custom view, button texts and listeners, and create() builds the dialog and links
 * the Builder to it by reference. Nothing is applied until show(), which first lets the base
 * Dialog inflate the layout through onCreate and then copies each set Builder value into the
 * views. Progress mode hides the content and buttons and shows an animated spinner, and every show
 * sets the window width to 80% of the screen.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;

public class AlertDialog extends Dialog {
    /**
     * Set by apply(). show() reads every setting from it, so calling show() on a dialog that never
     * got apply() throws NullPointerException in the static accessors.
     */
    private Builder mBuilder;
    private Button mCancelBut;
    private ViewGroup mContainer;
    private ViewGroup mDefaultContainer;
    private TextView mMessageTV;
    private Button mOKBut;
    private ImageView mProgressView;
    private ImageView mAlertImg;
    private TextView mTitleTV;
    private View mTitleParentView;
    private ViewGroup mToolBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert);
        mContainer = (ViewGroup) findViewById(R.id.container);
        mDefaultContainer = (ViewGroup) findViewById(R.id.defaultcontainer);
        mTitleParentView = findViewById(R.id.titleparent);
        mToolBarLayout = (ViewGroup) findViewById(R.id.toolbar);
        mAlertImg = (ImageView) findViewById(R.id.alertimg);
        mMessageTV = (TextView) findViewById(R.id.message);
        mTitleTV = (TextView) findViewById(R.id.title);
        mOKBut = (Button) findViewById(R.id.okbut);
        mCancelBut = (Button) findViewById(R.id.cancelbut);
        mProgressView = (ImageView) findViewById(R.id.loadingimg);
        // Default handlers: both buttons only dismiss. setPositiveBut and setNegativeBut replace
        // them with wrappers that call the supplied listener first.
        mOKBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public AlertDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    private void setAlertIcon(int resources) {
        mAlertImg.setImageResource(resources);
    }

    private void setCustomerView(View customerView) {
        mDefaultContainer.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        // Because the Builder keeps the same view, a second show() would add it again. The parent
        // check skips that, since addView throws for a view that already has a parent.
        if (customerView.getParent() != mContainer) {
            mContainer.addView(customerView);
        }
    }

    private void setDialogTitle(String titleStr) {
        mTitleParentView.setVisibility(View.VISIBLE);
        mTitleTV.setText(titleStr);
    }

    private void setMessage(String messageStr) {
        mMessageTV.setText(messageStr);
    }

    /**
     * Replaces the default cancel handler with one that runs the supplied listener, if any, and
     * then dismisses; with color mode on, the button background becomes right_btn_select.
     */
    private void setNegativeBut(String textString, final android.view.View.OnClickListener l) {
        mCancelBut.setText(textString);
        mCancelBut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
                dismiss();
            }
        });
        if (Builder.isNormalColor(mBuilder)) {
            Drawable drawable = Builder.getContext(mBuilder).getResources().getDrawable(R.drawable.right_btn_select,null);
            mCancelBut.setBackground(drawable);
        }
        mCancelBut.setVisibility(View.VISIBLE);
        // An empty label hides the button again after it was made visible.
        if (TextUtils.isEmpty(textString)) {
            mCancelBut.setVisibility(View.GONE);
        }
    }

    private void setPositiveBut(String textString,
                                final android.view.View.OnClickListener l) {
        mOKBut.setText(textString);
        mOKBut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
                dismiss();
            }
        });
        // The two color rules run in order: color mode applies primary_text_on_light, then a
        // positive color resource id above 0 overrides it. With mPosColor left at 0, the button
        // keeps the mode color or the layout's color.
        if (Builder.isNormalColor(mBuilder)) {
            mOKBut.setTextColor(Builder.getContext(mBuilder).getResources()
                    .getColor(R.color.primary_text_on_light));
        }
        if (Builder.getPosColor(mBuilder) > 0) {
            mOKBut.setTextColor(Builder.getContext(mBuilder).getResources()
                    .getColor(Builder.getPosColor(mBuilder)));
        }
        mOKBut.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // super.show() must come first, because on the first show it triggers onCreate, which
        // looks up the views that the setters below write to.
        super.show();
        if (Builder.getContentView(mBuilder) != null) {
            setCustomerView(Builder.getContentView(mBuilder));
        }
        if (Builder.getAlertIcon(mBuilder) > 0) {
            setAlertIcon(Builder.getAlertIcon(mBuilder));
        }
        // Each value is applied only when present; null or empty strings skip the setter, so the
        // layout's default text remains.
        if (!TextUtils.isEmpty(Builder.getMessage(mBuilder))) {
            setMessage(Builder.getMessage(mBuilder));
        }
        if (!TextUtils.isEmpty(Builder.getTitle(mBuilder))) {
            setDialogTitle(Builder.getTitle(mBuilder));
        }
        if (!TextUtils.isEmpty(Builder.getPositiveText(mBuilder))) {
            setPositiveBut(Builder.getPositiveText(mBuilder),
                    Builder.getPositiveListener(mBuilder));
        }
        if (!TextUtils.isEmpty(Builder.getNegativeText(mBuilder))) {
            setNegativeBut(Builder.getNegativeText(mBuilder),
                    Builder.getNegativeListener(mBuilder));
        }
        // Progress mode hides the message area, the custom container and the button bar, leaving
        // only the spinner. The cast requires loading_frame2 to be an animation drawable, whose
        // frames start() then runs.
        if (Builder.isProgress(mBuilder)) {
            mDefaultContainer.setVisibility(View.GONE);
            mContainer.setVisibility(View.GONE);
            mToolBarLayout.setVisibility(View.GONE);
            mProgressView.clearAnimation();
            mProgressView.setImageResource(R.drawable.loading_frame2);
            AnimationDrawable drawable = (AnimationDrawable) mProgressView
                    .getDrawable();
            drawable.start();
            mProgressView.setVisibility(View.VISIBLE);
        }
        WindowManager windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of the display width, recomputed on each show: a 1080-pixel-wide
        // display gives 864 pixels. The height keeps the window's current value.
        lp.width = (int) (display.getWidth() * 0.8);

        getWindow().setAttributes(lp);
    }

    public void apply(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Uses the view looked up in onCreate, so it must be called after the dialog has been shown
     * once; no later show() makes the bar visible again.
     */
    public void hideOriginalBtn() {
        mToolBarLayout.setVisibility(View.GONE);
    }

    /**
     * Collects dialog settings through chained setters, and the static accessors let AlertDialog
     * read the private fields of a given instance. Unset fields keep Java defaults: null for
     * strings and views, 0 for ints and false for flags, which show() treats as not set.
     */
    public static class Builder {
        private int mAlertIcon;
        private View mContentView;
        private android.view.View.OnClickListener mNegativeListener;
        private String mNegativeText;
        private android.view.View.OnClickListener mPositiveListener;
        private String mPositiveText;
        private Context mContext;
        private String mTitle;
        private String mMessage;
        /**
         * Color resource id for the positive button text; 0 means none.
         */
        private int mPosColor;
        private boolean isProgress;
        private boolean isNormalColor = false;

        public static Context getContext(Builder builder) {
            return builder.mContext;
        }

        public static boolean isProgress(Builder builder) {
            return builder.isProgress;
        }

        public static boolean isNormalColor(Builder builder) {
            return builder.isNormalColor;
        }

        public static View getContentView(Builder builder) {
            return builder.mContentView;
        }

        public static int getAlertIcon(Builder builder) {
            return builder.mAlertIcon;
        }

        public static String getTitle(Builder builder) {
            return builder.mTitle;
        }

        public static String getMessage(Builder builder) {
            return builder.mMessage;
        }

        public static String getPositiveText(Builder builder) {
            return builder.mPositiveText;
        }

        public static android.view.View.OnClickListener getPositiveListener(
                Builder builder) {
            return builder.mPositiveListener;
        }

        public static String getNegativeText(Builder builder) {
            return builder.mNegativeText;
        }

        public static android.view.View.OnClickListener getNegativeListener(
                Builder builder) {
            return builder.mNegativeListener;
        }

        public static int getPosColor(Builder builder) {
            return builder.mPosColor;
        }

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setColorMod(boolean isNormalColor) {
            this.isNormalColor = isNormalColor;
            return this;
        }

        public Builder setPositiveColor(int color) {
            mPosColor = color;
            return this;
        }

        public Builder setAlertIcon(int resources) {
            mAlertIcon = resources;
            return this;
        }

        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setDialogTitle(String string) {
            mTitle = string;
            return this;
        }

        public Builder setDialogMessage(String string) {
            mMessage = string;
            return this;
        }

        public Builder setPositiveBut(String positiveTextString,
                                      android.view.View.OnClickListener l) {
            mPositiveText = positiveTextString;
            mPositiveListener = l;
            return this;
        }

        public Builder setNegativeBut(String negativeTextString,
                                      android.view.View.OnClickListener l) {
            mNegativeText = negativeTextString;
            mNegativeListener = l;
            return this;
        }

        /**
         * The dialog stores this Builder itself, so setters called after create() but before
         * show() still take effect.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext);
            dialog.apply(this);
            return dialog;
        }

        public AlertDialog create(boolean isCancelAble) {
            AlertDialog dialog = new AlertDialog(mContext);
            dialog.apply(this);
            dialog.setCancelable(isCancelAble);
            return dialog;
        }

        /**
         * isProgress is set after the dialog is created, which still works because the dialog
         * reads the shared Builder only in show(). It also stays set on this Builder, so later
         * dialogs it creates are progress dialogs too.
         */
        public AlertDialog create(boolean isCancelAble, boolean isProgress) {
            AlertDialog dialog = create(isCancelAble);
            this.isProgress = isProgress;
            return dialog;
        }
    }
}
