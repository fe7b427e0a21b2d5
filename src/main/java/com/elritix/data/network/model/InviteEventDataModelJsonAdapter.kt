/*
 * Reads and writes InviteEventDataModel as a JSON object with keys event_id, event_name,
 * event_desc and event_img. fromJson records each key it sees in a bit mask. If all four keys
 * appeared, it calls the plain constructor. If any were absent, it calls a reflected defaults
 * constructor that is cached in constructorRef.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class InviteEventDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<InviteEventDataModel>() {

    /**
     * Option indexes 0 to 3 match the when branches in fromJson, so reordering these names means
     * reordering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("event_id", "event_name", "event_desc", "event_img")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "eventId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "eventName"
    )

    /**
     * Filled on the first trip through the defaults path. Volatile makes the cached constructor
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InviteEventDataModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InviteEventDataModel)"

    override fun fromJson(reader: JsonReader): InviteEventDataModel {
        // Starts at 0 rather than null because the reflective call passes it into a primitive int
        // parameter even when event_id is absent.
        var eventId: Int? = 0
        var eventName: String? = null
        var eventDesc: String? = null
        var eventImg: String? = null
        // Each bit stays set while its field is missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("eventId", "event_id", reader)
                    // A repeated key overwrites the earlier value and clears the same bit again.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    eventName = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("eventName", "event_name", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    eventDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("eventDesc", "event_desc", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    eventImg = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("eventImg", "event_img", reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields were present, so no defaults are needed
        if (mask0 == -16) {
            // -1 with bits 1, 2, 4 and 8 cleared is -16, so only a complete object reaches here,
            // and the casts below cannot fail.
            return InviteEventDataModel(
                eventId = eventId as Int,
                eventName = eventName as String,
                eventDesc = eventDesc as String,
                eventImg = eventImg as String
            )
        }
        // A missing key leaves its bit set; for example, no event_img gives -8. The set bits tell
        // the Kotlin defaults constructor which parameters take their declared defaults, and the
        // trailing null fills its marker slot.
        val localConstructor = constructorRef ?: InviteEventDataModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(eventId, eventName, eventDesc, eventImg, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: InviteEventDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        // The event_name key is handed to writeNamedInt instead of getting a name call here, and
        // the next line writes its value.
        JsonValueWriter.writeNamedInt(value.eventId, intAdapter, writer, "event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_desc")
        stringAdapter.toJson(writer, value.eventDesc)
        writer.name("event_img")
        stringAdapter.toJson(writer, value.eventImg)
        writer.endObject()
    }
}
