/*
 * Provides the offline-package preference store and turns a JSON array of package entries into
 * PackageInfo objects.
 */
package com.elritix.compontent.jsbridge.offline.util

import android.content.Context
import android.content.SharedPreferences
import app.offline.H5Config
import app.offline.PackageInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /**
     * Opened on first use from H5Config.context as the private "sp_h5_offline" file.
     */
    val sharedPreferences: SharedPreferences by lazy {
        // Throws if H5Config.context is still null on first access, so the context must be set
        // before this property is read.
        H5Config.context!!
            .getSharedPreferences("sp_h5_offline", Context.MODE_PRIVATE)
    }

    fun parseModels(jsonArray: JSONArray, appendPath: Boolean): List<PackageInfo> {
        val packageInfoList: MutableList<PackageInfo> = ArrayList<PackageInfo>()
        try {
            // Each element must have update_time, name, url and size, plus filePath when
            // appendPath is true.
            for (i in 0 until jsonArray.length()) {
                val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                val updateTime: Int = jsonObject.getInt("update_time")
                val modelName: String = jsonObject.getString("name")
                val offlinePath: String = jsonObject.getString("url")
                val size: Long = jsonObject.getLong("size")
                val filePath: String? = if (appendPath)
                    jsonObject.getString("filePath")
                else
                    null
                packageInfoList.add(PackageInfo(updateTime, modelName, offlinePath, size, filePath))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return packageInfoList
    }
}
