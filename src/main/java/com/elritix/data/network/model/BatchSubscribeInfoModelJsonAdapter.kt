/*
 * Converts BatchSubscribeInfoModel, a batch purchase summary of chapter range, count, prices and
 * discount, to and from JSON under the model's @Json key names. fromJson reads the keys in any
 * order into locals and clears one bit of mask0 for each key seen. When all eight keys appeared it
 * uses the plain constructor; otherwise it uses a cached reflective defaults constructor. That way
 * missing keys take the model's declared defaults: "" for text, 0 for the counts and prices, and
 * 0f for discount. toJson emits all eight keys in declaration order. The per-type adapters and the
 * cached constructor are the only state, and they are shared across calls.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BatchSubscribeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BatchSubscribeInfoModel>() {
    /**
     * A key's position in this list is both its case number from selectName and its mask0 bit. For
     * example, real_price is case 4 and bit 4 (value 16), which is cleared by "and -17".
     */
    private val options = JsonReader.Options.of(
        "start_chapter_title",
        "end_chapter_title",
        "count",
        "origin_price",
        "real_price",
        "dedicated_premium",
        "discount",
        "discount_relief"
    )

    /**
     * One string adapter serves all three text fields, and intAdapter serves all four whole-number
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startChapterTitle")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "discount")

    /**
     * Filled on the first decoded object that lacks a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<BatchSubscribeInfoModel>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BatchSubscribeInfoModel {
        var startChapterTitle: String? = null
        var endChapterTitle: String? = null
        var count: Int = 0
        var price: Int = 0
        var discountPrice: Int = 0
        var dedicatedPremium: Int = 0
        var discount: Float = 0f
        var discountText: String? = null

        reader.beginObject()
        // -1 sets all 32 bits, but only the low eight are ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for any listed key throws, naming both the property
                    // and the JSON key, rather than falling back to the default.
                    startChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("startChapterTitle", "start_chapter_title", reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    endChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("endChapterTitle", "end_chapter_title", reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    count = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    price =
                        intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("price", "origin_price", reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    discountPrice =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("discountPrice", "real_price", reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    dedicatedPremium =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                    mask0 = mask0 and -33
                }

                6 -> {
                    discount = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and -65
                }

                7 -> {
                    discountText = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("discountText", "discount_relief", reader)
                    mask0 = mask0 and -129
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means bits 0 to 7 are all cleared. Every nullable local was then assigned,
        // which makes the three "as String" casts hold.
        return if (mask0 == 0xFFFFFF00.toInt()) {
            BatchSubscribeInfoModel(
                startChapterTitle = startChapterTitle as String,
                endChapterTitle = endChapterTitle as String,
                count = count,
                price = price,
                discountPrice = discountPrice,
                dedicatedPremium = dedicatedPremium,
                discount = discount,
                discountText = discountText as String
            )
        } else {
            // Example: an object missing only discount_relief leaves mask0 at 0xFFFFFF80. Bit 7
            // stays set, so the defaults constructor ignores the null passed for discountText and
            // uses "". The trailing null fills the marker parameter.
            val localConstructor: Constructor<BatchSubscribeInfoModel> = constructorRef
                ?: BatchSubscribeInfoModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                startChapterTitle,
                endChapterTitle,
                count,
                price,
                discountPrice,
                dedicatedPremium,
                discount,
                discountText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeInfoModel?) {
        // A null model is rejected; callers with nullable output need the nullSafe wrapper the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_chapter_title")
        stringAdapter.toJson(writer, value.startChapterTitle)
        writer.name("end_chapter_title")
        stringAdapter.toJson(writer, value.endChapterTitle)
        writer.name("count")
        // Each helper call gets one field's value plus the key that follows it, which is why names
        // are written directly only up to count. The last value, discountText, is written without
        // a helper.
        JsonValueWriter.writeNamedInt(value.count, intAdapter, writer, "origin_price")
        JsonValueWriter.writeNamedInt(value.price, intAdapter, writer, "real_price")
        JsonValueWriter.writeNamedInt(value.discountPrice, intAdapter, writer, "dedicated_premium")
        JsonValueWriter.writeNamedInt(value.dedicatedPremium, intAdapter, writer, "discount")
        // The float variant is used for discount. Every value must be paired with the next key in
        // options order, or keys and values would shift out of line.
        JsonValueWriter.writeValueThenName(value.discount, floatAdapter, writer, "discount_relief")
        stringAdapter.toJson(writer, value.discountText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeInfoModel)"
}
