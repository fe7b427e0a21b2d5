package app.crash

import com.facebook.internal.h0_2
import com.facebook.internal.instrument.InstrumentData
import com.facebook.share.internal.g_2
import crashreport.CrashFileFilter
import crashreport.CrashReportCallback
import errorreport.ErrorReportUtils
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

    /**
     * Records the crash only when the SDK appears in the stack, but always passes it on to the
     * previous handler.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        var isSdkCrash = false
        // 异常堆栈中是否包含sdk的元素
        var throwable: Throwable? = e
        var every: Throwable? = null
        // Walks the cause chain and stops if a throwable turns out to be its own cause.
        loop@ while (throwable != null && throwable !== every) {
            every = throwable
            for (stackTraceElement in throwable.stackTrace) {
                if (ErrorReportUtils.isSdkElement(stackTraceElement)) {
                    isSdkCrash = true
                    break@loop
                }
            }
            throwable = throwable.cause
        }

        if (isSdkCrash) {
            g_2.g(e)
            val instrumentData = InstrumentData(e, InstrumentData.Type.CrashReport)
            instrumentData.d()
        }
        // Chaining keeps the default crash behaviour. Without it the process would not terminate
        // as usual.
        mDefaultHandler?.uncaughtException(t, e)
    }

    class CrashReportUploader {
        fun uploadCrashReports() {
            if (h0_2.C()) {
                return
            }
            // A missing crash directory gives an empty list rather than failing.
            val directoryList = ErrorReportUtils.crashDirectory()?.listFiles(CrashFileFilter.INSTANCE)
                ?: emptyArray<File>()
            // Files that load but fail c() are dropped before sorting.
            val validReports = directoryList.map { InstrumentData.a_2.a(it) }.filter { it.c() }
            val sortedReports = validReports.sortedWith(CrashTimeComparator.INSTANCE)
            val reportArray = JSONArray()
            // At most five reports go into the payload, though the callback receives the whole
            // sorted list.
            for (i in 0 until minOf(sortedReports.size, 5)) {
                reportArray.put(sortedReports[i])
            }
            ErrorReportUtils.sendCrashReports("crash_reports", reportArray, CrashReportCallback(sortedReports,1))
        }
    }
}
