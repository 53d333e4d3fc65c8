package com.seltevel.architecture.utils

import java.io.File

object FileUtils {
    /** Deletes the directory with everything in it; true when nothing is left. */
    @JvmStatic fun deleteDir(dir: File): Boolean = !dir.exists() || dir.deleteRecursively()
}
