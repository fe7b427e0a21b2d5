/*
 * Reads and writes ActAllListModel as a JSON object keyed data and next_id, delegating each entry
 * of data to the ActAllModel adapter that Moshi resolves for the parameterized List type. fromJson
 * clears one mask bit per key it reads. When both bits are cleared it calls the primary
 * constructor. Otherwise it calls the Kotlin default-arguments constructor through reflection,
 * caching it in constructorRef, so missing keys take their declared defaults. toJson always writes
 * both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ActAllListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllListModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "next_id")

    private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActAllModel::class.java), emptySet(), "list")

    /**
     * Uses the primitive int type, so a JSON null for next_id comes back as null and is rejected
     * below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "nextId")

    @Volatile
    private var constructorRef: Constructor<ActAllListModel>? = null

    override fun fromJson(reader: JsonReader): ActAllListModel {
        var list: List<ActAllModel>? = null
        // Zero here is only a placeholder for the primitive. If next_id is absent, its bit stays
        // set and the constructor supplies the declared default instead.
        var nextId = 0
        // Bit 0 tracks data and bit 1 tracks next_id. With both read, -1 with bits 1 and 2 cleared
        // is -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for data throws rather than falling back to the empty list;
                    // only a missing key gets the default.
                    list = listOfActAllModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "list",
                            "data",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    nextId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "nextId",
                            "next_id",
                            reader
                        )
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every property present: call the primary constructor; otherwise let the default constructor fill the gaps.
        if (mask == -4) {
            return ActAllListModel(
                list = list as List<ActAllModel>,
                nextId = nextId
            )
        } else {
            // The synthetic constructor takes the two properties, then the int mask, then the
            // marker type. That is why Integer.TYPE appears twice.
            val constructor = constructorRef
                ?: ActAllListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return constructor.newInstance(list, nextId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActAllListModel?) {
        // A null model is rejected here; the message points callers to nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfActAllModelAdapter.toJson(writer, value.list)
        writer.name("next_id")
        intAdapter.toJson(writer, value.nextId)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActAllListModel").append(')')
    }
}
