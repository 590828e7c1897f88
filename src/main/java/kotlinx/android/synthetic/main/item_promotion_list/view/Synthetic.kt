// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout item_promotion_list:
// an accessor for each id that the code uses, looked up by id.
package kotlinx.android.synthetic.main.item_promotion_list.view

import com.zalleren.android.R

val android.view.View.btnSubmit: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.btnSubmit)
val android.view.View.ivClose: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.ivClose)
val android.view.View.promotionListView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.promotionListView)
