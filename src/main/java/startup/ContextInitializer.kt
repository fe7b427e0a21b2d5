package startup

import android.content.Context
import com.facebook.FacebookSdk

/**
 * Starts the SDKs that the log-in screens need (the Facebook SDK, whose LoginManager checks it
 * has been initialised) the first time a log-in screen opens.
 */
class ContextInitializer private constructor() {
    fun init(context: Context) {
        if (!FacebookSdk.isInitialized()) {
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context.applicationContext)
        }
    }

    companion object {
        @JvmStatic
        val instance = ContextInitializer()
    }
}
