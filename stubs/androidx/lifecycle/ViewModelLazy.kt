// Stand-in for androidx.lifecycle.ViewModelLazy (AndroidX Lifecycle ViewModel, not served here): the lazy view model behind
// the by viewModels() and by activityViewModels() delegates.
package androidx.lifecycle

import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer()).get(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
