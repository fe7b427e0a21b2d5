/*
 * Reads and writes DedicatedEventModel as a flat JSON object of three integers, using one Moshi
 * Int adapter for all of them. fromJson collects each key into a nullable local and builds the
 * model only after the object closes. It throws on an explicit null or on a missing key. toJson
 * emits all three keys in declaration order and rejects a null value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DedicatedEventModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DedicatedEventModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "prize_id",
        "prize_value")

    /**
     * One Int adapter serves all three fields, since they share a type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "eventId")

    override fun fromJson(reader: JsonReader): DedicatedEventModel {
        // Null here means the key has not been seen yet, which lets the construction step tell a
        // missing key from one that was read.
        var eventId: Int? = null
        var prizeId: Int? = null
        var prizeValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eventId", "event_id", reader)
                1 -> prizeId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("prizeId", "prize_id", reader)
                2 -> prizeValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("prizeValue", "prize_value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
            
        }
        reader.endObject()
        // Example: {"event_id":5,"prize_id":2} arrives here with prizeValue still null and fails
        // with a missing-property error for prize_value.
        return DedicatedEventModel(
            eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
            prizeId = prizeId ?: throw Util.missingProperty("prizeId", "prize_id", reader),
            prizeValue = prizeValue ?: throw Util.missingProperty("prizeValue", "prize_value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedEventModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_value")
        intAdapter.toJson(writer, value.prizeValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DedicatedEventModel").append(')')
        }
}
