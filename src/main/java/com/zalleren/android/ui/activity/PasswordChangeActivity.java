package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalleren.android.R;
import com.zalleren.android.business.login.AccountPresenter;
import com.zalleren.android.ui.view.TitleView;
import com.zalleren.android.util.ToastUtil;

import kotlin.Unit;

/**
 * Screen where the user sets a new password: the account's password on the server changes, and the
 * screen closes with RESULT_OK; a refusal shows the server's message.
 */
public class PasswordChangeActivity extends SwipeBackBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleView title = new TitleView(this);
        title.setText(R.string.change_password);
        root.addView(title);
        EditText password = new EditText(this);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password);
        Button save = new Button(this);
        save.setText(R.string.Save);
        save.setOnClickListener(v -> new AccountPresenter().resetPassword(password.getText().toString(), () -> {
            setResult(RESULT_OK);
            finish();
            return Unit.INSTANCE;
        }, PasswordChangeActivity::onMessage));
        root.addView(save);
        setContentView(root);
    }

    /**
     * Shows a message of the password request as a toast.
     */
    public static Unit onMessage(String message) {
        ToastUtil.showToast(message);
        return Unit.INSTANCE;
    }
}
