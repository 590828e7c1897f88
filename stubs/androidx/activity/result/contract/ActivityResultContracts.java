// Stand-in for androidx.activity.result.contract.ActivityResultContracts (AndroidX Activity, not served here): the
// contracts the app uses. The permission ones build an ACTION_REQUEST_PERMISSIONS intent that ComponentActivity turns
// into requestPermissions, and read back its EXTRA_PERMISSION_GRANT_RESULTS.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultContracts {
    private ActivityResultContracts() {}

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }

    public static final class StartIntentSenderForResult extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
        public static final String ACTION_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST";
        public static final String EXTRA_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST";

        @Override
        public Intent createIntent(Context context, IntentSenderRequest input) {
            // No extra carries the request, unlike the real contract, which puts it under
            // EXTRA_INTENT_SENDER_REQUEST; ActivityResultRegistry here takes it from the launch
            // input instead.
            return new Intent(ACTION_INTENT_SENDER_REQUEST);
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }

    /**
     * The base class here has no getSynchronousResult, so permissions already granted still go
     * through requestPermissions, where the real contract answers at once without launching
     * anything.
     */
    public static final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
        public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
        public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
        public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

        @Override
        public Intent createIntent(Context context, String[] input) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input);
        }

        @Override
        public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
            Map<String, Boolean> result = new LinkedHashMap<>();
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return result;
            }
            String[] permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
            int[] grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
            if (permissions == null || grants == null) {
                return result;
            }
            for (int i = 0; i < permissions.length && i < grants.length; i++) {
                result.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
            }
            return result;
        }
    }

    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public Intent createIntent(Context context, String input) {
            return new RequestMultiplePermissions().createIntent(context, new String[] {input});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            return Boolean.TRUE.equals(new RequestMultiplePermissions().parseResult(resultCode, intent).values().stream().findFirst().orElse(false));
        }
    }

    public static class TakePicture extends ActivityResultContract<Uri, Boolean> {
        @Override
        public Intent createIntent(Context context, Uri input) {
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input);
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK;
        }
    }
}
