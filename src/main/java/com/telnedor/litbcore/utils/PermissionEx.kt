/*
 * Checks that every listed permission is granted to the app; an empty list counts as granted.
 */
package com.telnedor.litbcore.utils

import android.content.Context
import android.content.pm.PackageManager

@JvmName("contextArePermissionGranted")
fun Context.arePermissionGranted(permissions: Array<out String>): Boolean =
    permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

fun arePermissionGranted(context: Context, vararg permissions: String): Boolean =
    context.arePermissionGranted(permissions)
