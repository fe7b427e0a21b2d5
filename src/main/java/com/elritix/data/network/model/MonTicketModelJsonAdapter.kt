/*
 * Reads and writes MonTicketModel as an object with the single key month_ticket_number, converted
 * by an int adapter from Moshi. fromJson clears bit 1 of its mask when the key appears. When the
 * key is absent, the reflective defaults constructor, cached in constructorRef, supplies the
 * count.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems", "DEPRECATION", "unused")
class MonTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonTicketModel>() {

    /**
     * Filled by the first fromJson call that misses the key, and reused by later ones.
     */
    @Volatile
    private var constructorRef: Constructor<MonTicketModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("month_ticket_number")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "monthTicketNumber"
    )

    override fun fromJson(reader: JsonReader): MonTicketModel {
        var monthTicketNumber = 0
        // Each property read from JSON clears its bit in the mask.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    monthTicketNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "monthTicketNumber",
                        "month_ticket_number",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 1 cleared is -2, so this branch runs whenever the key was present, even if
        // it appeared more than once.
        if (mask == -2) {
            return MonTicketModel(
                monthTicketNumber = monthTicketNumber
            )
        }
        // Missing properties fall back to the constructor's default values.
        val localConstructor: Constructor<MonTicketModel> = this.constructorRef
            ?: MonTicketModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached for an empty object or one with only unknown keys: mask is still -1, so the
        // constructor applies monthTicketNumber's default.
        return localConstructor.newInstance(monthTicketNumber, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MonTicketModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The count is always written, including when it is 0.
        writer.beginObject()
        writer.name("month_ticket_number")
        intAdapter.toJson(writer, value.monthTicketNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MonTicketModel"})"
}
