/*
 * Converts ItemModel to and from a flat JSON object with five snake_case keys. One shared Moshi
 * int adapter handles is_select, section_id and tag_type, and one String adapter handles tag_title
 * and tag_value. fromJson walks the object key by key and skips unknown keys along with their
 * values. Any absent key becomes 0 or an empty string, while a key present with JSON null throws.
 * toJson writes all five keys in the fixed order of the options list.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ItemModel>() {
    /**
     * Positions 0 to 4 are the indexes selectName returns, matched one-to-one by the when branches
     * below; reordering either side swaps which property a value lands in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_select", "section_id", "tag_title", "tag_type", "tag_value")
    /**
     * Requested for the primitive int type, so this single adapter serves all three Int
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "isSelect")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tagTitle")
    
    override fun fromJson(reader: JsonReader): ItemModel {
        var isSelect: Int? = null
        var sectionId: Int? = null
        var tagTitle: String? = null
        var tagType: Int? = null
        var tagValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isSelect =
                    intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isSelect", "is_select",
                        reader)
                1 -> sectionId =
                    intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("sectionId", "section_id",
                        reader)
                2 -> tagTitle =
                    stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("tagTitle", "tag_title",
                        reader)
                3 -> tagType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("tagType", "tag_type", reader)
                4 -> tagValue = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("tagValue", "tag_value",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"section_id":7,"extra":1} gives ItemModel(0, 7, "", 0, "") because extra is
        // skipped and the other four keys are absent.
        return ItemModel(isSelect ?: 0, sectionId ?: 0, tagTitle ?: "", tagType ?: 0, tagValue ?: "")
    }
    
    override fun toJson(writer: JsonWriter, value: ItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_select")
        intAdapter.toJson(writer, value.isSelect)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("tag_title")
        stringAdapter.toJson(writer, value.tagTitle)
        writer.name("tag_type")
        intAdapter.toJson(writer, value.tagType)
        writer.name("tag_value")
        stringAdapter.toJson(writer, value.tagValue)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(ItemModel)"
    }
}
