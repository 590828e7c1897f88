/*
 * Shows the user's account details from stored preferences and lets the user edit avatar,
 * nickname, gender and birthday, open the password and security screens, or sign out. onCreate
 * binds views in initTileView then initView, may fetch the profile from the server, and fills the
 * views through setViewData and setReccomentProfile. Nickname and avatar edits come back through
 * onActivityResult, and the avatar upload's outcome is handled in onSuccess and onFailure. Gender,
 * birthday, avatar and sign-out calls go through the one accountPresenter field. When a gender or
 * birthday change completes, the stored values are re-read into the views.
 */
package com.zalleren.android.business.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.login.AccountPresenter;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.User;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.upload.AvatarUploaderRequest;
import com.zalleren.android.ui.activity.AccountSecurityActivity;
import com.zalleren.android.ui.activity.NickNameChangeActivity;
import com.zalleren.android.ui.activity.PasswordChangeActivity;
import com.zalleren.android.ui.activity.PhotoVideoActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.WheelView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import kotlin.Unit;

public class MyAccountActivity extends SwipeBackBaseActivity implements View.OnClickListener, RequestResultListener {
    /**
     * Request codes passed to startActivityForResult in onClick and matched in onActivityResult to
     * tell an avatar crop result from a nickname change.
     */
    private static final int ACTIVIRT_CODE_FROME_PHOTO = 10086;
    private static final int ACTIVIRT_CODE_FROME_CHANGE_USER_NAME = 10087;
    /**
     * Wheel items for the gender dialog. Being static, the localized labels that initView writes
     * into it stay for later instances too, so the English defaults remain only until some
     * instance runs initView with the flag on.
     */
    private static String[] GENDERS = {"Male", "Female"};
    private CircleImageView mHeaderImg;
    private TextView mUserName;
    private TextView mEmail;
    private TextView mBirthday;
    private TextView mGender;
    private RelativeLayout mNamelayout;
    private RelativeLayout mPhotoLayout;
    private RelativeLayout mGenderLayout;
    private RelativeLayout mBirthdayLayout;
    private RelativeLayout rlAccountSecurity;
    private RelativeLayout rlChangeMyPwd;
    private GlideImageLoader mImageLoader;

    /** 生日 */
    private String mUserBirthday;
    /** 性别 */
    private String mUserGender;
    /** 性别弹窗 */
    private AlertDialog.Builder mGenderDialog;
    /**
     * Treated as 1 for male and 2 for female: the dialog seeds it that way and passes it minus one
     * to setSeletion, and the OK button sends "male" only when it is 1.
     */
    private int mGenderSelectIndex = 0;
    private final String GA_PAGE_KEY = "myaccount";
    /**
     * Shared by the birthday, gender, avatar and sign-out calls; the profile fetch in
     * loadUserProfileData builds its own separate instance instead.
     */
    private final AccountPresenter accountPresenter = new AccountPresenter();

    private final DatePickerDialog.OnDateSetListener DateListener = new DatePickerDialog.OnDateSetListener() {
        private int year;
        private int month;
        private int day;

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
            updateDate();
        }

        private void updateDate() {
            Calendar cal = Calendar.getInstance();
            // Calendar.set changes only the date, so the hour, minute and second of the current
            // moment stay in the result, in the default time zone. Month is zero-based as
            // DatePicker delivers it: picking 15 March 1990 arrives as month 2.
            cal.set(year, month, day);
            long timeInMillis = cal.getTimeInMillis();
            // Once the presenter completes, invokeRefreshProfile re-reads the stored birthday and
            // gender into the views.
            getAccountPresenter().modifyBirth(timeInMillis, () -> invokeRefreshProfile());
        }

