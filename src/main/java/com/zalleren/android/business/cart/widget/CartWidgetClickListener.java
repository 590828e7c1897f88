/*
 * Serves cart product rows, category menu titles, search keywords and message carousel entries
 * with one click listener. Each instance holds a position plus two untyped objects whose types
 * depend on kind, and the click casts them for the chosen static handler. Two extra constructors
 * fix kind at 2 and 3 and take their arguments in the order those handlers use.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.zalleren.android.business.listing.CategoryMenuAdapter;
import com.zalleren.android.business.searchv2.RecommendKeyword;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.entity.listing.FilterValue;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.ui.widget.MessageCarouselLayout;

import kotlin.jvm.functions.Function2;

public final class CartWidgetClickListener implements View.OnClickListener {
    /**
     * Index of the clicked entry within its list, passed unchanged to each handler.
     */
    public final int position;
    public final Object source;
    public final Object target;
    // Selects which handler this listener forwards to
    public final int kind;

    public CartWidgetClickListener(int position, Object source, Object target, int kind) {
        this.kind = kind;
        this.position = position;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Argument order differs per handler. Kinds 0 and 1 pass the position first, kind 2 passes
        // it second, and the carousel handler passes it third.
        switch (this.kind) {
            case 0:
                CartProductLayout.openProductDetail(this.position, (CartProductLayout) this.source, (CartEntity.CartItem) this.target, view);
                return;
            case 1:
                CategoryMenuAdapter.onTitleLinkClick(this.position, (CategoryMenuAdapter) this.source, (FilterValue) this.target, view);
                return;
            case 2:
                SearchWordsActivity.onTopKeywordClick((RecommendKeyword) this.source, this.position, (SearchWordsActivity) this.target, view);
                return;
            // Any kind outside 0 to 2, such as the 3 set by the last constructor, treats source as
            // a Function2 and target as a LinearLayout.
            default:
                MessageCarouselLayout.onMessageClick((Function2) this.source, (LinearLayout) this.target, this.position, view);
                return;
        }
    }

    /**
     * Same as the general constructor with kind 2, the keyword as source and the activity as
     * target.
     */
    public CartWidgetClickListener(RecommendKeyword recommendKeyword, int position, SearchWordsActivity searchWordsActivity) {
        this.kind = 2;
        this.source = recommendKeyword;
        this.position = position;
        this.target = searchWordsActivity;
    }

    /**
     * Same as the general constructor with kind 3, the callback as source and the layout as
     * target.
     */
    public CartWidgetClickListener(Function2 source, LinearLayout linearLayout, int position) {
        this.kind = 3;
        this.source = source;
        this.target = linearLayout;
        this.position = position;
    }
}
