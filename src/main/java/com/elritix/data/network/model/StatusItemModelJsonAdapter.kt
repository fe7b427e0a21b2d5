/*
 * Reads and writes StatusItemModel with Moshi, for objects that carry a numeric status and a
 * status_name string. Neither field has a default, so fromJson needs no mask or reflection: it
 * collects both values, then fails if either key was absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class StatusItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatusItemModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "status_name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statusId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusName")


    override fun fromJson(reader: JsonReader): StatusItemModel {
        // Null here means the key has not been seen yet. An explicit JSON null is rejected as soon
        // as it is read, so null after the loop always means the key was missing.
        var statusId: Int? = null
        var statusName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and value are skipped. A repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statusId = intAdapter.fromJson(reader)
                    if (statusId == null) {
                        throw JsonFieldErrors.unexpectedNull("statusId", "status", reader)
                    }
                }
                1 -> {
                    statusName = stringAdapter.fromJson(reader)
                    if (statusName == null) {
                        throw JsonFieldErrors.unexpectedNull("statusName", "status_name", reader)
                    }
                }

            }
        }
        reader.endObject()
        // The missing-key checks run in field order, so an object that lacks both keys reports
        // statusId.
        return StatusItemModel(
            statusId = statusId ?: throw JsonFieldErrors.missingProperty(
                "statusId",
                "status",
                reader
            ),
            statusName = statusName ?: throw JsonFieldErrors.missingProperty(
                "statusName",
                "status_name",
                reader
            )
        )
    }


    override fun toJson(writer: JsonWriter, value_: StatusItemModel?) {
        // Both keys are written in a fixed order; a null model throws.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.statusId)
        writer.name("status_name")
        stringAdapter.toJson(writer, value.statusName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatusItemModel)"
}
