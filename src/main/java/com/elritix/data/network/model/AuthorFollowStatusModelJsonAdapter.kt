/*
 * Maps AuthorFollowStatusModel to a JSON object holding an author object, parsed by the
 * AuthorModel adapter, and a boolean followStatus. fromJson clears mask bit 1 when followStatus is
 * read. If it was read, fromJson calls the plain constructor; otherwise it uses the synthetic
 * defaults constructor, found by a reflective lookup cached in constructorRef. author is required
 * on both paths.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AuthorFollowStatusModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthorFollowStatusModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("author", "followStatus")

    private val authorModelAdapter: JsonAdapter<AuthorModel> = moshi.adapter(
        AuthorModel::class.java,
        emptySet<Annotation>(),
        "author"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet<Annotation>(),
        "followStatus"
    )

    @Volatile
    private var constructorRef: Constructor<AuthorFollowStatusModel>? = null

    override fun fromJson(reader: JsonReader): AuthorFollowStatusModel {
        var author: AuthorModel? = null
        // Starts as false rather than null, but this value reaches a constructor only on the
        // synthetic path with bit 1 still set, where the parameter's default is used instead.
        var followStatus: Boolean? = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> author = authorModelAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("author", "author", reader)
                1 -> {
                    // An explicit JSON null here throws rather than falling back to false; only an
                    // absent key gets the default.
                    followStatus = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("followStatus", "followStatus", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == 0xfffffffd.toInt()) {
            return AuthorFollowStatusModel(
                author = author ?: throw JsonFieldErrors.missingProperty("author", "author", reader),
                followStatus = followStatus as Boolean,
            )
        }

        // Some defaulted parameters were absent: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<AuthorFollowStatusModel> = constructorRef
            ?: AuthorFollowStatusModel::class.java.getDeclaredConstructor(
                AuthorModel::class.java,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // followStatus is boxed as Any so the reflective call can pass it for the primitive
        // boolean parameter; for example, {"author":{}} leaves mask at -1 and yields followStatus
        // false.
        return localConstructor.newInstance(
            author ?: throw JsonFieldErrors.missingProperty("author", "author", reader),
            followStatus as Any,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthorFollowStatusModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorModelAdapter.toJson(writer, value.author)
        writer.name("followStatus")
        booleanAdapter.toJson(writer, value.followStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthorFollowStatusModel)"
}
