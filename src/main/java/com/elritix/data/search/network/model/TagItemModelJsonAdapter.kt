/*
 * Reads and writes TagItemModel as a JSON object with the keys tag_name and book_num, using a
 * string adapter and an int adapter from Moshi. Both keys are required. fromJson keeps each value
 * in a nullable local and throws on an explicit null, or on a missing key once the object closes.
 * toJson always writes tag_name before book_num.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class TagItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagItemModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("tag_name", "book_num")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tagName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookNum")

    override fun toString(): String = "GeneratedJsonAdapter(TagItemModel)"

    override fun fromJson(reader: JsonReader): TagItemModel {
        var tagName: String? = null
        var bookNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for tag_name, 1 for book_num and -1 for anything else. On -1
            // the code skips both the key and its value, so extra fields do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tagName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("tagName", "tag_name",
                        reader)
                }
                1 -> {
                    bookNum = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookNum", "book_num",
                        reader)
                }
            }
        }
        reader.endObject()
        // For input that contains only book_num 3, the loop ends with tagName still null, so
        // construction throws for tag_name before bookNum is used.
        return TagItemModel(
            tagName = tagName ?: throw JsonFieldErrors.missingProperty("tagName", "tag_name", reader),
            bookNum = bookNum ?: throw JsonFieldErrors.missingProperty("bookNum", "book_num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TagItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("book_num")
        intAdapter.toJson(writer, value.bookNum)
        writer.endObject()
    }
}
