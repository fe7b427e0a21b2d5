/*
 * Converts between SortItemModel and a JSON object whose id, code and name keys are all required.
 * fromJson reads known keys into nullable locals and skips others. Once the object closes, it
 * throws a missing-property error for the first absent key, checked in id, code, name order. A
 * JSON null for any key throws at once instead. toJson writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class SortItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<SortItemModel>() {
    private val options = JsonReader.Options.of("id", "code", "name")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * This one string adapter serves both code and name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): SortItemModel? {
        // Null marks a key not yet seen, so no bitmask or defaults constructor is needed when
        // every field must be present.
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id =
                    intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("code", "code", reader)

                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // For {"id":1,"name":"x"} the code check throws, after endObject has already consumed the
        // whole object.
        return SortItemModel(
            id ?: throw JsonFieldErrors.missingProperty("id", "id", reader),
            code ?: throw JsonFieldErrors.missingProperty("code", "code", reader),
            name ?: throw JsonFieldErrors.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SortItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SortItemModel)"
    }
}
