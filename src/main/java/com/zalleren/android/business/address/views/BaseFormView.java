/*
 * Base for address form fields built on LinearLayout: it holds the selected country, the
 * AddressInputModel being edited and optional listeners, while subclasses supply inflation,
 * binding, validation and refresh. The setters only store listeners and subclasses invoke them;
 * any of them may still be null, so every call site must check. Each constructor calls the
 * abstract initView during construction.
 */
package com.zalleren.android.business.address.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalleren.android.model.AddressInputModel;
import com.zalleren.android.model.CityPostcode;
import com.zalleren.android.model.Country;

public abstract class BaseFormView extends LinearLayout {
    public Country currentCountry;
    /**
     * Set by a subclass's initFromData; null until then.
     */
    public AddressInputModel formData;
    public OnSelectClickListener selectClickListener;
    public OnSubmitCheckListener submitCheckListener;

    public abstract void initFromData(AddressInputModel addressInputModel);

    public abstract void initView(Context context, AttributeSet attributeSet);

    /**
     * Implementations return true when the field is invalid, which is why MultiLineInputView's
     * getSubmitAble negates the result; showMessage decides whether the error text is displayed.
     */
    public abstract boolean showError(boolean showMessage);

    public abstract void updateForm();

    public OnPostCitySelectListener postCitySelectListener;
    public OnTipClickListener tipClickListener;

    public interface OnPostCitySelectListener {
        boolean onCheck(String code);

        void onSelect(CityPostcode cityPostcode);
    }

    public interface OnSelectClickListener {
        void onSelectItemClick();
    }

    public interface OnSubmitCheckListener {
        void submitCheck();
    }

    public interface OnTipClickListener {
        void onClick(boolean z);
    }

    /**
     * The default accepts every field; subclasses override it to validate formData.
     */
    public boolean getSubmitAble(boolean showMessage) {
        return true;
    }

    public AddressInputModel getFormData() {
        return this.formData;
    }

    public void setmOnTipClickListener(OnTipClickListener onTipClickListener) {
        this.tipClickListener = onTipClickListener;
    }

    /**
     * initView runs here, before any subclass field initializers or constructor bodies, so it
     * cannot rely on subclass fields set by initializers, and a subclass may call it a second time
     * afterwards.
     */
    public BaseFormView(Context context) {
        super(context);
        initView(context, null);
    }

    public void setmOnSubmitCheckListener(OnSubmitCheckListener onSubmitCheckListener) {
        this.submitCheckListener = onSubmitCheckListener;
    }

    public void setmOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.selectClickListener = onSelectClickListener;
    }

    public void setmOnAutoClickListener(OnPostCitySelectListener onPostCitySelectListener) {
        this.postCitySelectListener = onPostCitySelectListener;
    }

    public void setCurrentCountry(Country country) {
        this.currentCountry = country;
    }

    public Country getCurrentCountry() {
        return this.currentCountry;
    }

    public BaseFormView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    public BaseFormView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }
}
