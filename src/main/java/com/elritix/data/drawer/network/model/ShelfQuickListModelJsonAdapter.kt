/*
 * Converts ShelfQuickListModel to and from a JSON object holding a "data" list and an integer
 * "total". Elements of the list go through whatever adapter Moshi resolves for ShelfQuickModel.
 * Reading clears one mask bit per field found. When both fields arrived it builds the model
 * directly; otherwise it calls the Kotlin defaults constructor, so missing fields take their
 * defaults. That constructor is cached in a shared volatile field, and writing always emits both
 * fields.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ShelfQuickListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfQuickListModel>() {

    /**
     * The order of names fixes the index that selectName returns: 0 for "data" and 1 for "total".
     * Any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfShelfQuickModelAdapter: JsonAdapter<List<ShelfQuickModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShelfQuickModel::class.java),
            emptySet(), "data"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<ShelfQuickListModel>? = null

    override fun fromJson(reader: JsonReader): ShelfQuickListModel {
        var data: List<ShelfQuickModel>? = null
        // This 0 is only a placeholder. If "total" is absent, its mask bit stays set and the
        // constructor uses its own default instead.
        var total: Int? = 0
        // All bits start set, and bits 0 and 1 are cleared as "data" and "total" are read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are consumed so the reader stays aligned for
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfShelfQuickModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // This matches only when both low bits were cleared. For example, a body with only "total"
        // leaves mask0 at 0xfffffffd, so the reflective path runs and "data" gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ShelfQuickListModel(data as List<ShelfQuickModel>, total as Int)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ShelfQuickListModel> =
                constructorRef ?: ShelfQuickListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments follow the lookup: both values, the mask marking which ones to replace
            // by defaults, then null for the marker parameter.
            return localConstructor.newInstance(data, total, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ShelfQuickListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfShelfQuickModelAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShelfQuickListModel)"
}
