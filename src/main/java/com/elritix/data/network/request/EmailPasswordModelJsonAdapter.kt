/*
 * Reads and writes EmailPasswordModel as a JSON object with email, password and nickname strings,
 * all through one shared String adapter. fromJson records each key it meets in a bit mask. When
 * all three keys appeared it calls the constructor directly; otherwise it calls the Kotlin
 * default-argument constructor, so absent fields take the class's empty-string defaults. toJson
 * writes all three keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class EmailPasswordModelJsonAdapter(moshi: Moshi) : JsonAdapter<EmailPasswordModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "nickname")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * Holds the default-argument constructor once it has been looked up, so reflection runs only
     * on the first incomplete object.
     */
    @Volatile
    private var constructorRef: Constructor<EmailPasswordModel>? = null

    override fun fromJson(reader: JsonReader): EmailPasswordModel {
        var localEmail: String? = null
        var localPassword: String? = null
        var mask: Int = -1 // each field read clears its bit; set bits make the constructor use defaults
        var localNickname: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws even though the property has a default, because defaults
                    // apply only to absent keys.
                    localEmail = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("email", "email", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    localPassword = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("password", "password", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    localNickname = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("nickname", "nickname", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 means bits 1, 2 and 4 were all cleared; {"email":"a"} leaves the mask at -2, so the
        // reflective path fills password and nickname.
        if (mask == -8) {
            return EmailPasswordModel(localEmail as String, localPassword as String, localNickname as String)
        } else {
            // The trailing mask tells the constructor which arguments to replace with defaults;
            // the null fills the marker parameter.
            return (constructorRef ?: EmailPasswordModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }).newInstance(localEmail, localPassword, localNickname, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EmailPasswordModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailPasswordModel)"
}
