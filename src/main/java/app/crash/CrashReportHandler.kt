/*
 * Saves crash reports for crashes that involve the SDK and uploads them later. uncaughtException
 * walks the throwable and its causes for a stack frame that InstrumentUtility.isFromFbOrMeta
 * accepts. On a match it runs ExceptionAnalyzer and saves an InstrumentData crash report, then
 * passes the crash to the wrapped handler. The shared uploader loads the saved reports, keeps the
 * valid ones and sends up to five in one request.
 */
package app.crash

import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File

class CrashReportHandler(
    @JvmField val mDefaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    companion object {
        @JvmField
        val TAG: String? = CrashReportHandler::class.java.canonicalName

        @JvmField
        val uploader = CrashReportUploader()

        @JvmField
        var instance: CrashReportHandler? = null
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var isSdkCrash = false
        // 异常堆栈中是否包含sdk的元素
        var throwable: Throwable? = e
        var every: Throwable? = null
        // Ends at the last cause, or when a cause is the same object as the throwable just
        // checked, so an exception that is its own cause is scanned once.
        loop@ while (throwable != null && throwable !== every) {
            every = throwable
            for (stackTraceElement in throwable.stackTrace) {
                if (InstrumentUtility.isFromFbOrMeta(stackTraceElement)) {
                    isSdkCrash = true
                    break@loop
                }
            }
            throwable = throwable.cause
        }

        // The report is saved before delegating, since the wrapped handler may end the process.
        if (isSdkCrash) {
            ExceptionAnalyzer.execute(e)
            val instrumentData = InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport)
            instrumentData.save()
        }
        mDefaultHandler?.uncaughtException(t, e)
    }

    class CrashReportUploader {
        fun uploadCrashReports() {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val directoryList = InstrumentUtility.listExceptionReportFiles()
            val validReports = directoryList.map { InstrumentData.Builder.load(it) }.filter { it.isValid }
            // Ordered by InstrumentData's own compareTo, so with eight valid reports only the
            // first five in that order go into the array.
            val sortedReports = validReports.sortedWith { o1, o2 -> o1.compareTo(o2) }
            val reportArray = JSONArray()
            for (i in 0 until minOf(sortedReports.size, 5)) {
                reportArray.put(sortedReports[i])
            }
            InstrumentUtility.sendReports("crash_reports", reportArray) { response ->
                // Sent reports are deleted only once the server says so.
                try {
                    // A missing or non-boolean success field throws, the exception is swallowed,
                    // and the files stay for a later upload.
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        sortedReports.forEach { it.clear() }
                    }
                } catch (_: org.json.JSONException) {
                }
            }
        }
    }
}
