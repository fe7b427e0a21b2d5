/*
 * Reads and writes ItemModel as a JSON object with five snake_case keys, all required. fromJson
 * collects values into nullable locals and skips unknown keys. After the object closes it builds
 * ItemModel, throwing if any key was absent. No mask or reflection is needed because ItemModel
 * declares no defaults.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ItemModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_select", "section_id", "tag_title", "tag_type", "tag_value"
    )

    /**
     * One Int adapter serves is_select, section_id and tag_type, and the String adapter below
     * serves tag_title and tag_value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "isSelect"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "tagTitle"
    )

    override fun fromJson(reader: JsonReader): ItemModel {
        reader.beginObject()
        var isSelect: Int? = null
        var sectionId: Int? = null
        var tagTitle: String? = null
        var tagType: Int? = null
        var tagValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws at once through unexpectedNull, and a repeated
                // key keeps its last value.
                0 -> isSelect = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("isSelect", "is_select", reader)

                1 -> sectionId = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("sectionId", "section_id", reader)

                2 -> tagTitle = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("tagTitle", "tag_title", reader)

                3 -> tagType = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("tagType", "tag_type", reader)

                4 -> tagValue = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("tagValue", "tag_value", reader)

                -1 -> {
                    // Unknown keys are consumed together with their values so the loop stays
                    // aligned with the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so JSON lacking both tag_type and
        // tag_value reports tagType.
        return ItemModel(
            isSelect = isSelect ?: throw JsonFieldErrors.missingProperty("isSelect", "is_select", reader),
            sectionId = sectionId ?: throw JsonFieldErrors.missingProperty("sectionId", "section_id", reader),
            tagTitle = tagTitle ?: throw JsonFieldErrors.missingProperty("tagTitle", "tag_title", reader),
            tagType = tagType ?: throw JsonFieldErrors.missingProperty("tagType", "tag_type", reader),
            tagValue = tagValue ?: throw JsonFieldErrors.missingProperty("tagValue", "tag_value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemModel?) {
        // A null value throws; wrapping the adapter with nullSafe() is how to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("is_select")
        // Each writeNamedInt call receives the key of the value written after it, which is why
        // section_id, tag_title and tag_value get no name call of their own.
        JsonValueWriter.writeNamedInt(value.isSelect, intAdapter, writer, "section_id")

        JsonValueWriter.writeNamedInt(value.sectionId, intAdapter, writer, "tag_title")

        stringAdapter.toJson(writer, value.tagTitle)

        writer.name("tag_type")
        JsonValueWriter.writeNamedInt(value.tagType, intAdapter, writer, "tag_value")

        stringAdapter.toJson(writer, value.tagValue)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemModel)"
}
