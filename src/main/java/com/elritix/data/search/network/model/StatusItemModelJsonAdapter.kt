/*
 * Maps StatusItemModel to a JSON object whose keys, status and status_name, differ from the
 * property names statusId and statusName. fromJson requires both keys, rejects explicit nulls and
 * skips any other key. toJson writes both keys, with status first.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class StatusItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatusItemModel>() {
    /**
     * selectName returns index 0 for status and 1 for status_name, so the order here must match
     * the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "status_name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "statusId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusName")

    override fun toString(): String = "GeneratedJsonAdapter(StatusItemModel)"

    override fun fromJson(reader: JsonReader): StatusItemModel {
        var statusId: Int? = null
        var statusName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws, and the error names both the property and the JSON
                    // key.
                    statusId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("statusId", "status",
                        reader)
                }
                1 -> {
                    statusName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("statusName",
                        "status_name", reader)
                }
            }
        }
        reader.endObject()
        // An object with neither key throws for statusId, because it is checked first; unknown
        // keys alone never fill either field.
        return StatusItemModel(
            statusId = statusId ?: throw JsonFieldErrors.missingProperty("statusId", "status", reader),
            statusName = statusName ?: throw JsonFieldErrors.missingProperty("statusName", "status_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StatusItemModel?) {
        // Writing null throws instead of emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.statusId)
        writer.name("status_name")
        stringAdapter.toJson(writer, value.statusName)
        writer.endObject()
    }
}
