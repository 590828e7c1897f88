/*
 * Builds the account-and-password form that sign-in and register pages extend, with each subclass
 * giving its layout through getLayoutId. onCreateView reads an optional LoginParams from the
 * "params" argument, finds the views, then initView fills in the country code and wires the
 * listeners. Typing in the account field shows the country code only for phone-shaped input and
 * clears the exists flag; leaving the field calls submitAccount, which subclasses can override.
 * checkInput and checkInputEmailOrPhone write their message into the one tip view and return
 * false, so a caller can stop before submitting. Any view may be missing from a layout, so each
 * use checks for null first.
 */
package com.zalleren.android.business.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telnedor.litbcore.uikit.LoadingButton;
import com.zalleren.android.R;
import com.zalleren.android.analytics.v2.IScreenName;
import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.base.VisibilityFragment;
import com.zalleren.android.model.Country;
import com.zalleren.android.ui.activity.CountrySelectActivity;
import com.zalleren.android.ui.widget.LitbIconView;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The sign-in and register pages' common form: the account (email or phone with the country's
 * code), the password with its show/hide icon, the tips under them and the submit button.
 */
public abstract class BaseLogInRegisterFragment extends VisibilityFragment implements IScreenName {
    /** SignInActivity refreshes the country on both pages when this request returns. */
    public static final int REQUEST_SELECT_COUNTRY = 1;
    /**
     * Only 5 to 15 digits with nothing else: "12345" matches, while "1234", "+12345" and "123-456"
     * do not.
     */
    private static final Pattern PHONE = Pattern.compile("^[0-9]{5,15}$");

    /**
     * Stays as this empty LoginParams unless the arguments carry one, so the field is not left
     * null.
     */
    private LoginParams params = new LoginParams();
    private Country mCurrentCountry;
    /**
     * Holds the digits without the plus sign; refreshCountry strips the plus, and the label puts
     * it back in front.
     */
    private String countryPhoneCode = "";
    private boolean loginMode;
    private boolean registerMode;
    /**
     * Cleared on every edit of the account, so a result found for older text does not carry over;
     * canSwitchToLogin reads it.
     */
    private boolean accountExists;
    /**
     * Flipped by togglePassword, which also copies it to the icon's selected state.
     */
    private boolean passwordShown;

