/*
 * Converts BatchSubscribeItemModel, one batch-subscribe choice of chapter count and discount, to
 * and from a JSON object with keys count, discount and discount_desc. fromJson collects the keys
 * in any order and marks each key it sees in mask0. It builds the model directly when all three
 * keys are present; otherwise it uses a cached defaults constructor, so absent keys become 0, 0
 * and "". toJson writes the three keys back in that order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BatchSubscribeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BatchSubscribeItemModel>() {
    /**
     * A key's index here is both its case in fromJson and its bit in mask0.
     */
    private val options = JsonReader.Options.of(
        "count",
        "discount",
        "discount_desc"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "discountDesc")

    @Volatile
    private var constructorRef: Constructor<BatchSubscribeItemModel>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BatchSubscribeItemModel {
        var discountDesc: String? = null
        var count: Int = 0
        var discount: Int = 0

        reader.beginObject()
        // Bits 0, 1 and 2 stand for count, discount and discount_desc. Listing the -1 case last in
        // the when does not change which branch matches.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    // discount keeps the raw integer as received; no division by 100 happens here.
                    discount = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    discountDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("discountDesc", "discount_desc", reader)
                    mask0 = mask0 and -5
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means all three low bits were cleared, so discountDesc is assigned.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            BatchSubscribeItemModel(count, discount, discountDesc as String)
        } else {
            // Example: {"count":10} gives mask0 0xFFFFFFFE. Bits 1 and 2 stay set, so discount and
            // discountDesc come from the model defaults, 0 and "", not from the passed locals.
            val localConstructor: Constructor<BatchSubscribeItemModel> = constructorRef
                ?: BatchSubscribeItemModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(count, discount, discountDesc, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        // Each helper gets a value and the next key, leaving only discount_desc's value for
        // stringAdapter.
        JsonValueWriter.writeNamedInt(value.count, intAdapter, writer, "discount")
        JsonValueWriter.writeNamedInt(value.discount, intAdapter, writer, "discount_desc")
        stringAdapter.toJson(writer, value.discountDesc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeItemModel)"
}
