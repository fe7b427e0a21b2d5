/*
 * Converts AuthModel to and from a JSON object with keys "user" and "token", passing each value to
 * the Moshi adapter for UserModel or String. fromJson accepts the keys in any order and skips
 * unknown ones. It records in a bit mask which defaulted constructor parameters were seen. If all
 * were seen it calls the constructor directly; otherwise it calls Kotlin's synthetic defaults
 * constructor by reflection, looked up once and cached in constructorRef. toJson writes both keys
 * on every call.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AuthModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val userModelAdapter: JsonAdapter<UserModel> = moshi.adapter(
        UserModel::class.java,
        emptySet<Annotation>(),
        "user"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "token"
    )

    @Volatile
    private var constructorRef: Constructor<AuthModel>? = null

    override fun fromJson(reader: JsonReader): AuthModel {
        var user: UserModel? = null
        var token: String? = null
        // Starts with every bit set; reading token clears bit 1, and any bit still set at the end
        // tells the synthetic constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = userModelAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("user", "user", reader)
                1 -> {
                    token = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("token", "token", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask with only bit 1 cleared means token was read, so no default is needed; user has
        // no bit and no default, so a missing user throws on either path.
        if (mask == 0xfffffffd.toInt()) {
            return AuthModel(
                user = user ?: throw JsonFieldErrors.missingProperty("user", "user", reader),
                token = token as String,
            )
        }

        // Some defaulted parameters were absent: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<AuthModel> = constructorRef
            ?: AuthModel::class.java.getDeclaredConstructor(
                UserModel::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing mask and null fill the synthetic constructor's bitmask and marker
        // parameters; token can be null here only while its bit is still set, so the default
        // replaces it.
        return localConstructor.newInstance(
            user ?: throw JsonFieldErrors.missingProperty("user", "user", reader),
            token,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userModelAdapter.toJson(writer, value.user)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthModel)"
}
