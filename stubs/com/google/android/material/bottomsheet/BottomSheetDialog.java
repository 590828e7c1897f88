// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (Material Components, not served here): a
// dialog filling the window with a CoordinatorLayout whose content sits in a sheet (id design_bottom_sheet) at the
// bottom, driven by a BottomSheetBehavior; a tap outside the sheet or hiding the sheet cancels the dialog.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends AppCompatDialog {
    private final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();
    private boolean cancelable = true;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        // A theme of 0 reaches AppCompatDialog unchanged here; the library's dialog instead
        // resolves 0 to the theme's bottomSheetDialogTheme attribute.
        super(context, theme);
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {}
        });
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        behavior.setHideable(flag);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(wrap(LayoutInflater.from(getContext()).inflate(layoutResId, new FrameLayout(getContext()), false), null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrap(view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrap(view, params));
    }

    private View wrap(View view, ViewGroup.LayoutParams params) {
        Context context = getContext();
        CoordinatorLayout container = new CoordinatorLayout(context);
        container.setOnClickListener(v -> {
            // This stub cancels on an outside tap whenever the dialog is cancelable and never
            // checks setCanceledOnTouchOutside(false), unlike the library's dialog, which also
            // requires that flag.
            if (cancelable && isShowing()) {
                cancel();
            }
        });
        FrameLayout sheet = new FrameLayout(context);
        int id = context.getResources().getIdentifier("design_bottom_sheet", "id", context.getPackageName());
        sheet.setId(id != 0 ? id : View.generateViewId());
        sheet.setClickable(true);
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        sheetParams.setBehavior(behavior);
        container.addView(sheet, sheetParams);
        if (params != null) {
            sheet.addView(view, params);
        } else {
            sheet.addView(view);
        }
        return container;
    }
}
