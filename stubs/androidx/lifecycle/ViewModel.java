// Stand-in for androidx.lifecycle.ViewModel (AndroidX Lifecycle ViewModel, not served here): kept in a ViewModelStore;
// when the store is cleared, the objects tagged on it (such as viewModelScope) are closed and onCleared runs.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> bag = new HashMap<>();
    private volatile boolean cleared;

    protected void onCleared() {}

    final void clear() {
        cleared = true;
        synchronized (bag) {
            for (Object value : bag.values()) {
                close(value);
            }
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (bag) {
            previous = (T) bag.get(key);
            if (previous == null) {
                bag.put(key, newValue);
            }
        }
        T result = previous == null ? newValue : previous;
        if (cleared) {
            close(result);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    <T> T getTag(String key) {
        synchronized (bag) {
            return (T) bag.get(key);
        }
    }

    private static void close(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
