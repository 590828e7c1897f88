/*
 * Routes clicks from address, cart, checkout, community, flash, home and listing views through one
 * View.OnClickListener type. kind picks a static handler and fixes what first and second must
 * hold; both are cast on every click. A kind that does not match its arguments fails with
 * ClassCastException only when the view is clicked, not at construction. Kinds 0 to 28 each have a
 * handler; any other value, negative ones included, goes to ProductListActivityV2.onCategoryClick.
 */
package com.zalleren.android.business.address.v2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.business.address.v2.layouts.TitleEditTextView
import com.zalleren.android.business.address.v2.selectFragment.SelectAreaView
import com.zalleren.android.business.address.v2.selectFragment.SelectCityView
import com.zalleren.android.business.address.v2.selectFragment.SelectStateView
import com.zalleren.android.business.cart.widget.CartFlashGroupLayout
import com.zalleren.android.business.cart.widget.CartGroupLayout
import com.zalleren.android.business.cart.widget.CartProductLayout
import com.zalleren.android.business.cart.widget.QtyChoicePopupWindow
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.checkout.bean.MemberData
import com.zalleren.android.business.checkout.coupon.CouponListFragment
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayout
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayoutV2
import com.zalleren.android.business.checkout.layouts.MemberLayout
import com.zalleren.android.business.communityv2.CommunityRecommendAdapter
import com.zalleren.android.business.communityv2.CommunityRecommendData
import com.zalleren.android.business.communityv2.common.beans.CommunityFloorBean
import com.zalleren.android.business.communityv2.discover.ToufuView
import com.zalleren.android.business.flash.FlashDealProductsAdapter
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout
import com.zalleren.android.business.home.adapter.EvenlyBannerAdapter
import com.zalleren.android.business.home.adapter.HomeCollectionAdapter
import com.zalleren.android.business.home.adapter.HomeHotProductAdapter
import com.zalleren.android.business.home.main.floor.HomeAdvanceSaleCard
import com.zalleren.android.business.home.main.floor.HomeCollectionOneCard
import com.zalleren.android.business.home.main.floor.HomeNewUserCard
import com.zalleren.android.business.home.widget.HomePreSaleLayout
import com.zalleren.android.business.listing.filter.ImageFilterLayout
import com.zalleren.android.business.listing.main.ProductListActivityV2
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.entity.listing.CategoryInfo
import com.zalleren.android.model.CartEntity
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.order.Cashback
import com.velsatia.protoapi.order.OrderCostDisabledText
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [kind] selects which handler receives [first] and [second].
 */
class ClickDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Takes the holder first but swaps the order, so first holds the Address and second the
     * holder, matching kind 1's casts: ClickDispatcher(holder, addr) equals ClickDispatcher(addr,
     * holder, 1).
     */
    constructor(
        holder: AddressListActivity.AddressListViewHolder,
        address: Address
    ) : this(address, holder, 1)

    /**
     * v goes unchanged to every handler, null included. Most kinds pass the owning view or screen
     * as first and the clicked item as second; kinds 0, 1, 18, 21, 27 and the fallback do not.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 has no owner object: first is the address and second the AddressSource.
            0 -> AddressListActivity.AddressListViewHolder.onAddressItemClick(
                first as Address, second as AddressSource, v
            )
            1 -> AddressListActivity.AddressListViewHolder.onSelectClick(
                second as AddressListActivity.AddressListViewHolder, first as Address, v
            )
            // Generic type arguments are erased at runtime, so casts to function, List or Pair
            // types check only the raw type; here and in kinds 7, 11, 18, 27 and 28 element or
            // parameter types are not verified.
            2 -> AddressListActivity.AddressListViewHolder.onActionClick(
                first as AddressListActivity.AddressListViewHolder, second as Function1<*, *>, v
            )
            // second may be any View.OnClickListener, another ClickDispatcher included.
            3 -> TitleEditTextView.onEditClick(first as TitleEditTextView, second as View.OnClickListener, v)
            4 -> SelectAreaView.SelectAreaViewHolder.onAreaClick(first as SelectAreaView, second as Area, v)
            // Kinds 5 and 6 call handlers on nested classes named SelectCountryViewHolder inside
            // SelectCityView and SelectStateView.
            5 -> SelectCityView.SelectCountryViewHolder.onCityClick(first as SelectCityView, second as City, v)
            6 -> SelectStateView.SelectCountryViewHolder.onStateClick(
                first as SelectStateView, second as StateProvinceRegion, v
            )
            7 -> CartFlashGroupLayout.onFlashItemsClick(first as CartFlashGroupLayout, second as List<*>, v)
            8 -> CartGroupLayout.onGroupClick(first as CartGroupLayout, second as String, v)
            9 -> CartProductLayout.onCartItemClick(first as CartProductLayout, second as CartEntity.CartItem, v)
            10 -> QtyChoicePopupWindow.onQtyClick(first as QtyChoicePopupWindow, second as AppCompatTextView, v)
            11 -> CheckoutActivity.onListClick(first as CheckoutActivity, second as List<*>, v)
            12 -> CheckoutActivity.onCashbackClick(first as CheckoutActivity, second as Cashback, v)
            // Ref.ObjectRef is the Kotlin runtime box for a captured mutable local, so the handler
            // reads whatever value the box holds at click time.
            13 -> CouponListFragment.onCouponClick(first as CouponListFragment, second as Ref.ObjectRef<*>, v)
            // Kinds 14 and 15 take the same OrderCostDisabledText item; only the layout class
            // differs.
            14 -> CheckoutShipmentLayout.onDisabledTextClick(
                first as CheckoutShipmentLayout, second as OrderCostDisabledText, v
            )
            15 -> CheckoutShipmentLayoutV2.onDisabledTextClick(
                first as CheckoutShipmentLayoutV2, second as OrderCostDisabledText, v
            )
            16 -> MemberLayout.onMemberClick(first as MemberLayout, second as MemberData, v)
            17 -> CommunityRecommendAdapter.onReviewClick(
                first as CommunityRecommendAdapter, second as CommunityRecommendData.ReviewDto, v
            )
            // Kind 18 passes the block info first and a no-argument function second, with no
            // owning view.
            18 -> ToufuView.onBlockClick(first as CommunityFloorBean.CommunityBlockInfo, second as Function0<*>, v)
            19 -> FlashDealProductsAdapter.onProductClick(
                first as FlashDealProductsAdapter, second as MultiItemEntity, v
            )
            20 -> ProductDetailFlashLabelLayout.onFlashLabelClick(
                first as ProductDetailFlashLabelLayout, second as ProductFlashInfoEntity, v
            )
            // Kind 21 passes the banner's item helper, not the adapter, as first; kinds 21 to 23
            // all take a LayoutModule as second.
            21 -> EvenlyBannerAdapter.onBannerClick(first as EzBannerAdapter.ItemHelper, second as LayoutModule, v)
            22 -> HomeCollectionAdapter.onModuleClick(first as HomeCollectionAdapter, second as LayoutModule, v)
            23 -> HomeHotProductAdapter.onModuleClick(first as HomeHotProductAdapter, second as LayoutModule, v)
            // Kinds 24 to 26 take a HomeFloorEntity as second, each with its own card class as
            // first.
            24 -> HomeAdvanceSaleCard.onFloorClick(first as HomeAdvanceSaleCard, second as HomeFloorEntity, v)
            25 -> HomeCollectionOneCard.onFloorClick(first as HomeCollectionOneCard, second as HomeFloorEntity, v)
            26 -> HomeNewUserCard.onFloorClick(first as HomeNewUserCard, second as HomeFloorEntity, v)
            // Kind 27 passes a two-argument function first and a Pair second, with no owning view.
            27 -> HomePreSaleLayout.onPreSaleClick(first as Function2<*, *, *>, second as Pair<*, *>, v)
            28 -> ImageFilterLayout.onFilterClick(first as ImageFilterLayout, second as Function1<*, *>, v)
            else -> ProductListActivityV2.onCategoryClick(first as CategoryInfo, second as ProductListActivityV2, v)
        }
    }
}
