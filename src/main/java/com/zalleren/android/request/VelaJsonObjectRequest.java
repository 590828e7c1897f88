package com.zalleren.android.request;

import com.zalleren.TRpc;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * A JSON-RPC ("vela.") request: sent to TRpc's JSON-RPC URL, signed over its parameters.
 */
public abstract class VelaJsonObjectRequest extends BaseJsonObjectRequest {

    public VelaJsonObjectRequest(RequestType requestType) {
        super(requestType);
    }

    public VelaJsonObjectRequest(RequestType requestType, RequestResultListener listener) {
        super(requestType, listener);
    }

    @Override
    public String getUrl() {
        HttpManager.getInstance();
        return TRpc.getInstance().getJsonRpcUrl();
    }

    /** Sends the session id with this request. */
    public void setSid() {
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
    }

    /**
     * "sign": the upper-case MD5 of the app secret, each parameter's name and value in name order,
     * and the secret again.
     */
    @Override
    public void setSign() {
        sign(this);
    }

    public static void sign(BaseJsonObjectRequest request) {
        Map<String, String> all = new TreeMap<>(request.mParams);
        all.putAll(request.mOptionalParams);
        all.remove("sign");
        String secret = all.containsKey("app_secret") ? all.get("app_secret") : "";
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> entry : all.entrySet()) {
            sb.append(entry.getKey()).append(entry.getValue());
        }
        sb.append(secret);
        request.addRequiredParam("sign", AppUtil.MD5(sb.toString()).toUpperCase());
    }
}
