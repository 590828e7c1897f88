/*
 * Shows a one-screen picker where the user ticks which groups they shop for and which categories
 * interest them, then uploads the picks. initSource fills two fixed lists of UserLikeBean, and
 * onCreate must call it before building rows from them: a vertical list for shopping-for and a
 * grid for interests. Each row's checkbox listener adds or removes the item's value in
 * selectShoppingList or selectInterestList, and onConfirm joins those lists and hands them to
 * UserLikesRequest. Skip and confirm both close the screen, while back presses are swallowed.
 */
package com.zalleren.android.business.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.analytics.v2.trackScreenEvent
import com.zalleren.android.databinding.ActivityUserLikesBinding
import com.zalleren.android.util.StatusBarUtil

open class UserLikesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserLikesBinding
    
    private var mShoppingForList = arrayListOf<UserLikeBean>()
    var mInterestedInList = arrayListOf<UserLikeBean>()
    
    val selectShoppingList = ArrayList<String>()                        // 选中的shopping for
    val selectInterestList = ArrayList<String>()                        //  选中的interest in
    
    val request = UserLikesRequest(this)
    
    /**
     * Overriding without calling super swallows the system back press, so the screen closes only
     * through the skip or confirm handlers.
     */
    override fun onBackPressed() {
        // do nothing
    }
    
    /**
     * Each UserLikeBean pairs an icon, the value that gets uploaded and a localized label shown to
     * the user; the value, not the label, is what ends up in the selection lists.
     */
    fun initSource() {
        mShoppingForList = arrayListOf(
                UserLikeBean(R.drawable.women, "women", getString(R.string.women)),
                UserLikeBean(R.drawable.men, "men", getString(R.string.men)),
                UserLikeBean(R.drawable.kids, "kids", getString(R.string.kids)),
                UserLikeBean(R.drawable.family, "family", getString(R.string.family))
        )
        
        mInterestedInList = arrayListOf(
                UserLikeBean(R.drawable.clothes, "clothes", getString(R.string.clothes)),
                UserLikeBean(R.drawable.shoesbags, "shoesBags", getString(R.string.shoes_bags)),
                UserLikeBean(R.drawable.sports, "sports", getString(R.string.sports)),
                UserLikeBean(R.drawable.homeliving, "homeLiving", getString(R.string.home_living)),
                UserLikeBean(R.drawable.wedding, "wedding", getString(R.string.wedding)),
                UserLikeBean(R.drawable.plussize, "plusSize", getString(R.string.plus_size))
        )
    }
    
    /**
     * Uploads only when at least one item is ticked, sending interests first and shopping groups
     * second as comma-joined values in tap order, e.g. ticking men then women gives "men,women".
     * The empty callback and the immediate finish mean the screen closes without waiting for the
     * upload result.
     */
    fun onConfirm() {
        if (selectShoppingList.size > 0 || selectInterestList.size > 0) {
            request.uploadUserLikes(selectInterestList.joinToString(","), selectShoppingList.joinToString(",")) {}
        }
        finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("UserLikes", "onCreate")
        
        StatusBarUtil.setTransparentStatusBar(this)
        binding = ActivityUserLikesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must precede the row-building loops below, which iterate these lists.
        initSource()
        ReportUtils.sendReportEvent(ReportUtils.createUserLikesEvent("done"), ECtrLogAction.SHOW)
        trackScreenEvent(TrackerEvent("", "shoppingexpect"))
        
        binding.tvSkip.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createUserLikesEvent("skip"), ECtrLogAction.CLICK)
            trackActionEvent(TrackerEvent("", "shoppingexpect", "skip"))
            finish()
        }
        binding.btnConfirm.setOnClickListener {
            trackActionEvent(TrackerEvent("", "shoppingexpect", "done"))
            
            onConfirm()
        }
        
        // Clears any children the layout already contains so only the generated rows remain.
        binding.llShoppingFor.removeAllViews()
        mShoppingForList.forEach {
            // Inflating with a null parent drops the item layout's root params, which is why
            // layoutParams is assigned explicitly below.
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_shopping_for, null)
            itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(it.resId)
            itemView.findViewById<TextView>(R.id.tv_category).text = it.showName
            val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomMargin = 12.dp
            itemView.layoutParams = layoutParams
            
            // Keeps selectShoppingList free of duplicates and lifts the checked row by 1dp as the
            // visual cue; unchecking removes the value and flattens the row again.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!selectShoppingList.contains(it.value)) {
                        selectShoppingList.add(it.value)
                    }
                    itemView.elevation = 1.dp.toFloat()
                    
                } else {
                    if (selectShoppingList.contains(it.value)) {
                        selectShoppingList.remove(it.value)
                    }
                    itemView.elevation = 0f
                }
            }
            // 点击区域扩大，让用户点击任何区域都自动勾选CheckBox
            itemView.setOnClickListener {
                // performClick toggles the checkbox, which in turn fires the listener above, so
                // row taps and checkbox taps share one path.
                checkBox.performClick()
            }
            binding.llShoppingFor.addView(itemView)
        }
        
        binding.glInterestedIn.removeAllViews()
        mInterestedInList.forEachIndexed { i: Int, it: UserLikeBean ->
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_interested_in, null)
            itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(it.resId)
            itemView.findViewById<TextView>(R.id.tv_category).text = it.showName
            val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
            // Same bookkeeping as the shopping rows, but against selectInterestList.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!selectInterestList.contains(it.value)) {
                        selectInterestList.add(it.value)
                    }
                    itemView.elevation = 1.dp.toFloat()
                    
                } else {
                    if (selectInterestList.contains(it.value)) {
                        selectInterestList.remove(it.value)
                    }
                    itemView.elevation = 0f
                }
            }
            // 点击区域扩大，让用户点击任何区域都自动勾选CheckBox
            itemView.setOnClickListener {
                checkBox.performClick()
            }
            
            // Weight 1 on both specs with width 0 lets the grid divide its width evenly among
            // columns and stretch rows, while the right and bottom margins space the cells 12dp
            // apart.
            itemView.layoutParams = GridLayout.LayoutParams().apply {
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
                rightMargin = 12.dp
                bottomMargin = 12.dp
                width = 0
            }
            binding.glInterestedIn.addView(itemView)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        Log.d("UserLikes", "onDestroy")
    }
    
    override fun onPause() {
        super.onPause()
        Log.d("UserLikes", "onPause")
    }
    
    override fun onResume() {
        super.onResume()
        Log.d("UserLikes", "onResume")
    }
    
    override fun onStop() {
        super.onStop()
        Log.d("UserLikes", "onStop")
    }
}
