/*
 * Reports what the user typed after a pause. Each non-empty text change feeds a debounced function
 * bound to this view on the main thread. Only the last value entered before 2000 ms of quiet
 * reaches the stored callback.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.telnedor.litbcore.utils.viewDebounceOnMainThread

/**
 *
 * @Description:  sku输入框
 */
class SkuInputEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatEditText(context, attributeSet, defStyle) {

    /**
     * Invoked with the settled text; while null, settled input is simply dropped.
     */
    private var inputAfterTextChanged: ((changeText: String) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field to empty never reaches the debounce, so no callback fires for
                // an empty value.
                if(!s.isNullOrEmpty()) {
                    debounceInput(s.toString())
                }
            }
        })
    }

    // 输入停止2秒后才回调
    private val debounceInput: (String) -> Unit = this.viewDebounceOnMainThread(2000L) { changeText ->
        inputAfterTextChanged?.invoke(changeText)
    }
}
