/*
 * Converts ChapterSubscribeInfoModel to and from JSON with Moshi, using the twelve keys declared
 * on the model. fromJson reads keys in any order into local variables and records which ones were
 * present in a bit mask. When all twelve were seen, it builds the object directly. When any key is
 * missing, it calls the model's defaults constructor, which it finds by reflection and caches, so
 * Kotlin defaults fill the gaps. toJson writes every property in a fixed order, and the key list,
 * the when branches, the mask bits and the constructor parameter list all follow the same property
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ChapterSubscribeInfoModel].
 */
class ChapterSubscribeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterSubscribeInfoModel>() {
    /**
     * The position of each key here is the branch number that selectName returns in fromJson, and
     * that branch clears bit 1 shl position in the mask. A key outside this list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "chapter_id", "chapter_title", "chapter_price", "chapter_content",
            "read_tips", "cost_type", "is_new_book", "original_price", "if_discount_price",
            "dedicated_premium", "discount", "discount_relief"
        )
    /**
     * One Int adapter serves all six Int properties (id, realPrice, type, originPrice,
     * discountPrice and dedicatedPremium), even though the lookup passes only "id".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "id"
    )
    /**
     * Shared by title, content, readTips and discountText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isNewBook"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(), "discount"
    )

    /**
     * Caches the reflectively found defaults constructor. Volatile makes a stored value visible to
     * other threads. If two threads race, both look up the same constructor and either write is
     * fine.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterSubscribeInfoModel>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "ChapterSubscribeInfoModel" + ")"

    /**
     * A JSON null for any known key throws the error built by unexpectedNull, naming both the
     * property and the key. Unknown keys are ignored, and absent keys take the model's defaults.
     */
    override fun fromJson(reader: JsonReader): ChapterSubscribeInfoModel {
        // These starting values never reach the object for an absent key, because that key's mask
        // bit stays set and the defaults constructor uses the model's own default instead.
        var id: Int? = 0
        var title: String? = null
        var realPrice: Int? = 0
        var content: String? = null
        var readTips: String? = null
        var type: Int? = 0
        var isNewBook: Boolean? = false
        var originPrice: Int? = 0
        var discountPricing: Int? = 0
        var dedicatedPremium: Int? = 0
        var discount: Float? = .0f
        var discountText: String? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        // Fails unless the next token opens an object, so a top-level array or primitive is
        // rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unrecognised key are consumed, so extra
                    // server fields change neither the result nor the mask.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonFieldErrors.unexpectedNull("id", "chapter_id", reader)
                    }

                    // Clearing bit 0 records that chapter_id was present. A repeated key
                    // overwrites id and clears the same bit again, so the last value wins.
                    mask = mask and (0x1.inv())
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "title", "chapter_title", reader
                        )
                    }

                    mask = mask and (0x2.inv())
                }

                2 -> {
                    realPrice = intAdapter.fromJson(reader)
                    if (realPrice == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "realPrice", "chapter_price", reader
                        )
                    }

                    mask = mask and (0x4.inv())
                }

                3 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "content", "chapter_content", reader
                        )
                    }

                    mask = mask and (0x8.inv())
                }

                4 -> {
                    readTips = stringAdapter.fromJson(reader)
                    if (readTips == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "readTips", "read_tips", reader
                        )
                    }

                    mask = mask and (0x10.inv())
                }

                5 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "type", "cost_type", reader
                        )
                    }

                    mask = mask and (0x20.inv())
                }

                6 -> {
                    isNewBook = booleanAdapter.fromJson(reader)
                    if (isNewBook == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "isNewBook", "is_new_book", reader
                        )
                    }

                    mask = mask and (0x40.inv())
                }

                7 -> {
                    originPrice = intAdapter.fromJson(reader)
                    if (originPrice == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "originPrice", "original_price", reader
                        )
                    }

                    mask = mask and (0x80.inv())
                }

                8 -> {
                    discountPricing = intAdapter.fromJson(reader)
                    if (discountPricing == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "discountPrice",
                            "if_discount_price",
                            reader
                        )
                    }

                    mask = mask and (0x100.inv())
                }

                9 -> {
                    dedicatedPremium = intAdapter.fromJson(reader)
                    if (dedicatedPremium == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "dedicatedPremium",
                            "dedicated_premium",
                            reader
                        )
                    }

                    mask = mask and (0x200.inv())
                }

                10 -> {
                    discount = floatAdapter.fromJson(reader)
                    if (discount == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "discount", "discount", reader
                        )
                    }

                    mask = mask and (0x400.inv())
                }

                11 -> {
                    discountText = stringAdapter.fromJson(reader)
                    if (discountText == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "discountText", "discount_relief", reader
                        )
                    }

                    mask = mask and (0x800.inv())
                }

                else -> continue
            }
        }
        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared (0xFFFFF000), which means every key was
        // seen. For example, a body with only chapter_id and chapter_title leaves the mask at -1
        // and ~1 and ~2 = -4, so the reflective path below runs.
        return if (mask == -4096) {
            // Every key was present and each branch throws on null, so these assertions and casts
            // all see set values.
            ChapterSubscribeInfoModel(
                id!!, title as String,
                realPrice!!, content as String, readTips as String, type!!, isNewBook!!,
                originPrice!!, discountPricing!!, dedicatedPremium!!, discount!!, discountText as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef

            // The first partial payload triggers the lookup, and later calls reuse constructorRef.
            if (localConstructor == null) {
                // The parameters are the twelve property types in primary constructor order, then
                // the Int mask and the marker type of Kotlin's defaults constructor. Any change to
                // the model's parameters must be mirrored here, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor =
                    ChapterSubscribeInfoModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorRef = localConstructor
            }
            // For each set bit in mask, the defaults constructor ignores the passed value and uses
            // the declared default, and the trailing null fills the marker slot. With mask -4, id
            // and title come from JSON while the other ten take defaults, for example discount
            // 0.0f and discountText "".
            localConstructor!!.newInstance(
                id,
                title,
                realPrice,
                content,
                readTips,
                type,
                isNewBook,
                originPrice,
                discountPricing,
                dedicatedPremium,
                discount,
                discountText,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterSubscribeInfoModel?) {
        // Only non-null models are written; a null is rejected instead of being emitted as JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every call writes all twelve keys in the same order as options, including properties
        // still at their defaults.
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("chapter_price")
        intAdapter.toJson(writer, value_.realPrice)
        writer.name("chapter_content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("read_tips")
        stringAdapter.toJson(writer, value_.readTips)
        writer.name("cost_type")
        intAdapter.toJson(writer, value_.type)
        writer.name("is_new_book")
        booleanAdapter.toJson(writer, value_.isNewBook)
        writer.name("original_price")
        intAdapter.toJson(writer, value_.originPrice)
        writer.name("if_discount_price")
        // discountPrice is written under if_discount_price, the key that fromJson reads into
        // discountPricing.
        intAdapter.toJson(writer, value_.discountPrice)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("discount")
        floatAdapter.toJson(writer, value_.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value_.discountText)
        writer.endObject()
    }
}
