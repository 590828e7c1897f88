// Stand-in for androidx.lifecycle's LiveData.switchMap (AndroidX Lifecycle LiveData, not served here): follows the LiveData
// that transform returns for the latest value, dropping the one before.
@file:JvmName("Transformations")
package androidx.lifecycle

fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>?): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    var source: LiveData<Y>? = null
    result.addSource(this) { value ->
        val next = transform(value)
        if (source === next) return@addSource
        source?.let { result.removeSource(it) }
        source = next
        next?.let { result.addSource(it) { y -> result.value = y } }
    }
    return result
}
