/*
 * Converts MessageTypeListModel to and from a JSON object whose keys type, name, show, unread_num
 * and checked fill id, title, show, unreadNum and platform. The three Int properties share one int
 * adapter, alongside a String adapter and a Boolean adapter. fromJson tracks in a bit mask which
 * keys it has read. When all keys are present it calls the plain constructor; otherwise it calls
 * the Kotlin defaults constructor, which is fetched by reflection once and then reused from
 * constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems", "DEPRECATION", "unused")
class MessageTypeListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTypeListModel>() {

    @Volatile
    private var constructorRef: Constructor<MessageTypeListModel>? = null

    /**
     * Index order ties each key to a property and a bit: index 0 "type" sets id and clears bit 1,
     * and index 4 "checked" sets platform and clears bit 0x10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "name", "show", "unread_num", "checked")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "show"
    )

    override fun fromJson(reader: JsonReader): MessageTypeListModel {
        var id = 0
        var title = ""
        var show = false
        var unreadNum = 0
        var platform = 0
        // Each property read from JSON clears its bit in the mask.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "type",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "name",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null here throws rather than falling back to false.
                    show = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "show",
                        "show",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    unreadNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unreadNum",
                        "unread_num",
                        reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    platform = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "platform",
                        "checked",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // An unknown key and its value are discarded, leaving the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is ...11100000, meaning all five low bits were cleared.
        if (mask == -32) {
            return MessageTypeListModel(
                id = id,
                title = title,
                show = show,
                unreadNum = unreadNum,
                platform = platform
            )
        }
        // Missing properties fall back to the constructor's default values.
        val localConstructor: Constructor<MessageTypeListModel> = this.constructorRef
            ?: MessageTypeListModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"type":3,"show":true} clears bits 1 and 4, so mask = -1 and 1.inv() and
        // 4.inv() = -6. Bits 2, 8 and 0x10 stay set, so title, unreadNum and platform take the
        // constructor's defaults.
        return localConstructor.newInstance(id, title, show, unreadNum, platform, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MessageTypeListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property goes back under its JSON key, for example platform under "checked", so the
        // output reads back through fromJson to the same values.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.title)
        writer.name("show")
        booleanAdapter.toJson(writer, value.show)
        writer.name("unread_num")
        intAdapter.toJson(writer, value.unreadNum)
        writer.name("checked")
        intAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MessageTypeListModel"})"
}
