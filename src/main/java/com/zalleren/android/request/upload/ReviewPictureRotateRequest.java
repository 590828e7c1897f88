/*
 * Asks the upload host to rotate review pictures that were already uploaded. The constructor sets
 * the fixed form fields. send adds file names, angles and the modify flag before posting.
 * parseSuccessResult turns the returned JSON array into one string stored under the "rotate" key.
 */
package com.zalleren.android.request.upload;

import util.UrlBuilder;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.request.RequestResultListener;

import org.json.JSONArray;

import java.util.HashMap;

public class ReviewPictureRotateRequest extends OctetStreamUploadRequest {

    /**
     * Uses https, like the upload endpoint.
     */
    private static final String URL_FMT = "https://%s/product_uploader/review_rotate.php";

    public ReviewPictureRotateRequest(RequestResultListener listener) {
        super(listener);
        addStringBody("return_type", "json");
        addStringBody("iskol", "0");
    }

    @Override
    public String getUploadUrl() {
        // The host is read from the match interface on every call, so the URL follows whatever
        // host it currently reports.
        return String.format(URL_FMT, MatchInterfaceFactory.getMatchInterface().getUploadHost());
    }

    @Override
    public Object parseSuccessResult(Object result) {
        String images = "";
        JSONArray array = (JSONArray) result;
        // The first element starts the string and each later one is joined to it with "|". An
        // empty array leaves "" in the map.
        for (int i = 0; i < array.length(); i ++) {
            if(i == 0) {
                images = UrlBuilder.start(images).append(array.optString(i)).toString();
            } else {
                images = UrlBuilder.join(images, "|").append(array.optString(i)).toString();
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("rotate", images);
        return map;
    }

    public void send(String images, String rotateAngle, boolean isUpdate) {
        addStringBody("fnames", images);
        addStringBody("angles", rotateAngle);
        addStringBody("review_modify", isUpdate ? "1":"0");
        HttpManager.getInstance().post(this);
    }
}
