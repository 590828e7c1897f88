/*
 * Packs the arguments of three unrelated click handlers into three Object slots plus a position,
 * and restores their types in onClick. Each constructor has its own parameter signature and sets
 * its variant itself, so the slot contents and the casts always agree. Variant 0 serves a ticket
 * dialog in ReturnOrExchangeListActivity, variant 1 a card type in PayCreditCardLayout, and
 * variant 2 a recommend item in CommunityDetailVideoPlayer.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;
import android.widget.LinearLayout;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.communityv2.CommunityRecommendData;
import com.zalleren.android.business.order.bean.ProductTicketEntity;
import com.zalleren.android.business.pay.widget.PayCreditCardLayout;
import com.zalleren.android.entity.product.ProductRecommendEntity;
import com.zalleren.android.ui.widget.CommunityDetailVideoPlayer;
import com.velsatia.protoapi.cashdesk.CardTypeDTO;

import java.util.List;

/**
 * 统一点击监听器，按 variant 分派到 ReturnOrExchangeListActivity、PayCreditCardLayout
 * 和 CommunityDetailVideoPlayer 的点击处理方法。
 */
public final class MixedClickListener implements View.OnClickListener {
    /**
     * The meaning of first, second and third depends on the variant; in variant 1, for example,
     * first is the layout, second the card list and third the CardTypeDTO.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * An adapter position in variant 0 and a plain position otherwise; each handler receives it
     * unchanged.
     */
    public final int position;
    public final int variant;

    /** 变体 2：CommunityDetailVideoPlayer 推荐条目点击。 */
    public MixedClickListener(int position, ProductRecommendEntity.RecommendItem item, CommunityRecommendData.ReviewDto review, LinearLayout layout) {
        this.position = position;
        this.first = item;
        this.second = review;
        this.third = layout;
        this.variant = 2;
    }

    /** 变体 0：ReturnOrExchangeListActivity 中 dialog 的点击。 */
    public MixedClickListener(ReturnOrExchangeListActivity host, ProductTicketEntity ticket, CommonDialog dialog, int adapterPosition) {
        this.first = host;
        this.second = ticket;
        this.third = dialog;
        this.position = adapterPosition;
        this.variant = 0;
    }

    /** 变体 1：PayCreditCardLayout 中卡类型的点击。 */
    public MixedClickListener(PayCreditCardLayout view, int position, List cardList, CardTypeDTO bankInfo) {
        this.first = view;
        this.position = position;
        this.second = cardList;
        this.third = bankInfo;
        this.variant = 1;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ReturnOrExchangeListActivity.onTicketDialogClick((ReturnOrExchangeListActivity) first, (ProductTicketEntity) second, (CommonDialog) third, position, view);
                break;
            case 1:
                PayCreditCardLayout.onCardTypeClick((PayCreditCardLayout) first, position, (List) second, (CardTypeDTO) third, view);
                break;
            // Only the variant 2 constructor reaches this branch, because the other two set 0 and
            // 1.
            default:
                CommunityDetailVideoPlayer.onRecommendItemClick(position, (ProductRecommendEntity.RecommendItem) first,
                        (CommunityRecommendData.ReviewDto) second, (LinearLayout) third, view);
                break;
        }
    }
}
