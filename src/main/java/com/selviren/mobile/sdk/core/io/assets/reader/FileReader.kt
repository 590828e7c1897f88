package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

import java.io.File
import java.io.FileNotFoundException

/**
 * The [FileReader] is responsible for reading persisted files from disk.
 */
internal object FileReader {

    /**
     * Trys to locate the file with given [fileName] in the application's files directory
     *
     * @return A [File] if it exists or null if not found
     */
    fun findFile(fileName: String): File? {
        // Returns null when no application has been registered with the SDK or it has no context.
        // The lookup is relative to the app's internal files directory.
        KlarnaMobileSDKCommon.application?.applicationContext?.let { applicationContext ->
            File(applicationContext.filesDir, fileName).takeIf { it.exists() }?.let { file ->
                return file
            }
        }

        // Reached when there is no context or when the file does not exist.
        return null
    }


    /**
     * Read the [file] text synchronously
     *
     * @return The [File] text
     */
    @Synchronized
    @Throws(FileNotFoundException::class)
    fun readText(file: File): String {
        // Lock and read file
        return file.readText()
    }
}
