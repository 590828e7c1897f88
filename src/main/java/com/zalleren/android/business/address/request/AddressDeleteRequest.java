/*
 * Sends the vela.user.address.remove call for one address book id, after setSid in the
 * constructor, and reduces the response to its delete_status string.
 */
package com.zalleren.android.business.address.request;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class AddressDeleteRequest extends VelaJsonObjectRequest {

    public AddressDeleteRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_ADDRESS_REMOVE, listener);
        setSid();
    }

    public void get(String addressId) {
        // A null or empty id only leaves out address_book_id; the request is still sent.
        if (!TextUtils.isEmpty(addressId)) {
            addRequiredParam("address_book_id", addressId);
        }
        HttpManager.getInstance().get(this);

    }

    @Override
    public String getRequestMethod() {
        return "vela.user.address.remove";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        // optString returns "" when delete_status is missing.
        JSONObject dataObj = (JSONObject) data;
        String status = dataObj.optString("delete_status");
        return status;
    }
}
