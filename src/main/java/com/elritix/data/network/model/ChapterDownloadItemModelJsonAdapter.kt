/*
 * Converts ChapterDownloadItemModel to and from JSON by streaming with Moshi. fromJson walks the
 * object once, matches each key against a fixed options table, and decodes the value with one of
 * three shared primitive adapters. It also clears one bit in an integer mask for every key it
 * sees. When all eleven keys were present it calls the primary constructor directly; otherwise it
 * calls the Kotlin defaults constructor, looked up by reflection and cached, and the mask picks
 * which properties fall back to their declared defaults. toJson always writes all eleven keys in
 * the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ChapterDownloadItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterDownloadItemModel>() {
    /**
     * Positions here are the indices selectName returns, and they must line up with the when
     * branches and the mask bits below, where index i clears bit 1 shl i; reordering this list
     * assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_num",
        "chapter_title",
        "chapter_code_desc",
        "count",
        "discount",
        "discount_relief",
        "if_discount_price",
        "origin_price",
        "real_price",
        "discount_desc",
        "chapter_id"
    )

    /**
     * One adapter per value type serves every property of that type, so intAdapter also decodes
     * count, the prices and chapter_id; the name argument is only used when reporting errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "chapterNum"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "chapterTitle"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(), "discount"
    )

    /**
     * The reflective lookup of the defaults constructor runs on first need and is stored here;
     * Volatile makes the stored reference visible across threads, and two racing threads may each
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterDownloadItemModel>? = null

    override fun fromJson(reader: JsonReader): ChapterDownloadItemModel {
        var chapterNum = 0
        var chapterTitle: String? = null
        var chapterCodeDesc: String? = null
        var count = 0
        var discount = 0f
        var discountRelief: String? = null
        var ifDiscountPrice = 0
        var originPrice = 0
        var realPrice = 0
        var discountReliefZH: String? = null
        var chapterId = 0
        // Starts with all 32 bits set; each key read clears its own bit, so a low bit that is
        // still set afterwards means that property was absent from the JSON.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a key that is present throws instead of falling back to the
                    // default; only an absent key gets the default.
                    chapterNum = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "chapterNum", "chapter_num", reader
                    )
                    // Clearing bit 0 records that chapter_num was present; a repeated key
                    // overwrites the value and clears the same bit again.
                    mask = mask and (1).inv()
                }
                1 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "chapterTitle", "chapter_title", reader
                    )
                    mask = mask and (2).inv()
                }
                2 -> {
                    chapterCodeDesc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "chapterCodeDesc", "chapter_code_desc", reader
                    )
                    mask = mask and (4).inv()
                }
                3 -> {
                    count = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "count", "count", reader
                    )
                    mask = mask and (8).inv()
                }
                4 -> {
                    discount = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "discount", "discount", reader
                    )
                    mask = mask and (16).inv()
                }
                5 -> {
                    discountRelief = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "discountRelief", "discount_relief", reader
                    )
                    mask = mask and (32).inv()
                }
                6 -> {
                    ifDiscountPrice = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "ifDiscountPrice", "if_discount_price", reader
                    )
                    mask = mask and (64).inv()
                }
                7 -> {
                    originPrice = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "originPrice", "origin_price", reader
                    )
                    mask = mask and (128).inv()
                }
                8 -> {
                    realPrice = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "realPrice", "real_price", reader
                    )
                    mask = mask and (256).inv()
                }
                9 -> {
                    discountReliefZH = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "discountReliefZH", "discount_desc", reader
                    )
                    mask = mask and (512).inv()
                }
                10 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "chapterId", "chapter_id", reader
                    )
                    mask = mask and (1024).inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 10 of an all-ones Int gives -2048, which means all eleven keys
        // appeared. If only discount is missing, bit 4 stays set, the mask is -2032, and the else
        // branch runs.
        return if (mask == (-2048).toInt()) {
            ChapterDownloadItemModel(
                chapterNum = chapterNum,
                chapterTitle = chapterTitle as String,
                chapterCodeDesc = chapterCodeDesc as String,
                count = count,
                discount = discount,
                discountRelief = discountRelief as String,
                ifDiscountPrice = ifDiscountPrice,
                originPrice = originPrice,
                realPrice = realPrice,
                discountReliefZH = discountReliefZH as String,
                chapterId = chapterId
            )
        } else {
            // Some fields are missing: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<ChapterDownloadItemModel> = constructorRef ?: ChapterDownloadItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }

            // Arguments follow the declaration order, then the mask as the extra Int, then null
            // for the marker parameter. Absent strings arrive as null and absent numbers as 0, and
            // the constructor replaces each property whose bit is set with its declared default.
            localConstructor.newInstance(
                chapterNum,
                chapterTitle,
                chapterCodeDesc,
                count,
                discount,
                discountRelief,
                ifDiscountPrice,
                originPrice,
                realPrice,
                discountReliefZH,
                chapterId,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property, including those still at their defaults, so output always contains
     * all eleven keys; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChapterDownloadItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_num")
        intAdapter.toJson(writer, value.chapterNum)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("chapter_code_desc")
        stringAdapter.toJson(writer, value.chapterCodeDesc)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("if_discount_price")
        intAdapter.toJson(writer, value.ifDiscountPrice)
        writer.name("origin_price")
        intAdapter.toJson(writer, value.originPrice)
        writer.name("real_price")
        intAdapter.toJson(writer, value.realPrice)
        writer.name("discount_desc")
        stringAdapter.toJson(writer, value.discountReliefZH)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.endObject()
    }

    /**
     * Fixed label naming the adapter and its model type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ChapterDownloadItemModel)"
    }
}
