/*
 * Converts CommentChapterModel to and from JSON with Moshi. fromJson records in a three-bit mask
 * which of chapter_id, book_id and chapter_title appeared. It uses the plain constructor when all
 * three are present. Otherwise it uses the cached synthetic defaults constructor, so the missing
 * fields keep their Kotlin defaults. toJson writes the three keys in order, with the ints going
 * through JsonValueWriter.
 */
package com.elritix.data.comment.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

internal class CommentChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentChapterModel>() {

    @Volatile
    private var constructorRef: Constructor<CommentChapterModel>? = null

    /**
     * Each index here must match its branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chapter_id", "book_id", "chapter_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): CommentChapterModel {
        // Placeholder values, ignored by the synthetic constructor whenever their mask bit stays
        // set.
        var id: Int? = 0
        var bookId: Int? = 0
        var title: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys are skipped, and a duplicated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws rather than falling back to the default.
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("id", "chapter_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "chapter_title", reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -1 with bits 0x1, 0x2 and 0x4 cleared is -8. A body with only chapter_title
        // leaves -5, with bits 0x1 and 0x2 still set, so id and bookId take their defaults.
        if (mask == -8) {
            return CommentChapterModel(
                id = id as Int,
                bookId = bookId as Int,
                title = title as String
            )
        }
        // Some properties are missing: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<CommentChapterModel> = this.constructorRef
            ?: CommentChapterModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the three fields, the mask, and the always-null marker that the
        // defaults constructor requires.
        return localConstructor.newInstance(
            id,
            bookId,
            title,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentChapterModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("chapter_id")
        // book_id gets no writer.name call here; it is passed into writeNamedInt with the id.
        // chapter_title is likewise passed in with bookId.
        JsonValueWriter.writeNamedInt(value_.id, intAdapter, writer, "book_id")

        JsonValueWriter.writeNamedInt(value_.bookId, intAdapter, writer, "chapter_title")

        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentChapterModel").append(')')
    }
}
