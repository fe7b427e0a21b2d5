/*
 * Reads and writes NewMessageModel as a JSON object with ten snake_case keys, using shared Int,
 * String and Long adapters obtained from Moshi. fromJson matches each key to its options index,
 * stores the value in a local and clears that index's bit in a mask, skipping unknown keys. When
 * bits 0 to 9 are all cleared, it calls the primary constructor. Otherwise it passes the mask to a
 * cached synthetic constructor so absent properties take their declared defaults. toJson emits all
 * ten properties in the options order and rejects a null value.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class NewMessageModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewMessageModel>() {

    /**
     * The order fixes the selectName indices: index i is handled by branch i and clears bit 1 shl
     * i, e.g. add_time is index 5 and clears 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "content",
        "status_code",
        "platform",
        "add_time",
        "type",
        "status",
        "event_id",
        "group_id",
    )

    /**
     * One instance serves all four Int properties: id, platform, type and status.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    /**
     * Serves title, content, status_code, event_id and group_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "addTime",
        )

    @Volatile
    private var constructorRef: Constructor<NewMessageModel>? = null

    override fun fromJson(reader: JsonReader): NewMessageModel {
        // Locals keep these initial values when a key is absent; the synthetic constructor then
        // ignores them because their mask bit is still set.
        var intArg1: Int = 0
        var longArg5: Long = 0L
        var longArg6: Int = 0
        var longArg7: Int = 0
        var strArg0: String? = null
        var strArg1: String? = null
        var strArg2: String? = null
        var strArg3: Int = 0
        var strArg8: String? = null
        var strArg9: String? = null
        reader.beginObject()
        // Starts with all bits set, and each property read clears its bit; reading only id and
        // title gives -1 and not 1 and not 2 = -4.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any property throws a JsonDataException naming the Kotlin
                    // property and the JSON key, so nulls never fall back to the defaults.
                    intArg1 = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    strArg0 = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    strArg1 = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("content", "content", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    strArg2 = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("statusCode", "status_code", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    strArg3 = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("platform", "platform", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    longArg5 = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("addTime", "add_time", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    longArg6 = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    longArg7 = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("status", "status", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    strArg8 = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    strArg9 = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("groupId", "group_id", reader)
                    mask = mask and 0x200.inv()
                }

                else -> Unit
            }
        }

        reader.endObject()

        // -1024 is -1 with bits 0 through 9 cleared, so this branch requires all ten keys; the
        // casts hold because each String local was then assigned a non-null value.
        return if (mask == -1024) { // every property was present
            NewMessageModel(
                id = intArg1,
                title = strArg0 as String,
                content = strArg1 as String,
                statusCode = strArg2 as String,
                platform = strArg3,
                addTime = longArg5,
                type = longArg6,
                status = longArg7,
                eventId = strArg8 as String,
                groupId = strArg9 as String
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localCtor =
                this.constructorRef ?: NewMessageModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults. In the -4
            // example, content through groupId become empty strings, 0 or 0L, while id and title
            // keep the values read; the trailing null fills the marker parameter.
            localCtor.newInstance(
                intArg1,
                strArg0,
                strArg1,
                strArg2,
                strArg3,
                longArg5,
                longArg6,
                longArg7,
                strArg8,
                strArg9,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NewMessageModel?) {
        // Writing a JSON null requires wrapping this adapter with nullSafe(), which handles null
        // before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The JsonValueWriter calls receive the key of the property written after them; title,
        // add_time, type, status and event_id get no writer.name call in this method.
        JsonValueWriter.writeNamedInt(value.id, intAdapter, writer, "title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("platform")
        JsonValueWriter.writeNamedInt(value.platform, intAdapter, writer, "add_time")
        JsonValueWriter.writeNamedLong(value.addTime, longAdapter, writer, "type")
        JsonValueWriter.writeNamedInt(value.type, intAdapter, writer, "status")
        JsonValueWriter.writeNamedInt(value.status, intAdapter, writer, "event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.endObject()
    }

    /**
     * Used when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NewMessageModel)"
}
