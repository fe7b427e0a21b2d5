/*
 * Maps HistoryCloudDelete, whose only property del is an array of strings, to a JSON object that
 * stores it under the key book_id. fromJson accepts a missing key, a JSON null or an array. toJson
 * writes del back under the same key, so both directions agree on the name.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class HistoryCloudDeleteJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryCloudDelete>() {

    private val options: JsonReader.Options = JsonReader.Options.of("book_id")
    /**
     * Nullable adapter, so a JSON null becomes a null array instead of an error.
     */
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(com.squareup.moshi.Types.arrayOf(String::class.java), emptySet(), "del")
    @Volatile
    private var constructorRef: Constructor<HistoryCloudDelete>? = null

    override fun fromJson(reader: JsonReader): HistoryCloudDelete {
        var localDel: Array<String>? = null
        var mask = -1 // each field read clears its bit; set bits make the constructor use defaults
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Clears bit 1 even for a JSON null, so an explicit null is kept, while an
                    // absent key leads to the default path.
                    localDel = nullableArrayOfStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // -2 means book_id was present; an empty object {} leaves the mask at -1 and uses the
        // reflective default-argument constructor.
        if (mask == -2) {
            return HistoryCloudDelete(localDel)
        } else {
            return (constructorRef ?: HistoryCloudDelete::class.java.getDeclaredConstructor(Array<String>::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }).newInstance(localDel, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HistoryCloudDelete?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        nullableArrayOfStringAdapter.toJson(writer, value.del)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HistoryCloudDelete)"
}
