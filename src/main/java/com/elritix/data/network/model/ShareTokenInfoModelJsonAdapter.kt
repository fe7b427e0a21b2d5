/*
 * Reads and writes ShareTokenInfoModel as a JSON object with a single url key and skips any other
 * key. fromJson records whether url was seen in bit 0 of a mask. It then picks either the plain
 * constructor or a cached reflective one that lets url take its declared default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ShareTokenInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShareTokenInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ShareTokenInfoModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShareTokenInfoModel)"
    }

    override fun fromJson(reader: JsonReader): ShareTokenInfoModel {
        var url: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A url key holding null throws; only a missing key reaches the default.
                    url = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xfffffffe.toInt()) {
            ShareTokenInfoModel(
                    url = url!!
            )
        } else {
            // Looked up once per adapter and kept in the volatile constructorRef; the trailing
            // null in newInstance fills the marker parameter.
            val localConstructor: Constructor<ShareTokenInfoModel> = this.constructorRef ?:
            ShareTokenInfoModel::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    url,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareTokenInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
