// Stand-in for com.google.android.material.button.MaterialButton (Material Components, not served here): a button;
// the files only look it up and set listeners, text and visibility on it.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
