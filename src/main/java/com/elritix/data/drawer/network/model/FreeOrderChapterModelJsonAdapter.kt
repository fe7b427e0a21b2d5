/*
 * Reads and writes FreeOrderChapterModel as a JSON object with eight keys. fromJson collects each
 * known key into a nullable local, skips unknown keys, and throws at once on an explicit null.
 * After the object closes, every local is checked, and any absent key raises a missing-property
 * error. toJson writes the keys in the options order using the shared Int, String, ImageModel and
 * Long adapters, and refuses a null value.
 */
package com.elritix.data.drawer.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonFieldErrors

class FreeOrderChapterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FreeOrderChapterModel>() {
    /**
     * Index order must match the when branches in fromJson: 0 book_id through 7 countdown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_id", "book_name", "book_cover", "chapter_title", "status", "end_time", "countdown")
    /**
     * One adapter per value type is shared: Int for both ids, String for name, title and status,
     * Long for both times. The name argument is that of the first property using it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "endTime")

    override fun fromJson(reader: JsonReader): FreeOrderChapterModel {
        // All locals start null; a value still null after the loop marks a key that never
        // appeared.
        var bookId: Int? = null
        var chapterId: Int? = null
        var bookName: String? = null
        var bookCover: ImageModel? = null
        var chapterTitle: String? = null
        var status: String? = null
        var endTime: Long? = null
        var countDown: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their value; a repeated known key overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a JSON null throws unexpectedNull here, during the loop,
                // before later keys are read.
                0 -> bookId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                1 -> chapterId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("chapterId", "chapter_id", reader)
                2 -> bookName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookName", "book_name", reader)
                3 -> bookCover = imageModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookCover", "book_cover", reader)
                4 -> chapterTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("chapterTitle", "chapter_title", reader)
                5 -> status = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("status", "status", reader)
                6 -> endTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("endTime", "end_time", reader)
                7 -> countDown = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("countDown", "countdown", reader)
            }
        }
        reader.endObject()
        // Checks run in argument order, so if both book_id and status are absent, the error names
        // bookId. These errors come after endObject, once the whole object has been consumed.
        return FreeOrderChapterModel(
            bookId = bookId ?: throw JsonFieldErrors.missingProperty("bookId", "book_id", reader),
            chapterId = chapterId ?: throw JsonFieldErrors.missingProperty("chapterId", "chapter_id", reader),
            bookName = bookName ?: throw JsonFieldErrors.missingProperty("bookName", "book_name", reader),
            bookCover = bookCover ?: throw JsonFieldErrors.missingProperty("bookCover", "book_cover", reader),
            chapterTitle = chapterTitle ?: throw JsonFieldErrors.missingProperty("chapterTitle", "chapter_title", reader),
            status = status ?: throw JsonFieldErrors.missingProperty("status", "status", reader),
            endTime = endTime ?: throw JsonFieldErrors.missingProperty("endTime", "end_time", reader),
            countDown = countDown ?: throw JsonFieldErrors.missingProperty("countDown", "countdown", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeOrderChapterModel?) {
        // Null is rejected here. As the message says, wrapping with nullSafe() is how callers
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        // Each writeNamedInt call receives the key of the next field, and no separate writer.name
        // appears for chapter_id or book_name before their values.
        JsonValueWriter.writeNamedInt(value.bookId, intAdapter, writer, "chapter_id")
        JsonValueWriter.writeNamedInt(value.chapterId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("end_time")
        // Likewise handed countdown, whose value is written on the next line without its own
        // writer.name call.
        JsonValueWriter.writeNamedLong(value.endTime, longAdapter, writer, "countdown")
        longAdapter.toJson(writer, value.countDown)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FreeOrderChapterModel)"
    }
}
