// Stand-in for com.google.android.material.button.MaterialButton (Material Components, not served here): a button
// with an optional icon at its start, tinted and spaced as the files set it.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {
    private Drawable icon;
    private ColorStateList iconTint;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon == null ? null : icon.mutate();
        if (this.icon != null && iconTint != null) this.icon.setTintList(iconTint);
        // The icon always goes at the start at its intrinsic size; this stub has no setIconSize or
        // setIconGravity, which the library's button offers.
        setCompoundDrawablesRelativeWithIntrinsicBounds(this.icon, null, null, null);
    }

    public ColorStateList getIconTint() {
        return iconTint;
    }

    public void setIconTint(ColorStateList tint) {
        iconTint = tint;
        if (icon != null) icon.setTintList(iconTint);
    }

    public void setIconTintResource(int colorRes) {
        setIconTint(getContext().getColorStateList(colorRes));
    }

    public int getIconPadding() {
        return getCompoundDrawablePadding();
    }

    public void setIconPadding(int padding) {
        setCompoundDrawablePadding(padding);
    }
}
