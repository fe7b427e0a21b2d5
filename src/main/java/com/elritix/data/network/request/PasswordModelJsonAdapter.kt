/*
 * Reads and writes PasswordModel as a JSON object with "mobile", "password" and "smscode" keys.
 * mobile and password go through a non-null String adapter that rejects JSON null, while smscode
 * uses a nullable one. fromJson records each key it reads as a cleared mask bit. When all three
 * keys arrived it calls the plain constructor; otherwise it uses a cached reflective constructor
 * that applies the declared defaults to the keys left unset. toJson writes all three keys, and
 * writes smscode even when it is null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class PasswordModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasswordModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("mobile", "password", "smscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobile")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "smsCode")

    /**
     * Looked up on first need and then reused; if two threads race, both find the same
     * constructor, and volatile makes the stored reference visible.
     */
    @Volatile
    private var constructorRef: Constructor<PasswordModel>? = null
    override fun fromJson(reader: JsonReader): PasswordModel? {
        var mobile: String? = null
        var password: String? = null
        var smsCode: String? = null
        // Bits 0x1, 0x2 and 0x4 stand for mobile, password and smscode; once all three are cleared
        // the value is 0xfffffff8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mobile = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("mobile", "mobile", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("password", "password", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // JSON null is accepted here, so an explicit "smscode": null still counts as
                    // present and clears its bit.
                    smsCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor, otherwise let the defaults constructor fill the gaps
        return if (mask == 0xfffffff8.toInt()) {
            // The !! cannot fail: a field's bit is cleared only right after a non-null value was
            // stored in it.
            PasswordModel(
                    mobile = mobile!!,
                    password = password!!,
                    smsCode = smsCode
            )
        } else {
            // Example: sending only "mobile" gives mask 0xfffffffe, so password and smsCode are
            // passed as null with their bits set, and the constructor replaces them with their
            // declared defaults.
            val localConstructor = constructorRef ?: PasswordModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                mobile,
                password,
                smsCode,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PasswordModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("smscode")
        nullableStringAdapter.toJson(writer, value_.smsCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasswordModel)"
}
