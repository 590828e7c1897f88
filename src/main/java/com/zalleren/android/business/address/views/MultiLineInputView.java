/*
 * A single address text input bound to an AddressInputModel, with a required-field marker and an
 * error line. initView inflates the layout; initFromData or updateForm then bind formData, choose
 * the hint, install a blur check for required fields and attach textWatcher. From then on each
 * edit copies the text into formData.value, and getSubmitAble and showError validate it against
 * the model's notEmpty rules and a five-character minimum. formData must be bound before showError
 * or updateForm run, since they read it without a null check.
 */
package com.zalleren.android.business.address.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.model.AddressInputModel;
import com.zalleren.android.util.AppUtil;

import java.util.List;

public class MultiLineInputView extends BaseFormView {
    /**
     * Minimum length enforced only for required fields with non-empty text; it is also inserted
     * into the input_limit_warning message.
     */
    private static final int minLenghtOfAddr1 = 5;
    private Context mContext;
    private TextView mErrorTv;
    private EditText mInputEt;
    /**
     * This initializer runs after BaseFormView's constructor has already called initView,
     * resetting the field to null until this class's constructor calls initView again.
     */
    private LayoutInflater mInflater = null;
    private TextView mNecessaryTv;

    @Override
    public void initView(Context context, AttributeSet attributeSet) {
        // initView runs twice per construction, once from BaseFormView and once from this class's
        // constructor; clearing children first keeps the inflated layout from being added twice.
        removeAllViews();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mInflater.inflate(R.layout.multi_row_input_form, this);
        this.mNecessaryTv = (TextView) findViewById(R.id.necessary_tv);
        this.mInputEt = (EditText) findViewById(R.id.input_et);
        this.mErrorTv = (TextView) findViewById(R.id.error_tv);
    }

