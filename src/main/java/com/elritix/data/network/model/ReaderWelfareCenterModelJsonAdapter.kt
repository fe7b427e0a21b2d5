/*
 * Converts ReaderWelfareCenterModel to and from JSON and passes each of its three values to one
 * shared ReaderWelfareModel adapter. fromJson collects the values in nullable locals while
 * scanning keys, then requires all three at the end. toJson writes them back under the same keys
 * in declaration order. No mask or reflective constructor is needed because no property has a
 * default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ReaderWelfareCenterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReaderWelfareCenterModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "welfare_center",
        "similar_book_pupop",
        "ads_tips_popup"
    )

    /**
     * Serves all three properties; the "welfareCenter" label does not limit it to the first.
     */
    private val readerWelfareModelAdapter: JsonAdapter<ReaderWelfareModel> = moshi.adapter(ReaderWelfareModel::class.java, emptySet(), "welfareCenter")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReaderWelfareCenterModel)"
    }

    override fun fromJson(reader: JsonReader): ReaderWelfareCenterModel {
        var welfareCenter: ReaderWelfareModel? = null
        var similarBookPupop: ReaderWelfareModel? = null
        var adsTipsPopup: ReaderWelfareModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present with a null value fails here through unexpectedNull, before
            // the end-of-object checks run.
            when (reader.selectName(options)) {
                0 -> welfareCenter = readerWelfareModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("welfareCenter", "welfare_center", reader)
                1 -> similarBookPupop = readerWelfareModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("similarBookPupop", "similar_book_pupop", reader)
                2 -> adsTipsPopup = readerWelfareModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("adsTipsPopup", "ads_tips_popup", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty throws naming both
        // the Kotlin property and the JSON key; a repeated key keeps the last value read.
        return ReaderWelfareCenterModel(
            welfareCenter = welfareCenter ?: throw JsonFieldErrors.missingProperty("welfareCenter", "welfare_center", reader),
            similarBookPupop = similarBookPupop ?: throw JsonFieldErrors.missingProperty("similarBookPupop", "similar_book_pupop", reader),
            adsTipsPopup = adsTipsPopup ?: throw JsonFieldErrors.missingProperty("adsTipsPopup", "ads_tips_popup", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReaderWelfareCenterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welfare_center")
        readerWelfareModelAdapter.toJson(writer, value.welfareCenter)
        writer.name("similar_book_pupop")
        readerWelfareModelAdapter.toJson(writer, value.similarBookPupop)
        writer.name("ads_tips_popup")
        readerWelfareModelAdapter.toJson(writer, value.adsTipsPopup)
        writer.endObject()
    }
}
