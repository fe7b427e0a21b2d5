/*
 * Reads and writes DiscountRankModel as a JSON object using the same scheme as the product
 * adapter. fromJson matches keys against an options table and clears one mask bit per property
 * found. It builds the object directly when all six were present, or otherwise through a cached
 * reflective default-argument constructor. toJson emits the six properties in declaration order,
 * handing most key names to JsonValueWriter.writeNamedInt along with the int before them.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.util.Objects

class DiscountRankModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountRankModel>() {

    /**
     * Key order fixes the selectName indices 0 to 5 used in fromJson.
     */
    private val options =
        JsonReader.Options.of("reduction_coin", "reduction_chapter", "date", "user_id", "site_id", "user_nick")

    /**
     * Shared by the four int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "reductionCoin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    @Volatile
    private var constructorRef: Constructor<DiscountRankModel>? = null

    override fun fromJson(reader: JsonReader): DiscountRankModel {
        // The four int locals start at 0, not null, so the reflective constructor call can unbox
        // them into int parameters when their keys are missing.
        var reductionCoin: Int? = 0
        var reductionChapter: Int? = 0
        var date: String? = null
        var userId: Int? = 0
        var siteId: Int? = 0
        var userNick: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys return -1 and their values are skipped. A null value for a known key
            // throws instead of taking the default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    reductionCoin = intAdapter.fromJson(reader)
                    if (reductionCoin == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "reductionCoin", "reduction_coin", reader
                        )
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    reductionChapter = intAdapter.fromJson(reader)
                    if (reductionChapter == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "reductionChapter", "reduction_chapter", reader
                        )
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "date", "date", reader
                        )
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "userId", "user_id", reader
                        )
                    }
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    siteId = intAdapter.fromJson(reader)
                    if (siteId == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "siteId", "site_id", reader
                        )
                    }
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    userNick = stringAdapter.fromJson(reader)
                    if (userNick == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "userNick", "user_nick", reader
                        )
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 is -1 with the low six bits cleared. Example: an entry without date and
        // user_nick keeps bits 2 and 5 set, giving 0xffffffe4, so the reflective path supplies the
        // declared defaults for both.
        return if (mask == 0xffffffc0.toInt()) {
            DiscountRankModel(
                reductionCoin!!, reductionChapter!!, date as String,
                userId!!, siteId!!, userNick as String
            )
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor.
            var localConstructor: Constructor<DiscountRankModel>? = constructorRef
            if (localConstructor == null) {
                // The lookup takes the six property types in declaration order, then the int mask
                // and Kotlin's default-constructor marker; a mismatch makes it throw
                // NoSuchMethodException.
                val constructor = DiscountRankModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
                localConstructor = constructor
            }
            // Set mask bits tell Kotlin to ignore the passed argument and use the default; the
            // final null occupies the marker slot.
            localConstructor!!.newInstance(
                reductionCoin,
                reductionChapter,
                date,
                userId,
                siteId,
                userNick,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountRankModel?) {
        // Null input throws NullPointerException rather than writing JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        val value1 = value!!
        writer.beginObject()
        writer.name("reduction_coin")
        // Only reduction_coin and user_id get an explicit writer.name. Every other key is passed
        // to writeNamedInt as the name that follows its int, so these calls depend on their order.
        JsonValueWriter.writeNamedInt(
            value1.reductionCoin, intAdapter, writer, "reduction_chapter"
        )
        JsonValueWriter.writeNamedInt(
            value1.reductionChapter, intAdapter, writer, "date"
        )
        // The date value follows the date key given to the previous writeNamedInt call.
        stringAdapter.toJson(writer, value1.date)
        writer.name("user_id")
        JsonValueWriter.writeNamedInt(
            value1.userId, intAdapter, writer, "site_id"
        )
        JsonValueWriter.writeNamedInt(
            value1.siteId, intAdapter, writer, "user_nick"
        )
        stringAdapter.toJson(writer, value1.userNick)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiscountRankModel)"
    }
}
