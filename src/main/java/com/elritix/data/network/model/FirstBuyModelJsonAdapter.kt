/*
 * Converts a JSON object with the keys title, icon and subscript into a FirstBuyModel and back,
 * using one shared String adapter. fromJson walks the object once, keeps each value it finds and
 * records in a bitmask which keys were seen. If all three were seen, it calls the normal
 * constructor. Otherwise it calls a constructor found by reflection that also takes the mask. That
 * constructor is looked up on the first partial read, and later reads reuse the cached copy.
 * toJson always writes the three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class FirstBuyModelJsonAdapter(moshi: Moshi) : JsonAdapter<FirstBuyModel>() {
    /**
     * The position of each name here is the index that selectName returns, so branches 0, 1 and 2
     * in fromJson must stay matched to title, icon and subscript.
     */
    private val options = JsonReader.Options.of(
        "title",
        "icon",
        "subscript"
    )

    /**
     * The "title" argument only goes to Moshi with the lookup; the same adapter also reads and
     * writes icon and subscript.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "title"
    )

    @Volatile
    private var constructorRef: Constructor<FirstBuyModel>? = null

    override fun fromJson(reader: JsonReader): FirstBuyModel {
        var title: String? = null
        var icon: String? = null
        var subscript: String? = null
        // Each property read clears its bit; any bit left set means its default value is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // A JSON null is rejected here rather than treated as a missing key, so a null
                    // never reaches the default path.
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title", reader
                        )
                    }
                    mask = mask and (0x00000001.inv())
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull(
                            "icon",
                            "icon", reader
                        )
                    }
                    mask = mask and (0x00000002.inv())
                }

                2 -> {
                    subscript = stringAdapter.fromJson(reader)
                    if (subscript == null) {
                        throw Util.unexpectedNull(
                            "subscript",
                            "subscript", reader
                        )
                    }
                    mask = mask and (0x00000004.inv())
                }

                -1 -> {
                    // selectName gives -1 for any key outside options, and both the name and its
                    // value are skipped so the loop can go on to the next key. If a listed key
                    // appears twice, the later value overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three bits cleared, the mask is 0xfffffff8 (-8), and the casts hold because
        // each value was null-checked when it was read. Example: reading only title and icon
        // leaves -1 & ~1 & ~2 = -4, bit 2 is still set, so the else branch runs.
        return if (mask == (0xfffffff8.toInt())) {
            FirstBuyModel(
                title = title as String,
                icon = icon as String,
                subscript = subscript as String
            )
        } else {
            val localConstructor: Constructor<FirstBuyModel>? = this.constructorRef
            val constructor =
                localConstructor
                    ?: FirstBuyModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Unread fields go in as null, the mask marks which of them to replace, and the
            // trailing null fills the marker parameter.
            constructor.newInstance(title, icon, subscript, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FirstBuyModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("subscript")
        stringAdapter.toJson(writer, value.subscript)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"FirstBuyModel"})"
    }
}
