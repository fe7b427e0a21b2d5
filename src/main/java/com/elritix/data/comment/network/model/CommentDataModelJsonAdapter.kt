/*
 * Converts CommentDataModel, whose single comment_id property has no default, to and from JSON.
 * fromJson scans the object, keeps the comment_id string and skips every other key, then throws if
 * the id never appeared. toJson writes it back as a one-key object.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

internal class CommentDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "commentId"
    )

    /**
     * With no constructor default there is no mask and no reflective constructor; the plain
     * constructor is the only path.
     */
    override fun fromJson(reader: JsonReader): CommentDataModel {
        reader.beginObject()
        var commentId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and a repeated key keeps the last value.
                0 -> commentId = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull(
                        "commentId",
                        "comment_id",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent comment_id leaves commentId null, so missingProperty builds the exception that
        // is thrown and no object is created.
        return CommentDataModel(
            commentId
                ?: throw JsonFieldErrors.missingProperty("commentId", "comment_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentDataModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, value_.commentId)

        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommentDataModel").append(')')
    }
}
