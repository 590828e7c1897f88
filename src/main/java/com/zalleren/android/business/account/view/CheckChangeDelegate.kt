/*
 * Routes one CompoundButton.OnCheckedChangeListener class to either of two static handlers. The
 * constructor stores untyped references, and caseIndex selects which handler receives them, cast
 * back to that handler's parameter types.
 */
package com.zalleren.android.business.account.view

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.entity.product.ProductRecommendEntity
import kotlin.jvm.internal.Ref

/**
 * The fields are typed Any, so the creating code must pass objects that match the casts for its
 * caseIndex. A mismatch throws ClassCastException when the box is toggled, not when the delegate
 * is built.
 */
class CheckChangeDelegate(
    private val ownerRef: Any?,
    private val listRef: Any,
    private val itemRef: Any,
    private val checkView: TextView,
    private val caseIndex: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Any caseIndex other than 0 takes the recommend-item branch, where ownerRef may be null
        // and checkView must be an AppCompatCheckBox.
        when (caseIndex) {
            // Case 0 needs a non-null IntRef as ownerRef, because the cast is to a non-null type.
            0 -> MyLitbNewFragmentFeatureBV2.onRateReasonCheckedChange(
                ownerRef as Ref.IntRef,
                listRef as FlexboxLayout,
                itemRef as MyLitbNewFragmentFeatureBV2,
                checkView as EditText,
                buttonView,
                isChecked
            )

            else -> ProductAdapter.onRecommendItemCheckedChange(
                ownerRef as ProductRecommendEntity.RecommendItem?,
                listRef as ProductAdapter,
                itemRef as ProductRecommendEntity.RecommendItem,
                checkView as AppCompatCheckBox,
                buttonView,
                isChecked
            )
        }
    }
}
