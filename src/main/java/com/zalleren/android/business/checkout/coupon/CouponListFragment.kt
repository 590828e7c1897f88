/*
 * Lists coupons passed in as serialized bytes and lets the user type a coupon code to check
 * against the checkout service. The caller sets arguments through setParamsBundle before the
 * fragment is shown, and onViewCreated then parses each entry into a CouponReward and fills the
 * RecyclerView. Row binding, check changes and applyCoupon all write the shared
 * selectedCouponReward, and the last write wins. Choosing a valid coupon finishes the host
 * activity with the choice left in that field.
 */
package com.zalleren.android.business.checkout.coupon

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.config.grpcClient
import com.zalleren.android.databinding.FragmentCouponListBinding
import com.zalleren.android.util.ToastUtil
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.CouponReward
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.GetCheckoutInfoReq
import java.io.Serializable
import java.text.DateFormat
import java.util.Date
import java.util.Locale

open class CouponListFragment : BaseFragmentV2() {
	private lateinit var binding: FragmentCouponListBinding
	/**
	 * Set by row binding, check changes and onClickCoupon; it can hold an invalid coupon, because
	 * onClickCoupon stores the coupon before it checks validity.
	 */
	var selectedCouponReward: CouponReward? = null

	/**
	 * Call before the fragment's view is created, since onViewCreated reads these arguments;
	 * coupons is expected to be an ArrayList of CouponReward byte arrays.
	 */
	open fun setParamsBundle(coupons: Serializable?, showApply: Boolean): CouponListFragment {
		arguments = Bundle().apply {
			putSerializable(PARAMS, coupons)
			putBoolean(SHOWAPPLY, showApply)
		}
		return this
	}

	@Suppress("UNCHECKED_CAST")
	private fun getCoupons(couponsList: Serializable): ArrayList<CouponReward> {
		val coupons = ArrayList<CouponReward>()
		if (couponsList is ArrayList<*>) {
			val list = couponsList as ArrayList<ByteArray>
			list.forEach {
				coupons.add(CouponReward.parseFrom(it))
			}
		}

		return coupons
	}

	private fun initViews(coupons: ArrayList<CouponReward>) {
		//init recyclerView
		val mLayoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
		binding.recyclerView.apply {
			layoutManager = mLayoutManager
			adapter = CouponAdapter(coupons)
		}
	}

	@SuppressLint("SetTextI18n")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding = FragmentCouponListBinding.bind(view)

		val couponsList = arguments?.getSerializable(PARAMS)
		if (couponsList != null) {
			// A missing key counts as true, so the code input is shown unless the caller turned it
			// off.
			val showApply = arguments?.getBoolean(SHOWAPPLY, true) ?: false
			binding.flInputCode.visibility = if (showApply) View.VISIBLE else View.GONE
			val coupons = getCoupons(couponsList)
			// The empty view appears only when the list is empty and the input is hidden; with the
			// input shown, an empty list leaves just the input.
			if (coupons.size > 0) {
				initViews(coupons)
				binding.tvCoupon.visibility = View.VISIBLE
			} else if (!showApply) {
				binding.emptyView1.let {
					it.btnTryAgain.visibility=View.GONE
					it.ivEmpty.setImageResource(R.drawable.no_coupon)
					it.tvEmpty.text=resources.getString(R.string.you_have_no_available_coupon)
					it.llEmpty.visibility = View.VISIBLE
					context?.apply {
						it.llEmpty.setBackgroundColor(ContextCompat.getColor(this, R.color.cor_f2))
					}
				}
			}
		}

