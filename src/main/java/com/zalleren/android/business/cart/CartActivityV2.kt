/*
 * Hosts the cart screen. On first creation it adds CartFragmentV2 with "main_tab" set to false
 * into fragment_container, and it forwards activity results with request code 129 to
 * GoogleAuthManager.
 */
package com.zalleren.android.business.cart

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.common.thirdsdk.google.GoogleAuthManager

class CartActivityV2: BaseActivityV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_v2)
        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState != null) {
            return
        }
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add<CartFragmentV2>(R.id.fragment_container,args = bundleOf("main_tab" to false))
        }
    }
    
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            129 -> {
                GoogleAuthManager.onAuthResult(requestCode, data)
            }
        }
    }
    
}
