/*
 * Reads and writes one recommended book, RecommendBookModel, with Moshi, pairing each JSON key
 * with a child adapter fetched once in the constructor. fromJson collects the three values in any
 * key order and refuses nulls or absent keys, and toJson handles a non-null value, handing the Int
 * to JsonValueWriter.writeNamedInt.
 */
package com.elritix.data.drawer.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elritix.common.network.model.ImageModel

class RecommendBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBookModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "book_cover")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    private val imageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    override fun fromJson(reader: JsonReader): RecommendBookModel? {
        var bookId: Int? = null
        var bookName: String? = null
        var bookCover: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"book_id":7,"book_name":"A","book_cover":{...},"x":1} the branches hit 0, 1
                // and 2, then -1 for "x", whose name and value are both skipped.
                0 -> bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)

                1 -> bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookName", "book_name", reader)

                2 -> bookCover = imageModelAdapter.fromJson(reader) ?: throw unexpectedNull("bookCover", "book_cover", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The holders are nullable so an absent key can be told from a real value; a bookId of 0
        // is kept as a real value.
        return RecommendBookModel(
            bookId = bookId ?: throw missingProperty("bookId", "book_id", reader),
            bookName = bookName ?: throw missingProperty("bookName", "book_name", reader),
            bookCover = bookCover ?: throw missingProperty("bookCover", "book_cover", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendBookModel?) {
        // Null input is refused outright; a nullable form needs nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        // No writer.name("book_name") call follows; "book_name" goes to writeNamedInt as its last
        // argument, and the bookName value is written right after.
        JsonValueWriter.writeNamedInt(value.bookId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendBookModel)"
    }
}
