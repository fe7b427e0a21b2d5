/*
 * Converts SearchBookModel to and from JSON, sharing one cached Moshi adapter among all fields of
 * the same type. fromJson gathers each recognised key into a nullable local and skips unknown
 * keys. It then builds the model with the same defaults the class declares. toJson writes all
 * fifteen keys in a fixed order, mixing direct name calls with helpers that write a value and then
 * the next key's name, so each step depends on the name the step before it left open.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonFieldErrors

class SearchBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBookModel>() {

    /**
     * selectName returns this list's position, from 0 for book_id to 14 for total_pv, so the when
     * branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id",
            "book_name", "author_name", "book_label", "book_intro", "book_words", "book_status",
            "book_tags", "book_addon_icon", "class_name", "subclass_name", "book_cover",
            "book_score", "total_pv")

    /**
     * Reused for id, sectionId, wordCount and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Reused for all nine string fields, including totalPv.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java,
            emptySet(), "cover")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "bookScore")

    /**
     * Reads one JSON object, so the reader must be positioned at its start.
     */
    override fun fromJson(reader: JsonReader): SearchBookModel? {
        var id: Int? = null
        var sectionId: Int? = null
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var wordCount: Int? = null
        var status: Int? = null
        var tags: String? = null
        var bookTag: String? = null
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var bookScore: Float? = null
        var totalPv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any known key that holds an explicit JSON null throws, except book_cover.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id",
                        "book_id", reader)
                1 -> sectionId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "sectionId", "section_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("name",
                        "book_name", reader)
                3 -> authorName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "authorName", "author_name", reader)
                4 -> label = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("label",
                        "book_label", reader)
                5 -> intro = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("intro",
                        "book_intro", reader)
                6 -> wordCount = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "wordCount", "book_words", reader)
                7 -> status = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("status",
                        "book_status", reader)
                8 -> tags = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("tags",
                        "book_tags", reader)
                9 -> bookTag = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "bookTag", "book_addon_icon", reader)
                10 -> className = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "className", "class_name", reader)
                11 -> subclassName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "subclassName", "subclass_name", reader)
                // There is no null check here, so a null cover in the JSON leaves cover null
                // instead of failing.
                12 -> cover = nullableImageModelAdapter.fromJson(reader)
                13 -> bookScore = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "bookScore", "book_score", reader)
                14 -> totalPv = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "totalPv", "total_pv", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen fall back to the class defaults: cover stays null and totalPv becomes
        // the text "0". For example, {"book_id":7} yields id 7, every other number 0, and every
        // other string empty except totalPv.
        return SearchBookModel(id = id ?: 0, sectionId = sectionId ?: 0,
                name = name ?: "", authorName = authorName ?: "", label = label ?: "",
                intro = intro ?: "", wordCount = wordCount ?: 0, status = status ?: 0,
                tags = tags ?: "", bookTag = bookTag ?: "", className = className ?: "",
                subclassName = subclassName ?: "", cover = cover,
                bookScore = bookScore ?: 0f, totalPv = totalPv ?: "0")
    }

    override fun toJson(writer: JsonWriter, value: SearchBookModel?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only book_id is named directly here; the helper calls below name the key that follows
        // them.
        writer.name("book_id")
        // Each helper writes the value and then the name of the next property.
        JsonValueWriter.writeNamedInt(value.id, intAdapter, writer, "section_id")
        JsonValueWriter.writeNamedInt(value.sectionId, intAdapter, writer, "book_name")
        // The book_name key was already written by the helper above, so only the value goes here.
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_words")
        // These two helpers write the book_words and book_status values, then leave book_tags
        // named for the tags value that follows.
        JsonValueWriter.writeNamedInt(value.wordCount, intAdapter, writer, "book_status")
        JsonValueWriter.writeNamedInt(value.status, intAdapter, writer, "book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        // After the score value the helper names total_pv, which the last string write fills
        // before the object closes.
        JsonValueWriter.writeValueThenName(value.bookScore, floatAdapter, writer, "total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchBookModel)"
    }
}
