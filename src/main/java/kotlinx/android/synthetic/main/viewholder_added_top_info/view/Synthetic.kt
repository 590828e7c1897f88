// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout viewholder_added_top_info:
// an accessor for each id that the code uses, looked up by id.
package kotlinx.android.synthetic.main.viewholder_added_top_info.view

import com.zalleren.android.R

val android.view.View.ivProduct: com.zalleren.android.ui.view.FixedShapeImageView get() = findViewById(R.id.ivProduct)
val android.view.View.mask: android.view.View get() = findViewById(R.id.mask)
