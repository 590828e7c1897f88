package com.zalleren;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Receives a JSON-RPC call's answer as text, or its failure. The call's URL, arguments and
 * headers are kept in rpcHttpModal and handed to TRpc's log with the response.
 */
public abstract class RpcResponse implements Response.Listener<String>, Response.ErrorListener {
    public final RpcHttpModal rpcHttpModal = new RpcHttpModal();
    private TRpc.IVolleyError errorListener;

    /** One call as the log shows it. */
    public static class RpcHttpModal {
        public String url;
        public Map<String, Object> args;
        public Map<String, String> header;
        public Object response;
    }

    public abstract void onSuccess(String response);

    public abstract void onFailure(Exception error);

    public void setOnErrorResponseListener(TRpc.IVolleyError listener) {
        this.errorListener = listener;
    }

    @Override
    public void onResponse(String response) {
        rpcHttpModal.response = response;
        TRpc.ILog log = TRpc.getInstance().logJson;
        if (log != null) {
            log.LogHttp(rpcHttpModal);
        }
        onSuccess(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The request's own listener is told first, then the app-wide one that TRpc holds.
        if (errorListener != null) {
            errorListener.onVolleyError(error, rpcHttpModal.url);
        }
        TRpc.IVolleyError global = TRpc.getInstance().volleyError;
        if (global != null) {
            global.onVolleyError(error, rpcHttpModal.url);
        }
        onFailure(error);
    }
}
