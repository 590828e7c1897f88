// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout viewholder_order_info:
// an accessor for each id that the code uses, looked up by id.
package kotlinx.android.synthetic.main.viewholder_order_info.view

import com.zalleren.android.R

val android.view.View.iv_copy: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_copy)
val android.view.View.tvOrderDate: android.widget.TextView get() = findViewById(R.id.tvOrderDate)
val android.view.View.tvOrderNo: android.widget.TextView get() = findViewById(R.id.tvOrderNo)
val android.view.View.tv_date: android.widget.TextView get() = findViewById(R.id.tv_date)
val android.view.View.tv_no: android.widget.TextView get() = findViewById(R.id.tv_no)
val android.view.View.tv_shipping: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_shipping)
