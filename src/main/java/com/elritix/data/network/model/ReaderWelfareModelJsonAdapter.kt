/*
 * Converts ReaderWelfareModel to and from a JSON object with deep_link and is_open. fromJson
 * clears bit 1 or 2 of a mask as each key is read, so the mask records which defaults still apply.
 * With both keys present the primary constructor is called directly. Otherwise a constructor that
 * takes the mask is found by reflection, cached and used. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ReaderWelfareModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReaderWelfareModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deep_link", "is_open")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deepLink")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isOpen")

    @Volatile
    private var constructorRef: Constructor<ReaderWelfareModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReaderWelfareModel)"
    }

    override fun fromJson(reader: JsonReader): ReaderWelfareModel {
        var deepLink: String? = null
        var isOpen = false
        // Bits still set in mask mark properties that fall back to their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A null value throws rather than taking the default, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("deepLink", "deep_link", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isOpen = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isOpen", "is_open", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared: both keys were read, so deepLink is non-null.
        return if (mask == -4) {
            ReaderWelfareModel(deepLink as String, isOpen)
        } else {
            // When only is_open is present, mask is -1 & ~2 = -3; bit 1 stays set, so the class's
            // default deep link replaces the null passed in.
            val localConstructor: Constructor<ReaderWelfareModel> = this.constructorRef ?: ReaderWelfareModel::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(deepLink, isOpen, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReaderWelfareModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.endObject()
    }
}
