/*
 * Wraps an inflated button, progress bar and left image in a frame. showProgress saves the
 * button's text, blanks it, shows the bar and stops clicks, and hindProgress reverses this and
 * restores the saved text. Click listeners are forwarded to the inner button, so the loading state
 * also blocks them.
 */
package com.telnedor.litbcore.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.telnedor.litbcore.R
import com.telnedor.litbcore.databinding.ButtonLoadingBinding

class LoadingButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Declared above the init block so that the binding, isLoading and buttonText are set before
     * init calls hindProgress.
     */
    private var _binding: ButtonLoadingBinding? = ButtonLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    val binding: ButtonLoadingBinding get() = _binding!!
    var isLoading = false
    var buttonText = ""

    init {
        // With isLoading still false, this only hides the bar and enables the button, leaving the
        // text untouched.
        hindProgress()
        val defaultColor = resources.getColor(R.color.design_default_color_background)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)
        val text = typedArray.getString(R.styleable.LoadingButton_LoadingButtonText)
        val textColor = typedArray.getColor(R.styleable.LoadingButton_LoadingButtonTextColor, defaultColor)
        // The integer defaults to 17 and goes through the textSize setter, which treats it as sp.
        val size = typedArray.getInteger(R.styleable.LoadingButton_LoadingButtonTextSize, 17)
        typedArray.recycle()
        binding.button.text = text
        binding.button.setTextColor(textColor)
        binding.button.textSize = size.toFloat()
    }

    fun setText(text: String) {
        binding.button.text = text
    }

    fun getText(): CharSequence {
        return binding.button.text
    }

    fun setTextSize(textSize: Float) {
        binding.button.textSize = textSize
    }

    fun showProgress() {
        // Without this guard, a second call would save the already blanked text, e.g. "Submit"
        // then "", and hindProgress would restore an empty label.
        if (isLoading) return
        isLoading = true
        buttonText = binding.button.text.toString()
        binding.progressBar.visibility = View.VISIBLE
        binding.button.text = ""
        binding.button.isClickable = false
    }

    fun hindProgress() {
        val wasLoading = isLoading
        isLoading = false
        binding.progressBar.visibility = View.GONE
        binding.button.visibility = View.VISIBLE
        // Text set while idle is kept; text set during loading is replaced by the saved label.
        if (wasLoading) this.setText(buttonText)
        binding.button.isClickable = true
    }

    fun setLeftImageView(@DrawableRes idRes: Int){
        binding.ivLeft.setImageResource(idRes)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

}
