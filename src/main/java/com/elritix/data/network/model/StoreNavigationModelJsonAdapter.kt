/*
 * Maps a JSON object with keys title, url, icon, app_link and action to and from
 * StoreNavigationModel. fromJson records each key it reads by clearing a bit in a mask. If all
 * five keys were present it calls the primary constructor; otherwise it calls the cached
 * reflective defaults constructor, which fills each missing property with the empty string the
 * model declares. toJson always writes all five keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class StoreNavigationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreNavigationModel>() {

    /**
     * A key's position here is both the index selectName returns and the mask bit that key clears,
     * from 1 for title to 16 for action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "url",
        "icon",
        "app_link",
        "action"
    )

    /**
     * One adapter serves all five properties, since each is a String with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<StoreNavigationModel>? = null

    override fun fromJson(reader: JsonReader): StoreNavigationModel {
        var title: String? = null
        var url: String? = null
        var icon: String? = null
        var appLink: String? = null
        var action: String? = null

        // Each property read clears its bit; -32 means all five were present.
        var mask = -1

        // An empty object leaves mask at -1, so every property takes its empty-string default.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    // A JSON null for any key throws instead of falling back to the default; only
                    // an absent key gets the default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    url =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    icon =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("icon", "icon", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    appLink =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("appLink", "app_link", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    action =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("action", "action", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body with only action gives -1 with bit 16 cleared = -17, so the bits for
        // title, url, icon and appLink stay set and those four become empty strings.
        val result = when (mask) {
            -32 -> {
                // Every bit cleared means every local was assigned a non-null string, so these
                // casts hold.
                StoreNavigationModel(
                    title as String,
                    url as String,
                    icon as String,
                    appLink as String,
                    action as String,
                )
            }

            else -> {
                // The lookup needs the five String parameters plus the int mask and the marker
                // type, the shape Kotlin emits for constructors with default arguments.
                val ctor =
                    constructorRef ?: StoreNavigationModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }

                // Nulls for absent properties are placeholders: the set mask bits make the
                // constructor use the defaults instead, and the last null fills the marker.
                ctor.newInstance(
                    title,
                    url,
                    icon,
                    appLink,
                    action,
                    mask,
                    null,
                )
            }
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: StoreNavigationModel?) {
        // A null model throws here; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreNavigationModel)"
}
