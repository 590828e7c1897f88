// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout order_detail_recycle_view:
// an accessor for each id that the code uses, looked up by id (a Fragment's gives null while the fragment has no view).
package kotlinx.android.synthetic.main.order_detail_recycle_view

import com.zalleren.android.R
import kotlinx.android.synthetic.FragmentViews

val android.app.Activity.backtotop: android.widget.ImageButton get() = findViewById(R.id.backtotop)
val androidx.fragment.app.Fragment.backtotop get() = FragmentViews.find<android.widget.ImageButton>(this, R.id.backtotop)
val android.view.View.backtotop: android.widget.ImageButton get() = findViewById(R.id.backtotop)
val android.app.Activity.recyclerview: com.zalleren.android.ui.view.NestedParentRecyclerView get() = findViewById(R.id.recyclerview)
val androidx.fragment.app.Fragment.recyclerview get() = FragmentViews.find<com.zalleren.android.ui.view.NestedParentRecyclerView>(this, R.id.recyclerview)
val android.view.View.recyclerview: com.zalleren.android.ui.view.NestedParentRecyclerView get() = findViewById(R.id.recyclerview)
