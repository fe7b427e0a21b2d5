/*
 * Converts CommentListModel to and from a JSON object holding two lists of CommentModel under
 * jx_list and zx_list. A single list adapter, built from the parameterized List<CommentModel>
 * type, reads and writes both keys. fromJson tracks in a mask which keys appeared. When either key
 * is absent, it builds the object through the cached synthetic defaults constructor, so
 * CommentListModel's own defaults fill the gap.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

internal class CommentListModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentListModel>() {

    @Volatile
    private var constructorRef: Constructor<CommentListModel>? = null

    /**
     * Index 0 fills the first constructor argument and index 1 the second, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jx_list", "zx_list")

    private val nullableListOfCommentModelAdapter: JsonAdapter<List<CommentModel>?> =
        moshi.adapter<List<CommentModel>?>(
            Types.newParameterizedType(
                List::class.java, CommentModel::class.java
            ),
            emptySet(),
            "recommendComment"
        )

    override fun fromJson(reader: JsonReader): CommentListModel {
        reader.beginObject()
        // bhots holds the jx_list value and is passed as the first constructor argument; beans
        // holds zx_list and goes second.
        var bhots: List<CommentModel>? = null
        var beans: List<CommentModel>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Both lists are nullable. An explicit JSON null is kept as null and still
                    // clears the bit, so it overrides any default; only an absent key gets the
                    // default.
                    bhots = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    beans = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -1 with bits 0x1 and 0x2 cleared is -4. If only jx_list arrives, the mask is
        // -2, and the set bit 0x2 makes the second list take its default.
        if (mask == -4) {
            return CommentListModel(bhots, beans)
        }
        // Some properties are missing: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<CommentListModel> = this.constructorRef
            ?: CommentListModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are both lists, then the mask, then the always-null marker that Kotlin's
        // defaults constructor requires.
        return localConstructor.newInstance(
            bhots,
            beans,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentListModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("jx_list")
        // The first list is written from recommendComment, and zx_list below is written from
        // zxList.
        nullableListOfCommentModelAdapter.toJson(writer, value_.recommendComment)

        writer.name("zx_list")
        nullableListOfCommentModelAdapter.toJson(writer, value_.zxList)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentListModel").append(')')
    }
}
