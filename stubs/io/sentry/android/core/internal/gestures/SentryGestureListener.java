// Stand-in for sentry-android's SentryGestureListener (an AAR): the transaction a UI gesture
// started, and the scope callbacks that bind it to the scope and clear it again.
package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;
import io.sentry.Scope;

public final class SentryGestureListener {
    private ITransaction activeTransaction;

    public ITransaction getActiveTransaction() {
        return activeTransaction;
    }

    public void setActiveTransaction(ITransaction transaction) {
        activeTransaction = transaction;
    }

    /** Clears the scope's transaction when it is the one this listener's gesture started. */
    public static void clearFinishedTransaction(SentryGestureListener listener, Scope scope, ITransaction finished, ITransaction current) {
        if (current == finished) {
            scope.clearTransaction();
            if (listener.activeTransaction == finished) {
                listener.activeTransaction = null;
            }
        }
    }

    /** Binds the gesture's transaction to the scope unless the scope already has one. */
    public static void bindActiveTransaction(SentryGestureListener listener, Scope scope, ITransaction current) {
        if (current == null && listener.activeTransaction != null) {
            scope.setTransaction(listener.activeTransaction);
        }
    }

    /** Starts binding transaction to the scope (it becomes the listener's active one). */
    public static void bindTransactionToScope(SentryGestureListener listener, ITransaction transaction, Scope scope) {
        listener.activeTransaction = transaction;
        scope.withTransaction(current -> bindActiveTransaction(listener, scope, current));
    }
}
