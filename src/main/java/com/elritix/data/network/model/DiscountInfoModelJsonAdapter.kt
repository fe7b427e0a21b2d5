/*
 * Converts between JSON objects and DiscountInfoModel with Moshi, mapping five keys onto the model
 * through shared int, string and long adapters. fromJson clears one mask bit for each key it
 * finds. If all five keys were present it calls the constructor directly; otherwise it calls the
 * cached defaults constructor so that missing keys take the model's defaults. toJson writes the
 * five keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class DiscountInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountInfoModel>() {

    /**
     * The position of each name is both the index selectName returns and the mask bit that key
     * clears, so this order must match the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discount", "is_bought", "is_expiry", "desc",
        "expiry_time"
    )

    /**
     * is_bought and is_expiry are also read with this int adapter, so a JSON true or false under
     * those keys throws instead of converting.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "discount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiryTime")

    @Volatile
    private var constructorRef: Constructor<DiscountInfoModel>? = null

    override fun fromJson(reader: JsonReader): DiscountInfoModel {
        // Locals begin at the model's own defaults, and desc begins at null. The reflective call
        // accepts that null because bit 3 stays set whenever desc is absent.
        var discount: Int? = 0
        var bought: Int? = 0
        var expiry: Int? = 0
        var desc: String? = null
        var expiryTime: Long? = 0L
        // Bit n is cleared when the key at index n is found, so the low five bits record which
        // keys were absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    discount = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    bought = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("bought", "is_bought", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    expiry = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("expiry", "is_expiry", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 is -1 with its low five bits cleared, a value reached only when all five keys
        // appeared.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DiscountInfoModel(
                discount as Int,
                bought as Int,
                expiry as Int,
                desc as String,
                expiryTime as Long
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION_ERROR")
            val localConstructor = constructorRef ?: DiscountInfoModel::class.java
                .getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, String::class.java, kotlin.Long::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // For input containing only discount 5 and desc x, bits 0 and 3 are cleared and mask0
            // is 0xfffffff6. The result keeps 5 and x, while bought, expiry and expiryTime take
            // their defaults of 0 and 0L.
            localConstructor.newInstance(discount, bought, expiry, desc, expiryTime, mask0, null)
        }
    }

    /**
     * Throws on a null value instead of writing a JSON null; wrapping this adapter with nullSafe()
     * handles nulls before this point.
     */
    override fun toJson(writer: JsonWriter, value: DiscountInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("discount")
        intAdapter.toJson(writer, value.discount)
        writer.name("is_bought")
        intAdapter.toJson(writer, value.bought)
        writer.name("is_expiry")
        intAdapter.toJson(writer, value.expiry)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DiscountInfoModel").append(')')
    }
}
