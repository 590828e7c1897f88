/*
 * Uploads review pictures to the upload host's review_upload endpoint and returns their stored
 * names. Only return_type is preset, and send posts whatever body parts were added beforehand.
 * parseSuccessResult joins the returned JSON array with "|" into one string under the "new" key.
 */
package com.zalleren.android.request.upload;

import util.UrlBuilder;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.request.RequestResultListener;

import org.json.JSONArray;

import java.util.HashMap;

public class ReviewUploaderRequest extends OctetStreamUploadRequest{

    private static final String URL_FMT = "https://%s/product_uploader/review_upload.php";

    public ReviewUploaderRequest(RequestResultListener listener) {
        super(listener);
        addStringBody("return_type", "json");
    }

    @Override
    public String getUploadUrl() {
        // The host comes from the match interface at request time.
        return String.format(URL_FMT, MatchInterfaceFactory.getMatchInterface().getUploadHost());
    }

    @Override
    public Object parseSuccessResult(Object result) {
        String images = "";
        // The cast requires the response to be a JSON array. An empty array yields "" as the
        // value.
        JSONArray array = (JSONArray) result;
        for (int i = 0; i < array.length(); i ++) {
            if(i == 0) {
                images = UrlBuilder.start(images).append(array.optString(i)).toString();
            } else {
                images = UrlBuilder.join(images, "|").append(array.optString(i)).toString();
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("new", images);
        return map;
    }

    public void send() {
        HttpManager.getInstance().post(this);
    }
}
