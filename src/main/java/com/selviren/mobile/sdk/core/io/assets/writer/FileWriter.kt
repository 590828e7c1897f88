package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File

/**
 * Object responsible for writing text to a file in the application's file directory.
 */
internal object FileWriter {
    /**
     * Resolves a [File] object for the specified file name within the application's file directory.
     *
     * @param fileName The name of the file to be resolved.
     * @return A [File] object representing the file within the application's file directory, or null if [KlarnaMobileSDKCommon.application] or its application context is null.
     */
    fun resolveFile(fileName: String): File? {
        // Uses the application context, so the path does not depend on a short-lived component.
        // Both null links make the result null, and writeText then does nothing.
        return KlarnaMobileSDKCommon.application?.applicationContext?.let {
            File(it.filesDir, fileName)
        }
    }

    /**
     * Writes the given [text] to the specified [file] in a synchronized way.
     *
     * @param file The file to which the text will be written; if null, no operation is performed.
     * @param text The text to be written to the file.
     * @return `true` if the text was written, `false` if [file] is null.
     */
    @Synchronized
    fun writeText(file: File?, text: String): Boolean {
        // File.writeText returns Unit, so the comparison is true whenever file is non-null. I/O
        // failures surface as exceptions rather than false, and the existing content is replaced,
        // not appended.
        return file?.writeText(text) != null
    }
}
