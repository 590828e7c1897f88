package shopserver

import android.os.Looper
import com.google.gson.JsonElement
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.common.Country
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.config.grpcClient
import com.zalleren.android.entity.login.RegisterReq
import com.zalleren.android.util.AppUtil
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Runs the main looper until done() holds, as the app's callbacks arrive from the shop server. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 1000) {
        if (done()) return
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** A new shopper (sid and email from prefix) signs up and stays signed in; gives the email. */
fun signUp(prefix: String): String {
    val name = prefix + UUID.randomUUID().toString().take(8)
    AppInfoManager.getInstance().initSid(name)
    var signedIn = false
    AccountPresenter().emailRegister(RegisterReq().apply { email = "$name@example.com"; password = "secret123" }, { signedIn = true }, {})
    idleUntil { signedIn }
    return "$name@example.com"
}

/** A new shopper (sid and email from prefix) signs up, buys one of product 2003 and gives the order's id. */
fun signUpAndPlaceOrder(prefix: String): Long {
    signUpWithCart(prefix)
    return CheckoutGrpc.newBlockingStub(grpcClient).makeCheckout(MakeCheckoutInfoReq.getDefaultInstance()).data.orderId
}

/** A new shopper (sid and email from prefix) signs up, puts one of product 2003 in the cart and adds an address. */
fun signUpWithCart(prefix: String) {
    AppUtil.handleSessionKey(1, "")
    signUp(prefix)
    addToCart("2003")
    // as the address editor sends it: a full name, the state (the editor asks one of a country with states) and the country's name and ISO codes
    val address = Address.newBuilder().setFirstName("Ada").setLastName("Lovelace").setAddressLine1("1 Main St").setPostCode("62701").setPhoneNumber("2175550100")
        .setCity(City.newBuilder().setCityName("Springfield")).setStateProvinceRegion(StateProvinceRegion.newBuilder().setStateName("Illinois")).setCountry(Country.newBuilder().setId(223).setName("United States").setIsoCode2("US").setIsoCode3("USA")).build()
    AddressInfoGrpc.newBlockingStub(grpcClient).addAddress(AddAddressReq.newBuilder().setAddress(address).build())
}

/** Some of a product (one, unless qty says; its options' value ids, skus, as the SKU sheet sends them) go in the cart; the call's answer is
 *  handed over on the main looper, so it runs off it while the looper runs. */
fun addToCart(itemId: String, skus: String = "{}", qty: Int = 1) {
    var added = false
    Thread {
        runBlocking {
            LitbVelaService.with().path("vela.shoppingcart.add").parameters(listOf("item_id" to itemId, "skus" to skus, "qty" to qty.toString()))
                .asyncIO<BaseResultEntity<JsonElement>>()
        }
        added = true
    }.start()
    idleUntil { added }
}

/** A finger's tap on view: a touch at its centre on screen, down then up, dispatched to its window's root view (its activity
 *  must be visible and laid out); the main looper then runs what the tap set off. */
fun tap(view: android.view.View) {
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        val event = android.view.MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The app's throttled clicks share one last-click time, a static that outlives a test while the clock starts again: forget it. */
fun forgetLastClick() {
    appClass("com.zalleren.android.extensions.ViewExtensionsKt").getDeclaredField("lastTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
}

/** The photo grid's add cell asks for photos (granted) and the dialog's choice (gallery or camera) is tapped; gives the picture's file, a 40x30 PNG. */
private fun choosePhoto(activity: android.app.Activity, grid: android.view.ViewGroup, choice: Int): java.io.File {
    shadowOf(activity.application).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
    idleUntil { grid.childCount > 0 }
    grid.getChildAt(grid.childCount - 1).performClick()
    // a screen that asks for the permissions gets them
    shadowOf(activity).lastRequestedPermission?.let {
        shadowOf(activity).nextStartedActivityForResult
        activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
    }
    shadowOf(Looper.getMainLooper()).idle()
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(choice).performClick()
    val photo = java.io.File(activity.cacheDir, "photo.png").apply {
        outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
    // the screen shrinks the picture on a coroutine worker thread; Robolectric's native graphics, first used there (decoding a
    // file and scaling), now and then abort the JVM ("Class not found: java/nio/FloatBuffer"), so the test's thread uses them first
    android.graphics.Bitmap.createScaledBitmap(android.graphics.BitmapFactory.decodeFile(photo.path), 20, 15, true)
    return photo
}

/** The photo grid's add cell asks for photos (granted), the dialog's gallery is chosen, and the gallery hands back one picture. */
fun pickPhotoFromGallery(activity: android.app.Activity, grid: android.view.ViewGroup) {
    val photo = choosePhoto(activity, grid, com.zalleren.android.R.id.tvGallery)
    shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
        android.content.Intent().setData(android.net.Uri.fromFile(photo)))
}

/** The photo grid's add cell asks for photos (granted), the dialog's Take photo is chosen, and the test, as the camera, writes the picture
 *  through the ContentResolver to the uri that the app hands on (EXTRA_OUTPUT) and returns OK. */
fun takePhotoWithCamera(activity: android.app.Activity, grid: android.view.ViewGroup) {
    val photo = choosePhoto(activity, grid, com.zalleren.android.R.id.tvTakePhoto)
    val capture = shadowOf(activity).nextStartedActivityForResult.intent
    activity.contentResolver.openOutputStream(capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)!!)!!.use { photo.inputStream().copyTo(it) }
    shadowOf(activity).receiveResult(capture, android.app.Activity.RESULT_OK, android.content.Intent())
}
