/*
 * Converts PostCommentResultModel to and from JSON objects keyed code, desc and data, handing each
 * value to an adapter obtained from Moshi. fromJson reads keys in any order and records in a
 * bitmask which properties were present. When all three appeared it calls the constructor
 * directly; otherwise it calls a reflective defaults constructor. That constructor is looked up
 * once and cached in a volatile field that later calls share. toJson writes all three keys every
 * time, including data when it is null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PostCommentResultModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostCommentResultModel>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 for code, 1 for desc and 2 for data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    private val nullableCommentDataModelAdapter: JsonAdapter<CommentDataModel?> = moshi.adapter(CommentDataModel::class.java, emptySet(), "data")

    /**
     * Filled by the first fromJson call that lacks a key; volatile so other threads see the cached
     * constructor, and a race at worst looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<PostCommentResultModel>? = null

    override fun fromJson(reader: JsonReader): PostCommentResultModel {
        // code starts at 0 and desc at null only as placeholders; when a key is absent its mask
        // bit stays set and the constructor swaps the placeholder for the model's default.
        var code: Int? = 0
        var desc: String? = null
        var data: CommentDataModel? = null
        // Each cleared bit marks a parameter read from JSON; set bits take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for code or desc throws instead of falling back to the
                    // default, while a null data is accepted.
                    code = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("code",
                            "code", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc",
                            "desc", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    data = nullableCommentDataModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: all three keys present gives -1 & ~1 & ~2 & ~4 = 0xfffffff8, so the plain
        // constructor runs; a repeated key clears the same bit again and its last value wins.
        return if (mask0 == 0xfffffff8.toInt()) {
            PostCommentResultModel(
                code = code as Int,
                desc = desc as String,
                data = data,
                )
        } else {
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val localConstructor: Constructor<PostCommentResultModel> = this.constructorRef ?:
            PostCommentResultModel::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, CommentDataModel::class.java, Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With desc missing the mask is 0xfffffffa; bit 1 still set makes the constructor use
            // the empty-string default, and the trailing null fills the marker parameter.
            localConstructor.newInstance(code, desc, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PostCommentResultModel?) {
        if (value == null) {
            // Null values are rejected here; callers that want null written wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        nullableCommentDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostCommentResultModel)"
}
