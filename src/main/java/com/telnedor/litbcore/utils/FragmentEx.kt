package com.telnedor.litbcore.utils

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@JvmName("fragmentToast")
fun Fragment.toast(text: CharSequence?) {
    context?.toast(text)
}

@JvmName("fragmentToastRes")
fun Fragment.toast(@StringRes resId: Int) {
    context?.toast(resId)
}

/** The screen height, or null while the fragment has no context. */
@JvmName("fragmentGetScreenHeight")
fun Fragment.getScreenHeight(): Int? = context?.getScreenHeight()

fun Fragment.requestPermission(permissions: Array<String>, requestCode: Int) {
    requestPermissions(permissions, requestCode)
}

/** Shows the dialog under its class name unless it is already added. */
@JvmName("dialogFragmentShowDialog")
fun DialogFragment.showDialog(manager: FragmentManager) {
    if (!isAdded) {
        show(manager, javaClass.simpleName)
    }
}

fun showDialog(fragment: DialogFragment, manager: FragmentManager) = fragment.showDialog(manager)
