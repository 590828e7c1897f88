/*
 * Requests the postcodes of one country and turns the reply into a list of CityPostcode. A caller
 * builds the request with a result listener, then calls get, which adds the country code as the
 * country_code parameter and hands the request to the shared HttpManager. parseSuccessResult then
 * copies each JSON object's cityName and postcode into the list.
 */
package com.zalleren.android.business.address.request;

import com.zalleren.android.model.CityPostcode;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusInfoJsonArrayRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckoutPostcodeRequest extends ZeusInfoJsonArrayRequest {

    /**
     * Request to acquire a list of postcode.
     *
     * @param listener Callback.
     */
    public CheckoutPostcodeRequest(RequestResultListener listener) {
        super(RequestType.TYPE_CHECKOUT_POST_CODE, listener);

        // Assigned after super() so it overrides any value the superclass constructor left in this
        // inherited field.
        needDefaultCountry = false;
    }

    public void get(String countryCode) {

        // The parameter has to be in place before the request object is handed to HttpManager on
        // the next line.
        addRequiredParam("country_code", countryCode);

        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/checkout/postcode";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        ArrayList<CityPostcode> cityPostCodes = new ArrayList<>();

        // A reply that is not an array, or an element that is not an object, throws into the catch
        // below, so the entries parsed up to that point are returned instead of an error.
        try {
            JSONArray list = (JSONArray) data;
            for (int i = 0; i < list.length(); i++) {
                JSONObject itemJo = (JSONObject) list.get(i);
                if (itemJo != null) {
                    CityPostcode cityPostcode = new CityPostcode();
                    cityPostcode.cityName = itemJo.optString("cityName");
                    cityPostcode.postcode = itemJo.optString("postcode");
                    // optString yields an empty string for a missing key, so entries without a
                    // postcode are dropped while a missing cityName is kept as empty.
                    if (!AppUtil.isEmptyString(cityPostcode.postcode)) {
                        cityPostCodes.add(cityPostcode);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return cityPostCodes;
    }
}
