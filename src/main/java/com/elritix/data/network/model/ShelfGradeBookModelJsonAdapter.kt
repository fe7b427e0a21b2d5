/*
 * Maps JSON objects with snake_case keys to ShelfGradeBookModel and back, covering three ints,
 * three strings and one ImageModel. The model has no defaults, so fromJson needs no mask or
 * reflective constructor. It collects each value into a nullable local and throws missingProperty
 * for any key still unset at the end. toJson writes keys in a fixed order, partly through
 * JsonValueWriter helpers that receive the next key name, so its name and value calls must stay in
 * step.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ShelfGradeBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfGradeBookModel>() {

    /**
     * The position of each name here is its case number in fromJson, so reordering one without the
     * other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "book_name", "section_id", "book_cover", "badge_text",
        "badge_color", "group_id",
    )

    /**
     * One Int adapter serves bookId, sectionId and groupId, and the single String adapter below
     * serves all three strings.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(),
        "bookId",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "bookName")

    private val imageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter<ImageModel>(ImageModel::class.java, kotlin.collections.emptySet(), "bookCover")

    override fun toString(): String = "GeneratedJsonAdapter(ShelfGradeBookModel)"

    override fun fromJson(reader: JsonReader): ShelfGradeBookModel {
        var bookId: Int? = null
        var bookName: String? = null
        var sectionId: Int? = null
        var bookCover: ImageModel? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var groupId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // book_id → bookId
                0 -> bookId = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                // book_name → bookName
                1 -> bookName = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("bookName", "book_name", reader)
                // section_id → sectionId
                2 -> sectionId = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("sectionId", "section_id", reader)
                // book_cover → bookCover
                3 -> bookCover = imageModelAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("bookCover", "book_cover", reader)
                // badge_text → badgeText
                4 -> badgeText = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("badgeText", "badge_text", reader)
                // badge_color → badgeColor
                5 -> badgeColor = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("badgeColor", "badge_color", reader)
                // group_id → groupId
                6 -> groupId = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("groupId", "group_id", reader)
            }
        }
        reader.endObject()
        // A key holding null fails earlier with unexpectedNull, while a key never seen fails here
        // with missingProperty; for example, an object lacking group_id is read to its end before
        // groupId throws.
        return ShelfGradeBookModel(
            bookId = bookId ?: throw JsonFieldErrors.missingProperty("bookId", "book_id", reader),
            bookName = bookName ?: throw JsonFieldErrors.missingProperty("bookName", "book_name", reader),
            sectionId = sectionId ?: throw JsonFieldErrors.missingProperty("sectionId", "section_id", reader),
            bookCover = bookCover ?: throw JsonFieldErrors.missingProperty("bookCover", "book_cover", reader),
            badgeText = badgeText ?: throw JsonFieldErrors.missingProperty("badgeText", "badge_text", reader),
            badgeColor = badgeColor ?: throw JsonFieldErrors.missingProperty("badgeColor", "badge_color", reader),
            groupId = groupId ?: throw JsonFieldErrors.missingProperty("groupId", "group_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfGradeBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        // No name call precedes bookName below; its key is passed here instead, so this order
        // relies on writeNamedInt emitting book_name after the int.
        JsonValueWriter.writeNamedInt(value.bookId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        // The same pattern applies here: book_cover is handed to the helper before the cover image
        // is written without its own name call.
        JsonValueWriter.writeNamedInt(value.sectionId, intAdapter, writer, "book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("group_id")
        // Writes the last value and closes the object.
        JsonValueWriter.writeValue(value.groupId, intAdapter, writer)
    }
}
