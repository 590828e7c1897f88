// Stand-in for the progress report of the Facebook SDK's com.facebook.RequestProgress: hands the
// uploaded and total byte counts to a callback that takes progress.
package com.facebook;

public class RequestProgress {
    private RequestProgress() {
    }

    public static void reportProgress(GraphRequest.Callback callback, long current, long total) {
        if (callback instanceof GraphRequest.OnProgressCallback) {
            ((GraphRequest.OnProgressCallback) callback).onProgress(current, total);
        }
    }
}
