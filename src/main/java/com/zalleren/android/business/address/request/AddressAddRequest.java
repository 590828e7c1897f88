/*
 * Sends the vela.user.address.add call. The constructor tags the request with
 * TYPE_USER_ADDRESS_ADD and calls setSid. Then either get(), with fourteen named fields, or
 * getFromMap(), with arbitrary keys, adds the parameters and hands the request to the shared
 * HttpManager. parseSuccessResult reduces the response to the new address_book_id string.
 */
package com.zalleren.android.business.address.request;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class AddressAddRequest extends VelaJsonObjectRequest {

    public AddressAddRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_ADDRESS_ADD, listener);
        setSid();
    }

    public void get(String firstName, String lastName, String addressType, String address, String addressExtra,
                    String city, String state, String country_id, String zone_id, String tax_code_type,
                    String tax_code, String postcode, String phone_area_code, String phone_number) {

        addRequiredParam("firstname", firstName);
        addRequiredParam("lastname", lastName);
        addRequiredParam("address_type", addressType);
        addRequiredParam("address", address);
        addRequiredParam("address_extra", addressExtra);
        addRequiredParam("city", city);
        addRequiredParam("state", state);
        addRequiredParam("country_id", country_id);
        // A null or empty zone_id is sent as "0": "" becomes "0", while "12" is sent as "12".
        addRequiredParam("zone_id", TextUtils.isEmpty(zone_id) ? "0" : zone_id);
        addRequiredParam("tax_code_type", tax_code_type);
        addRequiredParam("tax_code", tax_code);
        addRequiredParam("postcode", postcode);
        addRequiredParam("phone_area_code", phone_area_code);
        addRequiredParam("phone_number", phone_number);

        HttpManager.getInstance().get(this);
    }

    /**
     * A null or empty map issues no request at all. Otherwise every entry is sent as given, with
     * no zone_id defaulting as get() does.
     */
    public void getFromMap(Map<String, String> paramsMap) {
        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (String key : paramsMap.keySet()) {
                addRequiredParam(key, paramsMap.get(key));
            }
            HttpManager.getInstance().get(this);
        }
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.address.add";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        try {
            JSONObject dataObj = (JSONObject) data;

            String addressId = dataObj.optString("address_book_id");
            return addressId;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
