/*
 * Converts ShelfQuickListModel to and from a JSON object holding a data list of PopupActModel and
 * an integer total. fromJson records each key it reads in a bit mask and uses the direct
 * constructor only when both keys arrived. Otherwise a reflectively found constructor, cached in
 * constructorRef, receives the mask so that missing values take their declared defaults.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ShelfQuickListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfQuickListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    /**
     * Built from a parameterized List type so that Moshi resolves the element adapter for
     * PopupActModel.
     */
    private val listOfPopupActModelAdapter: JsonAdapter<List<PopupActModel>> =
        moshi.adapter<List<PopupActModel>>(
            Types.newParameterizedType(List::class.java, PopupActModel::class.java),
            kotlin.collections.emptySet(),
            "data",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(),
        "total",
    )

    @Volatile
    private var constructorRef: Constructor<ShelfQuickListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShelfQuickListModel)"

    override fun fromJson(reader: JsonReader): ShelfQuickListModel {
        var data: List<PopupActModel>? = null
        // Starts at 0 rather than null so the reflective call gets an int for the primitive total
        // slot; when the key is absent, its set mask bit still selects the default.
        var total: Int? = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // data → data_
                0 -> {
                    data = listOfPopupActModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("data_", "data", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                // total → total
                1 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("total", "total", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xfffffffc.toInt()) {
            ShelfQuickListModel(data = data!!, total = total!!)
        } else {
            val localConstructor = constructorRef ?: ShelfQuickListModel::class.java
                .getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }
            localConstructor.newInstance(data, total, mask, null)
        }
    }

    /**
     * Writes data, then total; a null model throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ShelfQuickListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfPopupActModelAdapter.toJson(writer, value.data)
        writer.name("total")
        // Writes the last value and closes the object.
        JsonValueWriter.writeValue(value.total, intAdapter, writer)
    }
}
