// Stand-in for androidx.activity.result.IntentSenderRequest (AndroidX Activity, not served here): an IntentSender to start for a result.
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Not Parcelable here, unlike the real class, so it cannot travel in an Intent or Bundle.
 */
public final class IntentSenderRequest {
    private final IntentSender intentSender;
    private final Intent fillInIntent;
    private final int flagsMask;
    private final int flagsValues;

    IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    public IntentSender getIntentSender() {
        return intentSender;
    }

    public Intent getFillInIntent() {
        return fillInIntent;
    }

    public int getFlagsMask() {
        return flagsMask;
    }

    public int getFlagsValues() {
        return flagsValues;
    }

    public static final class Builder {
        private final IntentSender intentSender;
        private Intent fillInIntent;
        private int flagsMask;
        private int flagsValues;

        public Builder(IntentSender intentSender) {
            this.intentSender = intentSender;
        }

        public Builder setFillInIntent(Intent fillInIntent) {
            this.fillInIntent = fillInIntent;
            return this;
        }

        public Builder setFlags(int values, int mask) {
            flagsValues = values;
            flagsMask = mask;
            return this;
        }

        public IntentSenderRequest build() {
            return new IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues);
        }
    }
}
