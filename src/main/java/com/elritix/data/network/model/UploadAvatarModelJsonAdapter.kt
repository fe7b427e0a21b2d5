/*
 * Reads and writes UploadAvatarModel as a JSON object with the keys "code", "desc" and "data",
 * using an Int adapter, a String adapter and a nullable AvatarDataModel adapter from Moshi.
 * fromJson skips unknown keys and clears one mask bit for each known key it reads. The primary
 * constructor is used only when all three keys were present. Otherwise the reflectively found
 * defaults constructor, cached after the first lookup, fills in the missing keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UploadAvatarModelJsonAdapter(moshi: Moshi) : JsonAdapter<UploadAvatarModel>() {

    /**
     * The order must match the when branches: 0 is code, 1 is desc and 2 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    private val nullableAvatarDataModelAdapter: JsonAdapter<AvatarDataModel?> =
        moshi.adapter(AvatarDataModel::class.java, emptySet(), "avatarUrl")

    @Volatile
    private var constructorRef: Constructor<UploadAvatarModel>? = null

    override fun fromJson(reader: JsonReader): UploadAvatarModel {
        // code starts at 0 instead of null, but any value passed for it is ignored while bit 0
        // remains set.
        var code: Int? = 0
        var desc: String? = null
        var avatarUrl: AvatarDataModel? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for code or desc throws a JsonDataException here, because both
                    // properties are non-null.
                    code = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    // A JSON null for data is accepted and stored; the key still counts as present
                    // because its bit is cleared.
                    avatarUrl = nullableAvatarDataModelAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared; for example, {"code":200,"desc":"ok"} gives
        // -4, so the defaults constructor runs with bit 2 set and avatarData falls back to null.
        return if (mask == -8) {
            UploadAvatarModel(
                code!!,
                desc!!,
                avatarUrl
            )
        } else {
            val localConstructor = constructorRef
                ?: UploadAvatarModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    AvatarDataModel::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // Arguments are the three fields, then the mask, whose set bits select declared
            // defaults, then null for the DefaultConstructorMarker.
            localConstructor.newInstance(
                code,
                desc,
                avatarUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadAvatarModel?) {
        // Writing a null model is rejected here; callers that need null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("data")
        nullableAvatarDataModelAdapter.toJson(writer, value_.avatarData)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UploadAvatarModel").append(')')
    }
}
