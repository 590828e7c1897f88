// Stand-in for androidx.browser.customtabs.CustomTabsIntent (AndroidX Browser, not served here): opens the URL with an ACTION_VIEW intent.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder setShowTitle(boolean showTitle) {
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", showTitle ? 1 : 0);
            return this;
        }

        /**
         * Unlike the library, adds no custom tabs session extra, so the URL opens as a plain
         * browser view.
         */
        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent);
        }
    }
}
