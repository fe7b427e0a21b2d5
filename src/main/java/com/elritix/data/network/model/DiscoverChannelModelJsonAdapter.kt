/*
 * Converts DiscoverChannelModel to and from a JSON object with the keys channel_id and name.
 * fromJson matches each key by its index in options and records which fields it saw in a bit mask.
 * It then calls the plain constructor when both keys were present, or a cached reflective
 * constructor that fills in defaults otherwise. toJson writes both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class DiscoverChannelModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverChannelModel>() {
    /**
     * A key's position in this list is the index selectName returns: 0 is channel_id and 1 is
     * name, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelId")

    @Volatile
    private var constructorRef: Constructor<DiscoverChannelModel>? = null

    @Suppress("ReturnCount")
    public override fun fromJson(reader: JsonReader): DiscoverChannelModel {
        var channelId: String? = null
        var name: String? = null
        // Each cleared bit marks a field read from the JSON; set bits take the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                        "channel_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were seen; JSON with only channel_id
        // leaves mask0 at -2 and takes the reflective path.
        if (mask0 == -4) {
            return DiscoverChannelModel(
                channelId = channelId as String,
                name = name as String)
        }
        val localConstructor: Constructor<DiscoverChannelModel> = this.constructorRef
            ?: DiscoverChannelModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // An absent field is passed as null with its mask bit still set, so the constructor
        // substitutes its default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(channelId, name, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: DiscoverChannelModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"DiscoverChannelModel"})"
}
