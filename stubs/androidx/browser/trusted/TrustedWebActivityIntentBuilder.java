// Stand-in for androidx.browser.trusted.TrustedWebActivityIntentBuilder (AndroidX Browser, not served here): builds an ACTION_VIEW intent for the URL.
package androidx.browser.trusted;

import android.content.Intent;
import android.net.Uri;

public class TrustedWebActivityIntentBuilder {
    private final Uri uri;

    public TrustedWebActivityIntentBuilder(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Intent buildIntent() {
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
