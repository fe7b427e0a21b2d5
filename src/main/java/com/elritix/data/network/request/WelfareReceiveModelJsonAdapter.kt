/*
 * Converts WelfareReceiveModel to and from a JSON object whose id key holds an int array, exposed
 * as the ids property. Reading keeps the last id value and skips other keys. It then builds the
 * model directly when id appeared, or through the reflected default-argument constructor when it
 * did not, so the class's default for ids applies. Writing always emits the id key, as null when
 * ids is null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class WelfareReceiveModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelfareReceiveModel>() {
    @Volatile
    private var constructorRef: Constructor<WelfareReceiveModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    /**
     * Accepts JSON null as well as an array of numbers.
     */
    private val nullableIntArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java, emptySet(), "ids")

    override fun fromJson(reader: JsonReader): WelfareReceiveModel {
        var ids: IntArray? = null
        // A bit still set marks a field that was absent and needs its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ids = nullableIntArrayAdapter.fromJson(reader)
                    // Clears bit 0 when id appears, even as an explicit null.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"id":null} leaves mask at -2 and builds the model with ids null; {} leaves mask at -1
        // and takes the reflective path below.
        if (mask == -2) {
            return WelfareReceiveModel(ids)
        }
        val localConstructor: Constructor<WelfareReceiveModel> = this.constructorRef
            ?: WelfareReceiveModel::class.java.getDeclaredConstructor(
                IntArray::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor to use the default for ids; the final null
        // fills the marker parameter.
        return localConstructor.newInstance(ids, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: WelfareReceiveModel?) {
        val actualValue = requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        nullableIntArrayAdapter.toJson(writer, actualValue.ids)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelfareReceiveModel)"
}
