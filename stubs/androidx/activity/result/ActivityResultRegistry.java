// Stand-in for androidx.activity.result.ActivityResultRegistry (AndroidX Activity, not served here): gives each registered
// launcher (and each fragment's startActivityForResult/requestPermissions) its own request code on the activity, starts
// the contract's intent, permission request or intent sender under it, and hands the result back to its callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.SparseArray;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

public class ActivityResultRegistry {
    /** Receives the raw result under a registered request code. */
    public interface RawCallback {
        void onResult(int resultCode, Intent data);
    }

    private final Activity activity;
    private final SparseArray<RawCallback> pending = new SparseArray<>();
    private int nextRequestCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public final <I, O> ActivityResultLauncher<I> register(final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {
        final int requestCode = nextRequestCode++;
        return new ActivityResultLauncher<I>() {
            private boolean registered = true;

            @Override
            public void launch(I input) {
                if (!registered) {
                    throw new IllegalStateException("Launcher was unregistered");
                }
                Intent intent = contract.createIntent(activity, input);
                start(requestCode, intent, input, (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
            }

            @Override
            public void unregister() {
                registered = false;
                pending.remove(requestCode);
            }
        };
    }

    /** As register(contract, callback); the key names the launcher, which here gets its own request code anyway. */
    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        return register(contract, callback);
    }

    /** Starts the intent under a new request code; the raw result goes to callback. */
    public final void startForResult(Intent intent, RawCallback callback) {
        start(nextRequestCode++, intent, null, callback);
    }

    private void start(int requestCode, Intent intent, Object input, RawCallback callback) {
        pending.put(requestCode, callback);
        String action = intent.getAction();
        if (RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(action)) {
            String[] permissions = intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS);
            activity.requestPermissions(permissions == null ? new String[0] : permissions, requestCode);
        } else if (StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST.equals(action) && input instanceof IntentSenderRequest) {
            IntentSenderRequest request = (IntentSenderRequest) input;
            try {
                activity.startIntentSenderForResult(request.getIntentSender(), requestCode, request.getFillInIntent(),
                        request.getFlagsMask(), request.getFlagsValues(), 0);
            } catch (IntentSender.SendIntentException e) {
                pending.remove(requestCode);
                callback.onResult(Activity.RESULT_CANCELED, new Intent().putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
            }
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Returns false when the request code is not one of this registry's. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        RawCallback callback = pending.get(requestCode);
        if (callback == null) {
            return false;
        }
        pending.remove(requestCode);
        callback.onResult(resultCode, data);
        return true;
    }

    public final boolean dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        return dispatchResult(requestCode, Activity.RESULT_OK, data);
    }
}
