/*
 * Fetches the postcode pattern and address template for one country and returns them as a
 * TemplateBean. Both get overloads send the same two parameters, the two-letter ISO code as
 * country_code and the three-letter one as country, so either Country type leads to the same
 * request.
 */
package com.zalleren.android.business.address.request;

import com.zalleren.android.entity.address.TemplateBean;
import com.zalleren.android.model.Country;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

public class PostcodeRegexRequest extends ZeusJsonObjectRequest {

    /**
     * Create a request.
     *
     * @param listener The call result callback.
     */
    public PostcodeRegexRequest(RequestResultListener listener) {
        super(RequestType.TYPE_POSTCODE_REGEX, listener);
        // Set after super() so it replaces whatever the superclass constructor assigned.
        needDefaultCountry = false;
    }

    public void get(Country country) {


        addRequiredParam("country_code", country.country_iso_code_2);
        addRequiredParam("country", country.country_iso_code_3);

        HttpManager.getInstance().get(this);
    }

    public void get(com.velsatia.protoapi.common.Country country) {


        addRequiredParam("country_code", country.getIsoCode2());
        addRequiredParam("country", country.getIsoCode3());

        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/checkout/postcode/regex";
    }

    @Override
    public Object parseSuccessResult(Object data) {

        // Missing regex or template keys become empty strings; data that is not a JSON object
        // lands in the catch and the method returns null, so the listener has to handle a null
        // result.
        try {
            JSONObject object = (JSONObject) data;
            TemplateBean templateBean = new TemplateBean();
            templateBean.setRegex(object.optString("regex"));
            templateBean.setTemplate(object.optString("template"));
            return templateBean;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
}
