/*
 * Converts AuthorModel to and from a JSON object with five snake_case keys. Reading walks the
 * object once and matches each name against the options table. Strings go through one shared
 * String adapter, numbers through one shared int adapter, and unknown names are skipped. A key
 * present with a null value throws, while an absent key falls back to the data class default.
 * Writing emits all five keys in a fixed order.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * 0–4 depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author_avatar", "author_name", "user_id", "fans_number",
        "author_home_link"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authorAvatar")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthorModel)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AuthorModel {
        var authorAvatar: String? = null
        var authorName: String? = null
        var userId: Int? = null
        var fansNumber: Int? = null
        var authorHomeLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 when the name is
            // not listed.
            when (reader.selectName(options)) {
                0 -> authorAvatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "authorAvatar",
                        "author_avatar",
                        reader
                    )
                1 -> authorName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                // An explicit JSON null throws here instead of taking the default. Only a key that
                // is missing entirely leaves the local variable null.
                2 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "user_id", reader
                )
                3 -> fansNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fansNumber", "fans_number", reader)
                4 -> authorHomeLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "authorHomeLink",
                        "author_home_link",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields that were never read default here. For example, {"user_id":5} gives an empty
        // avatar, name and link, userId 5 and fansNumber 0.
        return AuthorModel(
            authorAvatar = authorAvatar ?: "",
            authorName = authorName ?: "",
            userId = userId ?: 0,
            fansNumber = fansNumber ?: 0,
            authorHomeLink = authorHomeLink ?: ""
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is an empty string or zero, in the same order
        // as the options table.
        writer.beginObject()
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("fans_number")
        intAdapter.toJson(writer, value.fansNumber)
        writer.name("author_home_link")
        stringAdapter.toJson(writer, value.authorHomeLink)
        writer.endObject()
    }
}
