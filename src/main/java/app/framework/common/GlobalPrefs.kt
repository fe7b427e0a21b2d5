package app.framework.common

import android.content.SharedPreferences

/**
 * The process-wide preference files, opened once in MatrixApplication.onCreate before anything
 * reads them: "global_pref" (push tokens, settings), "global_pref_2" (offline-package and
 * other timestamps) and "select_environment_name" (the chosen server environment).
 */
object GlobalPrefs {
    @JvmStatic
    lateinit var global: SharedPreferences

    @JvmStatic
    lateinit var global2: SharedPreferences

    @JvmStatic
    lateinit var environment: SharedPreferences
}
