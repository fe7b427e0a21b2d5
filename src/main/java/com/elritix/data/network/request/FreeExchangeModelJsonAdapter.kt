/*
 * Converts FreeExchangeModel to and from a JSON object whose book_id, event_id and free_type are
 * all required integers. fromJson skips unknown keys and collects the three values into nullable
 * locals. Only after the closing brace does it check that each value was present, so no default
 * constructor or mask is involved. toJson writes the three keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class FreeExchangeModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeExchangeModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "event_id", "free_type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookId")

    override fun fromJson(reader: JsonReader): FreeExchangeModel {
        // Null here means the key has not been seen yet; a JSON null value throws at once instead
        // of reaching these locals.
        var localBookId: Int? = null
        var localEventId: Int? = null
        var localFreeType: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> localBookId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                1 -> localEventId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("eventId", "event_id", reader)
                2 -> localFreeType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("freeType", "free_type", reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object is consumed first;
        // {"book_id":1,"event_id":2} passes the first two checks and throws for freeType.
        val tempBookId: Int = localBookId
                ?: throw JsonFieldErrors.missingProperty("bookId", "book_id", reader)
        val tempEventId: Int = localEventId
                ?: throw JsonFieldErrors.missingProperty("eventId", "event_id", reader)
        val tempFreeType: Int = localFreeType
                ?: throw JsonFieldErrors.missingProperty("freeType", "free_type", reader)
        return FreeExchangeModel(tempBookId, tempEventId, tempFreeType)
    }

    override fun toJson(writer: JsonWriter, value: FreeExchangeModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("free_type")
        intAdapter.toJson(writer, value.freeType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FreeExchangeModel)"
}
