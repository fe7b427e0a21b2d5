/*
 * Holds PopupActModel entries and an Int total; JSON keys are the property names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupActListModel(
    val list: List<PopupActModel> = emptyList(),
    val total: Int = 0
)
