/*
 * Converts between TagItemModel and a JSON object keyed "tag_name" and "book_num". It uses a
 * String adapter and a primitive Int adapter, both fetched from Moshi once when the adapter is
 * built. Reading matches each key against a prebuilt options table, stores matches in nullable
 * locals, and skips any other key along with its value. Once the object closes, both values must
 * be present. Writing emits the two keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class TagItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagItemModel>() {
    /**
     * selectName returns the position in this table, so 0 must stay "tag_name" and 1 must stay
     * "book_num" to match the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "book_num")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tagName")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookNum")

    override fun fromJson(reader: JsonReader): TagItemModel {
        reader.beginObject()
        var tagName: String? = null
        // Nullable holders let the end of the method tell an absent key from a present one,
        // because Int has no spare value that could mean "not seen".
        var bookNum: Int? = null
        while (reader.hasNext()) {
            // A key not in the table yields -1. A key that appears twice overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> tagName = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("tagName", "tag_name", reader)
                1 -> bookNum = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("bookNum", "book_num", reader)
                -1 -> {
                    // Both the name and its whole value must be consumed, including nested arrays
                    // or objects, or the next hasNext would meet the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither property has a default here, so {"tag_name":"x"} fails with a missing-property
        // error for bookNum.
        return TagItemModel(
            tagName ?: throw JsonFieldErrors.missingProperty("tagName", "tag_name", reader),
            bookNum ?: throw JsonFieldErrors.missingProperty("bookNum", "book_num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TagItemModel?) {
        // Null input throws instead of being written as JSON null; callers that need nullable
        // values wrap this adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("book_num")
        intAdapter.toJson(writer, value.bookNum)
        writer.endObject()
    }

    override fun toString(): String = """GeneratedJsonAdapter(TagItemModel)"""

}
