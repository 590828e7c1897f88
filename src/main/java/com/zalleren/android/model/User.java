/*
 * Holds the account profile and builds it from two sources. parseJsonObject reads a JSON object
 * and has no side effects. mapper copies a UserInfo message and also writes ids, flags, email,
 * groups, gender, birthday, header image URL and display name to preferences through FileUtil. It
 * also saves the Gson JSON of the user through UserInfoManager, so each call to mapper updates
 * stored state as well as returning a User.
 */
package com.zalleren.android.model;

import android.text.TextUtils;

import com.telnedor.litbcore.utils.DatesExKt;
import com.zalleren.android.application.UserInfoManager;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.util.GsonUtils;
import com.velsatia.protoapi.account.UserInfo;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class User implements Serializable {
    public String user_id;
    public String user_group_id;
    public String email;
    public String mobilePhone;
    public String lastname;
    public String firstname;
    public String gender;
    public String nick;
    public String describes;
    public String company;
    public String default_billing_address_id;
    public String default_shipping_address_id;
    public String default_country_id;
    public String header_photo_url;
    public boolean can_post;
    public boolean reviewerAdmin;
    /**
     * Group numbers are appended one after another with no separator, so groups 1 and 12 become
     * "112".
     */
    public String customerGroups = ""; // customer's group
    public String birth = "";


    @Override
    public String toString() {
        return "User{" +
                "user_id='" + user_id + '\'' +
                ", user_group_id='" + user_group_id + '\'' +
                ", email='" + email + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", lastname='" + lastname + '\'' +
                ", firstname='" + firstname + '\'' +
                ", gender='" + gender + '\'' +
                ", nick='" + nick + '\'' +
                ", describes='" + describes + '\'' +
                ", company='" + company + '\'' +
                ", default_billing_address_id='" + default_billing_address_id + '\'' +
                ", default_shipping_address_id='" + default_shipping_address_id + '\'' +
                ", default_country_id='" + default_country_id + '\'' +
                ", header_photo_url='" + header_photo_url + '\'' +
                ", can_post=" + can_post +
                ", reviewerAdmin=" + reviewerAdmin +
                ", customerGroups='" + customerGroups + '\'' +
                ", birth='" + birth + '\'' +
                '}';
    }

    /**
     * Returns null for null input and also when any step throws, never a partial user. The group
     * id is read from the key "customerGroup". mobilePhone and header_photo_url are not read here.
     */
    public static User parseJsonObject(JSONObject json) {
        if (json == null)
            return null;

        try {
            User user = new User();
            user.user_id = json.optString("user_id");
            user.user_group_id = json.optString("customerGroup");
            user.email = json.optString("email");
            user.firstname = json.optString("firstname");
            user.lastname = json.optString("lastname");
            user.gender = json.optString("gender");
            // The flags are only set when their key exists, so an absent key leaves them false.
            if (json.has("can_post"))
                user.can_post = json.optBoolean("can_post");
            if (json.has("reviewerAdmin"))
                user.reviewerAdmin = json.optBoolean("reviewerAdmin");
            user.nick = json.optString("nick");
            user.describes = json.optString("describes");
            user.company = json.optString("company");
            user.default_billing_address_id = json.optString("default_billing_address_id");
            user.default_shipping_address_id = json.optString("default_shipping_address_id");
            user.default_country_id = json.optString("default_country_id");

            JSONArray array = json.optJSONArray("customerGroups");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // getInt throws on a non-numeric entry, and that sends the whole parse to the
                    // catch and a null result.
                    user.customerGroups += String.valueOf(array.getInt(i));
                }
            }

            // A missing "birth" key gives an empty string through optString.
            user.birth = json.optString("birth");
            return user;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * userInfo must be non-null, since its getters are called at once. The gender string is
     * whatever the gender value's toString returns.
     */
    public static User mapper(UserInfo userInfo) {
        User user = new User();
        user.user_id = String.valueOf(userInfo.getCustomersId());
        user.user_group_id = String.valueOf(userInfo.getCustomerGroup());
        user.email = userInfo.getEmail();
        user.firstname = userInfo.getFirstName();
        user.lastname = userInfo.getLastName();
        user.gender = userInfo.getGender().toString();
        user.can_post = userInfo.getCanPost();
        user.reviewerAdmin = userInfo.getReviewerAdmin();
        user.nick = userInfo.getNick();
        user.describes = String.valueOf(userInfo.getDescribes());
        user.company = userInfo.getCompany();
        user.default_billing_address_id = String.valueOf(userInfo.getDefaultBillAddressId());
        user.default_shipping_address_id = String.valueOf(userInfo.getDefaultShipAddressId());
        user.default_country_id = String.valueOf(userInfo.getDefaultCountryId());


        for (int customerGroups : userInfo.getCustomerGroupsList()) {
            user.customerGroups += String.valueOf(customerGroups);
        }

        // A birth value of 0 counts as absent and leaves birth as an empty string.
        if (userInfo.getBirth() != 0) {
            user.birth = DatesExKt.format2DateString(userInfo.getBirth(), "yyyy-MM-dd");
        }

        FileUtil.saveInt("pref_user_id", userInfo.getCustomersId());
        FileUtil.saveString("pref_customer_id", AppUtil.kdc(String.valueOf(userInfo.getCustomersId())));
        FileUtil.saveInt("pref_user_group_id", userInfo.getCustomerGroup());
        FileUtil.saveBoolean("can_post", user.can_post);
        FileUtil.saveBoolean("reviewer_admin", user.reviewerAdmin);
        // An empty email does not overwrite an email stored earlier.
        if (!TextUtils.isEmpty(user.email)) {
            FileUtil.saveString("pref_email", user.email);
        }
        FileUtil.saveString("customer_groups", user.customerGroups);

        // The JSON is taken after customerGroups and birth are filled, so the saved profile
        // carries them.
        String userInfoStr = GsonUtils.getGsonInstance().toJson(user);
        UserInfoManager.Companion.getInstance().saveUserInfo(userInfoStr);

        String gender = user.gender;
        // Only the first character is tested. A gender starting with neither "m" nor "f" leaves
        // pref_gender as it was.
        if (gender.startsWith("m")) {
            FileUtil.saveString("pref_gender", "Male");
        } else if (gender.startsWith("f")) {
            FileUtil.saveString("pref_gender", "Female");
        }

        if (!TextUtils.isEmpty(user.birth) && !"null".equalsIgnoreCase(user.birth)) {
            FileUtil.saveString("pref_birthday", user.birth);
        }

        String header_photo_url = userInfo.getPhotoUrl();

        // The flag is true when there is no photo, meaning an empty value or the literal text
        // "null".
        if (TextUtils.isEmpty(header_photo_url) || "null".equals(header_photo_url)) {
            FileUtil.saveBoolean("pref_header_img_saved", true);
        } else {
            FileUtil.saveBoolean("pref_header_img_saved", false);
        }

        // A non-empty URL not starting with "http" (which also covers "https") gets the image host
        // put in front. An empty one is stored as null.
        if (!TextUtils.isEmpty(header_photo_url)) {

            if (!header_photo_url.startsWith("http")) {
                header_photo_url = MatchInterfaceFactory.getMatchInterface().getImageHost() + header_photo_url;
            }

        } else {
            header_photo_url = null;
        }

        FileUtil.saveString("pref_header_img_url", header_photo_url);

        String nick = userInfo.getNick();
        String emailAddress = userInfo.getEmail();

        // The nickname is preferred, then the email. If both are empty, the stored display name
        // keeps its previous value.
        if(!TextUtils.isEmpty(nick)){
          FileUtil.saveString("pref_nickname_or_defaultname", nick);
        } else if(!TextUtils.isEmpty(emailAddress)){
          FileUtil.saveString("pref_nickname_or_defaultname", emailAddress);
        }

        return user;
    }
}
