/*
 * Reads and writes AuthEmailModel with Moshi, clearing one mask bit for each of email, email_code
 * and password that the JSON contains. With all three present the plain constructor runs;
 * otherwise a cached constructor that takes the mask supplies the defaults declared on
 * AuthEmailModel. Only email_code is read through a nullable adapter, so only it may be JSON null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class AuthEmailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthEmailModel>() {
    @Volatile
    private var constructorRef: Constructor<AuthEmailModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("email", "email_code",
        "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * Nullable so that an explicit null email_code is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "emailCode")

    override fun fromJson(reader: JsonReader): AuthEmailModel {
        reader.beginObject()

        var email: String? = null
        var emailCode: String? = null
        var password: String? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for email or password throws the missing-property error.
                    email = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("email",
                            "email", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A present null still clears bit 1 and stays null; an absent email_code
                    // instead gets the empty-string default.
                    emailCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    password = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("password",
                            "password", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -8 means bits 0 to 2 are all cleared; JSON with only email and password gives -1 & ~1 &
        // ~4 = -6, so the reflective path runs and emailCode takes its default.
        if (mask == -8) {
            return AuthEmailModel(
                email = email as String,
                emailCode = emailCode,
                password = password as String
            )
        }
        // Some properties were absent: let the synthetic constructor apply their defaults.
        val localConstructor: Constructor<AuthEmailModel> = this.constructorRef
            ?: AuthEmailModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The bits still set in mask mark which null arguments the constructor replaces with
        // defaults.
        return localConstructor.newInstance(email, emailCode, password, mask,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: AuthEmailModel?) {
        if (value == null) {
            // A null model is refused; callers wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("email_code")
        // Goes through the nullable adapter because emailCode may hold null.
        nullableStringAdapter.toJson(writer, value.emailCode)

        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthEmailModel)"
}
