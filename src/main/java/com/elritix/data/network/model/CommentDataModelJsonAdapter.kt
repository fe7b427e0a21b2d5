/*
 * Converts CommentDataModel to and from a JSON object with the single key "comment_id". fromJson
 * skips unknown keys, rejects an explicit null id, and uses one mask bit to track whether the id
 * was present. If it was, the primary constructor is called; otherwise a cached reflective
 * constructor receives the mask and supplies the default id. toJson always writes the one key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class CommentDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDataModel>() {
    @Volatile
    private var constructorRef: Constructor<CommentDataModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(java.lang.String::class.java,
            emptySet(), "commentId")

    override fun fromJson(reader: JsonReader): CommentDataModel {
        var commentId: String? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commentId = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("commentId",
                            "comment_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0x1 was cleared, so the id came from JSON and the cast is safe.
        if (mask0 == -2) {
            return CommentDataModel(
                commentId = commentId as String
            )
        } else {
            // When the key was absent the mask stays -1. That tells the (String, int mask, marker)
            // constructor to ignore the null commentId it is passed and use the default.
            val localConstructor: Constructor<CommentDataModel> = this.constructorRef
                    ?: CommentDataModel::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(commentId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        // commentId is non-null, so this always writes a string value.
        stringAdapter.toJson(writer, value_.commentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("CommentDataModel")
        append(')')
    }
}
