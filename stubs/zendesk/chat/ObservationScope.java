// Stand-in for Zendesk Chat's zendesk.chat.ObservationScope: observers added under a scope stop
// receiving updates once it is cancelled.
package zendesk.chat;

public class ObservationScope {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