		binding.editCoupon.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Hides an earlier error tip as soon as the user edits the code.
				binding.tvTip.visibility = View.GONE
			}
		})


		// Null when the host intent lacks the extra, in which case every apply shows the network
		// error toast instead of calling the service.
		val checkoutReq = activity?.intent?.getByteArrayExtra("CHECKOUTREQ")?.let {
			GetCheckoutInfoReq.parseFrom(it)
		}

		binding.tvApply.setOnClickListener {
			applyCoupon(checkoutReq)
		}
	}

	private fun applyCoupon(checkoutReq: GetCheckoutInfoReq?) {
		val couponCode = binding.editCoupon.text.toString()

		if (checkoutReq == null) {
			ToastUtil.showLongToast(getString(R.string.network_error_clik_to_reload))
		} else if (!TextUtils.isEmpty(couponCode)) {
			showLoadingDialog()

			//check code
			CheckoutGrpc.newStub(grpcClient)
				.getCheckoutInfo(checkoutReq.toBuilder().setCouponCode(couponCode).build(), object : RpcStreamObserver<GetCheckoutFakeResp>() {
					@SuppressLint("SetTextI18n")
					override fun onResponse(response: GetCheckoutFakeResp) {
						hideLoadingDialog()
						// The server's result flag must be present and true; otherwise the code is
						// reported invalid.
						if (response.hasResult() && response.result.result) {
							val coupons = response.data.couponsList

							for (couponReward in coupons) {
								// Matching trims both sides and ignores case, so " save10" matches
								// "SAVE10". Only the first match is handled before returning, and
								// if nothing matches the tip is left unchanged.
								if (couponCode.trim().equals(couponReward.couponCode.trim(), true)) {
									if (couponReward.valid) {
										onClickCoupon(couponReward)
									} else {
										if (couponReward.grantType == 2 ) {
											//use the customized invalid msg
											binding.tvTip.text = couponReward.invalidMsg
										} else {
											val now = System.currentTimeMillis()

											// The date message is built only for a coupon that has
											// both dates and has not started yet; any other
											// invalid coupon shows the server's invalidMsg.
											if (couponReward.startDate > 0
												&& couponReward.expireDate > 0
												&& now < couponReward.startDate) {
												//get default msg
												val startTime = Date(couponReward.startDate)
												val expireTime = Date(couponReward.expireDate)
												// The locale is fixed to English, so dates read the
												// same whatever the device language.
												val timeFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH)
												val startString = timeFormat.format(startTime)
												val expireString = timeFormat.format(expireTime)
												// A span of 172800000 ms exceeds DAY_IN_MILLIS
												// (86400000) and gets the from-to message, while a
												// span of exactly 86400000 gets the single-date
												// message with the expiry date.
												if (couponReward.expireDate - couponReward.startDate > DateUtils.DAY_IN_MILLIS) {
													binding.tvTip.text = String.format(getString(R.string.This_coupon_can_only_be_used_from), startString, expireString)
												} else {
													binding.tvTip.text = String.format(getString(R.string.This_coupon_can_only_be_used_on), expireString)
												}
											} else {
												//customized msg
												binding.tvTip.text = couponReward.invalidMsg
											}
										}

									}
									binding.tvTip.visibility = View.VISIBLE
									return
								}
							}

						} else {
							binding.tvTip.visibility = View.VISIBLE
							binding.tvTip.setText(R.string.Yourcouponcodeisinvalid)
						}
					}

					// Any RPC failure is shown to the user the same way as an invalid code.
					override fun onError(message: String?) {
						hideLoadingDialog()
						binding.tvTip.visibility = View.VISIBLE
						binding.tvTip.setText(R.string.Yourcouponcodeisinvalid)
					}
				})
		} else {
			binding.tvTip.visibility = View.VISIBLE
			binding.tvTip.setText(R.string.Pleaseinputyourcouponcode)
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_coupon_list
	}

	/**
	 * Creates one CouponView per row; the list is fixed when the adapter is built.
	 */
	inner class CouponAdapter(val coupons: ArrayList<CouponReward>) : RecyclerView.Adapter<CouponViewHolder>() {
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
			val shopView = CouponView(parent.context)

			return CouponViewHolder(shopView)
		}

		override fun getItemCount(): Int = coupons.size

		override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
			holder.bindView(coupons[position])
		}
	}

	@Suppress("CAST_NEVER_SUCCEEDS")
	inner class CouponViewHolder(private val couponView: CouponView) : RecyclerView.ViewHolder(couponView) {
		fun bindView(couponReward: CouponReward) {
			couponView.bindView(couponReward)

			//check if it is selected.
			if (couponReward.selected) {
				// Rows bind as they scroll into view, so a later bound row marked selected
				// overwrites an earlier one.
				selectedCouponReward = couponReward
			}

			// The listener is replaced on each bind so that a recycled view reports the coupon it
			// now shows. Checking a row finishes the activity, and unchecking clears the
			// selection.
			couponView.setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
				if (isChecked) {
					selectedCouponReward = couponReward
					activity?.finish()
				} else {
					selectedCouponReward = null
				}
			})

			couponView.setOnClickListener {
				//check if clicked the selected one
				if (!couponView.isCouponSelected()) {
					onClickCoupon(couponReward)
				}
			}
		}
	}

	/**
	 * Always records the coupon but finishes only when it is valid, so an invalid choice stays
	 * stored while the fragment remains open.
	 */
	fun onClickCoupon(couponReward: CouponReward) {
		selectedCouponReward = couponReward
		if (couponReward.valid) {
			activity?.finish()
		}
	}


	companion object {
		/**
		 * Argument keys shared by setParamsBundle and onViewCreated.
		 */
		private const val PARAMS: String = "params"
		private const val SHOWAPPLY: String = "showApply"
	}
}