    private EditText etEmail;
    private EditText etPwd;
    private LoadingButton btnAction;
    private TextView tvEmailTip;
    private TextView tvForgotPassword;
    private LitbIconView tvPasswordTip;
    private LitbIconView tvSuccessTip;
    private TextView tvPhoneCode;
    private TextView tvCouponTip;
    private View passwordIcon;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        Bundle args = getArguments();
        // The instanceof test covers both a missing key and a value of another type, and only then
        // is the cast made.
        if (args != null && args.getSerializable("params") instanceof LoginParams) {
            params = (LoginParams) args.getSerializable("params");
        }
        // Must come before initView, because refreshCountry and the listeners there use the fields
        // that findViews fills.
        findViews(view);
        initView(view);
        return view;
    }

    public void findViews(View view) {
        etEmail = view.findViewById(R.id.etEmail);
        etPwd = view.findViewById(R.id.etPasswd);
        btnAction = view.findViewById(R.id.btnAction);
        tvEmailTip = view.findViewById(R.id.tvEmailTip);
        tvForgotPassword = view.findViewById(R.id.tvForgotPassword);
        tvPasswordTip = view.findViewById(R.id.tvPasswordTip);
        tvSuccessTip = view.findViewById(R.id.tvChangePasswordTip1);
        tvPhoneCode = view.findViewById(R.id.tvPhoneCode1);
        tvCouponTip = view.findViewById(R.id.tvCouponTip);
        passwordIcon = view.findViewById(R.id.passwd_show_hide_icon);
    }

    public void initView(View view) {
        refreshCountry();
        if (passwordIcon != null) {
            // Both controls use the same listener class; only the number differs, 0 here and 1 for
            // the country code.
            passwordIcon.setOnClickListener(new BaseLogInRegisterClickListener(this, 0));
        }
        if (tvPhoneCode != null) {
            tvPhoneCode.setOnClickListener(new BaseLogInRegisterClickListener(this, 1));
        }
        if (etEmail != null) {
            etEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The country code shows only while the account is typed as a phone number.
                    if (tvPhoneCode != null) {
                        // isPhone trims first, so " 12345 " still shows the code, while any letter
                        // or an @ hides it.
                        tvPhoneCode.setVisibility(isPhone(s.toString()) ? View.VISIBLE : View.GONE);
                    }
                    // A new edit makes any earlier "already registered" answer stale.
                    setExistsState(false);
                }
            });
            // Leaving the account field hands it on, e.g. for the register page's existence check.
            etEmail.setOnFocusChangeListener((v, hasFocus) -> {
                // Runs only when focus leaves the field, not when it arrives.
                if (!hasFocus) {
                    submitAccount();
                }
            });
        }
    }

    /** The page's own use of a finished account entry; none by default. */
    public void submitAccount() {
    }

    /**
     * Does nothing here; a subclass can override it.
     */
    public void gaTrack(String action, String label) {
    }

    @Override
    public String screenName() {
        // An empty screen name with no properties by default; subclasses can override both.
        return "";
    }

    @Override
    public Map<String, Object> trackProperties() {
        return Collections.emptyMap();
    }

    public static void onPasswordIconClick(BaseLogInRegisterFragment fragment, View view) {
        fragment.togglePassword();
    }

    public static void onPhoneCodeClick(BaseLogInRegisterFragment fragment, View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Started from the activity rather than the fragment, so the result comes back to the
            // activity's onActivityResult with REQUEST_SELECT_COUNTRY.
            activity.startActivityForResult(new Intent(activity, CountrySelectActivity.class), REQUEST_SELECT_COUNTRY);
        }
    }

    private void togglePassword() {
        if (etPwd == null) {
            return;
        }
        passwordShown = !passwordShown;
        // HideReturnsTransformationMethod shows the plain text, and PasswordTransformationMethod
        // masks it again.
        etPwd.setTransformationMethod(passwordShown
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the switch; a null text gives position
        // 0.
        etPwd.setSelection(etPwd.getText() == null ? 0 : etPwd.getText().length());
        if (passwordIcon != null) {
            passwordIcon.setSelected(passwordShown);
        }
    }

    /** Takes the app's country again, e.g. after the user picked another one. */
    public void refreshCountry() {
        mCurrentCountry = AppInfoManager.getInstance().getCurrentCountry();
        // A missing country or phone code gives an empty code, and the label then shows just "+".
        String code = mCurrentCountry == null || mCurrentCountry.phoneCode == null ? "" : mCurrentCountry.phoneCode;
        // "+44" becomes "44" and "44" stays "44", so the label reads "+44" either way.
        countryPhoneCode = code.replace("+", "");
        if (tvPhoneCode != null) {
            tvPhoneCode.setText("+" + countryPhoneCode);
        }
    }

    public boolean isPhone(String account) {
        return account != null && PHONE.matcher(account.trim()).matches();
    }

    /** Whether the account is a phone number or an email address; shows the tip when not. */
    public boolean checkInputEmailOrPhone() {
        String account = etEmail == null ? "" : etEmail.getText().toString().trim();
        if (isPhone(account) || Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            return true;
        }
        // An empty account gets the "enter your email" tip; anything else that fails, including a
        // bad phone number, gets the "valid email" tip.
        showErrorTip(TextUtils.isEmpty(account)
                ? R.string.please_enter_your_email_address : R.string.please_enter_a_valid_email_address);
        return false;
    }

    /** The account is valid and a password was typed. */
    public boolean checkInput() {
        // The account is checked first, so only one message shows, and it is about the account.
        if (!checkInputEmailOrPhone()) {
            return false;
        }
        // The password is not trimmed, so a password of only spaces counts as typed.
        if (etPwd == null || TextUtils.isEmpty(etPwd.getText())) {
            showErrorTip(R.string.invalidemailorpassword);
            return false;
        }
        return true;
    }

    /**
     * Every error uses the same view, so the newest message replaces the last one.
     */
    private void showErrorTip(int text) {
        if (tvEmailTip != null) {
            tvEmailTip.setVisibility(View.VISIBLE);
            tvEmailTip.setText(text);
        }
    }

    /** Moves the form up over the keyboard so that the button stays in sight, and back. */
    public void controlKeyboardLayout(boolean show, View root) {
        if (root == null || btnAction == null) {
            return;
        }
        // On hide the root scrolls back to its origin.
        if (!show) {
            root.scrollTo(0, 0);
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        btnAction.getLocationInWindow(location);
        // How far the button's bottom falls below the visible frame: a button at y 1500 that is
        // 120 tall, with a visible bottom of 1400, gives 220, so the root scrolls up by 220.
        int hidden = location[1] + btnAction.getHeight() - visible.bottom;
        // When the button already fits, hidden is zero or less and the current scroll is left as
        // it is.
        if (hidden > 0) {
            root.scrollTo(0, hidden);
        }
    }

    public void showLoading() {
        if (btnAction != null) {
            btnAction.showProgress();
        }
    }

    public void hideLoading() {
        if (btnAction != null) {
            btnAction.hindProgress();
        }
    }

    public void setLoginMode(boolean loginMode) {
        this.loginMode = loginMode;
    }

    public void setRegisterMode(boolean registerMode) {
        this.registerMode = registerMode;
    }

    /** The typed account is already registered. */
    public void setExistsState(boolean exists) {
        accountExists = exists;
    }

    /** Only a register page that found the account registered offers the sign-in page. */
    public boolean canSwitchToLogin() {
        return registerMode && accountExists;
    }

    public void setCouponText() {
        if (tvCouponTip != null) {
            tvCouponTip.setText(R.string.new_user_coupon_tips);
        }
    }

    public void showInviteCouponText() {
        if (tvCouponTip != null) {
            tvCouponTip.setText(R.string.invite_coupon_tips);
        }
    }

    public LoginParams getParams() {
        return params;
    }

    public Country getMCurrentCountry() {
        return mCurrentCountry;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public EditText getEtEmail() {
        return etEmail;
    }

    public EditText emailInput() {
        return etEmail;
    }

    public EditText getEtPwd() {
        return etPwd;
    }

    public EditText passwordInput() {
        return etPwd;
    }

    public LoadingButton getBtnLogin() {
        return btnAction;
    }

    public LoadingButton submitButton() {
        return btnAction;
    }

    /**
     * Returns the same view as accountExistsTip, so account-exists messages appear in the same
     * place as the validation tips.
     */
    public TextView getErrorTipsView() {
        return tvEmailTip;
    }

    public TextView accountExistsTip() {
        return tvEmailTip;
    }

    public LitbIconView passwordTipView() {
        return tvPasswordTip;
    }

    /**
     * Returns the same view as passwordTipView, under another name.
     */
    public LitbIconView getRegisterOnlyView() {
        return tvPasswordTip;
    }

    /**
     * The view found by R.id.tvChangePasswordTip1.
     */
    public LitbIconView getSuccessTipsView() {
        return tvSuccessTip;
    }

    public TextView getForgotPasswordView() {
        return tvForgotPassword;
    }
}
