/*
 * Converts AliPayModel to and from a JSON object whose only recognised key is "payload". fromJson
 * skips other keys and records in a bit mask whether payload arrived. It then builds the model
 * through the plain constructor, or, when payload was absent, through a reflectively found
 * constructor cached in constructorRef. toJson writes the order property back under "payload".
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AliPayModelJsonAdapter(moshi: Moshi) : JsonAdapter<AliPayModel>() {
    /**
     * Index 0 matches "payload"; selectName returns -1 for any other key, which the -1 branch
     * skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "order")
    /**
     * Volatile makes a cached constructor visible across threads; two threads racing may both look
     * it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AliPayModel>? = null
    public override fun fromJson(reader: JsonReader): AliPayModel {
        reader.beginObject()
        // Starts with all bits set, and reading payload clears bit 0, so -1 and ~1 gives -2.
        var mask0 = -1
        var payload: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to a default.
                    payload = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("order",
                "payload", reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        // A property missing from the JSON: the synthetic constructor fills in its default.
        return if (mask0 == -2) AliPayModel(payload!!) else {
            val localConstructor = constructorRef ?: AliPayModel::class.java.getDeclaredConstructor(String::class.java,
                Int::class.java, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; null fills
            // the marker parameter.
            localConstructor.newInstance(payload, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: AliPayModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        stringAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AliPayModel)"
}
