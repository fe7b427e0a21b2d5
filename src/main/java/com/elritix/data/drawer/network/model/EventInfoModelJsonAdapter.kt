/*
 * Reads and writes EventInfoModel as a JSON object keyed event_id, event_name, banner_img and
 * deep_link. fromJson matches each key against the options table and decodes values with shared
 * Int and String adapters. It also records in a bit mask which of the four fields arrived. The
 * mask then decides between the primary constructor and a defaults-filling constructor that is
 * looked up reflectively once and cached. toJson writes the same keys in the same order and
 * rejects a null value.
 */
package com.elritix.data.drawer.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class EventInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventInfoModel>() {
    /**
     * Key order fixes the indexes selectName returns: 0 event_id, 1 event_name, 2 banner_img, 3
     * deep_link, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("event_id", "event_name", "banner_img", "deep_link")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "eventId")
    /**
     * One String adapter serves all three string fields. Only the first field's name is passed
     * when fetching it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventName")
    /**
     * Stored by the first fromJson call that meets a missing field and reused afterwards. It is
     * volatile so a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<EventInfoModel>? = null

    override fun fromJson(reader: JsonReader): EventInfoModel {
        reader.beginObject()
        // Starts at 0 rather than null because, when event_id is absent, this value still goes to
        // a primitive int parameter of the reflective constructor, and reflection cannot pass null
        // there.
        var eventId: Int? = 0
        // All bits start set. Bit n is cleared once field n is read, so a bit still set marks a
        // field owed its declared default.
        var mask = -1
        var eventName: String? = null
        var bannerImg: String? = null
        var deepLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null event_id throws instead of falling back to 0, and the
                    // three strings behave the same way. A repeated key overwrites the earlier
                    // value.
                    eventId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "eventId", "event_id", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "eventName", "event_name", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    bannerImg = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "bannerImg", "banner_img", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "deepLink", "deep_link", reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // All four bits cleared: every field was read, so no defaults are needed
        return if (mask == ((1 shl 4) - 1).inv()) {
            EventInfoModel(
                eventId = eventId as Int,
                eventName = eventName as String,
                bannerImg = bannerImg as String,
                deepLink = deepLink as String
            )
        } else {
            // Some field was missing. Example: with only event_id and deep_link present, bits 0
            // and 3 are cleared and mask = ~9 = -10. Bits 1 and 2 stay set, so eventName and
            // bannerImg take their declared defaults. An empty object leaves mask at -1, so all
            // four fields get defaults.
            val localConstructorRef: Constructor<EventInfoModel> =
                this.constructorRef ?: EventInfoModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the marker parameter.
            localConstructorRef.newInstance(
                eventId, eventName, bannerImg, deepLink, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EventInfoModel?) {
        // Null is rejected here. As the message says, wrapping with nullSafe() is how callers
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        // writeNamedInt is handed the next key, event_name, and no writer.name call for that key
        // follows before eventName's value is written.
        JsonValueWriter.writeNamedInt(value.eventId, intAdapter, writer, "event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("banner_img")
        stringAdapter.toJson(writer, value.bannerImg)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventInfoModel)"
    }
}
