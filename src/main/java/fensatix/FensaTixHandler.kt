/*
 * Keeps a weak set of objects that threw. When enabled, it marks the object and, once the Facebook
 * SDK is initialized, sends the throwable to its exception analyzer and saves crash-shield
 * instrument data.
 */
package fensatix

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

internal object FensaTixHandler {
    /**
     * Weak keys let marked objects be garbage collected, so isObjectCrashing stops reporting them
     * once they are gone.
     */
    private val crashedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean {
        return crashedObjects.contains(o)
    }

    @JvmStatic
    fun reportCrash(e: Throwable, o: Any) {
        if (!enabled) {
            return
        }
        crashedObjects.add(o)
        // Before SDK initialization, the object is still marked but nothing is reported.
        if (FacebookSdk.isInitialized()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
    }
}
