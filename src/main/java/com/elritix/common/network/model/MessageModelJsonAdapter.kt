/*
 * Reads and writes MessageModel as a JSON object with "code", "desc" and "message" keys. code uses
 * Moshi's primitive Int adapter, and both strings share one String adapter. fromJson skips unknown
 * keys and rejects explicit nulls. It also tracks in a mask which keys were seen. If all three
 * were seen, it calls the plain constructor; otherwise it calls Kotlin's reflectively cached
 * default-argument constructor, which fills in the missing ones.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageModel>() {
    private val options = JsonReader.Options.of("code", "desc", "message")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "code")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<MessageModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageModel)"

    override fun fromJson(reader: JsonReader): MessageModel {
        var code: Int? = 0
        var desc: String? = null
        var message: String? = null
        // Bit 0 is code, bit 1 is desc and bit 2 is message; a set bit tells the constructor to
        // use that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        code = intAdapter.fromJson(reader)
                        // An explicit JSON null fails here; only a missing key falls back to the
                        // default.
                        if (code == null) {
                            throw Util.unexpectedNull("code", "code", reader)
                        }
                        mask = mask and 1.inv()
                    }
                1 ->
                    {
                        desc = stringAdapter.fromJson(reader)
                        if (desc == null) {
                            throw Util.unexpectedNull("desc", "desc", reader)
                        }
                        mask = mask and 2.inv()
                    }
                2 ->
                    {
                        message = stringAdapter.fromJson(reader)
                        if (message == null) {
                            throw Util.unexpectedNull("message", "message", reader)
                        }
                        mask = mask and 4.inv()
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with its low three bits cleared, meaning all three keys were present. For
        // example, {"code":5} leaves mask at -2, so the reflective path runs and desc and message
        // become empty strings.
        return if (mask == -8) {
            MessageModel(code as Int, desc as String, message as String)
        } else {
            val localConstructor: Constructor<MessageModel> = this.constructorRef ?: MessageModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // desc or message can be null only where its bit is still set, so the constructor
            // replaces it with its default.
            val result = localConstructor.newInstance(code, desc, message, mask, null)
            return result
        }
    }

    /**
     * All three keys are written every time, in the order they are declared, including default
     * values.
     */
    override fun toJson(writer: JsonWriter, value: MessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
