/*
 * Converts ActOperationListModel to and from JSON under the keys "data" and "total". The list is
 * passed to a Moshi adapter for ActOperationModel lists and the count to an Int adapter. fromJson
 * records in a bit mask which keys it read. When both keys were read it calls the ordinary
 * constructor. When one or both are missing it calls the Kotlin defaults constructor, which is
 * looked up by reflection once and then cached. toJson writes the two keys in the same order the
 * options list declares them.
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

internal class ActOperationListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActOperationListModel>() {
    /**
     * Position in this list is the index selectName returns: 0 matches "data" and 1 matches
     * "total" in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfActOperationModelAdapter: JsonAdapter<List<ActOperationModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActOperationModel::class.java),
            emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "total")

    /**
     * Filled lazily on first use; if two calls race, each repeats the reflective lookup and stores
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ActOperationListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActOperationListModel)"

    override fun fromJson(reader: JsonReader): ActOperationListModel {
        var list: List<ActOperationModel>? = null
        var total: Int? = 0
        // Starts with every bit set; reading a key clears that key's bit, so a bit still set means
        // the constructor should use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null under "data" throws the exception built by
                    // missingProperty rather than falling back to the empty-list default.
                    list = listOfActOperationModelAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("list", "data", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("total", "total", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so this branch runs only when both keys were
        // read. Example: {"data":[]} leaves mask0 at -2 with bit 1 still set, so the reflective
        // branch runs and the constructor supplies the default total of 0.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ActOperationListModel(list!!, total!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ActOperationListModel> = this.constructorRef
                ?: ActOperationListModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // mask0 goes into the synthetic constructor's Int mask slot, and the trailing null
            // fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(list, total, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActOperationListModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("data")
        listOfActOperationModelAdapter.toJson(writer, value.list)
        writer.name("total")
        // Writes the value and closes the object.
        JsonValueWriter.writeValue<Int>(value.total, intAdapter, writer)
    }
}
