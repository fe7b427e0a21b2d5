/*
 * Describes a shelf folder as a CloudBookModel subtype with tid, folder name, order, top and
 * contained shelf entries, all defaulted when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudBookShelfFolderModel(
    @Json(name = "tid") val tid: String = "",
    @Json(name = "name") val folderName: String = "",
    @Json(name = "order") val order: Float = 0f,
    @Json(name = "top") val top: Int = 0,
    @Json(name="items") val books:List<CloudBookShelfModel> = emptyList()
) : CloudBookModel()
