/*
 * Maps JSON objects to and from PurchaseDetailModel for Moshi. fromJson walks the keys in any
 * order, keeps each value in a local and clears one mask bit per recognised key. It then picks the
 * direct constructor when all seven keys were seen, or else a reflectively found default-arguments
 * constructor that fills in the model's declared defaults. toJson emits all seven properties under
 * the same keys through the float, int and string adapters fetched once from Moshi.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class PurchaseDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseDetailModel>() {

    @Volatile
    private var constructorRef: Constructor<PurchaseDetailModel>? = null

    /**
     * The index of each name here equals both the when branch number and the mask bit it clears,
     * so the three must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "order_fee",
            "order_coin",
            "order_premium",
            "order_modify",
            "product_name",
            "channel_name",
            "currency_code"
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "orderFee")

    /**
     * Shared by order_coin, order_premium and order_modify; stringAdapter likewise serves the
     * three name fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "orderCoin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productName")

    override fun fromJson(reader: JsonReader): PurchaseDetailModel {
        reader.beginObject()

        // Missing primitives keep these zeros and missing strings stay null, but the mask makes
        // the constructor ignore them and use the model defaults.
        var order_fee: Float = 0f
        var order_coin: Int = 0
        var order_premium: Int = 0
        var order_modify: Int = 0
        var product_name: String? = null
        var channel_name: String? = null
        var currency_code: String? = null
        // Каждое прочитанное поле снимает свой бит в mask
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result from the float adapter fails the read via missingProperty
                    // rather than leaving the 0f default.
                    order_fee = floatAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("orderFee", "order_fee", reader)
                    // Bit 0 belongs to order_fee. A repeated key overwrites the stored value, and
                    // its bit is already clear.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    order_coin = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("orderCoin", "order_coin", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    order_premium = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "orderPremium",
                            "order_premium",
                            reader
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    order_modify = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "orderModify",
                            "order_modify",
                            reader
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    product_name = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "productName",
                            "product_name",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    channel_name = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "channelName",
                            "channel_name",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    currency_code = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "currencyCode",
                            "currency_code",
                            reader
                        )
                    mask = mask and 0x40.inv()
                }

                -1 -> {
                    // Неизвестное поле — пропускаем молча
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the next hasNext call sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the seven low bits (0x7F) cleared, reached only when every key was read,
        // so all string locals are non-null for the casts.
        if (mask == -128) {
            return PurchaseDetailModel(
                order_fee,
                order_coin,
                order_premium,
                order_modify,
                product_name as String,
                channel_name as String,
                currency_code as String
            )
        }
        // Не все поля пришли — вызываем синтетический конструктор со значениями по умолчанию
        val localConstructor: Constructor<PurchaseDetailModel> = this.constructorRef
            ?: PurchaseDetailModel::class.java.getDeclaredConstructor(
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // If only currency_code was absent, bit 6 (0x40) stays set and mask is -64. currencyCode
        // then becomes its default empty string, and the null passed here is ignored. The final
        // null fills the marker parameter.
        return localConstructor.newInstance(
            order_fee,
            order_coin,
            order_premium,
            order_modify,
            product_name,
            channel_name,
            currency_code,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseDetailModel?) {
        // Null is refused instead of being written as JSON null; wrapping with nullSafe handles
        // null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including zeros and empty strings, so the output parses back
        // through the all-keys-present path.
        writer.beginObject()
        writer.name("order_fee")
        floatAdapter.toJson(writer, value.orderFee)
        writer.name("order_coin")
        intAdapter.toJson(writer, value.orderCoin)
        writer.name("order_premium")
        intAdapter.toJson(writer, value.orderPremium)
        writer.name("order_modify")
        intAdapter.toJson(writer, value.orderModify)
        writer.name("product_name")
        stringAdapter.toJson(writer, value.productName)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseDetailModel)"
}
