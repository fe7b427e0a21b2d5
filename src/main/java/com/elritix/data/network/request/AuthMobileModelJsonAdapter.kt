/*
 * Reads and writes AuthMobileModel with Moshi, tracking mobile and password in two mask bits. With
 * both keys present the plain constructor is called. With either missing, a constructor that takes
 * the mask is looked up once, cached in constructorRef and left to supply the empty-string
 * default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class AuthMobileModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthMobileModel>() {
    @Volatile
    private var constructorRef: Constructor<AuthMobileModel>? = null

    private val options: JsonReader.Options =
            JsonReader.Options.of("mobile",
                                  "password")

    /**
     * Reads and writes password as well, despite the name given at creation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                                                                   "mobile")

    override fun fromJson(reader: JsonReader): AuthMobileModel {
        reader.beginObject()

        var mobile: String? = null
        var password: String? = null
        // Bit 0 is mobile and bit 1 is password; a bit left set means that key was not seen.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null is rejected as a missing property, since both fields are non-null
                    // strings.
                    mobile = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.missingProperty(
                                    "mobile", "mobile", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.missingProperty(
                                    "password", "password", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, hence skipName before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared; a body with only mobile leaves bit 1 set, giving -2,
        // and password falls back to its default.
        if (mask == -4) {
            return AuthMobileModel(
                    mobile = mobile as String,
                    password = password as String
            )
        }
        // Some properties were absent: let the synthetic constructor apply their defaults.
        val localConstructor: Constructor<AuthMobileModel> = this.constructorRef
                ?: AuthMobileModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(mobile, password, mask,
                /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: AuthMobileModel?) {
        if (value == null) {
            // A null model is refused; callers wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)

        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthMobileModel)"
}
