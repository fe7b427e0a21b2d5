/*
 * Reads and writes PaymentChannelsModel as a JSON object with the keys data and is_review. The
 * channel array goes to a Moshi adapter for List<PaymentChannelModel>, and the flag goes to the
 * primitive Boolean adapter. fromJson tracks which keys it has seen in a two-bit mask. When both
 * keys appear it calls the primary constructor; otherwise it uses the cached reflective
 * default-argument constructor, so a missing data key yields an empty list and a missing is_review
 * yields false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PaymentChannelsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelsModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "is_review")

    /**
     * Built from a parameterized List type, so each element is decoded through whichever adapter
     * Moshi resolves for PaymentChannelModel.
     */
    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java), emptySet(), "channels"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isReview"
    )

    @Volatile
    private var constructorRef: Constructor<PaymentChannelsModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PaymentChannelsModel" + ")"
    }

    override fun fromJson(reader: JsonReader): PaymentChannelsModel {
        var channels: List<PaymentChannelModel>? = null
        // Starts at false only so the reflective path has a value to pass; bit 2 of the mask
        // decides whether the default replaces it.
        var isReview: Boolean? = false

        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and an explicit JSON null for either
            // known key throws instead of taking the default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channels = listOfPaymentChannelModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("channels", "data", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isReview = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isReview", "is_review", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }

        reader.endObject()

        // -4 means bits 1 and 2 were both cleared. Example: a body with only data leaves mask0 at
        // -2, because bit 2 is still set. The else branch then runs and the default false is used
        // for isReview.
        return if (mask0 == -4) {
            PaymentChannelsModel(channels as List<PaymentChannelModel>, isReview!!)
        } else {
            val constructor = constructorRef ?: PaymentChannelsModel::class.java.getDeclaredConstructor(
                List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Arguments are the two properties, then the mask, then null for the
            // DefaultConstructorMarker parameter.
            constructor.newInstance(channels, isReview, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfPaymentChannelModelAdapter.toJson(writer, value.channels)
        writer.name("is_review")
        booleanAdapter.toJson(writer, value.isReview)
        writer.endObject()
    }
}
