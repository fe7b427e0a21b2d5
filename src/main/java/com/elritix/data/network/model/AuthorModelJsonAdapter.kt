/*
 * Converts AuthorModel to and from a JSON object with five snake_case keys. One String adapter
 * serves the three text fields and one Int adapter serves the two counts. Every constructor
 * parameter has a default, so each of the five keys owns a bit in mask, cleared as its value is
 * read. fromJson uses the plain constructor only when all five keys arrived. Otherwise it passes
 * the mask to the synthetic defaults constructor, found once by reflection and cached.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author_avatar",
        "author_name",
        "user_id",
        "fans_number",
        "author_home_link"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "authorAvatar"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet<Annotation>(),
        "userId"
    )

    @Volatile
    private var constructorRef: Constructor<AuthorModel>? = null

    override fun fromJson(reader: JsonReader): AuthorModel {
        var authorAvatar: String? = null
        var authorName: String? = null
        // The ints start at 0 because they are non-null primitives; an absent key's placeholder is
        // never used, since its set mask bit makes the synthetic constructor apply the default.
        var userId = 0
        var fansNumber = 0
        var authorHomeLink: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    authorAvatar = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("authorAvatar", "author_avatar", reader)
                    // Bits follow parameter order: avatar is bit 0, name bit 1, user_id bit 2,
                    // fans_number bit 3 and home link bit 4.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("userId", "user_id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    fansNumber = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("fansNumber", "fans_number", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    authorHomeLink = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("authorHomeLink", "author_home_link", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both the
                    // name and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was read. Example:
        // only author_name and user_id give -1 with bits 1 and 2 cleared, which is 0xfffffff9, so
        // the synthetic constructor supplies the avatar, fans_number and home link defaults.
        if (mask == 0xffffffe0.toInt()) {
            return AuthorModel(
                authorAvatar = authorAvatar as String,
                authorName = authorName as String,
                userId = userId,
                fansNumber = fansNumber,
                authorHomeLink = authorHomeLink as String,
            )
        }

        // Some defaulted parameters were absent: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<AuthorModel> = constructorRef
            ?: AuthorModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(
            authorAvatar,
            authorName,
            userId,
            fansNumber,
            authorHomeLink,
            mask,
            null
        )
    }

    /**
     * Always emits all five keys in declaration order, so serialising an instance writes every
     * default value explicitly.
     */
    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    override fun toString(): String = "GeneratedJsonAdapter(AuthorModel)"
}
