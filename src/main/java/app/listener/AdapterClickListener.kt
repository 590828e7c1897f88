package app.listener

import android.app.Dialog
import android.content.ClipboardManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.business.communityv2.CommunityRecommendData
import com.zalleren.android.business.listing.viewholder.HomeNavViewHolder
import com.zalleren.android.business.login.dialog.NewUserCouponUtil
import com.zalleren.android.business.order.bean.LogisticsItem
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.adapter.ChildEventAdapter
import com.zalleren.android.business.order.v2.view.TrackingBottomSheetFragment
import com.zalleren.android.business.order.v2.viewholder.DetailInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.DetailProductInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.DetailSummaryInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListItemViewHolder
import com.zalleren.android.business.order.v2.viewholder.TrackInfoViewHolder
import com.zalleren.android.business.pay.widget.PayCreditCardLayout
import com.zalleren.android.business.pay.widget.PaymentMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.product.adapter.MightAlsoLikeAdapter
import com.zalleren.android.business.product.adapter.`MightAlsoLikeAdapter$convert$ItemAdapter`
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.business.product.adapter.ProductListSkuColorAdapter
import com.zalleren.android.business.product.adapter.RelatedCategoryAdapter
import com.zalleren.android.business.product.services.FlashProductDetailModel
import com.zalleren.android.business.product.services.NewUserPriceModel
import com.zalleren.android.business.productitem.ProductListGridItemWithColor
import com.zalleren.android.business.productitem.ProductListVerticalItemWithColor
import com.zalleren.android.business.productitem.SkuColorInfo
import com.zalleren.android.business.review.market.MarketReviewDialog
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.business.similar.FindSimilarAdapter
import com.zalleren.android.business.similar.SimilarBaseProductEntity
import com.zalleren.android.entity.Polices
import com.zalleren.android.entity.listing.CategoryInfo
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductRelatedCategoryInfo
import com.zalleren.android.model.UserReview
import com.zalleren.android.request.RequestType
import com.zalleren.android.uat.MsiteFeatureAdapter
import com.zalleren.android.ui.fragment.SettingsFragment
import com.zalleren.android.ui.view.coupon.CouponAdapter
import com.zalleren.android.ui.widget.CommunityDetailVideoPlayer
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.OrderItem
import com.velsatia.protoapi.order.OrderPackage
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

// Shared click listener; [id] selects which handler receives owner, target and the clicked view.
class AdapterClickListener(val owner: Any?, val target: Any?, val id: Int) : View.OnClickListener {
    /**
     * Every branch casts owner and target without checking. A listener built with an id whose pair
     * doesn't match the expected types is created without error and only throws ClassCastException
     * when clicked.
     */
    override fun onClick(view: View) {
        // Ids 0 to 28 each map to one handler. Any other id, including negatives, falls to the
        // last branch, so a new handler needs its own id listed before it. That last branch
        // accepts a null owner but not a null target.
        when (id) {
            0 -> {
                // Every branch passes its arguments in the same order: owner, target, then the
                // clicked view. This branch only binds them to locals first.
                val categoryInfo = owner as CategoryInfo
                val menuNaviAdapter = target as HomeNavViewHolder.MenuNaviAdapter
                HomeNavViewHolder.MenuNaviAdapter.onThirdGradeNavItemClick(categoryInfo, menuNaviAdapter, view)
            }
            1 -> NewUserCouponUtil.onCouponDialogClick(owner as Dialog, target as RequestType, view)
            // The owner cast is nullable, so a null event reaches the handler. A null target still
            // throws.
            2 -> ChildEventAdapter.onEventLinkClick(owner as LogisticsItem.LogisticsEvent?, target as TextView, view)
            3 -> TrackingBottomSheetFragment.onItemClick(owner as TrackingBottomSheetFragment, target as String, view)
            4 -> DetailInfoViewHolder.copyOrderNo(owner as ClipboardManager, target as OrderInfo, view)
            5 -> DetailProductInfoViewHolder.onBuyAgainClick(owner as OrderItem, target as DetailProductInfoViewHolder, view)
            6 -> DetailSummaryInfoViewHolder.onTipIconClick(owner as View, target as DisplayText, view)
            7 -> ListItemViewHolder.onViewTrackClick(owner as OrderItemInfo, target as PackageItem, view)
            8 -> TrackInfoViewHolder.onOrderDetailClick(owner as LogisticsParams, target as TrackInfoViewHolder, view)
            // The element type of the Ref.ObjectRef is erased, so this cast never checks what the
            // ref holds. The handler relies on its contents.
            9 -> TrackInfoViewHolder.onTrackingLinkClick(owner as OrderPackage, target as Ref.ObjectRef<*>, view)
            10 -> PayCreditCardLayout.onCardTypeClick(owner as PayCreditCardLayout, target as CardTypeDTO, view)
            11 -> PaymentMethodLayout.onSubTitleClick(owner as Pair<*, *>, target as PaymentMethodLayout, view)
            12 -> AbsPayMethodLayout.onMethodViewClick(owner as AbsPayMethodLayout, target as View, view)
            // The receiver is called by this exact name, and owner must be the outer
            // MightAlsoLikeAdapter, not the item adapter.
            13 -> `MightAlsoLikeAdapter$convert$ItemAdapter`.invokeFastAddToCartLambda(owner as MightAlsoLikeAdapter, target as Ref.ObjectRef<*>, view)
            14 -> ProductAdapter.onPromotionArrowClick(owner as ProductAdapter, target as ProductItemEntity.PromotionLabel, view)
            // Only target may be null here. A null owner throws.
            15 -> ProductAdapter.onNewUserPriceClick(owner as NewUserPriceModel, target as String?, view)
            16 -> ProductAdapter.toggleTitleExpand(owner as AppCompatTextView, target as RelativeLayout, view)
            17 -> ProductAdapter.onFlashProductClick(owner as ProductAdapter, target as FlashProductDetailModel, view)
            18 -> ProductAdapter.onUserReviewClick(owner as ProductAdapter, target as UserReview, view)
            19 -> ProductListSkuColorAdapter.onItemClick(owner as ProductListSkuColorAdapter, target as SkuColorInfo, view)
            20 -> RelatedCategoryAdapter.onCategoryClick(owner as RelatedCategoryAdapter, target as ProductRelatedCategoryInfo, view)
            21 -> ProductListGridItemWithColor.scrollSkuListForward(owner as RecyclerView, target as ProductListGridItemWithColor, view)
            22 -> ProductListVerticalItemWithColor.bindSkuListScrollClick(owner as RecyclerView, target as ProductListVerticalItemWithColor, view)
            23 -> MarketReviewDialog.onWriteReviewClick(owner as MarketReviewDialog, target as TextView, view)
            24 -> SearchWordsActivity.onHistoryWordClick(owner as SearchWordsActivity, target as String, view)
            25 -> FindSimilarAdapter.onBaseProductItemClick(owner as FindSimilarAdapter, target as SimilarBaseProductEntity, view)
            26 -> MsiteFeatureAdapter.onDeleteFeatureClick(owner as MsiteFeatureAdapter, target as BaseViewHolder, view)
            27 -> SettingsFragment.openPolicyPage(owner as SettingsFragment, target as Polices, view)
            // The Function0 is handed over uncalled, so whether it runs is up to the handler.
            28 -> CouponAdapter.ViewHolder.onCouponClick(owner as CouponAdapter.ViewHolder, target as Function0<Unit>, view)
            else -> CommunityDetailVideoPlayer.onViewAllProductsClick(owner as CommunityRecommendData.ReviewDto?, target as CommunityDetailVideoPlayer, view)
        }
    }
}
