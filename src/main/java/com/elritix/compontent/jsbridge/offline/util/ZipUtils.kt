package com.elritix.compontent.jsbridge.offline.util

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** Unpacking of the offline H5 package archives. */
object ZipUtils {
    /**
     * Writes one archive entry to [destDir]/[entryName] (a folder entry just makes the folder)
     * and adds the written file to [files]. Returns false when it cannot be written.
     */
    @JvmStatic
    fun unzipChildFile(destDir: File, files: MutableList<File>, zip: ZipFile, entry: ZipEntry, entryName: String): Boolean {
        val file = File(destDir, entryName)
        files.add(file)
        if (entry.isDirectory) {
            return file.exists() || file.mkdirs()
        }
        if (!FileUtils.prepareFile(file)) return false
        return try {
            zip.getInputStream(entry).use { input -> file.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: java.io.IOException) {
            false
        }
    }
}
