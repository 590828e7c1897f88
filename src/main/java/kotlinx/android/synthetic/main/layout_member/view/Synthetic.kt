// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout layout_member:
// an accessor for each id that the code uses, looked up by id.
package kotlinx.android.synthetic.main.layout_member.view

import com.zalleren.android.R

val android.view.View.iv_question: android.widget.ImageView get() = findViewById(R.id.iv_question)
val android.view.View.ll_origin_price: android.widget.LinearLayout get() = findViewById(R.id.ll_origin_price)
val android.view.View.switch1: android.widget.Switch get() = findViewById(R.id.switch1)
val android.view.View.tv_expired_date: android.widget.TextView get() = findViewById(R.id.tv_expired_date)
val android.view.View.tv_member_desc: android.widget.TextView get() = findViewById(R.id.tv_member_desc)
val android.view.View.tv_member_info: android.widget.TextView get() = findViewById(R.id.tv_member_info)
val android.view.View.tv_origin_price: com.zalleren.android.ui.view.HorizontalLineTextView get() = findViewById(R.id.tv_origin_price)
val android.view.View.tv_price: android.widget.TextView get() = findViewById(R.id.tv_price)
val android.view.View.tv_price_desc: android.widget.TextView get() = findViewById(R.id.tv_price_desc)
