// Stand-in for the Facebook SDK's com.facebook.GraphRequest: the Graph API cannot be reached, so a
// request ends, on the main thread, with no object and an error response.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface OnProgressCallback extends Callback {
        void onProgress(long current, long max);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    public GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", response -> {
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the SDK, whose executeAsync sends the token and parameters and returns a
     * GraphRequestAsyncTask, this ignores both and returns nothing.
     */
    public void executeAsync() {
        final GraphResponse response = new GraphResponse(null, new FacebookException("The Graph API is not reachable: " + graphPath));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }
}
