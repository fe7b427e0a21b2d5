/*
 * Converts SnsModel to and from a JSON object that has a single sns_platform key, using Moshi's
 * String adapter for the value. Reading walks the object's names, keeps the last sns_platform
 * value seen and skips every other key with its value. Writing always emits exactly that one key.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class SnsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SnsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sns_platform")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "snsPlatform")

    override fun fromJson(reader: JsonReader): SnsModel {
        reader.beginObject()
        // Starts as an empty string, so an object without sns_platform yields SnsModel("").
        var snsPlatform: String? = ""
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the empty
                    // default.
                    snsPlatform = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("snsPlatform", "sns_platform", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SnsModel(snsPlatform!!)
    }

    override fun toJson(writer: JsonWriter, value: SnsModel?) {
        // requireNotNull throws IllegalArgumentException on null, so callers must wrap the adapter
        // in nullSafe() to write null.
        val actualValue = requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("sns_platform")
        stringAdapter.toJson(writer, actualValue.snsPlatform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SnsModel)"
}
