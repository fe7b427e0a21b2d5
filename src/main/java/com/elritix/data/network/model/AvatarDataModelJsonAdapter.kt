/*
 * Converts AvatarDataModel to and from a JSON object with the single key avatar_url. fromJson
 * records in a bit mask whether that key arrived, then uses the plain constructor or a
 * reflectively found defaults constructor. toJson always writes the key. The reflected constructor
 * is looked up once and kept in a volatile field shared by later calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AvatarDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    @Volatile
    private var constructorRef: Constructor<AvatarDataModel>? = null

    override fun fromJson(reader: JsonReader): AvatarDataModel {
        var avatarUrl: String? = null
        // Bit 0 set means avatarUrl was not read; the defaults constructor reads the same mask to
        // fill that parameter with its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default,
                    // which only a missing key triggers.
                    avatarUrl = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "avatarUrl", "avatar_url", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            AvatarDataModel(
                avatarUrl = avatarUrl as String
            )
        } else {
            // Concurrent first calls may each look up the constructor, but they store equivalent
            // objects, so the cached value does not change behavior.
            val localConstructor: Constructor<AvatarDataModel> = this.constructorRef ?:
                AvatarDataModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                avatarUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvatarDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvatarDataModel)"
}
