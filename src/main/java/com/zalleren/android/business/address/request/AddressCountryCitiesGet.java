/*
 * Fetches the zones and cities of one country from /address/country/cities and builds a
 * CountryCitiesBean from them. get() stores the country id before sending, and parseSuccessResult
 * uses it to pick that country's zones, so parsing relies on get() having run on the same
 * instance. The response holds "zones", keyed by country id and then zone id to a name, and
 * "cities", keyed by zone id and then city id to a name.
 */
package com.zalleren.android.business.address.request;

import com.zalleren.android.model.CountryCitiesBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class AddressCountryCitiesGet extends ZeusJsonObjectRequest {

    /**
     * Set by get() and read by parseSuccessResult to find this country's entry under "zones".
     */
    private String mCountryId;

    public AddressCountryCitiesGet(RequestResultListener listener) {
        super(RequestType.TYPE_ADDRESS_COUNTRY_CITIES_GET, listener);
    }

    public void get(String countryId) {
        addRequiredParam("countryId", countryId);
        // Stored before the request is handed to HttpManager, so the id is in place by the time
        // the response is parsed.
        mCountryId = countryId;
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/address/country/cities";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        JSONObject dataObj = (JSONObject) data;

        CountryCitiesBean bean = new CountryCitiesBean();
        // Null data, a missing "zones" object or a missing entry for this country each return a
        // bean with no zones added, never null.
        if (dataObj != null) {
            JSONObject zonesObject = dataObj.optJSONObject("zones");
            JSONObject citiesObject = dataObj.optJSONObject("cities");

            if (zonesObject != null) {
                // For example, zones {"US":{"12":"California"}} with mCountryId "US" gives one
                // zone with id "12" and name "California".
                JSONObject zoneObj = zonesObject.optJSONObject(mCountryId);
                if (zoneObj != null) {
                    Iterator<String> zKeys = zoneObj.keys();
                    while (zKeys.hasNext()) {
                        String zKey = zKeys.next();
                        String zValue = zoneObj.optString(zKey);
                        CountryCitiesBean.Zone zone = new CountryCitiesBean.Zone();
                        zone.mId = zKey;
                        zone.mName = zValue;
                        // Cities are attached only when "cities" has an object under the same zone
                        // id; for example {"12":{"5":"Los Angeles"}} adds city "5" to zone "12".
                        // Zones without such an entry leave mCities unset.
                        if (citiesObject != null && citiesObject.has(zKey)) {
                            JSONObject cityObj = citiesObject.optJSONObject(zKey);
                            if (cityObj != null) {
                                zone.mCities = new ArrayList<>();
                                Iterator<String> cKeys = cityObj.keys();
                                while (cKeys.hasNext()) {
                                    String cKey = cKeys.next();
                                    String cValue = cityObj.optString(cKey);
                                    // Cities reuse the Zone type and hold only an id and a name.
                                    CountryCitiesBean.Zone city = new CountryCitiesBean.Zone();
                                    city.mId = cKey;
                                    city.mName = cValue;
                                    zone.mCities.add(city);
                                }
                            }
                        }
                        bean.mZones.add(zone);
                    }
                }
            }
        }
        return bean;
    }
}
