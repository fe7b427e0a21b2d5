/*
 * Syncs locally cached page resource packages with a server list and reports whether the sync
 * succeeded. syncPackages fetches the list asynchronously and blocks on a latch. The response
 * callback parses the list, skips packages already held at the same or a newer update time, and
 * downloads the rest in parallel through PackageDownloadListener, waiting on a second latch. It
 * then persists the packages that have a local path and deletes everything else under the root
 * directory, and the file index is rebuilt afterwards if the server enabled packages.
 */
package app.offline

import com.elritix.compontent.jsbridge.offline.net.DownloadCallback
import com.elritix.compontent.jsbridge.offline.net.HttpClient
import com.elritix.compontent.jsbridge.offline.net.PackageApi
import com.elritix.compontent.jsbridge.offline.util.FileUtils
import com.elritix.compontent.jsbridge.offline.util.JsonUtils
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch


/**
 * 在线更新页面资源包
 */

class PackageUpdater {

    val api: PackageApi
    /**
     * Set at the start of a sync and cleared only after the list latch and the reindex, so a call
     * made in between returns false at once.
     */
    var mUpdating: Boolean = false

    init {
        api = PackageApi(HttpClient())
        mUpdating = false
    }

    /**
     * Returns true only when every needed download succeeded or nothing needed updating; a failed
     * request, a non-200 code or bad JSON leaves it false. The caller's thread blocks until the
     * list callback finishes.
     */
    fun syncPackages(): Boolean {
        if (mUpdating) {
            return false
        }
        mUpdating = true

        var success = false
        // Released by onFailure or by the finally block of onResponse, so the await below returns
        // once the list response has been handled.
        val latch = CountDownLatch(1)
        // 获取在线资源包列表
        val requestUrl = H5Config.baseUrl + "v1/offline_package.top_resource"
        api.client.requestAsync(requestUrl, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                latch.countDown()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                if (response.isSuccessful) {
                    val body = response.body
                    if (body != null) {
                        val json = body.string()

                        var list: List<PackageInfo>? = null
                        try {
                            // A JSONException leaves list null, which skips all further work and
                            // keeps success false.
                            list = parsePackageList(json)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        if (list != null) {
                            // 去除重复的资源包，只保留最新的
                            val latestListMap = list.map {
                                Pair(it.url, it)
                            }.toMap()
                            val latestList = latestListMap.values.toList()

                            val previous =
                                JsonUtils.sharedPreferences.getString("package_info", "")
                            val previousList =
                                if (previous.isNullOrEmpty()) ArrayList<PackageInfo>() else JsonUtils.parseModels(
                                    JSONArray(previous),
                                    true
                                )
                            val previousListMap = previousList.map {
                                Pair(it.name, it)
                            }.toMap()

                            // 如果资源包name相同，update_time也相同，同一个资源包只允许下载一次
                            latestList.map {
                                previousListMap[it.name]?.apply {
                                    // Example: a stored home entry at update time 5 with a
                                    // filePath makes a new home at 5 clean, and the new entry
                                    // reuses that path; home at 6 stays dirty and is downloaded
                                    // again. A stored entry without a path never prevents a
                                    // download.
                                    if (it.updateTime <= this.updateTime && !filePath.isNullOrEmpty()) {
                                        it.dirty = false
                                        it.filePath = this.filePath
                                    }
                                }
                            }

                            // 过滤需要更新的
                            val needUpdatePackages = ArrayList<PackageInfo>()
                            latestList.forEach {
                                if (it.dirty) {
                                    needUpdatePackages.add(it)
                                }
                            }

                            if (!needUpdatePackages.isEmpty()) {
                                // 更新资源包
                                val downloadSuccess = Ref.BooleanRef()
                                downloadSuccess.element = true
                                // The count equals the number of packages to download; each
                                // listener counts down once, on failure or when unzip ends.
                                val downloadLatch = CountDownLatch(needUpdatePackages.size)
                                needUpdatePackages.forEach {
                                    // 本地缓存文件命名
                                    val fileName = FileUtils.md5(it.name + it.updateTime.toString())
                                    val zipFilePath =
                                        H5Config.rootDirPath + '/' + fileName

                                    val zipFileFullName = "$zipFilePath.zip"

                                    val url = it.url
                                    val downloadListener = PackageDownloadListener(
                                        zipFileFullName, zipFilePath,
                                        it, downloadLatch, downloadSuccess
                                    )

                                    api.client.requestAsync(url, DownloadCallback(downloadListener, zipFileFullName))
                                }

                                try {
                                    // This blocks inside the list callback until every download
                                    // has reported back.
                                    downloadLatch.await()
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }

                                success = downloadSuccess.element

                                // This walks the original list, so a package counts as installed
                                // when it has a filePath, either from this run's unzip or reused
                                // from the stored record.
                                val fullPackages = ArrayList<PackageInfo>()
                                list.forEach {
                                    val filePath = it.filePath
                                    if (!filePath.isNullOrEmpty()) {
                                        fullPackages.add(it)
                                    }
                                }

                                val persistArray = JSONArray()
                                fullPackages.forEach {
                                    val pack = JSONObject()
                                    pack.put("update_time", it.updateTime)
                                    pack.put("name", it.name)
                                    pack.put("url", it.url)
                                    pack.put("filePath", it.filePath)
                                    pack.put("size", it.size)
                                    persistArray.put(pack)
                                }

                                // 持久化
                                val edit = JsonUtils.sharedPreferences.edit()
                                // This replaces the stored package_info, which the next sync reads
                                // to decide what to skip.
                                edit.putString("package_info", persistArray.toString())
                                edit.commit()

                                // 删除无效文件
                                val validNames = fullPackages.map { it.filePath ?: "" }.toSet()
                                // Every child of the root whose absolute path is not an installed
                                // package directory is deleted, including leftover zips.
                                // File.delete on the root then succeeds only if the root is empty.
                                val directory = File(H5Config.rootDirPath)
                                if (directory.exists() && directory.isDirectory) {
                                    val files = directory.listFiles()
                                    if (files != null && files.isNotEmpty()) {
                                        for (file in files) {
                                            if (validNames.contains(file.absolutePath)) {
                                                continue
                                            }

                                            var deleted = when {
                                                file.isFile -> file.delete()
                                                file.isDirectory -> FileUtils.deleteDirectory(file)
                                                else -> true
                                            }
                                            // When a deletion fails, the callback returns early
                                            // and leaves the root in place; the finally block
                                            // still closes the response.
                                            if (!deleted) {
                                                latch.countDown()
                                                return
                                            }
                                        }
                                    }

                                    // 删除根目录
                                    directory.delete()
                                }
                            } else {
                                // When nothing needs downloading, the sync counts as a success,
                                // and the stored record and the files are left untouched.
                                success = true
                            }
                        }
                    }
                }
                } finally {
                    response.close()
                    latch.countDown()
                }
            }
        })

        try {
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // reindex file hashes
        PackageFileIndex.fileIndex.clear()

        // package_enable is written only by parsePackageList on a 200 response, so a failed fetch
        // falls back to the stored value; any value other than 1 leaves the index empty.
        val enable = JsonUtils.sharedPreferences.getInt("package_enable", 0)
        if (enable == 1) {
            val root = File(H5Config.rootDirPath)
            PackageFileIndex.indexDirectory(root)
        }

        mUpdating = false

        return success
    }

    /**
     * Returns null for any code other than 200; if a required key is missing, JSONException is
     * thrown to the caller. On 200 the enable switch is saved before the items are parsed.
     */
    private fun parsePackageList(json: String): List<PackageInfo>? {
        val obj = JSONObject(json)
        val code = obj.getInt("code")
        val desc = obj.getString("desc")

        var list: List<PackageInfo>? = null
        if (code == 200) {
            val data = obj.getJSONObject("data")
            // 是否启用资源包
            val enable = data.getInt("enable")
            val packageList = data.getJSONArray("items")
            // 持久化资源包开关
            val edit = JsonUtils.sharedPreferences.edit()
            edit.putInt("package_enable", enable)
            edit.commit()

            list = JsonUtils.parseModels(packageList, false)
        }

        return list
    }

}
