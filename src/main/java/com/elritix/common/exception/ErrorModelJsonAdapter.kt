/*
 * Reads and writes ErrorModel as a JSON object with keys code and desc. fromJson matches each key
 * through the options table and records in a bitmask which fields arrived. It then calls the plain
 * constructor when both were read, or a cached Kotlin defaults constructor so that absent fields
 * take ErrorModel's defaults.
 */
package com.elritix.common.exception

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
    
    /**
     * The order here sets selectName's result: 0 for code, 1 for desc, -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "desc"
    )
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "code"
    )
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "desc"
    )
    
    /**
     * Looked up on the first object that lacks a field, then reused; if two threads race, each
     * simply looks it up once.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorModel>? = null
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorModel)"
    }
    
    override fun fromJson(reader: JsonReader): ErrorModel {
        // A set bit marks a field not yet read: bit 0 is code, bit 1 is desc.
        var mask0 = -1
        var code: Int? = 0
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of falling back to the default.
                    code = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                    
                }
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both fields clears bits 0 and 1 of -1, leaving 0xfffffffc.
        return if (mask0 == 0xfffffffc.toInt()) {
            ErrorModel(code!!, desc!!)
        } else {
            val localConstructor: Constructor<ErrorModel> = this.constructorRef
            ?: ErrorModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Integer.TYPE, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace: with only code
            // read, bit 1 stays set, so desc becomes the empty default.
            localConstructor.newInstance(code, desc, mask0, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value: ErrorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        JsonValueWriter.writeNamedInt(value.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }
}
