// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX Lifecycle runtime, not served here): moves its owner's
// observers through the lifecycle states, one event at a time, in the order they were added.
package androidx.lifecycle

open class LifecycleRegistry(provider: LifecycleOwner) : Lifecycle() {
    private val owner = java.lang.ref.WeakReference(provider)
    private val observers = LinkedHashMap<LifecycleObserver, ObserverWithState>()
    private var state = State.INITIALIZED

    private class ObserverWithState(observer: LifecycleObserver, var state: State) {
        val observer: LifecycleEventObserver = Lifecycling.lifecycleEventObserver(observer)
    }

    override var currentState: State
        get() = state
        set(value) = moveTo(value)

    open fun handleLifecycleEvent(event: Event) = moveTo(event.targetState)

    private fun moveTo(next: State) {
        if (state == next) return
        state = next
        sync()
    }

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val entry = ObserverWithState(observer, if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED)
        observers[observer] = entry
        bringTo(entry, state)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    private fun sync() {
        // Walks observers in the order they were added in both directions; AndroidX moves them
        // down, toward DESTROYED, in reverse order.
        for ((key, entry) in observers.entries.toList()) {
            if (observers[key] === entry) bringTo(entry, state)
        }
    }

    private fun bringTo(entry: ObserverWithState, target: State) {
        // A collected owner ends the walk silently here; AndroidX throws IllegalStateException.
        val lifecycleOwner = owner.get() ?: return
        while (entry.state != target && (entry.state != State.INITIALIZED || target != State.DESTROYED)) {
            val event = if (entry.state < target) Event.upFrom(entry.state) else Event.downFrom(entry.state)
            event ?: return
            entry.state = event.targetState
            entry.observer.onStateChanged(lifecycleOwner, event)
        }
        if (target == State.DESTROYED) entry.state = State.DESTROYED
    }
}
