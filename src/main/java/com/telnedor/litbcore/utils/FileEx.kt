package com.telnedor.litbcore.utils

import android.content.Context
import java.io.File

/** True when the directory exists or was made. */
@JvmName("fileCreateOrExistsDir")
fun File.createOrExistsDir(): Boolean = if (exists()) isDirectory else mkdirs()

fun createOrExistsDir(file: File?): Boolean = file?.createOrExistsDir() ?: false

fun createOrExistsDir(path: String?): Boolean = path != null && File(path).createOrExistsDir()

/** Deletes the directory and all it holds; true when nothing is left of it. */
@JvmName("fileDeleteDir")
fun File.deleteDir(): Boolean = !exists() || deleteRecursively()

fun deleteDir(file: File?): Boolean = file?.deleteDir() ?: true

fun Context.getCacheDirPath(): String = cacheDir.absolutePath

/** The external cache directory, or the internal one when there is no external storage. */
fun getExternalCacheDirPath(context: Context): String =
    (context.externalCacheDir ?: context.cacheDir).absolutePath
