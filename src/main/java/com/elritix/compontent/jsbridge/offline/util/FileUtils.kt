package com.elritix.compontent.jsbridge.offline.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.security.MessageDigest

/**
 * File helpers of the offline H5 packages (and of the screens that clear caches or pick images).
 */
object FileUtils {

    /** Progress of a package download, then its unpacking once the file is complete. */
    interface DownloadListener {
        fun onDownloading(progress: Int)

        fun onDownloadFailed(e: Exception)

        /** The download is complete: unpack it. */
        fun unzip()
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes (the offline file index is keyed by it). */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** True for null, empty or blank text. */
    @JvmStatic
    fun isSpace(text: String?): Boolean = text.isNullOrBlank()

    /** Makes [file] ready to be written: its folder exists and no old file is in the way. */
    @JvmStatic
    fun prepareFile(file: File): Boolean {
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        if (file.exists() && !file.delete()) return false
        return file.createNewFile()
    }

    /** Deletes a file, or a folder with everything in it. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = !file.exists() || file.deleteRecursively()

    @JvmStatic
    fun deleteDirectory(dir: File): Boolean = deleteFile(dir)

    /**
     * A readable file path for [uri]: the path itself for a file uri, otherwise the content is
     * copied into the app's cache and that copy's path is returned. Null when it cannot be read.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "picked"
        val copy = File(context.cacheDir, "picked_" + md5(uri.toString()) + "_" + name)
        input.use { source -> copy.outputStream().use { source.copyTo(it) } }
        return copy.absolutePath
    }
}
