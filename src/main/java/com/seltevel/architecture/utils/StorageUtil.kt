/*
 * Reports the external storage path, its mount state, and its free or total space. The size
 * methods read block size and count through StatFs for the file's path, then divide the byte total
 * by 1024 raised to the unit constant. A null file yields INVALID_SIZE, and an out-of-range type
 * throws before anything is read.
 */
package com.seltevel.architecture.utils

import android.os.Environment
import android.os.StatFs

import java.io.File

object StorageUtil {
    private const val TAG = "StorageUtil"

    /**
     * The values 0 to 3 are used directly as powers of 1024, so their numbering must stay as it
     * is.
     */
    const val UNIT_TYPE_BYTE: Int = 0
    const val UNIT_TYPE_KB: Int = 1
    const val UNIT_TYPE_MB: Int = 2
    const val UNIT_TYPE_GB: Int = 3

    const val INVALID_SIZE: Long = -1

    /**
     * 获取存储路径
     */
    fun getStoragePath(): String? {
        return Environment.getExternalStorageDirectory().absolutePath + File.separator
    }

    /**
     * 存储是否可用
     */
    fun isStorageEnable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 获取存储的可用大小
     */
    fun getAvailableSize(
        file: File?,
        type: Int,
    ): Long {
        if (type < UNIT_TYPE_BYTE || type > UNIT_TYPE_GB) {
            throw IllegalArgumentException("type must be >= 0, please check your param")
        }
        if (file == null) {
            return INVALID_SIZE
        }

        val statFs = StatFs(file.path)

        // Example: 4096-byte blocks times 262144 available blocks gives 1073741824 bytes; with
        // UNIT_TYPE_MB this is divided by 1048576 to give 1024, and the Long cast drops any
        // fraction.
        val size =
            (
                statFs.blockSizeLong *
                    statFs.availableBlocksLong /
                    Math.pow(
                        1024.0,
                        type.toDouble(),
                    )
            ).toLong()
        return size
    }

    /**
     * 获取存储的总大小
     */
    fun getTotalSize(
        file: File?,
        type: Int,
    ): Long {
        // Only units up to UNIT_TYPE_MB are accepted here, so UNIT_TYPE_GB throws.
        if (type < UNIT_TYPE_BYTE || type > UNIT_TYPE_MB) {
            throw IllegalArgumentException("type must be >= 0, please check your param")
        }
        if (file == null) {
            return INVALID_SIZE
        }
        val statFs = StatFs(file.path)
        val size =
            (
                statFs.blockSizeLong *
                    statFs.blockCountLong /
                    Math.pow(
                        1024.0,
                        type.toDouble(),
                    )
            ).toLong()
        return size
    }
}
