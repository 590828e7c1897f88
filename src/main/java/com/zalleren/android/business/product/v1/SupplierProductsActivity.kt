package com.zalleren.android.business.product.v1

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalleren.android.R
import com.zalleren.android.databinding.SupplierProductsActivityBinding
import com.zalleren.android.ui.activity.SwipeBackBaseActivity
import com.zalleren.android.ui.fragment.BrandProductsFragment
import com.zalleren.android.ui.fragment.SupplierProductsFragment

/**
 * A supplier's products (type 2, by "supplier_id") or a brand's (by "brand_id"), optionally in one
 * top category; the title shows how many there are once the list knows.
 */
class SupplierProductsActivity : SwipeBackBaseActivity() {
    private lateinit var binding: SupplierProductsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SupplierProductsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.leftbutton.setOnClickListener { finish() }
        if (savedInstanceState == null) {
            val fragment: Fragment = if (intent.getIntExtra("type", 0) == 2) SupplierProductsFragment() else BrandProductsFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        }
    }

    fun setTotalNum(totalNum: String) {
        binding.titleText.text = "$totalNum ${getString(R.string.items)}"
    }
}
