// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory (AndroidX Lifecycle ViewModel, not served here):
// the factory ViewModelProvider(owner) uses for an activity or fragment.
package androidx.lifecycle

interface HasDefaultViewModelProviderFactory {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory
}
