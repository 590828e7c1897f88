/*
 * A cart quantity stepper: a minus button, a value text and a plus button inflated from a layout,
 * plus a dropdown listing every allowed count. Plus and minus move currentQuantity by
 * deltaQuantity within minQuantity..maxQuantity and report through OnQuantityChanged. A registered
 * OnLimitPurchaseQtyChange sends both buttons through changeQty instead. Callers set the count
 * with setQuantity, setRealQty or changeQty, and these share button tints, enabled states and the
 * isLimitedQty flag with modifyViewClickable. Tapping the value text opens the dropdown only after
 * the public setQuantity has run.
 */
package com.zalleren.android.business.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.textview.MaterialTextView
import com.zalleren.android.R
import com.zalleren.android.util.ToastUtil

class QuantityLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Used only in init, as the first count shown. Its default is 0, which is below the default
     * minimum of 1.
     */
    private var startQuantity: Int = 0 // 初始数量
    private var minQuantity: Int = 0  // 最小
    private var maxQuantity: Int = 0  // 最大
    /**
     * Step size for one plus or minus tap. It is 1 unless the XML sets it.
     */
    private var deltaQuantity: Int = 0 // 每次添加数值
    private var textColorRes: Int = 0
    private var enable: Boolean = true
    private val btnMinus: AppCompatImageView
    private val btnPlus: AppCompatImageView
    private val tvValue: MaterialTextView
    private var currentQuantity: Int = 0
    private var onQuantityChanged: OnQuantityChanged? = null // 监听事件
    private var onLimitPurchaseQtyChanged: OnLimitPurchaseQtyChange? = null

    /**
     * Set only by the plus branch of modifyViewClickable. While it is true, a plus tap shows the
     * stock toast instead of stepping.
     */
    private var isLimitedQty = false //当前的数是否已经超过限制购买的数量

    init {
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.item_quantity_view, this)

        obtainStyledAttributes(context, attrs, defStyleAttr)

        btnMinus = findViewById(R.id.btnMinus)
        btnPlus = findViewById(R.id.btnPlus)
        tvValue = findViewById(R.id.tvValue)

        // With a lone Int argument, Kotlin picks the private setQuantity(Int), because it needs no
        // default arguments. The listener is still null at this point.
        setQuantity(startQuantity)

        // Runs after the count is set, so isLimitedQty ends up following the enable flag alone.
        setEnable(enable)

        btnMinus.setOnClickListener {
            //限制购买
            if (onLimitPurchaseQtyChanged != null) {
                // With a limit listener registered, both buttons jump to maxQuantity through
                // changeQty rather than stepping.
                changeQty(maxQuantity)
            } else {
                setQuantity(true)
            }
        }
        btnPlus.setOnClickListener {
            if (onLimitPurchaseQtyChanged != null) {
                changeQty(maxQuantity)
            } else if (isLimitedQty) {
                //如果是限制购买下禁用
                ToastUtil.showToast(
                    it.context.getString(R.string.only_s_stock).format(maxQuantity.toString())
                )
            } else {
                setQuantity(false)
            }
        }
    }

    /**
     * 读取自定义属性
     */
    private fun obtainStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // When the view is built in code, the else branch sets the same defaults that the
        // TypedArray reads fall back to.
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.QuantityLayout,
                defStyleAttr,
                0
            ).run {

                // Values are read by styleable index. The TypedArray must be recycled after the
                // last read.
                minQuantity = getInteger(
                    4, 1
                )
                maxQuantity = getInteger(
                    3, 99
                )
                startQuantity = getInteger(
                    5, 0
                )
                deltaQuantity = getInteger(
                    1, 1
                )
                textColorRes = getResourceId(
                    0,
                    R.color.color_333333
                )
                enable = getBoolean(
                    2,
                    true
                )
                recycle()
            }
        }else{
            minQuantity = 1
            maxQuantity = 99
            startQuantity = 0
            deltaQuantity = 1
            textColorRes = R.color.color_333333
            enable = true
        }
    }

    /**
     * Both calls pass canDelete true, so the minus button is only tinted dark and keeps its
     * enabled state.
     */
    private fun setEnable(enable: Boolean) {
        modifyViewClickable(enable, true,true)
        modifyViewClickable(enable, false,true)
        //文本颜色修改
        tvValue.setTextColor(
            when (enable) {
                true -> {
                    ContextCompat.getColor(context, R.color.color_333333)
                }
                false -> {
                    ContextCompat.getColor(context, R.color.color_666666)
                }
            }

        )
    }

    private fun setQuantity(isMinus: Boolean) {
        if (isMinus) {
            // Example with delta 1 and min 1: from 3 gives (2,false), from 2 gives (1,false), and
            // from 1 gives (1,true). So a tap at the minimum asks the listener to delete.
            val pair = subtractQuantity(currentQuantity)
            currentQuantity = pair.first
            onQuantityChanged?.onQuantityChangedListener(currentQuantity,pair.second)
        } else {
            currentQuantity = addQuantity(currentQuantity)
            onQuantityChanged?.onQuantityChangedListener(currentQuantity, false)
        }

        tvValue.text = currentQuantity.toString()
    }

    // 相加数量
    private fun addQuantity(quantity: Int): Int {
        // Example with delta 1 and max 99: 98 becomes 99 and marks isLimitedQty, so the next plus
        // tap shows the toast.
        return if (quantity + deltaQuantity >= maxQuantity) {
            //"+"  不可点击
            modifyViewClickable(false, false,true)
            maxQuantity
        } else {
            modifyViewClickable(true, true,true)
            quantity + deltaQuantity
        }
    }

    /**
     * isSubtract picks the button. For minus, canDelete true only tints it dark and leaves it
     * clickable, so a tap at the minimum can still report delete. For minus with canDelete false,
     * both the enabled state and the tint follow enable. For plus, the enabled state never
     * changes; only the tint and isLimitedQty follow enable.
     */
    private fun modifyViewClickable(enable: Boolean, isSubtract: Boolean,canDelete:Boolean) {
        if (isSubtract) {
            if (canDelete){
                ImageViewCompat.setImageTintList(
                    btnMinus,
                    AppCompatResources.getColorStateList(context, R.color.color_333333)
                )
            }else{
                btnMinus.isEnabled = enable
                if (enable) {
                    ImageViewCompat.setImageTintList(
                        btnMinus,
                        AppCompatResources.getColorStateList(context, R.color.color_333333)
                    )
                } else {
                    ImageViewCompat.setImageTintList(
                        btnMinus,
                        AppCompatResources.getColorStateList(context, R.color.color_f2f2f2)
                    )
                }
            }

        } else {
            isLimitedQty = enable.not()
            if (enable) {
                ImageViewCompat.setImageTintList(
                    btnPlus,
                    AppCompatResources.getColorStateList(context, R.color.color_333333)
                )
            } else {
                ImageViewCompat.setImageTintList(
                    btnPlus,
                    AppCompatResources.getColorStateList(context, R.color.color_f2f2f2)
                )
            }

        }
    }

    // 减数量
    // 判断当前数字是否小于最小值
    private fun subtractQuantity(quantity: Int): Pair<Int, Boolean> {
        // The result is clamped to minQuantity. The Boolean is true only when the step would go
        // below the minimum, not when it lands on it.
        return if (quantity - deltaQuantity <= minQuantity) {
            modifyViewClickable(false, true,true)
            minQuantity to (quantity - deltaQuantity < minQuantity)
        } else {
            // Stepping down from the cap clears isLimitedQty and tints plus dark again.
            modifyViewClickable(true, false,true)
            (quantity - deltaQuantity) to false
        }
    }

    /**
     * 监听回调
     */
    fun addOnQuantityChanged(changed: OnQuantityChanged) {
        this.onQuantityChanged = changed
    }

    fun getQuantity(): Int {
        return currentQuantity
    }

    /**
     * 设置限制购买数量的  select change 监听回调
     */
    fun addLimitPurchaseChangeListener(qtyChange: OnLimitPurchaseQtyChange) {
        onLimitPurchaseQtyChanged = qtyChange
    }
    /**
     * 设置数量上限
     */
    fun setQuantity(value: Int, minQty: Int = 1, maxQty: Int = 99) {
        minQuantity = minQty
        // Unlike setRealQty, this caps the maximum, so maxQty 150 becomes 99.
        maxQuantity = if (maxQty > 99) 99 else maxQty
        currentQuantity = value
        // Only the bound cases are handled. A value inside the range leaves isLimitedQty and the
        // tints as they were.
        if (value <= minQty) {
            modifyViewClickable(false, true, true)
        }
        if (value >= maxQuantity) {
            modifyViewClickable(false, false, true)
        }
        tvValue.text = currentQuantity.toString()
        // Each tap builds a new QtyChoicePopupWindow from the current bounds. If minQuantity is
        // not below maxQuantity, no window is created and showing it does nothing. A pick goes
        // through the private setQuantity(Int).
        tvValue.setOnClickListener {
            // 显示popup弹框
            val popupWindow = QtyChoicePopupWindow(context)
            popupWindow.initPopupWindow(minQuantity, maxQuantity, currentQuantity)
            popupWindow.setOnChanged {
                setQuantity(it)
            }
            popupWindow.showAsDropDown(tvValue, 0, 0)
        }
    }
    /**
     * 用于重置 购物车数量
     */
    fun setRealQty(value: Int, minQty: Int = 1, maxQty: Int = 99) {
        minQuantity = minQty
        maxQuantity = maxQty
        currentQuantity = value
        tvValue.text = value.toString()
        // canDelete is false here, so minus is really enabled or disabled. For example, value 1
        // with min 1 disables it.
        modifyViewClickable(value > minQty, true,false)
        // Plus stays clickable either way. Value 5 with max 5 sets isLimitedQty, so the next plus
        // tap shows the stock toast.
        modifyViewClickable(value < maxQty, false,false)
    }

    /**
     * 用于重置数量样式
     */
    fun showErrorQty() {
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.red))
    }

    fun showInvalidQty() {
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
    }

    fun showNormalQty() {
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
    }

    /**
     * 根据数量更新按钮状态，并通知限购监听
     */
    fun changeQty(currQty: Int) {
        // This sets the enabled state on both buttons and uses its own disabled tint. It leaves
        // isLimitedQty untouched.
        if (currQty >= maxQuantity) {
            btnPlus.isEnabled = false
            ImageViewCompat.setImageTintList(
                btnPlus,
                AppCompatResources.getColorStateList(context, R.color.color_CCCCCC)
            )
        } else {
            btnPlus.isEnabled = true
            ImageViewCompat.setImageTintList(
                btnPlus,
                AppCompatResources.getColorStateList(context, R.color.color_333333)
            )
        }

        if (currQty <= minQuantity) {
            btnMinus.isEnabled = false
            ImageViewCompat.setImageTintList(
                btnMinus,
                AppCompatResources.getColorStateList(context, R.color.color_CCCCCC)
            )
        } else {
            btnMinus.isEnabled = true
            ImageViewCompat.setImageTintList(
                btnMinus,
                AppCompatResources.getColorStateList(context, R.color.color_333333)
            )
        }
        currentQuantity = currQty
        tvValue.text = currQty.toString()

        // Only the limit listener is told; OnQuantityChanged is not called.
        onLimitPurchaseQtyChanged?.onLimitPurchaseQtyChangeListener(currentQuantity)
    }

    private fun setQuantity(quantity: Int) {
        this.currentQuantity = quantity
        tvValue.text = quantity.toString()
        // Called with one argument, so delete takes its default of false.
        onQuantityChanged?.onQuantityChangedListener(currentQuantity)
    }

    /**
     * 不可用时置灰并禁用加减按钮
     */
    fun setQtyEnable(enable: Boolean){
        // Passing true changes nothing. Afterwards, minus is enabled again only by setRealQty or
        // changeQty, and plus only by changeQty.
        if (!enable){
            tvValue.setTextColor(
                 ContextCompat.getColor(context, R.color.color_f2f2f2)
            )
            ImageViewCompat.setImageTintList(
                btnMinus,
                AppCompatResources.getColorStateList(context, R.color.color_f2f2f2)
            )
            ImageViewCompat.setImageTintList(
                btnPlus,
                AppCompatResources.getColorStateList(context, R.color.color_f2f2f2)
            )
            btnMinus.isEnabled = false
            btnPlus.isEnabled = false
        }
    }

    interface OnQuantityChanged {
        /**
         * delete is true only from a minus tap that would step below minQuantity. Plus taps and
         * picks from the dropdown always report false.
         */
        fun onQuantityChangedListener(quantity: Int,delete:Boolean = false)
    }

    fun interface OnLimitPurchaseQtyChange{
        fun onLimitPurchaseQtyChangeListener(quantity: Int)
    }
}
