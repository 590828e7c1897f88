package shopserver

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Starts the local shop server before the first test (surefire's listener, see pom.xml), outside
 * Robolectric's sandboxes, so that the app's settings name it in every test class.
 */
class StartShopServer : RunListener() {
    override fun testRunStarted(description: Description?) {
        ShopServer.start()
    }
}
