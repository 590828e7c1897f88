// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout item_filter_layout:
// an accessor for each id that the code uses, looked up by id.
package kotlinx.android.synthetic.main.item_filter_layout.view

import com.zalleren.android.R

/**
 * Each read runs findViewById on the receiver and its descendants, with no caching, so code that
 * binds many rows pays a tree search every time. A missing id gives a platform null, which fails
 * the non-null return type and throws a NullPointerException at the read.
 */
val android.view.View.bottom_divide: android.view.View get() = findViewById(R.id.bottom_divide)
val android.view.View.edit_max: android.widget.EditText get() = findViewById(R.id.edit_max)
val android.view.View.edit_min: android.widget.EditText get() = findViewById(R.id.edit_min)
val android.view.View.iv_view_more: android.widget.ImageView get() = findViewById(R.id.iv_view_more)
val android.view.View.llPrice: android.widget.LinearLayout get() = findViewById(R.id.llPrice)
val android.view.View.llViewMore: android.widget.LinearLayout get() = findViewById(R.id.llViewMore)
val android.view.View.llViewType: android.widget.LinearLayout get() = findViewById(R.id.llViewType)
val android.view.View.radioButton: android.widget.RadioButton get() = findViewById(R.id.radioButton)
/**
 * This id is read as a CheckBox. The view under it must be a CheckBox or a subclass, or the read
 * throws ClassCastException.
 */
val android.view.View.radioMultipleButton: android.widget.CheckBox get() = findViewById(R.id.radioMultipleButton)
val android.view.View.rating: android.widget.ImageView get() = findViewById(R.id.rating)
val android.view.View.switchView: android.widget.Switch get() = findViewById(R.id.switchView)
val android.view.View.tvName: android.widget.TextView get() = findViewById(R.id.tvName)
val android.view.View.tvValue: android.widget.TextView get() = findViewById(R.id.tvValue)
val android.view.View.tv_view_more: android.widget.TextView get() = findViewById(R.id.tv_view_more)
/**
 * Both icon accessors cast to the app's own view class, so the layout tag for viewGrid and
 * viewList must be that class.
 */
val android.view.View.viewGrid: com.zalleren.android.ui.widget.LitbIconView get() = findViewById(R.id.viewGrid)
val android.view.View.viewList: com.zalleren.android.ui.widget.LitbIconView get() = findViewById(R.id.viewList)
