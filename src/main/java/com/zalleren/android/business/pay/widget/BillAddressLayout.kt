/*
 * Shows the billing address on the payment screen and decides whether payment may go on. The
 * constructor requires an AppCompatActivity host, which it uses for lifecycle registration and for
 * the coroutine scope of the debounced click listeners. A server response comes in through setData
 * or one of the two load methods; refreshBillingAddress then fills the view.
 * checkBillingAddressDialog shows an edit prompt and reports a GA event only after an address has
 * been loaded and the checked flag is set. Every edit click opens AddressActivity, but the
 * listeners are only attached while isEditAddressEnable is true at the moment they are built.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.telnedor.litbcore.utils.removeDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.entity.address.checkBillingValidate
import com.zalleren.android.entity.address.getFullAddress
import com.zalleren.android.extensions.getAttachedActivity
import com.zalleren.android.extensions.setDebounceListener
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp

class BillAddressLayout : LinearLayout, BillAddressInterface, LifecycleObserver {
  private lateinit var tvBillAddressLabel: AppCompatTextView
  private lateinit var llBillContainer: LinearLayout
  private lateinit var tvBillAddress: AppCompatTextView
  private var billingAddress: Address? = null
  /**
   * Together with loadAddress, this flag decides whether an invalid address raises the dialog; it
   * comes from setData or setCheck, and loadBillingAddressWithJumpDialogPrompt forces it to true.
   */
  private var checked = false
  private var isPayFrontLocation: Boolean = false
  /**
   * Both load methods set this to true, and nothing here sets it back, so the dialog cannot appear
   * before the first response arrives.
   */
  private var loadAddress = false
  /**
   * Only used by the non-front branch of navigationAddress; it stays 0 until setData is called.
   */
  private var orderId: Long = 0
  /**
   * An empty value turns off the GA error event in sendErrorMsgGA.
   */
  private var methodName = ""
  private lateinit var tvBillAddressTip: AppCompatTextView
  /**
   * This is read only when a listener is built, so changing it does not rebind listeners that
   * already exist.
   */
  private var isEditAddressEnable: Boolean = true
  private val activityDelegate: Lazy<AppCompatActivity> = lazy { getAttachedActivity() as AppCompatActivity }

  val activity by activityDelegate

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    val activity = getAttachedActivity()
    // Hosts that are not an AppCompatActivity are rejected here, so the later cast in
    // activityDelegate cannot fail for a constructed view.
    if (activity == null || activity !is AppCompatActivity) throw IllegalStateException()
    activity.lifecycle.addObserver(this)
    View.inflate(context, R.layout.item_billding_address, this)
    tvBillAddressLabel = findViewById(R.id.tvBillAddressLabel)
    llBillContainer = findViewById(R.id.llBillContainer)
    tvBillAddress = findViewById(R.id.tvBillAddress)
    tvBillAddressTip = findViewById(R.id.tvBillAddressTip)
    // The label becomes the resource text followed by a colon, for example "Billing address:".
    tvBillAddressLabel.text = showColonText(R.string.billing_address)
  }

  /**
   * A missing address counts as invalid, so a failed load still leads to the incomplete-address
   * path.
   */
  private fun checkBillingAddressValidate(): Boolean =
    billingAddress?.checkBillingValidate(context) ?: false

  /**
   * The front-location branch passes true and request code 10011; otherwise it passes orderId and
   * 10010.
   */
  private fun navigationAddress(address: Address?) {
    if (isPayFrontLocation) AddressActivity.openActivity(
      context,
      address,
      10011,
      true,
      AddressSource.BILLING
    )
    else AddressActivity.openActivity(
      context,
      address,
      10010,
      orderId,
      AddressSource.BILLING
    )
  }

  private fun sendErrorMsgGA(
    formTitleText: String,
    error: String
  ) {
    if (!TextUtils.isEmpty(methodName)) {
      val event = GAEvent()
      event.eventAction = "pay_error"
      event.eventCategory = "$methodName,$formTitleText"
      event.eventLabel = error
      Track.getSingleton().GAEventTrack(event)
    }
  }
  private fun showColonText(@StringRes resId: Int): String {
    return context.getString(resId) + ":"
  }
  fun checkBillingAddressDialog(): Boolean {
    tvBillAddressTip.visibility = View.GONE
    // All three conditions must hold. For example, setCheck(true) before any load leaves
    // loadAddress false, so this returns true with no dialog.
    if (!checkBillingAddressValidate() && loadAddress && checked) {
      EzDialog(context)
        .message(R.string.your_billing_address_is_not_complete_please_click_edit_button_to_fill_in)
        .positiveButton(
          R.string.edit_billing_address,
          click = {
            navigationAddress(billingAddress)
          }
        )
        .otherButton(R.string.cancel)
        .show()
      // The tip text and the label text become the category and label of the GA error event.
      tvBillAddressTip.visibility = View.VISIBLE
      sendErrorMsgGA(
        formTitleText = tvBillAddressLabel.text.toString(),
        error = tvBillAddressTip.text.toString()
      )
      // Returning false tells the caller that the address blocks the payment.
      return false
    }
    return true
  }

  fun enableAddress(enable: Boolean) {
    isEditAddressEnable = enable
    // Passing null when disabled removes any earlier label listener.
    tvBillAddressLabel.setDebounceListener(
      activity.lifecycle.coroutineScope,
      if (enable) View.OnClickListener { navigationAddress(billingAddress) } else null
    )
  }

  fun enableLayoutClick() {
    // Clicking the whole layout calls AddressActivity directly rather than through
    // navigationAddress, so isPayFrontLocation and orderId do not change its arguments.
    setDebounceListener(
      activity.lifecycle.coroutineScope,
      if (isEditAddressEnable) View.OnClickListener {
        AddressActivity.openActivity(
          context,
          billingAddress,
          10010, true, AddressSource.BILLING
        )
      } else null
    )
  }

  fun getBillingAddress(): Address? = billingAddress

  fun isPayFrontLocation(): Boolean = isPayFrontLocation

  override fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?) {
    loadAddress = true
    // Success needs a result whose code passes rpcSuccess; in any other case the server message is
    // shown and billingAddress keeps its previous value.
    if (response?.hasResult() == true && response.result?.code?.rpcSuccess() == true) {
      val address = response.data
      refreshBillingAddress(address)
    } else {
      tvBillAddress.text = response?.result?.msg
    }
    // This only prompts if checked was already set, for example by setData before it calls this
    // method.
    checkBillingAddressDialog()
  }

  fun loadBillingAddressWithJumpDialogPrompt(response: GetBillingAddressDetailFakeResp?) {
    loadAddress = true
    // Here an invalid address shows only the inline tip and no dialog.
    checked = true
    if (response?.hasResult() == true && response.result?.code?.rpcSuccess() == true) {
      val address = response.data
      refreshBillingAddress(address)
    } else {
      tvBillAddress.text = response?.result?.msg
    }

    // 地址弹窗提示拦截
    llBillContainer.visibility = View.VISIBLE
    tvBillAddressTip.visibility = View.GONE
    // loadAddress is always true at this point, so the test comes down to address validity alone.
    if (!checkBillingAddressValidate() && loadAddress) {
      tvBillAddressTip.visibility = View.VISIBLE
    }
  }

  override fun refreshBillingAddress(address: Address) {
    llBillContainer.visibility = View.VISIBLE
    billingAddress = address
    val fullAddress = address.getFullAddress()
    // The address text stays hidden when getFullAddress returns an empty string.
    tvBillAddress.visibility = View.GONE
    if (!TextUtils.isEmpty(fullAddress)) {
      tvBillAddress.visibility = View.VISIBLE
      tvBillAddress.text = fullAddress
    }
    // The tip is hidden only when both names are non-blank; otherwise its visibility is left as it
    // was.
    if (!billingAddress?.firstName.isNullOrBlank() && !billingAddress?.lastName.isNullOrBlank()) {
      tvBillAddressTip.visibility = View.GONE
    }
  }

  fun setCheck(checked: Boolean) {
    this.checked = checked
    // Unchecking just hides the tip and returns true without prompting.
    checkBillingAddressDialog()
  }

  fun setData(
    orderId: Long,
    checked: Boolean,
    response: GetBillingAddressDetailFakeResp?,
    methodName: String
  ) {
    this.orderId = orderId
    this.checked = checked
    this.methodName = methodName
    // The fields are assigned before loading so that the dialog check and the GA event see the new
    // values.
    loadBillingAddress(response)
  }

  fun setPayFrontLocation(isPayFrontLocation: Boolean) {
    // This must be set before a click to choose the navigation branch.
    this.isPayFrontLocation = isPayFrontLocation
  }

  fun updateIngenicoOptStyle() {
    tvBillAddress.setTextColor(context.resources.getColor(R.color.color_666666))
    // In this style the ivEditAddress icon becomes the edit entry point in place of the label.
    val editAddressView: ImageView = findViewById(R.id.ivEditAddress)
    // 可能本来就是不可编辑状态
    editAddressView.setDebounceListener(
      activity.lifecycle.coroutineScope,
      if (isEditAddressEnable) View.OnClickListener { navigationAddress(billingAddress) } else null
    )
    editAddressView.visibility = View.VISIBLE

    // The label is restyled as plain text and its click listener is cleared, so only the icon
    // opens the editor.
    tvBillAddressLabel.run {
      // 设置布局宽度为自适应
      val params = layoutParams as LinearLayout.LayoutParams
      params.width = ViewGroup.LayoutParams.WRAP_CONTENT
      layoutParams = params
      // The text is set without the colon that showColonText added in the constructor.
      text = context.getString(R.string.billing_address)
      setTextColor(context.resources.getColor(R.color.color_666666))
      textSize = 12f
      removeDrawableRight()
      setOnClickListener(null)
    }
  }
}
