/*
 * Text view that draws glyphs from a bundled icon font and builds its content by appending or
 * prepending icon strings around plain or styled text. Construction loads the font and, when XML
 * attributes are present, seeds the text, size and color from them. The addIcon forms append to
 * the current text. The single-argument addLeftIcon forms put the icon before the old text, while
 * the forms that also take text clear the view first. A nested Builder collects icon, color and
 * size and applies them to a new view in build.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalleren.android.R;

public class LitbIconView extends AppCompatTextView {

    public LitbIconView(Context context) {
        this(context, null);
    }

    public LitbIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LitbIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        try {
            // If the font asset cannot be loaded, the exception is printed and the view keeps its
            // inherited typeface instead of failing construction.
            Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
            setTypeface(iconFont);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        if (attrs != null) {
            // Attributes are read by styleable index. The value at index 3 is appended before the
            // value at index 1 is prepended, so with values A and B the text reads BA.
            TypedArray iconAttrs = context.obtainStyledAttributes(attrs, R.styleable.LitbIconView);
            addIcon(iconAttrs.getString(3));
            addLeftIcon(iconAttrs.getString(1));
            // Falls back to the 12sp dimension resource, already resolved to pixels, and to opaque
            // white when no color is given.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, iconAttrs.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.text_size_12sp)));
            setTextColor(iconAttrs.getColor(0, 0xFFFFFFFF));
            iconAttrs.recycle();
        }
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void resetTypeface(Context context) {
        // Unlike init, this does not catch a load failure, so a missing asset throws to the
        // caller.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        setTypeface(iconFont);
    }

    public void setIcon(@StringRes int icon) {
        setText(icon);
    }

    public void addIcon(@StringRes int icon, int size) {
        SpannableString string = new SpannableString(getResources().getString(icon));
        // An AbsoluteSizeSpan built from an int takes pixels and covers only the icon string,
        // leaving earlier text at the view's own size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        string.setSpan(sizeSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(string);
    }

    public void addIcon(@StringRes int icon) {
        append(new SpannableString(getResources().getString(icon)));
    }

    public void addIcon(String text) {
        // Null or empty text is ignored, which lets init pass an absent attribute straight
        // through.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        append(new SpannableString(text));
    }

    public void addLeftIcon(@StringRes int icon, String text){
        // Any current text is discarded, so the result is exactly the icon followed by the text.
        setText("");
        addIcon(icon);
        append(text);
    }

    public void addLeftIcon(@StringRes int icon, String text, int size){
        setText("");
        addIcon(icon, size);
        append(text);
    }

    public void addLeftIcon(@StringRes int icon){
        // The old text is kept only as a plain string, so any spans it carried, such as sizes from
        // addIcon, are dropped when it is re-appended after the icon.
        String source = getText().toString();
        setText("");
        addIcon(icon);
        append(source);
    }

    public void addLeftIcon(String icon) {
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        String source = getText().toString();
        setText("");
        append(new SpannableString(icon));
        append(source);
    }

    public void addIcon(@StringRes int icon, @ColorRes int colorId, int size) {
        SpannableStringBuilder span = new SpannableStringBuilder(getResources().getString(icon));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        span.setSpan(sizeSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorId));
        span.setSpan(colorSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Padding is in pixels and replaces any padding set earlier, including padding from XML.
        setPadding(2, 2, 3, 2);
        append(span);
    }

    public void addLeftIcon(@StringRes int icon, @ColorRes int colorId, int size, SpannableStringBuilder span) {
        setText("");
        SpannableStringBuilder iconSpan = new SpannableStringBuilder(getResources().getString(icon));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        iconSpan.setSpan(sizeSpan, 0, iconSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorId));
        iconSpan.setSpan(colorSpan, 0, iconSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps the spans of both parts, so the caller's styling on span survives
        // behind the icon.
        CharSequence working = TextUtils.concat(iconSpan, span);
        append(working);
        setPadding(2, 2, 3, 2);
    }

    public void addLeftIconWithTypeface(@StringRes int icon, String source, int style) {
        setText("");
        addIcon(icon);
        SpannableStringBuilder span = new SpannableStringBuilder(source);
        // The style and the sans typeface cover only source, so the icon before it still renders
        // in the icon font. Source must be non-null.
        span.setSpan(CharacterStyle.wrap(new StyleSpan(style)),
                0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(CharacterStyle.wrap(new TypefaceSpan("sans")),
                0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(span);
    }


    public void addRightIcon(@StringRes int icon, String text){
        setText("");
        append(text);
        addIcon(icon);
    }

    public void setIconColor(@ColorInt int color) {
        setTextColor(color);
    }

    public void setIconSize(@DimenRes int size) {
        // The dimension is resolved to pixels and applied as pixels, so it is not scaled twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(size));
    }

    public void setIconSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
	
	
    public static class Builder {
        @StringRes
        private int mIconRes = -1;
        @ColorInt
        private int mColor = -1;
        private boolean mColorSet;
        /**
         * -1 means no size. Any value above it, zero included, is applied in build.
         */
        private float mSize = -1;
        /**
         * Set by whichever size overload was called last; it decides whether build applies mSize
         * as pixels or as scaled pixels.
         */
        private boolean mSizeInPx;
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public LitbIconView build() {
            // The view is created without attributes, so init only sets the font and gravity
            // before the builder's values are applied.
            LitbIconView iconImageView = new LitbIconView(mContext);
            if (mIconRes > -1) {
                iconImageView.setIcon(mIconRes);
            }
            // A separate flag marks a set color, since opaque colors are negative ints
            if (mColorSet) {
                iconImageView.setIconColor(mColor);
            }
            if (mSize > -1) {
                if (mSizeInPx) {
                    iconImageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize);
                } else {
                    iconImageView.setIconSize(mSize);
                }
            }
            return iconImageView;
        }

        /**
         * Replaces the current icon with the {@code icon} selected
         *
         * @param icon the icon to use
         * @return the builder
         */
        public Builder icon(@StringRes int icon) {
            mIconRes = icon;
            return this;
        }

        /**
         * Replaces the current color with the {@code color} selected
         *
         * @param color the color to use
         * @return the builder
         */
        public Builder color(@ColorInt int color) {
            mColor = color;
            mColorSet = true;
            return this;

        }

        /**
         * Resolved to pixels here and later applied as pixels, so it is not scaled again.
         */
        public Builder size(@DimenRes int size) {
            mSize = mContext.getResources().getDimensionPixelSize(size);
            mSizeInPx = true;
            return this;
        }

        public Builder size(float size) {
            // Stored as scaled pixels; a later call to either size method replaces it.
            mSize = size;
            mSizeInPx = false;
            return this;
        }
    }

}
