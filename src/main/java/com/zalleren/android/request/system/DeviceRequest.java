/*
 * Registers the current device with the backend through the "vela.sys.device.register" method. The
 * constructor binds the request type and listener and calls setSid. get() then fills in device,
 * push and attribution parameters and hands the request itself to HttpManager, so every parameter
 * must be added before that call. The server reply comes back through parseSuccessResult, which
 * reduces it to a Boolean.
 */
package com.zalleren.android.request.system;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class DeviceRequest extends VelaJsonObjectRequest{
    private static final ILogger logger = LoggerFactory.getLogger("DeviceRequest");

    public DeviceRequest() {
        this(null);
    }

    public DeviceRequest(RequestResultListener listener) {
        super(RequestType.TYPE_SYS_DEVICE_REGISTER, listener);
        setSid();
    }

    public void get(String deviceId, String token, String deviceOs, String deviceVersion, String deviceName, String timezone,
                    int pushOpened, String gclid, String gbraid, String wbraid, String fbclid) {
        addRequiredParam("device_uid", deviceId);
        addRequiredParam("device_token", token);
        addRequiredParam("device_os", deviceOs);
        addRequiredParam("device_version", deviceVersion);
        addRequiredParam("device_name", deviceName);
        addRequiredParam("timezone", timezone);
        addRequiredParam("push_opened", pushOpened);
        // The seven device fields above are added unconditionally, but each click identifier is
        // added only when it is non-empty, so a null or "" value leaves that key out of the
        // request.
        if (!TextUtils.isEmpty(gclid)) {
            addRequiredParam("gclid", gclid);
        }
        if (!TextUtils.isEmpty(gbraid)) {
            addRequiredParam("gbraid", gbraid);
        }
        if (!TextUtils.isEmpty(wbraid)) {
            addOptionalParam("wbraid", wbraid);
        }
        if (!TextUtils.isEmpty(fbclid)) {
            addOptionalParam("fbclid", fbclid);
        }
        addOptionalParam("appInstallTime", AppUtil.getFirstLaunchTime());
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // Yields TRUE only when save_status matches "ok" ignoring case, so "OK" also succeeds. A
        // missing key gives "" from optString and is logged like any other value, yielding FALSE.
        // A result that is not a JSONObject fails the cast, and that also ends as FALSE.
        try {
            // {"save_status":"ok"}
            String status = ((JSONObject) result).optString("save_status");
            if ("ok".equalsIgnoreCase(status)) {
                return Boolean.TRUE;
            }
            logger.d("save_status:" + status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Boolean.FALSE;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.device.register";
    }
}
