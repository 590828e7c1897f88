/*
 * Shows a video's recommended products in a bottom sheet, where a tap opens a product page and the
 * heart button adds or removes a favourite. newInstance packs the video id and the product list
 * into the arguments. onCreateDialog builds the list and binds those products, which also starts
 * exposure tracking and item clicks. A favourite tap stores the row, id and prior state in the
 * temp fields, then either asks the view model straight away or waits for onLoginCallBack to
 * resend them. The result observed in onCreateView updates that row and posts a bus event.
 */
package com.zalleren.android.business.communityv2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.base.impl.FavBaseBottomSheetFragment
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ProductReferenceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewAllProductsFragment : FavBaseBottomSheetFragment() {

    /**
     * Null until onCreateDialog builds the list, so bindProducts must run after that.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Replaced by a new tracker on every bindProducts call.
     */
    private var rvTrack: DeduplicationReport? = null

    /**
     * Scoped to this fragment. productFavoriteEvent is the request and productFavoriteResource
     * carries the answer back.
     */
    internal val viewModel: CommunityViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Passes REDIRECT_TYPE_ADD_FAVORITE as the login type, so a sign-in started from the heart
     * button can be told apart.
     */
    private val adapter by lazy {
        ViewAllProductsAdapter(videoId).apply {
            setOnFavoriteClick { holder, view ->
                fetchAddFav(
                    activity,
                    holder,
                    videoId,
                    view,
                    CommunityListenerAdapter.REDIRECT_TYPE_ADD_FAVORITE
                )
            }
        }
    }

    /**
     * Null when the fragment was made without arguments or without this key.
     */
    private val videoId by lazy { arguments?.getString("videoId") }

    /**
     * Expects the list that newInstance stored under "data".
     */
    private val mData by lazy {
        arguments?.getSerializable("data") as ArrayList<ProductRecommendEntity.RecommendItem?>
    }

    companion object {
        /** A product of the list: its page opens, the tap reported with its place. */
        @JvmStatic
        fun onItemClick(fragment: ViewAllProductsFragment, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = fragment.adapter.data[position]
            // Positions are reported 1-based, so the third row (index 2) is sent as "3".
            ReportUtils.sendReportEvent(
                ReportUtils.createCommunityVideoDetailEvent(
                    "", (position + 1).toString(),
                    "vertical", item?.itemId.toString(), fragment.videoId
                ),
                ECtrLogAction.CLICK
            )
            // The page code uses the same 1-based position that is also handed to the product
            // page.
            val fromPage =
                ProductReferenceManager.getInstance().getPagePrmCode("-3.801.812.", position + 1)
            ProductActivity.openActivity(
                fragment.requireContext(),
                item?.itemId.toString(),
                "",
                fromPage,
                position + 1
            )
        }

        /**
         * Both values are read back lazily by videoId and mData.
         */
        fun newInstance(videoId: String?, data: ArrayList<ProductRecommendEntity.RecommendItem>) =
            ViewAllProductsFragment().apply {
                arguments = Bundle().apply {
                    putString("videoId", videoId)
                    putSerializable("data", data)
                }
            }
    }

    private fun bindProducts(products: MutableList<ProductRecommendEntity.RecommendItem?>) {
        // The given list becomes the adapter's data, so later row edits change this list.
        adapter.setNewInstance(products)
        // Needs recyclerView to be set already, so the tracker watches the list that is shown.
        rvTrack = DeduplicationReport(recyclerView, lifecycle)
        rvTrack?.startTrack()
        adapter.setOnItemClickListener(CommunityListenerAdapter(this))
    }

    /**
     * Adds the holder's product to the favourites, or takes it out when it is in (the tapped mark
     * shows which), and reports the tap; the product and its state are kept, so that a sign-in
     * started from type sends them again.
     */
    private fun fetchAddFav(activity: FragmentActivity?, holder: BaseViewHolder, videoId: String?, view: View, type: String) {
        // Returns NO_POSITION (-1) for a holder that is not bound; getOrNull then yields null and
        // nothing is reported.
        val position = holder.absoluteAdapterPosition
        val item = adapter.data.getOrNull(position) ?: return
        tempFavoriteIndex = position
        temFavoriteProductId = item.itemId.toString()
        // Prefers the item's own flag and falls back to the tapped view's selected state only when
        // that flag is null.
        tempFavorite = item.isFavorite ?: view.isSelected
        ReportUtils.sendReportEvent(
            ReportUtils.createCommunityVideoProductFavoriteEvent((position + 1).toString(), temFavoriteProductId, videoId),
            ECtrLogAction.CLICK
        )
        // When no login jump is needed, the request goes out now; otherwise onLoginCallBack sends
        // the same stored pair later.
        if (!AppUtil.jumpLogin(activity, type)) {
            // The pair holds the favourite state from before the tap, with null treated as false,
            // and then the product id.
            viewModel.productFavoriteEvent.value = (tempFavorite ?: false) to temFavoriteProductId
        }
    }

    /**
     * Stays -1 until the first favourite tap; the result observer writes to this row.
     */
    internal var tempFavoriteIndex = -1
    internal var temFavoriteProductId = ""
    internal var tempFavorite: Boolean? = false
    override fun fetchAddFav(pid: String) {
        changeFav(pid, true)
    }

    override fun fetchRemoveFav(pid: String) {
        changeFav(pid, false)
    }

    /**
     * Updates every row whose itemId, as text, equals pid, so a duplicated product changes each
     * time; null rows never match. The count moves by one, for example from 5 to 6 on add, and
     * stays null if it was null.
     */
    fun changeFav(pid: String, isFav: Boolean) {
        adapter.data.forEachIndexed { index, recommendItem ->
            val itemId = recommendItem?.itemId
            val id = if (recommendItem == null) {
                null
            } else {
                if (itemId == null) null else itemId.toString()
            }
            if (pid == id) {
                adapter.data[index]?.isFavorite = isFav
                if (isFav) {
                    adapter.data[index]?.favoriteTimes =
                        adapter.data[index]?.favoriteTimes?.plus(1)
                } else {
                    adapter.data[index]?.favoriteTimes =
                        adapter.data[index]?.favoriteTimes?.minus(1)
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without a context no list is built and no products are bound.
        context?.let {
            setTitle(it.resources.getString(R.string.view_all_products))
            RecyclerView(it).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutManager = LinearLayoutManager(it)
                adapter = this@ViewAllProductsFragment.adapter
                // A zero change duration stops the cross-fade that notifyItemChanged would run on
                // the changed row.
                itemAnimator?.changeDuration = 0
            }.also {
                recyclerView = it
            }.also { v ->
                addView(v)
            }.also { rv ->
                (rv.layoutParams as ViewGroup.MarginLayoutParams).run {
                    bottomMargin = 24.dp.toInt()
                    rv.layoutParams = this
                }
            }
            bindProducts(mData)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Observed with the fragment as lifecycle owner. Only a BaseActivityV2 host shows or hides
        // the loading dialog; any other host sees only the row update.
        viewModel.productFavoriteResource.observe(this) { resource: Resource<Boolean?> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    (requireActivity() as? BaseActivityV2)?.hideLoadingDialog()
                    (adapter.data[tempFavoriteIndex])?.isFavorite = resource.data
                    adapter.notifyItemChanged(tempFavoriteIndex)

                    // Sends the row index and the new state, with null sent as false, keyed by
                    // this video's id.
                    EventBus.getDefault().post(BusEvent("bus_event_video_detail_favorite").apply {
                        setData("index", tempFavoriteIndex)
                        setData("isFavorite", resource.data ?: false)
                        setData("key", videoId)
                    })
                }

                Status.LOADING -> {
                    (requireActivity() as? BaseActivityV2)?.showLoadingDialog()
                }

                Status.ERROR -> {
                    (requireActivity() as? BaseActivityV2)?.hideLoadingDialog()
                }
                else -> {}
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 登陆后再查询一下
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(busEvent: BusEvent) {
        // Only the "bus_event_video_detail" event acts here; it resends the pair stored by the
        // last favourite tap.
        when (busEvent.eventContent) {
            "bus_event_video_detail" -> {
                viewModel.productFavoriteEvent.value =
                    (tempFavorite ?: false) to temFavoriteProductId
            }
        }
    }
}
