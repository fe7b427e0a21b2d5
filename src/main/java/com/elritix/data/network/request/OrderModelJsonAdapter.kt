/*
 * Converts OrderModel to and from a JSON object with integer "fee" and "type" keys through Moshi.
 * fromJson reads the object's keys once, using the shared Int adapter for each known value, and
 * clears one mask bit per key it sees. If both keys were present it calls the plain constructor;
 * otherwise it looks up and caches a constructor that takes the mask and a marker. toJson writes
 * both keys in the same order each time.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class OrderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderModel>() {
    /**
     * selectName returns these indexes: 0 for "fee", 1 for "type", and -1 for any other key, which
     * is then skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fee", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

    /**
     * Filled on the first use of the mask constructor and reused after that; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<OrderModel>? = null
    override fun fromJson(reader: JsonReader): OrderModel? {
        var fee = 0
        var type = 0
        // Starts with every bit set; reading "fee" clears 0x1 and reading "type" clears 0x2, so a
        // bit still set marks a key missing from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of falling back to a default; a repeated key
                    // overwrites the earlier value, and its bit stays cleared.
                    fee = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "fee",
                        "fee",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor, otherwise let the defaults constructor fill the gaps
        return if (mask == 0xfffffffc.toInt()) {
            OrderModel(
                fee = fee,
                type = type
            )
        } else {
            // Example: {"fee":5} leaves mask at 0xfffffffe, so bit 0x2 is still set and this
            // constructor uses type's default while keeping fee as 5.
            val localConstructor = constructorRef ?: OrderModel::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                fee,
                type,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrderModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee")
        intAdapter.toJson(writer, value_.fee)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderModel)"
}
