package shopserver

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test (Robolectric's plugin, see META-INF/services): the app's statics that outlive
 * a test go back to how a fresh start has them. The web requests the last test left in flight are
 * dropped (the app cancels them when its screens are destroyed, which a test never does, so their
 * answers would reach those screens in the next test), and the throttled clicks' last-click time
 * is long ago (Robolectric's clock starts near 0 each test, a device's at its boot).
 */
class FreshAppStatics : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val manager = appClass("com.zalleren.android.request.HttpManager")
        manager.getDeclaredField("instance").apply { isAccessible = true }.get(null)
            ?.let { manager.getMethod("recycle").invoke(it) }
        forgetLastClick()
    }
}

/** A class of the app as the sandbox loads it. */
internal fun appClass(name: String): Class<*> = Class.forName(name, true, android.os.Looper::class.java.classLoader)
