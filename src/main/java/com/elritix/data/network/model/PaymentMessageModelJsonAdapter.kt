/*
 * Converts PaymentMessageModel to and from JSON with Moshi. fromJson reads each key, stores its
 * value and clears that key's bit in a mask. The final mask then picks either the plain
 * constructor or Kotlin's defaults constructor, whose reflective lookup is cached. toJson writes
 * the seven keys in a fixed order and routes the Int fields through JsonValueWriter.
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

class PaymentMessageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMessageModel>() {

    /**
     * The key order here fixes the indices that selectName returns, so the when branches and mask
     * bits in fromJson must follow the same order.
     */
    private val options: Options = Options.of("code", "desc", "message", "coin",
			"premium", "order_type", "order_fee")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<PaymentMessageModel>? = null

    override fun fromJson(reader: JsonReader): PaymentMessageModel {
        // Int slots start at 0 and String slots at null. These placeholders are ignored for any
        // mask bit still set.
        var codeResult: Int? = 0

        var descriptionResult: String? = null

        var messageResult: String? = null

        var coinResult: Int? = 0

        var premiumResult: Int? = 0

        var orderTypeResult: Int? = 0

        var orderFeeResult: String? = null
        reader.beginObject()
        // All bits start set, and bit n (0 to 6) is cleared when the key at option index n is
        // read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws missingProperty instead of falling back to the
                // default, so defaults cover only absent keys.
                0 -> {
                    // Required value
                    codeResult = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("code", "code",reader)

                    // A repeated key overwrites the earlier value, and clearing an already-cleared
                    // bit changes nothing.
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    // Required value
                    descriptionResult = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("desc",
										"desc", reader)

                    mask = mask and 0x02.inv()
                }
                2 -> {
                    // Required value
                    messageResult = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("message", "message",reader)

                    mask = mask and 0x04.inv()
                }
                3 -> {
                    // Required value
                    coinResult = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("coin", "coin",reader)

                    mask = mask and 0x08.inv()
                }
                4 -> {
                    // Required value
                    premiumResult = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("premium", "premium",reader)

                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // Required value
                    orderTypeResult = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("orderType", "order_type",reader)

                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // Required value
                    orderFeeResult = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("orderPrice", "order_fee",reader)

                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so an unknown key of any shape is
                    // dropped without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly.
        if (mask == -128) {
        
            // -128 is ~0x7F, meaning all seven bits were cleared, so every slot holds an assigned
            // non-null value and the !! checks cannot fail.
            return PaymentMessageModel(
						codeResult!!, descriptionResult!!, messageResult!!, coinResult!!, premiumResult!!, orderTypeResult!!, orderFeeResult!!)
        } else {
            // Kotlin's synthetic constructor takes the seven values plus an Int mask and a
            // DefaultConstructorMarker, and each set mask bit selects that parameter's declared
            // default.
            constructorRef =
                    constructorRef ?:
                    PaymentMessageModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java,
                     Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                     JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
            // Example: JSON with only code and desc leaves mask -1 & ~1 & ~2 = -4, so message,
            // coin, premium, orderType and orderPrice get their defaults.
            return constructorRef!!.newInstance(codeResult, descriptionResult, messageResult, coinResult, premiumResult, orderTypeResult, orderFeeResult, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMessageModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        // No name call precedes the value of desc. Instead the key "desc" is handed to
        // JsonValueWriter.writeNamedInt together with the value of code, so the key order rests on
        // that helper.
        JsonValueWriter.writeNamedInt(value_.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("coin")
        // Each chained call receives the key that follows, ending with order_fee before the
        // orderPrice string is written.
        JsonValueWriter.writeNamedInt(value_.coin, intAdapter, writer, "premium")
        JsonValueWriter.writeNamedInt(value_.premium, intAdapter, writer, "order_type")
        JsonValueWriter.writeNamedInt(value_.orderType, intAdapter, writer, "order_fee")
        stringAdapter.toJson(writer, value_.orderPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentMessageModel)"
    }
}
