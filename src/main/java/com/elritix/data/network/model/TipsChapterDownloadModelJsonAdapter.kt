/*
 * Converts between TipsChapterDownloadModel and JSON, allowing any of the three keys to be missing
 * so the data class defaults apply. Reading clears one mask bit per key seen: discount is bit 0,
 * discountRelief bit 1, and wholeSubscribe bit 2. With all three seen, the mask equals 0xfffffff8
 * and the public constructor runs. Otherwise the reflective defaults constructor, looked up once
 * and cached, receives the mask so that set bits select defaults. Writing emits all three keys in
 * declaration order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class TipsChapterDownloadModelJsonAdapter(moshi: Moshi) : JsonAdapter<TipsChapterDownloadModel>() {
    /**
     * Option positions 0, 1 and 2 correspond to the when branches and to mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("discount", "discount_relief", "whole_subscribe")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "discount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "discountRelief")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "wholeSubscribe")

    @Volatile
    private var constructorRef: Constructor<TipsChapterDownloadModel>? = null

    override fun fromJson(reader: JsonReader): TipsChapterDownloadModel {
        // These zero placeholders reach the constructor only when their mask bits are still set,
        // and then the constructor replaces them with the declared defaults.
        var discount: Float = 0f
        var wholeSubscribe: Int = 0
        reader.beginObject()
        var mask0 = -1
        var discountRelief: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key is an error, not a fallback to the default; only an
                    // absent key triggers the default.
                    discount = floatAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    discountRelief = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "discountRelief",
                            "discount_relief",
                            reader
                        )
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    wholeSubscribe = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "wholeSubscribe",
                            "whole_subscribe",
                            reader
                        )
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"discount":0.8} clears only bit 0, leaving mask0 at 0xfffffffe (-2). That
        // fails this test, so discountRelief "" and wholeSubscribe 0 come from the defaults
        // constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            TipsChapterDownloadModel(
                discount = discount,
                discountRelief = discountRelief as String,
                wholeSubscribe = wholeSubscribe
            )
        } else {
            val localConstructor = constructorRef ?: run {
                // Float, String and Int match the property types, the second Int is the mask, and
                // the last entry is the marker type. The result is stored in the volatile field so
                // later calls skip the reflective lookup.
                constructorRef = TipsChapterDownloadModel::class.java.getDeclaredConstructor(
                    java.lang.Float.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef!!
            }
            // discountRelief may still be null here, which is accepted only because bit 1 is then
            // set and the default "" replaces it.
            localConstructor.newInstance(
                discount,
                discountRelief,
                wholeSubscribe,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TipsChapterDownloadModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("discount")
        // The helper receives the discount value together with the next key name, and the relief
        // string is written directly after it, so these calls must stay in this order.
        JsonValueWriter.writeValueThenName(value.discount, floatAdapter, writer, "discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("whole_subscribe")
        intAdapter.toJson(writer, value.wholeSubscribe)
        writer.endObject()
    }

    override fun toString(): String = """GeneratedJsonAdapter(TipsChapterDownloadModel)"""

}
