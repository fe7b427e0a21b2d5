/*
 * Converts PaymentChannelModel to and from a JSON object with eleven snake_case keys, using one
 * String adapter and one Int adapter obtained from the Moshi instance at construction. fromJson
 * walks the object once, keeps each recognized value in a local and clears that key's bit in a
 * mask. It then builds the model directly when every key was seen, or otherwise through Kotlin's
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes the same keys in the same order as the options list.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PaymentChannelModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentChannelModel>() {

    /**
     * Position in this list is the index selectName returns, and it picks both the branch and the
     * mask bit in fromJson: index n clears bit 1 shl n, so badge_color maps to bit 1 and opc_id to
     * bit 1024.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "badge_color", "badge_text", "channel_code", "channel_id",
        "channel_name", "channel_scale", "currency_code", "payment_type", "payment_logo",
        "country_code", "opc_id"
    )

    /**
     * Shared by all eight String properties, even though it is requested under the name
     * badgeColor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "badgeColor"
    )

    /**
     * Shared by the three Int properties: channelId, channelScale and opcId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "channelId"
    )

    @Volatile
    private var constructorRef: Constructor<PaymentChannelModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PaymentChannelModel" + ")"
    }

    override fun fromJson(reader: JsonReader): PaymentChannelModel {
        var badgeColor: String? = null
        var badgeText: String? = null
        var channelCode: String? = null
        // Int locals start at 0 rather than null so the reflective call below has something to
        // pass for a missing key. The mask bit, not this 0, decides whether the parameter's
        // default is used.
        var channelId: Int? = 0
        var channelName: String? = null
        var channelScale: Int? = 0
        var currencyCode: String? = null
        var paymentType: String? = null
        var paymentLogo: String? = null
        var countryCode: String? = null
        var opcId: Int? = 0
        // Every bit starts set. A bit still set after the loop marks a key that was absent from
        // the JSON.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their values. A repeated known key
            // overwrites the earlier value, and its bit is simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an error naming both badgeColor and
                    // badge_color instead of falling back to a default. Every other branch follows
                    // the same pattern.
                    badgeColor = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("badgeColor", "badge_color", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("badgeText", "badge_text", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    channelCode = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("channelCode", "channel_code", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    channelId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("channelId", "channel_id", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    channelName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("channelName", "channel_name", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    channelScale = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("channelScale", "channel_scale", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    currencyCode = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("currencyCode", "currency_code", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    paymentType = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("paymentType", "payment_type", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    paymentLogo = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("paymentLogo", "payment_logo", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("countryCode", "country_code", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    opcId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("opcId", "opc_id", reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }

        reader.endObject()

        // -2048 is -1 with the low eleven bits cleared, meaning every key was present. The primary
        // constructor can then be called, and the casts and !! hold because each stored value
        // passed its null check.
        return if (mask0 == -2048) {
            PaymentChannelModel(
                badgeColor as String,
                badgeText as String,
                channelCode as String,
                channelId!!,
                channelName as String,
                channelScale!!,
                currencyCode as String,
                paymentType as String,
                paymentLogo as String,
                countryCode as String,
                opcId!!
            )
        } else {
            // Example: if only opc_id is missing, mask0 ends as -1024 with bit 1024 still set, so
            // this branch runs. The synthetic constructor receives opcId as the placeholder 0,
            // sees bit 1024 in the mask and applies that parameter's default instead.
            val constructor = constructorRef
                ?: PaymentChannelModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }

            // Arguments must match the parameter list above in order and count: the eleven
            // properties, then mask0, then null for the DefaultConstructorMarker slot.
            constructor.newInstance(
                badgeColor, badgeText, channelCode,
                channelId, channelName, channelScale,
                currencyCode, paymentType, paymentLogo,
                countryCode, opcId,
                mask0, null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; the message points to nullSafe() for
     * nullable use.
     */
    override fun toJson(writer: JsonWriter, value: PaymentChannelModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("channel_code")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("channel_id")
        intAdapter.toJson(writer, value.channelId)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channel_scale")
        intAdapter.toJson(writer, value.channelScale)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("payment_logo")
        stringAdapter.toJson(writer, value.paymentLogo)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("opc_id")
        // The final key is passed to JsonValueWriter.writeLastInt with intAdapter and the writer,
        // rather than through a direct intAdapter.toJson call like the earlier keys.
        JsonValueWriter.writeLastInt(value.opcId, intAdapter, writer)
    }
}
