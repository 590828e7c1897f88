// Stand-in for androidx.activity.result.contract.ActivityResultContract (AndroidX Activity, not served here): turns an
// input into the intent to start, and the activity's result into the output.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
