/*
 * Packs five untyped arguments and a case number into a Runnable, so that one of four static calls
 * can be passed anywhere a Runnable is accepted and run later with those arguments. Values are
 * stored as Any?, and run() casts them back to the types that the chosen target expects. A wrong
 * type for a case therefore fails only when run() executes, with a ClassCastException. Every
 * caseId other than 0, 1 and 2 falls through to the MightAlsoLikeAdapter call.
 */
package app.deferred

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.internal.security.OidcSecurityUtil
import com.zalleren.android.business.home.adapter.HomeAdapter
import com.zalleren.android.business.listing.ProductListFilterOptFragment
import com.zalleren.android.business.product.adapter.MightAlsoLikeAdapter
import com.zalleren.android.entity.home.HomeFloorEntity
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

// Runs one of several deferred calls, chosen by caseId
class ViewTaskRunnable(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val caseId: Int,
) : Runnable {

    /**
     * Always builds case 2 and stores ref in arg1, ahead of the three views, so arg0..arg4 hold
     * fragment, ref, firstView, secondView, thirdView.
     */
    constructor(
        fragment: ProductListFilterOptFragment,
        firstView: View,
        secondView: View,
        thirdView: View,
        ref: Ref.ObjectRef<*>
    ) : this(fragment, ref, firstView, secondView, thirdView, 2)

    override fun run() {
        when (caseId) {
            0 -> OidcSecurityUtil.a(
                arg0 as URL,
                arg1 as Ref.ObjectRef<*>,
                arg2 as String,
                arg3 as ReentrantLock,
                arg4 as Condition
            )
            1 -> HomeAdapter.fillFloorLayout(
                arg0 as LinearLayout,
                arg1 as HomeAdapter,
                arg2 as HomeFloorEntity,
                arg3 as BaseViewHolder,
                arg4 as List<*>
            )
            // The argument order here differs from the storage order: arg1, the ObjectRef, is
            // passed last, after the three views in arg2..arg4, which restores the constructor's
            // parameter order.
            2 -> ProductListFilterOptFragment.reportTabCount(
                arg0 as ProductListFilterOptFragment,
                arg2 as View,
                arg3 as View,
                arg4 as View,
                arg1 as Ref.ObjectRef<*>
            )
            else -> MightAlsoLikeAdapter.invokeConvertLambda(
                arg0 as BaseViewHolder,
                arg1 as RecyclerView,
                arg2 as MightAlsoLikeAdapter,
                arg3 as StringBuilder,
                arg4 as StringBuilder
            )
        }
    }

}
