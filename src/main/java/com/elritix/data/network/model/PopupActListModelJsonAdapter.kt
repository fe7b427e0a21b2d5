/*
 * Converts PopupActListModel to and from a JSON object with the keys list and total, passing the
 * items to Moshi's List<PopupActModel> adapter and the count to its Int adapter. While reading, a
 * bit mask records which keys appeared. When both appear, the public constructor is called
 * directly. Otherwise a reflected synthetic constructor lets the model supply its own defaults for
 * the missing ones.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class PopupActListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActListModel>() {

    @Volatile
    private var constructorRef: Constructor<PopupActListModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val listOfPopupActModelAdapter: JsonAdapter<List<PopupActModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PopupActModel::class.java), setOf(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "total")

    override fun toString(): String = ("GeneratedJsonAdapter(PopupActListModel)")

    override fun toJson(writer: JsonWriter, value: PopupActListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfPopupActModelAdapter.toJson(writer, value.list)
        writer.name("total")
        JsonValueWriter.writeValue(value.total, intAdapter, writer)
    }

    override fun fromJson(reader: JsonReader): PopupActListModel {
        var total: Int? = 0
        reader.beginObject()
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        var list1: List<PopupActModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list1 = listOfPopupActModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("list", "list", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("total", "total", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this holds only when both list and total were
        // read, for example {"list":[],"total":3}.
        if (mask == -4) {
            return PopupActListModel(list = list1 as List<PopupActModel>, total = total as Int)
        }
        // Missing properties take the model's defaults through its synthetic constructor
        val localConstructor = constructorRef ?: PopupActListModel::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask's set bits tell the synthetic constructor which arguments to replace with
        // defaults; if list was absent, list1 is still null here and the model's default is used
        // instead.
        return localConstructor.newInstance(list1, total, mask, null)
    }
}
