// Stand-in for androidx.fragment.app's FragmentManager.commit {} and FragmentTransaction.add<F>() (AndroidX Fragment KTX, not served here).
@file:JvmName("FragmentTransactionKt")
package androidx.fragment.app

import android.os.Bundle

inline fun FragmentManager.commit(allowStateLoss: Boolean = false, body: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    transaction.body()
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

inline fun <reified F : Fragment> FragmentTransaction.add(containerViewId: Int, tag: String? = null, args: Bundle? = null): FragmentTransaction =
    add(containerViewId, F::class.java, args, tag)
