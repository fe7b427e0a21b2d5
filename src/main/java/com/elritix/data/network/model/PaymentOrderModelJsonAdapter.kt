/*
 * Converts PaymentOrderModel to and from JSON with Moshi, using eleven keys and Int, Double, Long
 * and String delegates. fromJson records each key it reads by clearing a mask bit. It builds the
 * model directly when all eleven keys were present, and otherwise through Kotlin's defaults
 * constructor. toJson emits the keys in declaration order, with JsonValueWriter handling the Int
 * and Long values.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * Built from a Moshi instance, and all delegates are fetched once at construction.
 */
class PaymentOrderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentOrderModel>() {

    /**
     * Option index n pairs with when branch n and mask bit n. Inserting a key means shifting all
     * three and changing the full-mask constant.
     */
    private val options: Options = Options.of("order_coin", "order_premium",
			"order_fee", "order_create", "order_id", "order_status", "order_status_desc", "expiry_time", "product_id",
			"channel_code", "paypal_url")

    /**
     * One delegate per value type is shared by every field of that type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "coin")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "createTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Resolved on the first response that is missing a key, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentOrderModel>? = null

    override fun fromJson(reader: JsonReader): PaymentOrderModel {
        // Primitive slots start at zero values and String slots at null. They matter only as
        // placeholders passed to the defaults constructor.
        var coinResult: Int? = 0

        var premiumResult: Int? = 0

        var priceResult: Double? = 0.0

        var createTimeResult: Long? = 0L

        var idResult: String? = null

        var statusResult: Int? = 0

        var statusDescResult: String? = null

        var expiryTimeResult: Long? = 0L

        var skuIdResult: String? = null

        var channelResult: String? = null

        var paypalUrlResult: String? = null
        reader.beginObject()
        // Bits 0 to 10 track the eleven keys, and a set bit means that key was not seen.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any field throws missingProperty, so defaults cover only
                // absent keys and never null values.
                0 -> {
                    // Required value
                    coinResult = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("coin", "order_coin", reader)

                    mask = mask and 0x01.inv()
                }
                1 -> {
                    // Required value
                    premiumResult = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("premium", "order_premium", reader)

                    mask = mask and 0x02.inv()
                }
                2 -> {
                    // Required value
                    priceResult = doubleAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("price", "order_fee", reader)

                    mask = mask and 0x04.inv()
                }
                3 -> {
                    // Required value
                    createTimeResult = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("createTime", "order_create", reader)

                    mask = mask and 0x08.inv()
                }
                4 -> {
                    // Required value
                    idResult = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("id", "order_id", reader)

                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // Required value
                    statusResult = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("status", "order_status", reader)

                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // Required value
                    statusDescResult = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("statusDesc", "order_status_desc", reader)

                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // Required value
                    expiryTimeResult = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("expiryTime", "expiry_time", reader)

                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // Required value
                    skuIdResult = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("skuId", "product_id", reader)

                    // The bits continue past 0x80 as 0x0100, 0x0200 and 0x0400 for the last three
                    // keys.
                    mask = mask and 0x0100.inv()
                }
                9 -> {
                    // Required value
                    channelResult = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("channel", "channel_code", reader)

                    mask = mask and 0x0200.inv()
                }
                10 -> {
                    // Required value
                    paypalUrlResult = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("paypalUrl", "paypal_url", reader)

                    mask = mask and 0x0400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, name and then value, so extra fields do not
                    // affect the result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        if (mask == -2048) {
        
            // -2048 equals ~0x7FF, meaning all eleven bits were cleared and every !! below sees an
            // assigned value.
            return PaymentOrderModel(
						coinResult!!, premiumResult!!, priceResult!!, createTimeResult!!, idResult!!, statusResult!!, statusDescResult!!, expiryTimeResult!!, skuIdResult!!, channelResult!!, paypalUrlResult!!)
        } else {
            // The signature lists the eleven property types, then the Int mask and the
            // DefaultConstructorMarker that Kotlin adds to its defaults constructor.
            constructorRef =
                    constructorRef ?:
                    PaymentOrderModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                     Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                     String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
            // Example: a response lacking only paypal_url ends with mask -1024, with bit 10 still
            // set, so paypalUrl gets its default "" and the null placeholder is ignored.
            return constructorRef!!.newInstance(coinResult, premiumResult, priceResult, createTimeResult, idResult, statusResult, statusDescResult, expiryTimeResult, skuIdResult, channelResult, paypalUrlResult, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentOrderModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("order_coin")
        // The key after the first in a run is passed to JsonValueWriter along with the preceding
        // number, for example order_fee with premium, before the next value is written.
        JsonValueWriter.writeNamedInt(value_.coin, intAdapter, writer, "order_premium")
        JsonValueWriter.writeNamedInt(value_.premium, intAdapter, writer, "order_fee")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("order_create")
        // Long fields use writeNamedLong the same way: order_id travels with createTime, and
        // product_id travels with expiryTime.
        JsonValueWriter.writeNamedLong(value_.createTime, longAdapter, writer, "order_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("order_status")
        JsonValueWriter.writeNamedInt(value_.status, intAdapter, writer, "order_status_desc")
        stringAdapter.toJson(writer, value_.statusDesc)
        writer.name("expiry_time")
        JsonValueWriter.writeNamedLong(value_.expiryTime, longAdapter, writer, "product_id")
        stringAdapter.toJson(writer, value_.skuId)
        // The trailing String fields each get an explicit name call, because no helper call
        // precedes them.
        writer.name("channel_code")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("paypal_url")
        stringAdapter.toJson(writer, value_.paypalUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentOrderModel)"
    }
}
