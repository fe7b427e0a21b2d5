/*
 * Converts EmailCheckModel to and from a JSON object with the single key exists. fromJson reads
 * only that key and skips any other. It then picks between the direct constructor and a cached
 * reflective one by checking a one-bit mask. toJson writes the key from the value's field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class EmailCheckModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailCheckModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("exists")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "exists")

    @Volatile
    private var constructorRef: Constructor<EmailCheckModel>? = null

    @Suppress("ReturnCount")
    public override fun fromJson(reader: JsonReader): EmailCheckModel {
        // False is only a placeholder for the primitive; if the key never appears, the mask bit
        // stays set and the constructor's default is used instead.
        var exists: Boolean = false
        // A cleared bit marks a field read from the JSON; set bits take the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of becoming false, and the error names both
                    // the property and the JSON key.
                    exists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exists", "exists", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning exists was read.
        if (mask0 == -2) {
            return EmailCheckModel(exists = exists)
        }
        val localConstructor: Constructor<EmailCheckModel> = this.constructorRef
            ?: EmailCheckModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Reached only when exists is missing; for example, {} leaves mask0 at -1.
        return localConstructor.newInstance(exists, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: EmailCheckModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exists")
        booleanAdapter.toJson(writer, value.exists)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"EmailCheckModel"})"
}
