/*
 * Converts PreferenceModel to and from a JSON object whose only key, list, is required. Because
 * the model declares no defaults, fromJson needs no mask or reflective constructor. It calls the
 * constructor directly once it has checked that the list was seen.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors

class PreferenceModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfBookLabelModelAdapter: JsonAdapter<List<BookLabelModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BookLabelModel::class.java),
            emptySet(), "list")

    override fun fromJson(reader: JsonReader): PreferenceModel {
        var list: List<BookLabelModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null list fails here, while a missing list is caught after the loop.
                0 -> list = listOfBookLabelModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("list", "list", reader)
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} leaves list null, so missingProperty throws naming list; an
        // empty array [] is accepted and gives an empty list.
        return PreferenceModel(
            list = list ?: throw JsonFieldErrors.missingProperty("list", "list", reader)
        )
    }

    /**
     * Null values throw instead of writing JSON null; wrap with nullSafe() to allow them.
     */
    override fun toJson(writer: JsonWriter, value: PreferenceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookLabelModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreferenceModel)"
}
