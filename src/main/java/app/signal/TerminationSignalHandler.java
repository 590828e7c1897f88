/*
 * A sun.misc signal handler whose handle method does nothing, so once it is installed for a
 * signal, that signal has no effect.
 */
package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class TerminationSignalHandler implements SignalHandler {

    public static final TerminationSignalHandler INSTANCE = new TerminationSignalHandler();

    @Override
    public void handle(Signal signal) {
    }
}
