/*
 * Reads and writes PraiseBenefitModel as a JSON object with one is_receive integer, using Moshi's
 * Int adapter. fromJson clears bit 0 of its mask when the key is present and then calls the
 * constructor directly. Otherwise it calls the cached reflective defaults constructor, so the
 * model's own default applies.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PraiseBenefitModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PraiseBenefitModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_receive")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isReceive")

    @Volatile
    private var constructorRef: Constructor<PraiseBenefitModel>? = null

    override fun fromJson(reader: JsonReader): PraiseBenefitModel {
        // This 0 is not kept when the key is absent: the set mask bit makes the constructor use
        // the default of 1 instead.
        var isReceive: Int? = 0
        // Each cleared bit marks a parameter read from JSON; set bits take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for is_receive throws instead of yielding the default.
                    isReceive = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isReceive",
                            "is_receive", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"is_receive":0} leaves the mask at 0xfffffffe and builds the model with 0,
        // while {} leaves it at -1 and takes the reflective path, giving 1.
        return if (mask0 == 0xfffffffe.toInt()) {
            PraiseBenefitModel(
                isReceive = isReceive as Int,
                )
        } else {
            // The parameter types must match the model's defaults constructor exactly: the Int
            // value, then the Int mask, then the marker class.
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val localConstructor: Constructor<PraiseBenefitModel> = this.constructorRef ?:
            PraiseBenefitModel::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(isReceive, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PraiseBenefitModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_receive")
        intAdapter.toJson(writer, value.isReceive)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PraiseBenefitModel)"
}
