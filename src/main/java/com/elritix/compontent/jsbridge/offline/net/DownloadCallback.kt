/*
 * Handles the outcome of an OkHttp call by streaming a successful response body into the file at
 * filePath, while reporting progress, failure and completion to a FileUtils.DownloadListener.
 * Transport errors, non-2xx codes, a file that cannot be prepared and exceptions during the copy
 * all go to onDownloadFailed. A finished, flushed copy triggers listener.unzip.
 */
package com.elritix.compontent.jsbridge.offline.net

import com.elritix.compontent.jsbridge.offline.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import app.offline.H5Config
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DownloadCallback(
    private val listener: FileUtils.DownloadListener,
    private val filePath: String?
) : Callback {
    /**
     * OkHttp calls this when the request could not complete; the exception is passed to the
     * listener unchanged.
     */
    override fun onFailure(call: Call, e: IOException) {
        listener.onDownloadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Creates the H5Config.rootDirPath directory before writing. The result of mkdirs is ignored.
        val dirFile = File(H5Config.rootDirPath)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        var outputStream: FileOutputStream? = null
        val file = File(filePath)
        // isSuccessful is true only for codes 200 to 299; any other code closes the response
        // before the listener hears about it.
        if (!response.isSuccessful) {
            response.close()
            listener.onDownloadFailed(IOException("Unexpected response code ${response.code}"))
            return
        }
        // Without a body there is nothing to write
        val responseBody = response.body ?: return
        val inputStream: InputStream? = responseBody.source().inputStream()
        // contentLength is -1 when the length is unknown, which turns off the progress reports
        // below.
        val total = responseBody.contentLength()
        if (inputStream != null && FileUtils.prepareFile(file)) {
            val bytes = ByteArray(2 * 1024)
            var currentBytes: Int
            var readBytes: Long
            try {
                outputStream = FileOutputStream(file)
                readBytes = 0L

                // read fills up to 2048 bytes or returns -1 at end of stream; also stores the
                // count so the test and the write use the same value.
                while (inputStream.read(bytes).also { currentBytes = it } != -1) {
                    outputStream.write(bytes, 0, currentBytes)
                    readBytes += currentBytes.toLong()
                    // Progress as a percentage of the content length
                    if (total > 0) {
                        // Example: 1024 of 4096 bytes read gives 1024f / 4096 * 100 = 25;
                        // times(1f) keeps the division from being integer division.
                        listener.onDownloading((readBytes.times(1f) / total * 100).toInt())
                    }
                }

                outputStream.flush()
                // Called after the whole body is written and flushed but before the streams close
                // in finally; an exception thrown here also reaches the catch.
                listener.unzip()

            } catch (e: Exception) {
                // Any exception while copying or from listener callbacks is reported here; the
                // partly written file is not removed.
                listener.onDownloadFailed(e)

            } finally {
                // Errors while closing are swallowed, so they never cause a second failure report.
                try {
                    inputStream.close()
                    outputStream?.close()
                } catch (e: IOException) {

                }
            }
        } else {
            responseBody.close()
            listener.onDownloadFailed(IOException("Cannot prepare file $filePath"))
        }
    }
}
