/*
 * Converts ChapterUnlockHintModel to and from JSON with Moshi across ten snake_case keys. fromJson
 * reads the object once. It sends each key, by its index in options, to a shared per-type adapter
 * and clears that index's bit in a presence mask. If every key arrived, it calls the constructor
 * directly. Otherwise it calls the Kotlin defaults constructor by reflection, caches it in
 * constructorRef, and passes the mask so absent properties take their defaults. toJson writes the
 * values back in options order, partly through JsonValueWriter helpers.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

public class ChapterUnlockHintModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterUnlockHintModel>() {
    /**
     * A key's position in this list is the index selectName returns, the case number in fromJson
     * and the mask bit it clears (index i clears 1 shl i). Reordering or inserting a key means
     * changing all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "discount",
            "discount_relief",
            "read_tips",
            "is_new_book",
            "original_price",
            "vip_price",
            "dedicated_premium",
            "price",
            "buy_vip_tips",
            "cost_type"
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "discount")

    /**
     * Each adapter is shared by every property of its type; for example, this one reads
     * discount_relief, read_tips, vip_price and buy_vip_tips.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "discountText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isNewBook")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "originalPrice")

    @Volatile
    private var constructorRef: Constructor<ChapterUnlockHintModel>? = null

    /**
     * Unknown keys are skipped. An explicit JSON null for a known key throws through
     * unexpectedNull, naming both the property and the key. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ChapterUnlockHintModel {
        // These starting values are placeholders: if a key never arrives, its mask bit stays set
        // and the defaults constructor ignores the value passed in that slot.
        var discount = 0.0.toFloat()
        var discountText: String? = null
        var readTips: String? = null
        var isNewBook = false
        var originalPrice = 0
        var vipPrice: String? = null
        var dedicatedPremium = 0
        var realPrice = 0
        var buyVipTips: String? = null
        var costType_ = 0
        // Starts with all bits set; after the loop, the low ten bits still set mark the properties
        // absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    discount = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("discount",
                        "discount", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    discountText = stringAdapter.fromJson(reader) ?:
                    throw JsonFieldErrors.unexpectedNull("discountText", "discount_relief", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    readTips = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("readTips",
                        "read_tips", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    isNewBook = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isNewBook",
                        "is_new_book", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    originalPrice = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("originalPrice",
                        "original_price", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    vipPrice = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("vipPrice",
                        "vip_price", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("dedicatedPremium",
                        "dedicated_premium", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    realPrice = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("realPrice",
                        "price", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    buyVipTips = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("buyVipTips",
                        "buy_vip_tips", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    // The model property is called type, so errors report "type" while the JSON
                    // key is cost_type.
                    costType_ = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("type",
                        "cost_type", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, so every key was read and the !! conversions
        // below cannot fail. If only cost_type is missing, bit 9 (0x200) stays set, mask0 is -512
        // and the reflective branch runs.
        if (mask0 == -1024) {
            return ChapterUnlockHintModel(
                discount = discount,
                discountText = discountText!!,
                readTips = readTips!!,
                isNewBook = isNewBook,
                originalPrice = originalPrice,
                vipPrice = vipPrice!!,
                dedicatedPremium = dedicatedPremium,
                realPrice = realPrice,
                buyVipTips = buyVipTips!!,
                type = costType_
            )
        } else {
            // The lookup takes the ten property types in declaration order, an Int mask and the
            // DefaultConstructorMarker, which is the signature Kotlin emits for a constructor with
            // default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChapterUnlockHintModel> = this.constructorRef ?:
            ChapterUnlockHintModel::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Null Strings for missing keys are passed unchanged, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                discount,
                discountText,
                readTips,
                isNewBook,
                originalPrice,
                vipPrice,
                dedicatedPremium,
                realPrice,
                buyVipTips,
                costType_,
                mask0,
                null
            )
        }
    }

    /**
     * A null model is rejected; callers who need nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChapterUnlockHintModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        // The discount_relief key appears only as an argument to the helper, and no writer.name
        // call comes before discountText on the next line. The same pattern repeats for
        // original_price, vip_price, price and buy_vip_tips.
        JsonValueWriter.writeValueThenName(value_.discount, floatAdapter, writer, "discount_relief")
        stringAdapter.toJson(writer, value_.discountText)
        writer.name("read_tips")
        stringAdapter.toJson(writer, value_.readTips)
        writer.name("is_new_book")
        JsonValueWriter.writeValueThenName(value_.isNewBook, booleanAdapter, writer, "original_price")
        JsonValueWriter.writeNamedInt(value_.originalPrice, intAdapter, writer, "vip_price")
        stringAdapter.toJson(writer, value_.vipPrice)
        writer.name("dedicated_premium")
        JsonValueWriter.writeNamedInt(value_.dedicatedPremium, intAdapter, writer, "price")
        JsonValueWriter.writeNamedInt(value_.realPrice, intAdapter, writer, "buy_vip_tips")
        stringAdapter.toJson(writer, value_.buyVipTips)
        writer.name("cost_type")
        JsonValueWriter.writeIntValue(value_.type, intAdapter, writer)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ChapterUnlockHintModel)"
    }
}
