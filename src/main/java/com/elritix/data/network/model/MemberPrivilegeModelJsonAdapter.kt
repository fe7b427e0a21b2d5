/*
 * Reads and writes MemberPrivilegeModel as a JSON object with the keys desc and icon. fromJson
 * skips unknown keys, throws on a JSON null for either key, and clears bit 0 or bit 1 of a mask as
 * it reads each key. With both keys present it calls the constructor directly; otherwise the
 * reflected synthetic default constructor uses the mask to supply the declared default for
 * whichever key is missing. toJson writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MemberPrivilegeModelJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPrivilegeModel>() {
    @Volatile
    private var constructorRef: Constructor<MemberPrivilegeModel>? = null

    /**
     * Index 0 is desc and index 1 is icon, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "icon")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): MemberPrivilegeModel? {
        var desc: String? = null
        var icon: String? = null

        reader.beginObject()
        // Bit 0 stays set while desc is unread and bit 1 while icon is unread.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared. Example: input with only icon leaves the mask at
        // 0xfffffffe, so the synthetic constructor supplies desc's default.
        return if (mask == 0xfffffffc.toInt()) {
            MemberPrivilegeModel(desc!!, icon!!)
        } else {
            // Some properties were absent: the synthetic default constructor fills them from the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MemberPrivilegeModel> =
                this.constructorRef ?: MemberPrivilegeModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes both strings, the mask, and null for the DefaultConstructorMarker slot. The
            // constructor lookup is cached in constructorRef.
            localConstructor.newInstance(
                desc,
                icon,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MemberPrivilegeModel?) {
        // A null model is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MemberPrivilegeModel)"
    }
}
