/*
 * Converts between JSON objects and CostDetailModel using Moshi, mapping nine snake_case keys such
 * as book_id and reduction_coin onto the model's properties. fromJson accepts the keys in any
 * order and finds each one through the options table. It fills one local per key and clears one
 * bit of a mask for each key it sees. The mask then decides between the plain constructor and a
 * cached reflective default-argument constructor. toJson writes the same keys back in table order
 * through the shared int, long and string adapters.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CostDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostDetailModel>() {
    /**
     * The position in this list is the value selectName returns. That position must match the case
     * labels in fromJson and the mask bit (1 shl position), so inserting a key means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "book_id", "chapter_id", "coin", "premium",
        "cost_time", "chapter_title", "reduction_coin", "is_batch"
    )

    /**
     * Shared by all seven Int keys, from id through is_batch.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "costTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    @Volatile
    private var constructorRef: Constructor<CostDetailModel>? = null

    override fun fromJson(reader: JsonReader): CostDetailModel {
        var id: Int? = 0
        var bookId: Int? = 0
        var chapterId: Int? = 0
        var coin: Int? = 0
        var premium: Int? = 0
        var costTime: Long? = 0L
        var chapterTitle: String? = null
        var discountCoin: Int? = 0
        var batch: Int? = 0
        // Starts with all 32 bits set. Bit n is cleared once the key at options index n is read,
        // so a bit still set marks a parameter that must take its declared default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)

                    // An explicit JSON null is an error, not a fallback to the default.
                    // unexpectedNull builds a JsonDataException that names both the property and
                    // the JSON key.
                    if (id == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    }

                    // Clearing an already cleared bit changes nothing, so a repeated key only
                    // overwrites id and the last value wins.
                    mask = mask and 1.inv()
                }

                1 -> {
                    bookId = intAdapter.fromJson(reader)

                    if (bookId == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("bookId", "book_id", reader)
                    }

                    mask = mask and 2.inv()
                }

                2 -> {
                    chapterId = intAdapter.fromJson(reader)

                    if (chapterId == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("chapterId", "chapter_id", reader)
                    }

                    mask = mask and 4.inv()
                }

                3 -> {
                    coin = intAdapter.fromJson(reader)

                    if (coin == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("coin", "coin", reader)
                    }

                    mask = mask and 8.inv()
                }

                4 -> {
                    premium = intAdapter.fromJson(reader)

                    if (premium == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("premium", "premium", reader)
                    }

                    mask = mask and 16.inv()
                }

                5 -> {
                    costTime = longAdapter.fromJson(reader)

                    if (costTime == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("costTime", "cost_time", reader)
                    }

                    mask = mask and 32.inv()
                }

                6 -> {
                    chapterTitle = stringAdapter.fromJson(reader)

                    if (chapterTitle == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "chapterTitle", "chapter_title",
                            reader
                        )
                    }

                    mask = mask and 64.inv()
                }

                7 -> {
                    discountCoin = intAdapter.fromJson(reader)

                    if (discountCoin == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "discountCoin", "reduction_coin",
                            reader
                        )
                    }

                    mask = mask and 128.inv()
                }

                8 -> {
                    batch = intAdapter.fromJson(reader)

                    if (batch == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("batch", "is_batch", reader)
                    }

                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, which happens only when all nine keys were
        // read. Every local is then non-null, so the !! casts below cannot throw.
        if (mask == -512) {
            return CostDetailModel(
                id!!, bookId!!, chapterId!!,
                coin!!, premium!!, costTime!!,
                chapterTitle!!, discountCoin!!, batch!!
            )
        } else {
            // This branch runs when some key was absent. For example, a payload with only id and
            // coin gives -1 & ~1 & ~8 = -10. The signature is Kotlin's synthetic constructor: the
            // nine properties, an int mask, then the marker type. getDeclaredConstructor throws
            // NoSuchMethodException unless these types match the model's primary constructor
            // exactly.
            val localConstructor = constructorRef ?: CostDetailModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments whose mask bit is still set are replaced by defaults. The placeholder 0 or
            // null in those locals never reaches the model, and the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                id, bookId, chapterId, coin, premium, costTime, chapterTitle, discountCoin, batch,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: CostDetailModel?) {
        // Null models are refused; a caller that needs to write null must wrap the adapter with
        // nullSafe().
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Each JsonValueWriter call is passed the value, its adapter and the key that follows that
        // value. Together with the id name above, the keys run in options order.
        JsonValueWriter.writeNamedInt(model.id, intAdapter, writer, "book_id")
        JsonValueWriter.writeNamedInt(model.bookId, intAdapter, writer, "chapter_id")
        JsonValueWriter.writeNamedInt(model.chapterId, intAdapter, writer, "coin")
        JsonValueWriter.writeNamedInt(model.coin, intAdapter, writer, "premium")
        JsonValueWriter.writeNamedInt(model.premium, intAdapter, writer, "cost_time")
        JsonValueWriter.writeNamedLong(model.costTime, longAdapter, writer, "chapter_title")
        // The chapter_title key for this value was passed to the writeNamedLong call above.
        stringAdapter.toJson(writer, model.chapterTitle)
        writer.name("reduction_coin")
        JsonValueWriter.writeNamedInt(model.discountCoin, intAdapter, writer, "is_batch")
        JsonValueWriter.writeInt(model.batch, intAdapter, writer)
    }

    override fun toString() = "GeneratedJsonAdapter(CostDetailModel)"
}
