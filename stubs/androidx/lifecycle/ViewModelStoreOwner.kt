// Stand-in for androidx.lifecycle.ViewModelStoreOwner (AndroidX Lifecycle ViewModel, not served here).
package androidx.lifecycle

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}
