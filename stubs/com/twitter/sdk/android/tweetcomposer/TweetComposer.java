// Stand-in for Twitter Kit's com.twitter.sdk.android.tweetcomposer.TweetComposer: opens the web
// tweet intent with the text and url (a picture goes to the system's share sheet instead).
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private String text;
        private URL url;
        private Uri imageUri;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        /**
         * Twitter Kit first tries an intent for the installed Twitter app and falls back to the
         * web intent, while this stub never targets the app.
         */
        public Intent createIntent() {
            if (imageUri != null) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, imageUri);
                if (text != null) {
                    send.putExtra(Intent.EXTRA_TEXT, text);
                }
                return Intent.createChooser(send, null);
            }
            Uri.Builder web = Uri.parse("https://twitter.com/intent/tweet").buildUpon();
            if (text != null) {
                web.appendQueryParameter("text", text);
            }
            if (url != null) {
                web.appendQueryParameter("url", url.toString());
            }
            return new Intent(Intent.ACTION_VIEW, web.build());
        }

        public void show() {
            Intent intent = createIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
