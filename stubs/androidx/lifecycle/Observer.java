// Stand-in for androidx.lifecycle.Observer (AndroidX Lifecycle LiveData, not served here): receives a LiveData's values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
