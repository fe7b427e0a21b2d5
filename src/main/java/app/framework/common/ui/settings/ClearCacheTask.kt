/*
 * Wipes several on-disk caches in one blocking call and returns true once every step has run; any
 * exception thrown along the way propagates to whoever runs the Callable.
 */
package app.framework.common.ui.settings

import analytics.AnalyticsTracker
import com.bumptech.glide.Glide
import com.elritix.compontent.jsbridge.offline.util.FileUtils
import group.deny.app.util.DirectoryUtils
import java.io.File
import java.util.concurrent.Callable
import app.offline.H5Config

class ClearCacheTask(private val fragment: SettingsFragment) : Callable<Boolean> {
    override fun call(): Boolean {
        // requireContext throws if the fragment is no longer attached when the task runs.
        val context = fragment.requireContext()
        // Glide requires disk-cache clearing off the main thread, so this task must run on a
        // background executor.
        Glide.get(context).clearDiskCache()
        val rootDir = File(H5Config.rootDirPath)
        if (rootDir.exists()) {
            FileUtils.deleteFile(rootDir)
        }
        val cacheDir = File(AnalyticsTracker.baseDir, "hai/cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        DirectoryUtils.cleanDirectory(cacheDir)
        return true
    }
}
