/*
 * Lists the user's saved addresses through vela.user.addresses.get, one class serving four
 * RequestTypes. The type given to the constructor decides three things: the address_type sent,
 * bill or ship; whether format_address is true; and, when parsing, which response array is read
 * and whether it becomes Address or AddressFormat objects. Paging is passed straight through from
 * get().
 */
package com.zalleren.android.business.address.request;

import com.zalleren.android.model.Address;
import com.zalleren.android.model.AddressFormat;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressesRequest extends VelaJsonObjectRequest {

    /**
     * Kept so that get() and both parse methods can branch on the kind of list that was requested.
     */
    private final RequestType mRequestType;

    public AddressesRequest(RequestType type, RequestResultListener listener) {
        super(type, listener);
        setSid();
        mRequestType = type;
    }

    public void get(int pageNo, int pageSize) {
        // Only the two bill types send "bill"; every other type, including any outside the four,
        // sends "ship".
        if (mRequestType == RequestType.TYPE_USER_BILL_ADDRESSES_GET ||
                mRequestType == RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET) {
            addRequiredParam("address_type", "bill");
        } else {
            addRequiredParam("address_type", "ship");
        }

        // True only for the two FORMAT types. For example, TYPE_USER_SHIP_ADDRESSES_GET sends
        // address_type "ship" with format_address false.
        addRequiredParam("format_address",
                mRequestType == RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET
                || mRequestType == RequestType.TYPE_USER_SHIP_FORMAT_ADDRESSES_GET);

        // The page values are sent as given, with no range check.
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);

        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.addresses.get";
    }

    @Override
    public Object parseSuccessResult(Object data) {
        Object addressList = null;

        // A type outside the four listed cases leaves the result null.
        switch (mRequestType) {
            case TYPE_USER_BILL_ADDRESSES_GET:
            case TYPE_USER_SHIP_ADDRESSES_GET:
                addressList = parseAddress(data);
                break;
            case TYPE_USER_BILL_FORMAT_ADDRESSES_GET:
            case TYPE_USER_SHIP_FORMAT_ADDRESSES_GET:
                addressList = parseFormatAddress(data);
                break;
        }

        return addressList;
    }

    /**
     * Reads "billing_addresses" only for TYPE_USER_BILL_ADDRESSES_GET and "shipping_addresses"
     * otherwise. It returns null when that array is missing and a list when it is present, empty
     * if the array is. Null elements are skipped.
     */
    private Object parseAddress(Object data) {
        Object addressList = null;
        try {
            ArrayList<Address> list = new ArrayList<Address>();
            JSONObject dataObj = (JSONObject) data;
            JSONArray jsonArray = null;

            if (mRequestType == RequestType.TYPE_USER_BILL_ADDRESSES_GET) {
                jsonArray = dataObj.optJSONArray("billing_addresses");
            } else {
                jsonArray = dataObj.optJSONArray("shipping_addresses");
            }

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An element that is not a JSONObject throws ClassCastException. The catch
                    // then returns null, because addressList is assigned only after the loop
                    // finishes.
                    JSONObject item = (JSONObject) jsonArray.opt(i);
                    if (item != null) {
                        list.add(new Address(item));
                    }
                }

                addressList = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressList;
    }

    /**
     * Builds AddressFormat summaries instead of full Address models. Its rules match parseAddress:
     * billing array only for the bill format type, null when the array is missing or an element
     * fails the cast, and null elements skipped.
     */
    private Object parseFormatAddress(Object data) {
        Object addressList = null;
        try {
            ArrayList<AddressFormat> list = new ArrayList<AddressFormat>();
            JSONObject dataObj = (JSONObject) data;
            JSONArray jsonArray = null;

            if (mRequestType == RequestType.TYPE_USER_BILL_FORMAT_ADDRESSES_GET) {
                jsonArray = dataObj.optJSONArray("billing_addresses");
            } else {
                jsonArray = dataObj.optJSONArray("shipping_addresses");
            }

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    AddressFormat addressFormat = new AddressFormat();
                    JSONObject item = (JSONObject) jsonArray.opt(i);
                    if (item != null) {
                        // optString fills every missing field with "", so an empty item gives an
                        // AddressFormat of blank strings.
                        addressFormat.address_book_id = item.optString("address_book_id");
                        addressFormat.address_type = item.optString("address_type");
                        addressFormat.full_name = item.optString("full_name");
                        addressFormat.full_address = item.optString("full_address");
                        addressFormat.full_address_extra = item.optString("full_address_extra");
                        addressFormat.country_title = item.optString("country_title");
                        addressFormat.full_phone = item.optString("full_phone");
                        addressFormat.postcode = item.optString("postcode");
                        addressFormat.city = item.optString("city");
                        addressFormat.single_line_address = item.optString("single_line_address");
                        // optBoolean gives false when is_valid is missing or cannot be read as a
                        // boolean.
                        addressFormat.is_valid = item.optBoolean("is_valid");
                        list.add(addressFormat);
                    }
                }

                addressList = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressList;
    }
}
