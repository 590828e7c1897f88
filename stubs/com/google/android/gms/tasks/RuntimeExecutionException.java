// Stand-in for Play services' com.google.android.gms.tasks.RuntimeExecutionException: a failed
// task's exception, thrown by getResult().
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
