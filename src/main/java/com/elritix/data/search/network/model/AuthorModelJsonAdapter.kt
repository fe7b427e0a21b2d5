/*
 * Moshi converts AuthorModel to and from a JSON object here, matching the five keys by their
 * position in a fixed option list. While reading, a bit mask records which keys arrived. With all
 * five present the primary constructor runs directly; otherwise a cached synthetic constructor
 * receives the mask and Kotlin fills the missing properties with their declared defaults. Writing
 * always emits all five keys.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {
    /**
     * The order here fixes the indexes selectName returns below, so reordering keys means
     * renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "author_avatar",
        "author_name",
        "user_id",
        "fans_number",
        "author_home_link"
    )

    /**
     * One delegate per type serves every property of that type in both directions.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "authorAvatar")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "userId")

    /**
     * Holds the synthetic defaults constructor after its first reflective lookup; concurrent first
     * calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorModel>? = null
    override fun fromJson(reader: JsonReader): AuthorModel {
        var authorAvatarNullable: String? = null
        var authorNameNullable: String? = null
        // A missing int key leaves its mask bit set, so this starting zero is replaced by the
        // declared default rather than used.
        var userId: Int? = 0
        var fansNumber: Int? = 0
        var authorHomeLinkNullable: String? = null
        // Bit mask of fields not yet read; a cleared bit means the JSON supplied that field.
        var readerHasUnknownIndex = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null under any known key throws rather than falling back to a
            // default.
            when (reader.selectName(options)) {
                0 -> {
                    authorAvatarNullable = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "authorAvatar",
                        "author_avatar",
                        reader
                    )
                    readerHasUnknownIndex = readerHasUnknownIndex and 0x1.inv()
                }

                1 -> {
                    authorNameNullable = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "authorName",
                        "author_name",
                        reader
                    )
                    readerHasUnknownIndex = readerHasUnknownIndex and 0x2.inv()
                }

                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "userId",
                        "user_id",
                        reader
                    )
                    readerHasUnknownIndex = readerHasUnknownIndex and 0x4.inv()
                }

                3 -> {
                    fansNumber = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "fansNumber",
                        "fans_number",
                        reader
                    )
                    readerHasUnknownIndex = readerHasUnknownIndex and 0x8.inv()
                }

                4 -> {
                    authorHomeLinkNullable = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "authorHomeLink", "author_home_link", reader
                    )
                    readerHasUnknownIndex = readerHasUnknownIndex and 0x10.inv()
                }

                -1 -> {
                    // Unrecognised keys are dropped along with their values, so extra fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, so every key was read. JSON holding
        // only author_name leaves 0xfffffffd, takes the defaults path and gives an empty
        // authorAvatar.
        if (readerHasUnknownIndex == 0xffffffe0.toInt()) {
            return AuthorModel(
                authorAvatarNullable!!,
                authorNameNullable!!,
                userId!!,
                fansNumber!!,
                authorHomeLinkNullable!!
            )
        } else {
            val localConstructor = constructorRef
                ?: AuthorModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        constructorRef = it
                    }
            // Each set bit makes the constructor substitute that argument's default, so the nulls
            // passed for unread strings are discarded; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                authorAvatarNullable,
                authorNameNullable,
                userId,
                fansNumber,
                authorHomeLinkNullable,
                readerHasUnknownIndex,
                /*DefaultConstructorMarker=*/null
            )
        }
    }

    /**
     * Every property is written, defaults included, in option-list order; null input must go
     * through nullSafe() instead.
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

    /**
     * The capacity is only a sizing hint; the result reads GeneratedJsonAdapter(AuthorModel).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AuthorModel").append(')')
    }
}
