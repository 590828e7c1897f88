// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout checkout_product_list_item:
// an accessor for each id that the code uses, looked up by id.
package kotlinx.android.synthetic.main.checkout_product_list_item.view

import com.zalleren.android.R

val android.view.View.imageView: com.zalleren.android.ui.view.FixedShapeImageView get() = findViewById(R.id.imageView)
val android.view.View.imageView_: com.zalleren.android.ui.view.FixedShapeImageView get() = findViewById(R.id.imageView_)
val android.view.View.mask: android.view.View get() = findViewById(R.id.mask)
val android.view.View.tvErrorTips: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvErrorTips)
val android.view.View.tvName: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvName)
val android.view.View.tvPrice: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvPrice)
val android.view.View.tvQTY: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvQTY)
val android.view.View.tvSKU: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvSKU)
val android.view.View.tvWarn: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvWarn)
val android.view.View.tv_new_user_tag: com.zalleren.android.common.widget.NewUserTagView get() = findViewById(R.id.tv_new_user_tag)
val android.view.View.viewLine: android.view.View get() = findViewById(R.id.viewLine)
