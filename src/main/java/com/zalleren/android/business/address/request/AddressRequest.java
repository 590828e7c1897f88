/*
 * Fetches one address by its address_book_id through vela.user.address.get. It adds a session key
 * when one is available and parses the response's "address" object into an Address model.
 */
package com.zalleren.android.business.address.request;

import android.text.TextUtils;

import com.zalleren.android.model.Address;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class AddressRequest extends VelaJsonObjectRequest {

    public AddressRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_ADDRESS_GET, listener);
        setSid();
    }

    public void get(String addressId) {
        addRequiredParam("address_book_id", addressId);
        // Only a non-empty key from AppUtil.handleSessionKey is sent; otherwise the sessionkey
        // parameter is left out.
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.address.get";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        // Stays null when the response has no "address" object. Null data, a cast failure or an
        // exception from the Address constructor also return null, through the catch.
        Address address = null;
        try {
            JSONObject dataObj = (JSONObject) data;
            JSONObject addressObj = dataObj.optJSONObject("address");
            if (addressObj != null) {
                address = new Address(addressObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return address;
    }
}
