/*
 * Wraps a throwable with a LitbResponse, reusing its message and cause. It trims its own stack to
 * the frames the cause lacks, and the exception property unwraps nested wrappers.
 */
package com.zalleren.android.api

open class LitbError(exception: Throwable, var response: LitbResponse = LitbResponse.error()) :
    Exception(exception.message, exception) {

    init {
        val stack = stackTrace
        stackTrace = buildRelativeStack(stack, exception.stackTrace)
    }

    private fun buildRelativeStack(
        wrapped: Array<StackTraceElement>,
        cause: Array<StackTraceElement>
    ): Array<StackTraceElement> {
        val stack = arrayListOf<StackTraceElement>()
        // Keeps frames from the top until the first one the cause also has, so a stack a,b,c,d
        // with cause x,c,d gives a,b.
        for (elementA in wrapped) {
            if (cause.contains(elementA)) {
                break
            }
            stack.add(elementA)
        }

        return stack.toTypedArray()
    }

    val exception: Throwable
        get() {
            var exception: Throwable = this
            // Follows causes through nested LitbErrors to the first non-LitbError, so
            // LitbError(LitbError(e)) yields e.
            while (exception is LitbError) {
                if (exception.cause == null) {
                    break
                }
                exception = exception.cause!!
            }
            return exception
        }

    companion object {
        fun wrap(it: Throwable, response: LitbResponse = LitbResponse.error()): LitbError {
            return LitbError(it, response)
        }
    }
}
