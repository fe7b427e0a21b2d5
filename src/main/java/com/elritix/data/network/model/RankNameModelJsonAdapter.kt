/*
 * Reads and writes RankNameModel JSON using the "type" and "name" keys, with one shared String
 * adapter. fromJson records in a two-bit mask which keys appeared. When both appeared it calls the
 * primary constructor. Otherwise it passes the mask to Kotlin's defaults constructor, which is
 * looked up by reflection once and cached in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class RankNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankNameModel>() {

    @Volatile
    private var constructorRef: Constructor<RankNameModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name")
    /**
     * Both fields are Strings, so this one adapter serves both, whatever the name argument says.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RankNameModel {
        reader.beginObject()
        var type: String? = null
        var name: String? = null
        // Each cleared bit marks a field read from JSON; fields whose bit stays set take the constructor default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
       -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of giving the empty-string default; only a
                    // missing key gets the default.
                    type = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
           }
        }
        reader.endObject()
        // Both fields were present: use the primary constructor.
        if (mask0 == -4) {
            // -4 equals ~0x3, the mask with both low bits cleared.
            return RankNameModel(
                type = type as String,
                name = name as String
            )
        } else {
            // Example: if only "type" is present, mask0 stays at -2 with bit 0x2 still set, so
            // name comes from its default, an empty string.
            val localConstructor: Constructor<RankNameModel> = this.constructorRef
                ?: RankNameModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(type, name, mask0, null)
        }
    }

    /**
     * Always writes both keys, even when they hold the default empty string. The order is type,
     * then name.
     */
    override fun toJson(writer: JsonWriter, value: RankNameModel?) {
   value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankNameModel)"
}
