// Stand-in for androidx.lifecycle's liveData {} builder and Flow.asLiveData (AndroidX Lifecycle LiveData KTX, not served
// here): the block starts when the LiveData gets its first active observer, is cancelled timeoutInMs after the last one
// leaves (and restarted when one comes back), and runs once to completion otherwise.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface LiveDataScope<T> {
    suspend fun emit(value: T)
    suspend fun emitSource(source: LiveData<T>): DisposableHandle
    val latestValue: T?
}

internal class CoroutineLiveData<T>(
    context: CoroutineContext,
    private val timeoutInMs: Long,
    private val block: suspend LiveDataScope<T>.() -> Unit
) : MediatorLiveData<T>(), LiveDataScope<T> {
    private val scope = CoroutineScope(Dispatchers.Main.immediate + context + SupervisorJob(context[Job]))
    private var running: Job? = null
    private var cancelling: Job? = null
    @Volatile private var done = false
    private var emitted: LiveData<T>? = null

    override fun onActive() {
        super.onActive()
        cancelling?.cancel()
        cancelling = null
        if (running == null && !done) {
            running = scope.launch {
                block()
                done = true
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (running == null) return
        cancelling = scope.launch(Dispatchers.Main.immediate) {
            delay(timeoutInMs)
            if (!hasActiveObservers()) {
                running?.cancel()
                running = null
            }
        }
    }

    override val latestValue: T? get() = value

    override suspend fun emit(value: T) = withContext(Dispatchers.Main.immediate) {
        emitted?.let { removeSource(it) }
        emitted = null
        setValue(value)
    }

    override suspend fun emitSource(source: LiveData<T>): DisposableHandle = withContext(Dispatchers.Main.immediate) {
        emitted?.let { removeSource(it) }
        emitted = source
        addSource(source) { setValue(it) }
        DisposableHandle {
            scope.launch(Dispatchers.Main.immediate) {
                removeSource(source)
                if (emitted === source) emitted = null
            }
        }
    }
}

fun <T> liveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = CoroutineLiveData(context, timeoutInMs, block)

fun <T> Flow<T>.asLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L
): LiveData<T> = liveData(context, timeoutInMs) {
    collect { emit(it) }
}
