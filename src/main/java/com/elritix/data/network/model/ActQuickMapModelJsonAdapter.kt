/*
 * Reads and writes ActQuickMapModel as a JSON object with one "list" member holding a map of
 * ActQuickModel entries. fromJson records in a bit mask whether "list" was seen. If it was,
 * fromJson calls the constructor directly; otherwise it calls the Kotlin defaults constructor,
 * which is found once by reflection, cached in constructorRef, and uses the mask to apply the
 * default empty map. toJson always writes "list".
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as JsonFieldErrors

import java.lang.reflect.Constructor

class ActQuickMapModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActQuickMapModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val mutableMapOfStringActQuickModelAdapter: JsonAdapter<MutableMap<String, ActQuickModel>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            ActQuickModel::class.java), emptySet(), "collection")

    @Volatile
    private var constructorRef: Constructor<ActQuickMapModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActQuickMapModel)"

    override fun fromJson(reader: JsonReader): ActQuickMapModel {
        var collection: MutableMap<String, ActQuickModel>? = null
        // Bit 0 is cleared when "list" is read; a bit still set tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    collection = mutableMapOfStringActQuickModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "collection",
                            "list",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown members are skipped whole, name and value, so extra fields are
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"list":{}} leaves mask0 at 0xfffffffe and takes this branch, while {} keeps it
        // at -1 and goes to the defaults constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters present, invoke the constructor.
            ActQuickMapModel(
                collection = collection!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ActQuickMapModel> =
                this.constructorRef ?: ActQuickMapModel::class.java.getDeclaredConstructor(
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // collection is still null here; because bit 0 is set, the constructor substitutes
            // mutableMapOf() instead.
            localConstructor.newInstance(
                collection,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActQuickMapModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        mutableMapOfStringActQuickModelAdapter.toJson(writer, value.collection)
        writer.endObject()
    }
}
