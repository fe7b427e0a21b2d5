/*
 * Converts PaymentChannelsPayListModel to and from a JSON object keyed channel_list, charge_list,
 * is_review and user_prize_number. Two list adapters, built from parameterized List types, hand
 * element decoding to Moshi, while primitive Boolean and Int adapters handle the flag and the
 * count. fromJson records each key it sees by clearing that key's bit in mask0. If all four keys
 * appear, the primary constructor is called. Otherwise the default-argument constructor is found
 * by reflection once, cached in constructorRef and given the mask, so missing keys take the
 * defaults declared in the data class.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PaymentChannelsPayListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentChannelsPayListModel>() {

    /**
     * The list position is the index selectName returns: channel_list is 0 and user_prize_number
     * is 3, matching mask bits 1, 2, 4 and 8 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channel_list", "charge_list", "is_review", "user_prize_number")

    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java),
            emptySet(),
            "channels"
        )

    private val listOfPurchaseProductModelAdapter: JsonAdapter<List<PurchaseProductModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PurchaseProductModel::class.java),
            emptySet(),
            "products"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isReview")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userPrizeNumber")

    @Volatile
    private var constructorRef: Constructor<PaymentChannelsPayListModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PaymentChannelsPayListModel" + ")"
    }

    override fun fromJson(reader: JsonReader): PaymentChannelsPayListModel {
        var channels: List<PaymentChannelModel>? = null
        var products: List<PurchaseProductModel>? = null
        // Starts at false and 0 rather than null so the reflective call has a value to pass; the
        // mask, not these values, decides whether the defaults apply.
        var isReview: Boolean? = false
        var userPrizeNumber: Int? = 0
        // All bits start set, and a bit still set after parsing marks its key as absent.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, a repeated key overwrites the earlier
            // value, and a JSON null for a known key throws with both the property name and the
            // JSON name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channels = listOfPaymentChannelModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("channels", "channel_list", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    products = listOfPurchaseProductModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("products", "charge_list", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isReview = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("isReview", "is_review", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    userPrizeNumber = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("userPrizeNumber", "user_prize_number", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }

        reader.endObject()

        // -16 is -1 with the low four bits cleared. Example: a body without user_prize_number ends
        // at -8, because bit 8 is still set. The reflective path then passes the placeholder 0,
        // and the constructor applies the default 0.
        return if (mask0 == -16) {
            PaymentChannelsPayListModel(
                channels as List<PaymentChannelModel>,
                products as List<PurchaseProductModel>,
                isReview!!,
                userPrizeNumber!!
            )
        } else {
            val constructor = constructorRef ?: PaymentChannelsPayListModel::class.java
                .getDeclaredConstructor(
                    List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Arguments follow the declared order, then mask0, then null for the
            // DefaultConstructorMarker. A mismatch with the parameter types looked up above would
            // make newInstance throw at runtime.
            constructor.newInstance(channels, products, isReview, userPrizeNumber, mask0, null)
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; wrap the adapter with nullSafe() when
     * the model may be null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentChannelsPayListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_list")
        listOfPaymentChannelModelAdapter.toJson(writer, value.channels)
        writer.name("charge_list")
        listOfPurchaseProductModelAdapter.toJson(writer, value.products)
        writer.name("is_review")
        booleanAdapter.toJson(writer, value.isReview)
        writer.name("user_prize_number")
        // The last key is passed to JsonValueWriter.writeLastInt with intAdapter and the writer,
        // rather than through a direct toJson call like the three keys before it.
        JsonValueWriter.writeLastInt(value.userPrizeNumber, intAdapter, writer)
    }

}
