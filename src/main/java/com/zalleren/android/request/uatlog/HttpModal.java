/*
 * Collects one finished request and its response in public fields and writes them to the network
 * log. Callers fill url, methodName, header, args and response, then call logHttpRequest. That
 * method converts the fields into an HttpTransaction for ChuckUtil and also prints the same data
 * to logcat through toString. The ChuckUtil is built from BoxApplication.getInstance() when the
 * object is created, so the application instance must already exist at that point.
 */
package com.zalleren.android.request.uatlog;

import util.UrlBuilder;

import android.util.Log;

import com.telnedor.litbcore.utils.JsonFormatUtil;
import com.telnedor.netlog.ChuckUtil;
import com.telnedor.netlog.data.HttpHeader;
import com.telnedor.netlog.data.HttpTransaction;
import com.google.gson.Gson;
import com.zalleren.android.application.BoxApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpModal {
    private final Gson gson = new Gson();
    private final ChuckUtil chuckUtil = new ChuckUtil(BoxApplication.getInstance());
    public String url;
    public String requestMethod;
    public Map<String, String> header;
    public JSONObject args;
    public Object response;
    public String methodName;

    private List<HttpHeader> getHttpHeaderList(){
        List<HttpHeader> headers = new ArrayList<>();
        // A null header map yields an empty list instead of failing. Otherwise one HttpHeader is
        // made per entry, in the map's iteration order.
        if(header == null) return headers;
        for (Map.Entry<String, String> entry : header.entrySet()) {
            HttpHeader httpHeader = new HttpHeader(entry.getKey(), entry.getValue());
            headers.add(httpHeader);
        }
        return headers;
    }

    private String getRequestBody() {
        String argsFormat = gson.toJson(this.args);
        return JsonFormatUtil.formatWithFilter(argsFormat);
    }

    private String getResponseBody() {
        String responseFormat = gson.toJson(this.response);
        return JsonFormatUtil.formatWithFilter(responseFormat);
    }

    public void logHttpRequest() {
        try {
            HttpTransaction httpTransaction = new HttpTransaction();
            httpTransaction.setRequestDate(new Date());
            httpTransaction.setRequestHeaders(getHttpHeaderList());
            httpTransaction.setRequestBody(getRequestBody());
            httpTransaction.setResponseBody(getResponseBody());
            httpTransaction.setUrl(this.url);
            httpTransaction.setPath(methodName);
            // The status is fixed at 200 and the method is set to an empty string, whatever
            // requestMethod holds.
            httpTransaction.setResponseCode(200);
            httpTransaction.setMethod("");
            chuckUtil.create(httpTransaction);
            Log.i("LITB_HTTP ", this.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return UrlBuilder.start("url:\n").append(url)
                .append("\n\nmethodName:\n").append(methodName)
                .append("\n\nargs:\n").append(getRequestBody())
                .append("\n\nheader:\n").append(header)
                .append("\n\nresponse:\n").append(getResponseBody()).toString();
    }
}
