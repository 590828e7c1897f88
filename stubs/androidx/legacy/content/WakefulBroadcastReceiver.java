// Stand-in for androidx.legacy.content.WakefulBroadcastReceiver (AndroidX Legacy, not served here): a plain BroadcastReceiver;
// the wake lock is the device's and is not held here.
package androidx.legacy.content;

import android.content.BroadcastReceiver;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
}
