/*
 * Converts ShieldChapterListModel to and from JSON. fromJson reads book_id and chapter_ids through
 * two value adapters, skips any other key, then builds the model directly. Neither property has a
 * default, so a missing key or a JSON null fails instead of falling back. toJson writes both keys
 * back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShieldChapterListModelJsonAdapter internal constructor(moshi: Moshi) :
    JsonAdapter<ShieldChapterListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "chapter_ids"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "bookId"
    )

    /**
     * The element type is the boxed Integer because generic list elements cannot be primitives.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "chapterIds"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ShieldChapterListModel)"

    override fun fromJson(reader: JsonReader): ShieldChapterListModel {
        reader.beginObject()
        // Slots start null so that, after the loop, an absent key can be told apart from a value
        // that was read.
        var bookId: Int? = null
        var chapterIds: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected here with Util.unexpectedNull, while a key never seen is
                // reported after the loop with Util.missingProperty.
                0 -> bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookId", "book_id",
                    reader
                )
                // If a key repeats, the later value replaces the earlier one.
                1 -> chapterIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "chapterIds", "chapter_ids", reader
                )
            }
        }
        reader.endObject()
        return ShieldChapterListModel(
            bookId = bookId ?: throw Util.missingProperty(
                "bookId", "book_id",
                reader
            ),
            chapterIds = chapterIds ?: throw Util.missingProperty(
                "chapterIds",
                "chapter_ids", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ShieldChapterListModel?) {
        if (value == null) {
            // As in the other adapter, a null model throws instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_ids")
        listOfIntAdapter.toJson(writer, value.chapterIds)
        writer.endObject()
    }
}