        private Unit invokeRefreshProfile() {
            MyAccountActivity.this.refreshRecommendProfile();
            return null;
        }
    };

    private void checkWhetherLoadUserData() {
        int userId = FileUtil.loadInt("pref_user_id");
        // Profile data is fetched from the server only when no user's id is stored: none yet (-1)
        // or cleared at sign-out (0). Otherwise the cached preferences alone fill the screen.
        if (userId <= 0) {
            loadUserProfileData();
        }
    }

    /**
     * 初始化标题栏视图
     */
    private void initTileView() {
        // Must run before initView, which attaches click listeners to rlChangeMyPwd,
        // rlAccountSecurity and mPhotoLayout found here.
        rlChangeMyPwd = ((RelativeLayout) findViewById(R.id.rlChangeMyPwd));
        mPhotoLayout = ((RelativeLayout) findViewById(R.id.user_center_photo_layout));
        rlAccountSecurity = findViewById(R.id.rlAccountSecurity);
        findViewById(R.id.titleLayout).setVisibility(View.VISIBLE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        findViewById(com.miniinthebox.android.R.id.rootView).setBackground(new ColorDrawable(getResources().getColor(R.color.color_f2f2f2)));
        // Needs mPhotoLayout from the lookup above, since it reads that view's layout params.
        updatePhotoLayoutParams();
    }

    /**
     * 初始化内容视图
     */
    private void initView() {
        rlChangeMyPwd.setOnClickListener(this);
        rlAccountSecurity.setOnClickListener(this);
        mUserName = ((TextView) findViewById(R.id.user_center_name));
        mHeaderImg = ((CircleImageView) findViewById(R.id.user_center_header_image));
        mEmail = ((TextView) findViewById(R.id.user_center_email));
        mPhotoLayout.setOnClickListener(this);
        mBirthday = ((TextView) findViewById(R.id.user_center_birthday));
        mGender = ((TextView) findViewById(R.id.user_center_gender));
        mNamelayout = ((RelativeLayout) findViewById(R.id.user_center_name_layout));
        mNamelayout.setOnClickListener(this);
        // With no stored password, the password-change row is hidden.
        String passwd = FileUtil.loadString("pref_passwd");
        if (TextUtils.isEmpty(passwd)) {
            rlChangeMyPwd.setVisibility(View.GONE);
        }
        // Defaults to true when the flag was never stored. When false, the gender and birthday
        // rows get no click listener and mGenderLayout and mBirthdayLayout stay null, though
        // mBirthday and mGender are still bound and filled.
        boolean isGenderAndBirthDayModifyABTestOn = FileUtil.loadBoolean("feature_ab_personalize_recommend", true);
        if (isGenderAndBirthDayModifyABTestOn) {
            mGenderLayout = ((RelativeLayout) findViewById(R.id.user_center_gender_layout));
            mGenderLayout.setVisibility(View.VISIBLE);
            mGenderLayout.setOnClickListener(this);
            mBirthdayLayout = ((RelativeLayout) findViewById(R.id.user_center_birthday_layout));
            mBirthdayLayout.setOnClickListener(this);
            mBirthdayLayout.setVisibility(View.VISIBLE);
            GENDERS[0] = getResources().getString(R.string.male);
            GENDERS[1] = getResources().getString(R.string.female);
        }
    }

    /**
     * Uses a fresh presenter rather than the field. On success the views are refilled from
     * preferences and a login intent is sent; on failure an error toast appears and the progress
     * bar is hidden, though nothing on this path shows it.
     */
    private void loadUserProfileData() {
        AccountPresenter accountPresenter = new AccountPresenter();
        accountPresenter.loadUserProfileData(this::onProfileLoaded, MyAccountActivity.this::onProfileLoadFailed);
    }

    private Unit onProfileLoaded(User user) {
        setViewData();
        AppUtil.sendLoginIntent();
        return null;
    }

    private Unit onProfileLoadFailed() {
        ToastUtil.showToast(mContext.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain));
        hideProgressBar();
        return null;
    }

    /**
     * 退出
     */
    private void onLoginOff() {
        // Clears the local login through AppUtil.logOff, then closes this screen with a
        // slide-out-to-the-right transition.
        AppUtil.logOff();
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 退出账户请求
     */
    private void requestLogOff() {
        showProgressBar();
        // The progress bar is hidden on success and on failure. The failure path also shows the message.
        getAccountPresenter().logOut(this::onLogOffSucceeded, MyAccountActivity.this::showLogOffToast);
    }

    /**
     * Runs after the server accepts the logout: hide progress, clear the local login and finish,
     * then request a session id passing this activity for both arguments.
     */
    private Unit onLogOffSucceeded() {
        hideProgressBar();
        onLoginOff();
        RequestUtil.getSessionId(this, this);
        return null;
    }

    private Unit showLogOffToast(String message) {
        hideProgressBar();
        ToastUtil.showToast(message);
        return null;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on; a cancelled photo pick or nickname change leaves
        // the screen as it is.
        if (resultCode == RESULT_OK) {
            if (ACTIVIRT_CODE_FROME_PHOTO == requestCode) {
                String scropFilePath = "";
                if (data != null) {
                    scropFilePath = data.getStringExtra("SCROP_FILE");
                }

                if (AppUtil.isEmptyString(scropFilePath)) {
                    return;
                }

                // upload avatar
                File scropFile = new File(scropFilePath);
                // A path that does not point to an existing file is ignored without a message.
                // Otherwise the request is posted with this activity handed to it and the progress
                // bar is shown; onSuccess and onFailure handle that upload as
                // TYPE_OCTET_STREAM_UPLOAD.
                if (scropFile.exists()) {
                    OctetStreamUploadRequest request = new AvatarUploaderRequest(this);
                    request.addFileBody("image1", scropFile);
                    HttpManager.getInstance().post(request);
                    showProgressBar();
                }
            } else if (ACTIVIRT_CODE_FROME_CHANGE_USER_NAME == requestCode) {
                // refreshing the user's name
                if (data != null) {
                    String nickNameField = data.getStringExtra("nick_name");
                    // An empty returned nickname leaves the current label unchanged.
                    if (mUserName != null && !TextUtils.isEmpty(nickNameField)) {
                        mUserName.setText(nickNameField);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes each clicked row by its view id to a screen, a dialog or the sign-out
        // confirmation.
        switch (v.getId()) {
            case R.id.user_center_name_layout:
                Intent sprintIntent = new Intent(this, NickNameChangeActivity.class);
                startActivityForResult(sprintIntent, ACTIVIRT_CODE_FROME_CHANGE_USER_NAME);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.user_center_photo_layout:
                Intent intentCamera = new Intent(this, PhotoVideoActivity.class);
                startActivityForResult(intentCamera, ACTIVIRT_CODE_FROME_PHOTO);
                break;
            case R.id.user_center_gender_layout:
                View dialogView = LayoutInflater.from(this).inflate(R.layout.gender_select_dialog, null);
                WheelView genderPicker = dialogView.findViewById(R.id.wheel_view_wv);
                genderPicker.setOffset(1);
                genderPicker.setItems(Arrays.asList(GENDERS));
                // Seeds the index from the stored gender: any casing of "Male" gives 1, any other
                // non-empty value gives 2, and no value picks the first entry with index 1. Stored
                // "female" gives 2, so setSeletion receives 1.
                if (!TextUtils.isEmpty(mUserGender)) {
                    mGenderSelectIndex = "Male".equalsIgnoreCase(mUserGender) ? 1 : 2;
                } else {
                    mUserGender = GENDERS[0];
                    mGenderSelectIndex = 1;
                }
                genderPicker.setSeletion(mGenderSelectIndex - 1);
                genderPicker.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        mUserGender = item;
                        mGenderSelectIndex = selectedIndex;
                    }
                });
                mGenderDialog = new AlertDialog.Builder(this);
                mGenderDialog.setContentView(dialogView);
                mGenderDialog.setNegativeBut(getString(R.string.Cancel), null);
                mGenderDialog.setPositiveBut(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends "male" only when the index is exactly 1; every other value sends
                        // "female". On completion the stored birthday and gender are re-read into
                        // the views.
                        getAccountPresenter().modifyGender(getGenderSelectIndex() == 1 ? "male" : "female", () -> invokeRefreshProfile());
                    }

                    private Unit invokeRefreshProfile() {
                        MyAccountActivity.this.refreshRecommendProfile();
                        return null;
                    }
                });
                // A new dialog and wheel are built on every click, so only mUserGender and
                // mGenderSelectIndex carry over between openings.
                mGenderDialog.create().show();
                break;
            case R.id.user_center_birthday_layout:
                // Expects "year-month-day" with a 1-based month and falls back to 1 January 1970
                // when nothing is stored. "1990-03-15" yields 1990, month 3 minus one gives 2, and
                // 15. A value with fewer than three parts or a non-numeric part throws inside the
                // try, so the stack trace is printed and no picker opens.
                String qBirth = TextUtils.isEmpty(mUserBirthday) ? "1970-1-1" : (mUserBirthday);
                try {
                    String[] birth = qBirth.split("-");
                    int dobYear = Integer.parseInt(birth[0]);
                    int dobMonth = Integer.parseInt(birth[1]);
                    int dobDate = Integer.parseInt(birth[2]);
                    DatePickerDialog dialog = new DatePickerDialog(this, DateListener, dobYear, dobMonth - 1, dobDate);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlChangeMyPwd:
                Intent intent = new Intent(this, PasswordChangeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.rlAccountSecurity:
                Intent securityIntent = new Intent(this, AccountSecurityActivity.class);
                startActivity(securityIntent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                trackAccountSecurityClick();
                break;
            // Asks for confirmation first; only the OK button resets the unpreorder id to 0 and
            // starts the server logout.
            case com.miniinthebox.android.R.id.signOut:
                AlertDialog.Builder builderLogin = new AlertDialog.Builder(MyAccountActivity.this);
                builderLogin.setDialogMessage(getString(R.string.logout_conform));// 提示内容

                builderLogin.setNegativeBut(getString(R.string.Cancel), null);

                builderLogin.setPositiveBut(getString(R.string.OK), new View.OnClickListener() {

                    public void onClick(View v) {
                        ShoppingCartUtil.reSetUnPreorderId(0);
                        triggerLogOff();
                    }
                });
                AlertDialog loginDialog = builderLogin.create();
                loginDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before any lookup, mImageLoader must exist before
        // setViewData loads the avatar, and initTileView finds views that initView uses.
        // setViewData fills the views from cached preferences right away, and a fetch started by
        // checkWhetherLoadUserData fills them again when it succeeds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        mImageLoader = new GlideImageLoader(this, R.drawable.siderbar_head_ic);
        initTileView();
        initView();
        checkWhetherLoadUserData();
        setViewData();
    }

    @Override
    public void onDestroy() {
        // Dismisses any progress bar still shown by an upload or logout before the activity goes
        // away.
        hideProgressBar();
        super.onDestroy();
    }

    /**
     * 填入数据
     */
    private void setViewData() {
        // Each view is filled only if bound. An empty avatar URL or the literal string "null"
        // leaves the avatar image untouched.
        if (mHeaderImg != null) {
            String imgUrl = FileUtil.loadString("pref_header_img_url");
            if (!TextUtils.isEmpty(imgUrl) && !"null".equals(imgUrl)) {
                mImageLoader.loadImage(imgUrl, mHeaderImg);
            }
        }
        if (mEmail != null) {
            String userEmail = FileUtil.loadString("pref_email");
            if (!TextUtils.isEmpty(userEmail)) {
                mEmail.setText(userEmail);
            }
        }
        if (mUserName != null) {
            // Falls back to the stored email when no nickname is stored; the name label is made
            // visible even if both are empty.
            String name = FileUtil.loadString("pref_nickname_or_defaultname");
            if (TextUtils.isEmpty(name)) {
                name = FileUtil.loadString("pref_email");
            }
            mUserName.setText(name);
            mUserName.setVisibility(View.VISIBLE);
        }
        setReccomentProfile();
    }

    @Override
    public void onSuccess(final RequestType type, Object data) {
        // Only the avatar upload is handled. Its String data is the image path from the upload,
        // which is saved to the profile through the presenter before the image is shown.
        // Non-String data leaves the progress bar showing.
        switch (type) {
            case TYPE_OCTET_STREAM_UPLOAD:
                if (data instanceof String) {
                    String image = (String) data;
                    getAccountPresenter().modifyAvatar(image, () -> uploadAvatarSucceeded(image));
                }
                break;
            default:
                break;
        }
    }

    private Unit uploadAvatarSucceeded(String image) {
        hideProgressBar();
        // The full URL is the image host followed directly by the returned path, with no separator
        // added between them. It is saved so that setViewData loads the same image on later
        // visits.
        String imageUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + image;
        FileUtil.saveString("pref_header_img_url", imageUrl);
        mImageLoader.loadImage(imageUrl, mHeaderImg);
        return null;
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        // For the listed types the error toast appears only when data is a String, while the
        // progress bar is always hidden; TYPE_USER_LOGIN always toasts; all other types are
        // ignored.
        switch (type) {
            case TYPE_OCTET_STREAM_UPLOAD:
            case TYPE_RPOFILE_RECOMMEND_UPDATE:
            case TYPE_PROFILE_IMG_SAVE:
            case TYPE_PROFILE_RECOMMEND_GET:
            case TYPE_PROFILE_IMG_UPDATE:
            case TYPE_PROFILE_IMG_GET:
            case TYPE_NICKNAME_AND_DEFAULTNAME:
                if (data != null && data instanceof String) {
                    Toast.makeText(this, mContext.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG)
                            .show();
                }
                hideProgressBar();
                break;
            case TYPE_USER_LOGIN:
                Toast.makeText(this, mContext.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain), Toast.LENGTH_LONG)
                        .show();
                hideProgressBar();
                break;
            default:
                break;
        }
    }

    private void triggerLogOff() {
        requestLogOff();
    }

    private void setReccomentProfile() {
        // Reloads both fields the dialogs read, so after each call mUserBirthday and mUserGender
        // mirror preferences rather than earlier dialog picks. Gender must equal "Male" or
        // "Female" exactly, case included, to get a localized label; any other value, such as
        // "male", shows blank.
        if (mBirthday != null) {
            mUserBirthday = FileUtil.loadString("pref_birthday");
            mBirthday.setText(TextUtils.isEmpty(mUserBirthday) ? "" : mUserBirthday);
        }
        if (mGender != null) {
            mUserGender = FileUtil.loadString("pref_gender");
            if ("Male".equals(mUserGender)) {
                mGender.setText(R.string.male);
            } else if ("Female".equals(mUserGender)) {
                mGender.setText(R.string.female);
            } else {
                mGender.setText("");
            }
        }
    }

    /**
     * Called when a gender or birthday change completes; re-reads preferences into the views.
     */
    private void refreshRecommendProfile() {
        setReccomentProfile();
    }

    private AccountPresenter getAccountPresenter() {
        return accountPresenter;
    }

    public void trackAccountSecurityClick() {
        // Sends an analytics event for opening the account security screen, keyed by GA_PAGE_KEY.
        Track.getSingleton().GAEventTrack(40, GA_PAGE_KEY, "AccountSecurity", "click", "open accountsecurity", null);
    }

    private void updatePhotoLayoutParams() {
        // The cast assumes the photo row sits in a LinearLayout. The 9dp margin uses the system
        // display density and truncates: density 2.75 gives 24.75, so 24 px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPhotoLayout.getLayoutParams();
        lp.topMargin = (int) (9 * Resources.getSystem().getDisplayMetrics().density);
        mPhotoLayout.setLayoutParams(lp);
    }

    private int getGenderSelectIndex() {
        return mGenderSelectIndex;
    }

}