    /**
     * Assigned by a field initializer after the superclass constructor and registered only by
     * initFromData and updateForm, so no edit is tracked before binding.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String text = MultiLineInputView.this.mInputEt.getText().toString();
            AddressInputModel addressInputModel = MultiLineInputView.this.formData;
            // Edits made before a model is bound are not recorded anywhere.
            if (addressInputModel == null) {
                return;
            }
            // Stored for optional fields too; only required ones go on to trigger the submit
            // check.
            addressInputModel.value = text;
            // A required field triggers the submit check on every edit, since validity can
            // change at the empty state and at the length limit.
            if (addressInputModel.must) {
                BaseFormView.OnSubmitCheckListener onSubmitCheckListener = MultiLineInputView.this.submitCheckListener;
                if (onSubmitCheckListener != null) {
                    onSubmitCheckListener.submitCheck();
                }
            }
        }
    };

    /**
     * Returns false with no model and true for optional fields without validating. For required
     * fields, empty text defers to showError, and text shorter than five characters writes and
     * shows the length warning regardless of showMessage. Example: a required value of "abc" (3
     * chars) returns false; "Main St" returns !showError.
     */
    @Override
    public boolean getSubmitAble(boolean showMessage) {
        AddressInputModel addressInputModel = this.formData;
        if (addressInputModel == null) {
            return false;
        }
        if (!addressInputModel.must) {
            return true;
        }
        // An empty required value fails only if showError rejects it, and when a rules list is
        // present that needs a notEmpty rule.
        if (TextUtils.isEmpty(addressInputModel.value)) {
            return !showError(showMessage);
        }
        // Checks formData.value, which textWatcher keeps equal to the EditText text, while
        // showError reads the EditText directly.
        if (this.formData.value.length() < minLenghtOfAddr1) {
            this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), minLenghtOfAddr1));
            this.mErrorTv.setVisibility(View.VISIBLE);
            return false;
        }
        return !showError(showMessage);
    }

    /**
     * addressInputModel must be non-null. Existing text is kept when the model value is empty. The
     * text is set before textWatcher is attached at the end, so on a first binding it does not
     * trigger a submit check.
     */
    @Override
    public void initFromData(final AddressInputModel addressInputModel) {
        this.formData = addressInputModel;
        if (!TextUtils.isEmpty(addressInputModel.value)) {
            this.mInputEt.setText(addressInputModel.value);
        }
        String placeholder2 = "";
        int placeholderResId;
        // A resource name resolves to an id via AppUtil.getStringResId; an empty name or an id of
        // zero or less yields an empty string.
        String placeholder = (TextUtils.isEmpty(addressInputModel.placeholderRes) || (placeholderResId = AppUtil.getStringResId(addressInputModel.placeholderRes)) <= 0) ? "" : this.mContext.getString(placeholderResId);
        int placeholder2ResId;
        if (!TextUtils.isEmpty(addressInputModel.placeholder2Res) && (placeholder2ResId = AppUtil.getStringResId(addressInputModel.placeholder2Res)) > 0) {
            placeholder2 = this.mContext.getString(placeholder2ResId);
        }
        // Hint priority: placeholder2 resource, then literal placeholder2 (both only when
        // userHolder2 is set), then placeholder resource, then literal placeholder; when all are
        // empty the hint is left unchanged. Example: with userHolder2 false and placeholderRes
        // resolving, the resource string wins over both literals.
        if (addressInputModel.userHolder2 && !TextUtils.isEmpty(placeholder2)) {
            this.mInputEt.setHint(placeholder2);
        } else if (addressInputModel.userHolder2 && !TextUtils.isEmpty(addressInputModel.placeholder2)) {
            this.mInputEt.setHint(addressInputModel.placeholder2);
        } else if (!TextUtils.isEmpty(placeholder)) {
            this.mInputEt.setHint(placeholder);
        } else if (!TextUtils.isEmpty(addressInputModel.placeholder)) {
            this.mInputEt.setHint(addressInputModel.placeholder);
        }
        if (addressInputModel.must) {
            this.mNecessaryTv.setVisibility(View.VISIBLE);
            // Leaving a required field runs the submit check and then shows any error message;
            // gaining focus does nothing.
            this.mInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        return;
                    }
                    if (MultiLineInputView.this.submitCheckListener != null) {
                        MultiLineInputView.this.submitCheckListener.submitCheck();
                    }
                    MultiLineInputView.this.showError(true);
                }
            });
        } else {
            // Optional field: the marker is hidden and no blur validation is installed.
            this.mNecessaryTv.setVisibility(View.GONE);
        }
        this.mInputEt.addTextChangedListener(this.textWatcher);
    }

    // Returns true when the input fails validation.
    @Override
    public boolean showError(boolean showMessage) {
        // True when the text fails validation; showMessage controls whether the message is displayed.
        boolean failed;
        String text = this.mInputEt.getText().toString();
        // With a rules list, only rules of type notEmpty (case-insensitive) are evaluated, and the
        // first one that fails on empty text stops the loop; other rule types are ignored. Without
        // a list, empty text fails with a fixed message.
        List<AddressInputModel.ValidateRules> list = this.formData.validateRules;
        if (list != null) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    failed = false;
                    break;
                }
                AddressInputModel.ValidateRules validateRules = this.formData.validateRules.get(i);
                if ("notEmpty".equalsIgnoreCase(validateRules.type) && TextUtils.isEmpty(text)) {
                    if (showMessage) {
                        this.mErrorTv.setVisibility(View.VISIBLE);
                        String errorMessage = "";
                        int errorMessageResId;
                        // Prefers the resource named by errorMessageRes, falling back to the
                        // literal errorMessage when that name is missing or resolves to an empty
                        // string.
                        if (!TextUtils.isEmpty(validateRules.errorMessageRes) && (errorMessageResId = AppUtil.getStringResId(validateRules.errorMessageRes)) > 0) {
                            errorMessage = this.mContext.getString(errorMessageResId);
                        }
                        if (!TextUtils.isEmpty(errorMessage)) {
                            this.mErrorTv.setText(errorMessage);
                        } else {
                            this.mErrorTv.setText(validateRules.errorMessage);
                        }
                    }
                    failed = true;
                    break;
                } else {
                    i++;
                }
            }
        } else if (!TextUtils.isEmpty(text)) {
            // Without a rules list, non-empty text passes here and the error line is hidden before
            // the length check.
            this.mErrorTv.setVisibility(View.GONE);
            failed = false;
        } else {
            if (showMessage) {
                this.mErrorTv.setVisibility(View.VISIBLE);
                this.mErrorTv.setText("can't Empty");
            }
            failed = true;
        }
        boolean hasError = true;
        // The length check runs only when the rules passed, the field is required and the text is
        // non-empty. Example: required "ab" gives hasError true and shows the limit warning if
        // showMessage; required "" with rules lacking notEmpty gives false.
        if (failed || !this.formData.must || TextUtils.isEmpty(text) || text.length() >= minLenghtOfAddr1) {
            hasError = failed;
        } else if (showMessage) {
            this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), minLenghtOfAddr1));
            this.mErrorTv.setVisibility(View.VISIBLE);
        }
        // Hides the error only when valid; an invalid result with showMessage false leaves visibility as it
        // was.
        if (!hasError) {
            this.mErrorTv.setVisibility(View.GONE);
        }
        return hasError;
    }

    /**
     * Re-applies formData to the view like initFromData, with the same hint priority, but also
     * hides the error line for optional fields; formData must already be bound.
     */
    @Override
    public void updateForm() {
        String placeholder;
        if (!TextUtils.isEmpty(this.formData.value)) {
            this.mInputEt.setText(this.formData.value);
        }
        String placeholder2 = "";
        int placeholderResId;
        if (TextUtils.isEmpty(this.formData.placeholderRes) || (placeholderResId = AppUtil.getStringResId(this.formData.placeholderRes)) <= 0) {
            placeholder = "";
        } else {
            placeholder = this.mContext.getString(placeholderResId);
        }
        if (!TextUtils.isEmpty(this.formData.placeholder2Res)) {
            int placeholder2ResId = AppUtil.getStringResId(this.formData.placeholder2Res);
            if (placeholder2ResId > 0) {
                placeholder2 = this.mContext.getString(placeholder2ResId);
            }
        }
        if (this.formData.userHolder2 && !TextUtils.isEmpty(placeholder2)) {
            this.mInputEt.setHint(placeholder2);
        } else {
            AddressInputModel addressInputModel = this.formData;
            if (addressInputModel.userHolder2 && !TextUtils.isEmpty(addressInputModel.placeholder2)) {
                this.mInputEt.setHint(this.formData.placeholder2);
            } else if (!TextUtils.isEmpty(placeholder)) {
                this.mInputEt.setHint(placeholder);
            } else if (!TextUtils.isEmpty(this.formData.placeholder)) {
                this.mInputEt.setHint(this.formData.placeholder);
            }
        }
        if (this.formData.must) {
            this.mNecessaryTv.setVisibility(View.VISIBLE);
            this.mInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        return;
                    }
                    if (MultiLineInputView.this.submitCheckListener != null) {
                        MultiLineInputView.this.submitCheckListener.submitCheck();
                    }
                    MultiLineInputView.this.showError(true);
                }
            });
        } else {
            this.mNecessaryTv.setVisibility(View.GONE);
            this.mErrorTv.setVisibility(View.GONE);
        }
        this.mInputEt.addTextChangedListener(this.textWatcher);
    }

    /**
     * BaseFormView's constructor already called initView; this second call runs after this class's
     * field initializers and restores mInflater.
     */
    public MultiLineInputView(Context context) {
        super(context);
        initView(context, null);
    }

    public MultiLineInputView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    public MultiLineInputView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }
}
