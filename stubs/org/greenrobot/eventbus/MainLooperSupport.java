// Stand-in, part of AndroidComponentsImpl: a main-thread event is handed to the main looper and
// reaches its subscriber there.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class MainLooperSupport implements MainThreadSupport {
    private final Looper looper;

    public MainLooperSupport(Looper looper) {
        this.looper = looper;
    }

    @Override
    public boolean isMainThread() {
        return looper == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        Handler handler = new Handler(looper);
        return (subscription, event) -> handler.post(() -> eventBus.invokeSubscriber(subscription, event));
    }
}
