// Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner (AndroidX Lifecycle runtime, not served here): the lifecycle owner
// set on a view or its nearest ancestor (activities set it on their window's decor view, fragments on their view).
package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

object ViewTreeLifecycleOwner {
    private val owners = WeakHashMap<View, LifecycleOwner>()

    @JvmStatic
    fun set(view: View, owner: LifecycleOwner?) {
        if (owner == null) owners.remove(view) else owners[view] = owner
    }

    @JvmStatic
    fun get(view: View): LifecycleOwner? {
        var current: View? = view
        while (current != null) {
            owners[current]?.let { return it }
            current = current.parent as? View
        }
        return null
    }
}
