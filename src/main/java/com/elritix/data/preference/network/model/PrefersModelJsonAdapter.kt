/*
 * Converts between JSON objects keyed "select_type", "section" and "select" and PrefersModel. No
 * property has a default, so fromJson needs no mask or reflection. It collects each key into a
 * nullable local, then builds the model directly, throwing when any key is missing or holds null.
 * One Int adapter serves both integer keys, and a list adapter decodes "select" one element at a
 * time.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors

class PrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("select_type",
            "section",
            "select")
    /**
     * Shared by select_type and section.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(),
            "selectType")
    private val listOfPrefersItemModelAdapter: JsonAdapter<List<PrefersItemModel>> =
            moshi.adapter<List<PrefersItemModel>>(Types.newParameterizedType(List::class.java,
                    PrefersItemModel::class.java), emptySet(), "select")

    override fun fromJson(reader: JsonReader): PrefersModel {
        var selectType: Int? = null
        var section: Int? = null
        var select: List<PrefersItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so only the last occurrence
                // survives.
                0 -> selectType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("selectType",
                        "select_type", reader)
                1 -> section = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("section",
                        "section", reader)
                2 -> select = listOfPrefersItemModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("select", "select", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so keys may come in any order. When several
        // are missing, the first in argument order (selectType, section, select) raises the error.
        return PrefersModel(
                selectType = selectType
                        ?: throw JsonFieldErrors.missingProperty("selectType", "select_type", reader),
                section = section ?: throw JsonFieldErrors.missingProperty("section", "section", reader),
                select = select ?: throw JsonFieldErrors.missingProperty("select", "select", reader)
        )
    }

    /**
     * Writes the three keys in a fixed order. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PrefersModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("select_type")
        intAdapter.toJson(writer, value.selectType)
        writer.name("section")
        intAdapter.toJson(writer, value.section)
        writer.name("select")
        listOfPrefersItemModelAdapter.toJson(writer, value.select)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrefersModel)"
}
