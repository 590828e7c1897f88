/*
 * Builds a multipart/form-data POST from text and file parts and sends it as the Volley request
 * that toVolleyRequest creates. Parts are queued by addStringBody and addFileBody, and body writes
 * them in that order between lines made from this instance's boundary. Call takes its URL from
 * getUploadUrl and its content type from that same boundary, then hands the raw answer to the
 * Volley listener it was given, while onResponse and onFailure report to the
 * RequestResultListener.
 */
package com.zalleren.android.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zalleren.android.api.LitbError;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads text fields and files to getUploadUrl as one multipart POST. The answer's "info" (or the
 * whole answer) goes through parseSuccessResult to the listener.
 */
public abstract class OctetStreamUploadRequest {
    private final RequestResultListener mListener;
    /**
     * Each entry is {name, value}, where the value is a String or a File; body tells the two apart
     * by type.
     */
    private final List<Object[]> mParts = new ArrayList<>();
    /**
     * There is one boundary for each instance, so the content type header and every delimiter in
     * body match.
     */
    private final String mBoundary = "----" + UUID.randomUUID();

    public OctetStreamUploadRequest(RequestResultListener listener) {
        mListener = listener;
    }

    public abstract String getUploadUrl();

    public abstract Object parseSuccessResult(Object result);

    public void addStringBody(String key, String value) {
        // A null value is sent as an empty field; concatenating it in body would otherwise write
        // the text null.
        mParts.add(new Object[]{key, value == null ? "" : value});
    }

    public void addFileBody(String key, File file) {
        mParts.add(new Object[]{key, file});
    }

    public Object getTag() {
        return mListener;
    }

    void onResponse(String response) {
        try {
            // The first JSON value is read, and an object with an info key is unwrapped. So
            // {"info":{"id":1}} reaches parseSuccessResult as {"id":1}, while an array, or an
            // object without info, goes through whole.
            Object value = new JSONTokener(response).nextValue();
            if (value instanceof JSONObject && ((JSONObject) value).has("info")) {
                value = ((JSONObject) value).get("info");
            }
            Object result = parseSuccessResult(value);
            if (mListener != null) {
                mListener.onSuccess(RequestType.TYPE_OCTET_STREAM_UPLOAD, result);
            }
        } catch (Exception e) {
            // A parse error, or an exception from parseSuccessResult or onSuccess, is reported as
            // a failure; a null message becomes the text null.
            onFailure(String.valueOf(e.getMessage()), new LitbError(e, com.zalleren.android.api.LitbResponse.Companion.error()));
        }
    }

    void onFailure(String message, LitbError error) {
        // Both failure callbacks run, the LitbError one first; with no listener nothing is
        // reported.
        if (mListener != null) {
            mListener.onFailure(error);
            mListener.onFailure(RequestType.TYPE_OCTET_STREAM_UPLOAD, message);
        }
    }

    byte[] body() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object[] part : mParts) {
            // A string part with name a and value b is written as --boundary, CRLF,
            // Content-Disposition: form-data; name="a", a blank line, then b and CRLF.
            String head = "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + part[0] + "\"";
            if (part[1] instanceof File) {
                File file = (File) part[1];
                head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream";
                out.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(Files.readAllBytes(file.toPath()));
            } else {
                out.write((head + "\r\n\r\n" + part[1]).getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + mBoundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    Call toVolleyRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new Call(listener, errorListener);
    }

    /** The Volley request that carries the upload. */
    class Call extends Request<String> {
        private final Response.Listener<String> listener;

        Call(Response.Listener<String> listener, Response.ErrorListener errorListener) {
            // The URL is fixed when the Call is built, not when it is sent.
            super(Method.POST, getUploadUrl(), errorListener);
            this.listener = listener;
        }

        @Override
        public String getBodyContentType() {
            return "multipart/form-data; boundary=" + mBoundary;
        }

        @Override
        public byte[] getBody() {
            try {
                return body();
            } catch (IOException e) {
                // getBody cannot declare IOException, so an unreadable file is rethrown unchecked.
                throw new UncheckedIOException(e);
            }
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // The bytes are decoded as UTF-8 whatever charset the response declares.
            return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(String response) {
            listener.onResponse(response);
        }
    }
}
