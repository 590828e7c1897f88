// What the Kotlin Android Extensions plugin (gone in Kotlin 2) would generate for layout viewholder_track_info:
// an accessor for each id that the code uses, looked up by id.
package kotlinx.android.synthetic.main.viewholder_track_info.view

import com.zalleren.android.R

/**
 * Every accessor here searches the receiver's tree again on each read and throws if the id is
 * absent. When several properties of one view are set, hold it in a local rather than reading the
 * accessor repeatedly.
 */
val android.view.View.copyTrackingIdIv: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.copyTrackingIdIv)
/**
 * flEmail, flPhone and llEtaTime are all FlexboxLayouts from the flexbox library. The layout must
 * declare each of these ids with that class, or reading it throws ClassCastException.
 */
val android.view.View.flEmail: com.google.android.flexbox.FlexboxLayout get() = findViewById(R.id.flEmail)
val android.view.View.flPhone: com.google.android.flexbox.FlexboxLayout get() = findViewById(R.id.flPhone)
/**
 * llDelivery, package_id_ll and product_images_ll are plain LinearLayouts, so only LinearLayout
 * members are available on them without a further cast.
 */
val android.view.View.llDelivery: android.widget.LinearLayout get() = findViewById(R.id.llDelivery)
val android.view.View.llEtaTime: com.google.android.flexbox.FlexboxLayout get() = findViewById(R.id.llEtaTime)
val android.view.View.logisticsChannelTv: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.logisticsChannelTv)
val android.view.View.packageIdPreTv: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.packageIdPreTv)
val android.view.View.packageIdTv: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.packageIdTv)
val android.view.View.packageTimeTitleTv: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.packageTimeTitleTv)
val android.view.View.packageTimeTv: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.packageTimeTv)
val android.view.View.package_id_ll: android.widget.LinearLayout get() = findViewById(R.id.package_id_ll)
val android.view.View.product_images_ll: android.widget.LinearLayout get() = findViewById(R.id.product_images_ll)
/**
 * tracking_id_ll is typed as ConstraintLayout while the other _ll ids are LinearLayouts. The
 * declared type must match the tag in the layout for each id, or the read fails with
 * ClassCastException.
 */
val android.view.View.tracking_id_ll: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.tracking_id_ll)
val android.view.View.tvCodAmount: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvCodAmount)
val android.view.View.tvDeliveryTitle: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvDeliveryTitle)
val android.view.View.tvPackageStatus: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvPackageStatus)
/**
 * tvTrackId casts to the app's own text view class, while tvTrackTip below stays a plain TextView.
 * Changing either tag in the layout requires changing the type here too.
 */
val android.view.View.tvTrackId: com.zalleren.android.ui.view.CBAlignTextView get() = findViewById(R.id.tvTrackId)
val android.view.View.tvTrackTip: android.widget.TextView get() = findViewById(R.id.tvTrackTip)
val android.view.View.tv_phone_title: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_phone_title)
val android.view.View.tv_tracking_link: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_tracking_link)
