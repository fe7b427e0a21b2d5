/*
 * Converts ReadLogModel to and from a JSON object keyed book_id, chapter_id, chapter_title,
 * position and readtime. fromJson matches each key against the options table and reads its value
 * with the shared Int, String or Long adapter. Each property found clears one bit of a mask. The
 * mask then picks either the plain constructor or a cached reflective one that fills the rest.
 * toJson writes the five keys back in a fixed order and hands the Int values to JsonValueWriter.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ReadLogModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogModel>() {
    /**
     * The order here is the index selectName returns, so when-branches 0 to 4 and mask bits 1, 2,
     * 4, 8 and 16 must follow this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "chapter_id",
        "chapter_title",
        "position",
        "readtime"
    )

    /**
     * One instance reads and writes bookId, chapterId and position alike; the "bookId" label does
     * not tie it to that property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "readTime")

    @Volatile
    private var constructorRef: Constructor<ReadLogModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReadLogModel)"
    }

    override fun fromJson(reader: JsonReader): ReadLogModel {
        var bookId = 0
        var chapterId = 0
        var chapterTitle: String? = null
        var position = 0
        var readTime = 0L
        // Bits still set in mask mark properties that fall back to their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for any key
            // throws instead of falling back to a default.
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    position = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("position", "position", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    readTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("readTime", "readtime", reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // selectName returns -1 for keys not in options; both the name and its value
                    // are skipped so parsing stays aligned and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning every key was seen; chapterTitle is
        // then non-null and the cast holds.
        return if (mask == -32) {
            ReadLogModel(bookId, chapterId, chapterTitle as String, position, readTime)
        } else {
            // With only book_id and position present, mask is -1 & ~1 & ~8 = -10, so the
            // constructor taking an extra mask Int and marker is used, and bits 2, 4 and 16, which
            // are still set, leave those parameters to the class's defaults.
            val localConstructor: Constructor<ReadLogModel> = this.constructorRef ?: ReadLogModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(bookId, chapterId, chapterTitle, position, readTime, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadLogModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        // The last argument is the key of the following property, not of bookId; no name call for
        // chapter_title appears before the string value is written below.
        JsonValueWriter.writeNamedInt(value.bookId, intAdapter, writer, "chapter_id")
        JsonValueWriter.writeNamedInt(value.chapterId, intAdapter, writer, "chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("position")
        JsonValueWriter.writeNamedInt(value.position, intAdapter, writer, "readtime")
        longAdapter.toJson(writer, value.readTime)
        writer.endObject()
    }
}
