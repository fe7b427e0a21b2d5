/*
 * Reads and writes BookAndExtensionModel as a JSON object with "book" and "extension" keys,
 * handing each nested object to the Moshi adapter for its model type. Neither property has a
 * default, so no mask or reflective constructor is needed. A missing key fails only after the
 * object is closed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookAndExtensionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookAndExtensionModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("book", "extension")

    private val bookModelAdapter: JsonAdapter<BookModel> =
        moshi.adapter(BookModel::class.java, emptySet(), "book")

    private val bookExtensionModelAdapter: JsonAdapter<BookExtensionModel> =
        moshi.adapter(BookExtensionModel::class.java, emptySet(), "extension")

    override fun fromJson(reader: JsonReader): BookAndExtensionModel {
        var book: BookModel? = null
        var extension: BookExtensionModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw rejects an explicit JSON null at the point where it is read, so
                // the error points at that value.
                0 -> book = bookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("book", "book",
                        reader)
                1 -> extension = bookExtensionModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("extension", "extension", reader)
                -1 -> {
                    // Keys other than the two in options are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after endObject, and the error names both the
        // property and its JSON key.
        return BookAndExtensionModel(
            book = book ?: throw Util.missingProperty("book", "book", reader),
            extension = extension ?: throw Util.missingProperty("extension", "extension", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookAndExtensionModel?) {
        // Null is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book")
        bookModelAdapter.toJson(writer, value.book)
        writer.name("extension")
        bookExtensionModelAdapter.toJson(writer, value.extension)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BookAndExtensionModel").append(')') }
}
