/*
 * Reads a whole text source, either an app asset or a filesystem path, into a String decoded as
 * UTF-8. Both readers copy through a 1024-char buffer into a StringBuilder and close the reader
 * through use. The asset reader returns null on any exception. The path reader returns whatever
 * was read, which is empty when the path is missing or is not a regular file.
 */
package com.seltevel.architecture.utils

import android.content.Context

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader

object JsonFileUtils {
    private const val DEFAULT_ENCODE = "UTF-8"

    fun getJsonFromAsset(
        context: Context,
        fileName: String?,
    ): String? {
        // On any exception, including a null fileName or a missing asset, the trace is printed and
        // null is returned.
        val result = StringBuilder(1000)
        try {
            val assets = context.resources.assets
            val bf: Reader =
                InputStreamReader(
                    assets.open(
                        fileName!!,
                    ),
                    DEFAULT_ENCODE,
                )
            bf.use {
                val buffer = CharArray(1024)
                var length: Int
                // The also block stores the count, so the loop stops at -1 (end of stream) and
                // appends only the chars actually read into the buffer.
                while (bf.read(buffer).also { length = it } != -1) {
                    result.append(buffer, 0, length)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return result.toString()
    }

    fun getJsonFromFile(filePath: String): String {
        var file: File? = null
        val sb = StringBuilder(1000)
        try {
            file = File(filePath)
            if (file.exists() && file.isFile) {
                val bf: Reader =
                    InputStreamReader(
                        FileInputStream(file),
                        DEFAULT_ENCODE,
                    )
                bf.use {
                    val buffer = CharArray(1024)
                    var length: Int
                    while (bf.read(buffer).also { length = it } != -1) {
                        sb.append(buffer, 0, length)
                    }
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here, and any content read before the error is still
            // returned.
            e.printStackTrace()
        }

        return sb.toString()
    }
}
