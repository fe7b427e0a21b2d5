/*
 * Reads and writes MobileModel as a JSON object with string keys mobile and smscode, both handled
 * by one String adapter. fromJson clears one mask bit per key it reads. If both keys appeared, the
 * constructor is called directly; otherwise a default-argument constructor, found by reflection,
 * fills the missing one. Other keys are skipped, and toJson writes both keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class MobileModelJsonAdapter(moshi: Moshi) : JsonAdapter<MobileModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "smscode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobile")
    @Volatile
    private var constructorRef: Constructor<MobileModel>? = null

    override fun fromJson(reader: JsonReader): MobileModel {
        var localMobile: String? = null
        var localSmsCode: String? = null
        var mask = -1 // each field read clears its bit; set bits make the constructor use defaults
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here; only a missing key falls back to the empty default.
                    localMobile = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("mobile", "mobile", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    localSmsCode = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("smsCode", "smscode", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 1 and 2 cleared; a body with only mobile leaves -2, so smsCode comes
        // from the default.
        if (mask == -4) {
            return MobileModel(localMobile as String, localSmsCode as String)
        } else {
            return (constructorRef ?: MobileModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }).newInstance(localMobile, localSmsCode, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MobileModel?) {
        // Throws on a null model; callers that want null written out must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("smscode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MobileModel)"
}
