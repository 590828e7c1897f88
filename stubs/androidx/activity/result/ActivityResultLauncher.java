// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX Activity, not served here).
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();
}
