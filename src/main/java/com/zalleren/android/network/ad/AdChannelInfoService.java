/*
 * Requests channel information for a visit source and turns the JSON reply into a small response
 * object. Calling get(from) puts from into the required visituri parameter and hands this request
 * to the shared HttpManager. When the reply succeeds, parseSuccessResult reads only channel_id
 * from it.
 */
package com.zalleren.android.network.ad;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

public class AdChannelInfoService extends ZeusJsonObjectRequest {
    public AdChannelInfoService(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NONE, requestResultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/channels/channelinfo/get";
    }

    public void get(String from) {
        addRequiredParam("visituri", from);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object o) {
        // optInt returns 0 when channel_id is absent or cannot be read as a number, so a reply
        // without it still yields a response instead of an error.
        JSONObject jsonObject = (JSONObject) o;
        OrdersUpdateResponse response = new OrdersUpdateResponse();
        response.channel_id = jsonObject.optInt("channel_id");
        LogUtils.d("/channels/channelinfo/get  parseSuccessResult = " + response);
        return response;
    }


    public class OrdersUpdateResponse {
        private int channel_id;

        public int getChannel_id() {
            return channel_id;
        }

        @Override
        public String toString() {
            return "OrdersUpdateResponse{" +
                    ", channel_id=" + channel_id +
                    '}';
        }
    }
}
