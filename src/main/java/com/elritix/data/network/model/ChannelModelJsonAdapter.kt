/*
 * Converts between a JSON object and ChannelModel for four keys. fromJson reads each known key
 * through the String or Int adapter and clears one mask bit per key. If all four keys are present,
 * it builds the model directly. Otherwise it calls the reflected default-arguments constructor,
 * cached in constructorRef, so missing properties keep their declared defaults. toJson writes the
 * four properties back under the same keys.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelModel>() {
    @Volatile
    private var constructorRef: Constructor<ChannelModel>? = null
    /**
     * Indexes 0 to 3 here drive the branches of the when in fromJson, so reordering the keys means
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "channel_id", "channel_name", "img")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appLink")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelId")
    override fun fromJson(reader: JsonReader): ChannelModel {
        // These are placeholders; the constructor uses them only for keys whose mask bit was
        // cleared.
        var appLink: String? = null
        var channelId: Int? = 0
        var channelName: String? = null
        var img: String? = null
        // A cleared bit marks a property read from the JSON; set bits take the constructor's defaults.
        var mask = -1
        reader.beginObject()
        // An unrecognised key yields -1 and its value is skipped; a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appLink = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("appLink", "app_link", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    channelId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("channelId", "channel_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    channelName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("channelName", "channel_name", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    img = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("img", "img", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so all four keys were read. For example,
        // {"channel_id": 5} leaves the mask at -3, so appLink, channelName and img come from the
        // defaults through the reflective call.
        if (mask == -16) {
            return ChannelModel(
                appLink = appLink as String,
                channelId = channelId as Int,
                channelName = channelName as String,
                img = img as String
            )
        }
        // This looks up the constructor that takes the four properties, then the mask Int, then
        // the marker. Two threads on the first call may both look it up and store the same result.
        val localConstructor: Constructor<ChannelModel> = this.constructorRef
            ?: ChannelModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            appLink,
            channelId,
            channelName,
            img,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null model throws; a caller that needs JSON null should use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ChannelModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("channel_id")
        // The next key, channel_name, is passed into this call instead of being written with
        // writer.name.
        JsonValueWriter.writeNamedInt(value.channelId, intAdapter, writer, "channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChannelModel").append(')')
    }
}
