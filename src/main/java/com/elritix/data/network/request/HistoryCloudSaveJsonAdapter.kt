/*
 * Maps HistoryCloudSave and its single string-array property save to and from a JSON object keyed
 * books. fromJson notes in a one-bit mask whether books appeared. It then picks either the direct
 * constructor or the cached default-argument constructor. toJson writes the array, or null, under
 * the same key.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class HistoryCloudSaveJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryCloudSave>() {

    private val options: JsonReader.Options = JsonReader.Options.of("books")
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(com.squareup.moshi.Types.arrayOf(String::class.java), emptySet(), "save")
    /**
     * Filled lazily on the first object without books and reused afterwards; it is volatile so the
     * stored constructor is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<HistoryCloudSave>? = null

    override fun fromJson(reader: JsonReader): HistoryCloudSave {
        var localSave: Array<String>? = null
        var mask = -1 // each field read clears its bit; set bits make the constructor use defaults
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null clears the bit too, so it is passed on as null rather than
                    // replaced by a default.
                    localSave = nullableArrayOfStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // The mask can only be -1 or -2 here; -2 means books appeared, and -1 means it never did.
        if (mask == -2) {
            return HistoryCloudSave(localSave)
        } else {
            return (constructorRef ?: HistoryCloudSave::class.java.getDeclaredConstructor(Array<String>::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }).newInstance(localSave, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HistoryCloudSave?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("books")
        nullableArrayOfStringAdapter.toJson(writer, value.save)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HistoryCloudSave)"
}
