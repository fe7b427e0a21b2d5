/*
 * Reads and writes StoreRecommendBannerModel as a JSON object with nine string keys, from id to
 * group_id. fromJson streams the object once, storing each known key in a local and clearing its
 * bit in a mask, skipping unknown keys and throwing on JSON null. With all nine keys present it
 * calls the primary constructor. Otherwise it uses the reflective defaults constructor cached in
 * constructorRef, so each absent key becomes the empty string the model declares.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class StoreRecommendBannerModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreRecommendBannerModel>() {

    /**
     * A key's position here is both the index selectName returns and the bit it clears, so id at 0
     * clears 1 and group_id at 8 clears 256; reordering means updating the when branches and the
     * bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "data_type",
        "title",
        "desc",
        "app_link",
        "img",
        "pop_position",
        "event_id",
        "group_id"
    )

    /**
     * Shared by all nine properties because each is an unannotated String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<StoreRecommendBannerModel>? = null

    override fun fromJson(reader: JsonReader): StoreRecommendBannerModel {
        var id: String? = null
        var dataType: String? = null
        var title: String? = null
        var desc: String? = null
        var appLink: String? = null
        var img: String? = null
        var popPosition: String? = null
        var eventId: String? = null
        var groupId: String? = null
        // Each property read clears its bit; -512 means all nine were present.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with JSON null fails here rather than taking the default.
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    dataType = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("dataType", "data_type", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    desc =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    appLink = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("appLink", "app_link", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    img =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("img", "img", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    popPosition =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("popPosition", "pop_position", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    eventId = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    groupId = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("groupId", "group_id", reader)
                    // A duplicate key replaces the earlier value and leaves the mask as it was.
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // Nine cleared bits give -1 minus 511 = -512. Example: a body with only id and img clears
        // 1 and 32, leaving -34, so the seven other properties become empty strings.
        val result = when (mask) {
            -512 -> {
                // Reaching this branch means all nine locals hold non-null strings, so the casts
                // hold.
                StoreRecommendBannerModel(
                    id as String, dataType as String, title as String, desc as String, appLink as String,
                    img as String, popPosition as String, eventId as String, groupId as String,
                )
            }

            else -> {
                // The parameter list must match Kotlin's defaults constructor: nine Strings, the
                // int mask, then the marker class. Any change to the model's properties changes
                // this signature.
                val ctor =
                    constructorRef ?: StoreRecommendBannerModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }

                // The mask is passed whole, upper set bits included; the constructor reads only
                // its nine low bits, and the trailing null fills the marker.
                ctor.newInstance(
                    id,
                    dataType,
                    title,
                    desc,
                    appLink,
                    img,
                    popPosition,
                    eventId,
                    groupId,
                    mask,
                    null,
                )
            }
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: StoreRecommendBannerModel?) {
        // Null models are rejected; nullSafe() is the way to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("data_type")
        stringAdapter.toJson(writer, value.dataType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("pop_position")
        stringAdapter.toJson(writer, value.popPosition)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        // All nine keys are written, so output from this adapter reads back with every bit cleared
        // and takes the primary-constructor branch.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreRecommendBannerModel)"
}
