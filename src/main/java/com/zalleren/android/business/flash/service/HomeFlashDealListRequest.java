/*
 * Fetches one page of flash-channel products and turns the JSON array reply into a
 * FlashDealProductEntity. A caller constructs the request with a result listener, then calls get
 * with a FlashProductParam. get fills the query parameters and hands the request to the shared
 * HttpManager, and parseSuccessResult converts the reply into a list of FlashDealProductInfoItem
 * wrapped in the entity.
 */
package com.zalleren.android.business.flash.service;

import android.text.TextUtils;

import com.zalleren.android.entity.flash.FlashDealProductEntity;
import com.zalleren.android.entity.flash.FlashDealProductInfoItem;
import com.zalleren.android.entity.flash.FlashProductParam;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFlashDealListRequest extends ZeusJsonObjectRequest {
    public HomeFlashDealListRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_HOME_PAGE_FLASH_DEAL_LIST, requestResultListener);
    }

    /**
     * Every parameter must be added before HttpManager.get dispatches this request. The page index
     * is sent under the key offset, the product id list is sent only when it is non-empty, and
     * isRecommendRelated is always true.
     */
    public void get(FlashProductParam param) {
        addRequiredParam("flashId", param.getFlashId());
        addRequiredParam("cid", param.getCid());
        addRequiredParam("pageSize", param.getPageSize());
        addRequiredParam("offset", param.getPageIndex());
        if (!TextUtils.isEmpty(param.getProductIdList())) {
            addRequiredParam("productIdList", String.valueOf(param.getProductIdList()));
        }
        addRequiredParam("isRecommendRelated", true);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        // A null or zero-length array yields null. A cast or Gson failure is caught and the
        // unparsed response is returned instead, so callers may receive either an entity, null or
        // the raw response.
        try {
            JSONArray array = (JSONArray) response;
            if (array != null) {
                if (array.length() > 0) {
                    ArrayList<FlashDealProductInfoItem> list = new ArrayList<>();
                    // Elements that are not JSON objects give null from optJSONObject and are
                    // skipped. For example, a three-element array holding one number produces a
                    // list of two items.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        if (jsonObject != null) {
                            FlashDealProductInfoItem item = GsonUtils.getGsonInstance().fromJson(jsonObject.toString(), FlashDealProductInfoItem.class);
                            list.add(item);
                        }
                    }
                    FlashDealProductEntity entity = new FlashDealProductEntity();
                    entity.setInfo(list);
                    return entity;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return response;
        }
    }

    @Override
    public String getRequestMethod() {
        return "/flashChannel/productList";
    }
}
