package listeners

import android.view.View
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.model.UserReview

// The click listener that ProductAdapter's review and QA row builds; [id] selects the handler that
// receives owner, target and the clicked view. (app.listener.AdapterClickListener, the hub of every
// kind, stays out: see the README.)
class AdapterClickListener(val owner: Any?, val target: Any?, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            18 -> ProductAdapter.onUserReviewClick(owner as ProductAdapter, target as UserReview, view)
        }
    }
}
