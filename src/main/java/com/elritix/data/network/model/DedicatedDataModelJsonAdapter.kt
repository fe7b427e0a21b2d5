/*
 * Converts between DedicatedDataModel and JSON objects with the keys book and event, handing each
 * nested object to an adapter obtained from Moshi at construction. fromJson accepts the keys in
 * any order and skips unknown ones. It fails when either key is missing or holds null. toJson
 * writes both keys in a fixed order and rejects a null value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DedicatedDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DedicatedDataModel>() {
    /**
     * The position in this list is what selectName returns, so 0 means book, 1 means event and -1
     * marks any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book", "event")

    private val dedicatedBookModelAdapter: JsonAdapter<DedicatedBookModel> =
        moshi.adapter(DedicatedBookModel::class.java, emptySet(), "book")

    private val dedicatedEventModelAdapter: JsonAdapter<DedicatedEventModel> =
        moshi.adapter(DedicatedEventModel::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): DedicatedDataModel {
        var book: DedicatedBookModel? = null
        var event: DedicatedEventModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> book = dedicatedBookModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("book", "book", reader)
                1 -> event = dedicatedEventModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("event", "event", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is consumed before
                    // its value to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
            
        }
        reader.endObject()
        // If a key appears twice, the value read last is the one kept.
        return DedicatedDataModel(
            book = book ?: throw Util.missingProperty("book", "book", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book")
        dedicatedBookModelAdapter.toJson(writer, value.book)
        writer.name("event")
        dedicatedEventModelAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DedicatedDataModel").append(')')
        }
}
