/*
 * Screen for viewing, adding and clearing custom web view cookies kept by UatWebViewCookieHelper.
 * onCreate inflates the binding, and initView then fills the cookie box from the helper's cache
 * and wires the clear and add buttons. Adding checks both fields, passes the pair to the helper,
 * rereads the cache to refresh the box and empties the inputs.
 */
package com.zalleren.android.uat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalleren.android.databinding.ActivityCustomWebviewCookiesLayoutBinding
import com.zalleren.android.util.ToastUtil

class CustomWebViewCookiesActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityCustomWebviewCookiesLayoutBinding

    private fun initView() {
        val cookies = UatWebViewCookieHelper.getCacheCookies()
        if (cookies.isNotEmpty()) {
            viewBinding.etCookies.setText(cookies)
            // Puts the cursor after the last character of the loaded text.
            viewBinding.etCookies.setSelection(cookies.length)
        }
        viewBinding.btnClear.setOnClickListener { doClearCookiesAction() }
        viewBinding.btnAdd.setOnClickListener { doAddCookieAction() }
    }

    private fun doClearCookiesAction() {
        UatWebViewCookieHelper.clearCustomCookies()
        // Empties only the shown cookie box; the key and value inputs keep their text.
        viewBinding.etCookies.text?.clear()
    }

    private fun doAddCookieAction() {
        val key = viewBinding.etKey.text?.trim()?.toString()
        val value = viewBinding.etValue.text?.trim()?.toString()
        // Text is trimmed first, so input of only spaces counts as blank and is rejected with a
        // toast.
        if (key.isNullOrBlank() || value.isNullOrBlank()){
            ToastUtil.showToast("请输入正确的cookie！！")
            return
        }
        UatWebViewCookieHelper.addNewCookie(key, value)
        // Rereads the helper's cache instead of appending locally, so the box shows whatever the
        // helper holds after the add.
        val cookies = UatWebViewCookieHelper.getCacheCookies()
        if (cookies.isNotBlank()) {
            viewBinding.etCookies.setText(cookies)
            viewBinding.etCookies.setSelection(cookies.length)
        } else {
            viewBinding.etCookies.text?.clear()
        }
        viewBinding.etKey.text?.clear()
        viewBinding.etValue.text?.clear()
        ToastUtil.showToast("添加cookie成功")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView reads it, or the lateinit access throws.
        viewBinding = ActivityCustomWebviewCookiesLayoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
    }
}
