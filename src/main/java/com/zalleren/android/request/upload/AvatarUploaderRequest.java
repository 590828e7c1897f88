/*
 * Posts the avatar to an upload URL built from the current upload host and asks for a JSON reply
 * through the return_type field. The result is the first entry of the returned JSON array.
 */
package com.zalleren.android.request.upload;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.request.RequestResultListener;

import org.json.JSONArray;

/**
 * Uploads the customer's avatar as an octet stream. The result is the uploaded image's path.
 */
public class AvatarUploaderRequest extends OctetStreamUploadRequest {

    private static final String URL_FMT = "https://%s/product_uploader/avatar_upload.php";

    public AvatarUploaderRequest(RequestResultListener listener) {
        super(listener);
        addStringBody("return_type", "json");
    }

    @Override
    public String getUploadUrl() {
        return String.format(URL_FMT, MatchInterfaceFactory.getMatchInterface().getUploadHost());
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // optString gives "" when the array is empty.
        return ((JSONArray) result).optString(0);
    }
}
