/*
 * Maps a JSON object with the string keys title, description, cover and url onto ShareContentModel
 * and back. fromJson marks each key it reads in a bitmask. When all four appear it calls the
 * constructor directly; otherwise it uses the cached synthetic defaults constructor, so missing
 * keys become empty strings. toJson writes all four keys every time, whatever their values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [ShareContentModel]
 */
class ShareContentModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShareContentModel>() {

    /**
     * The order fixes the indices 0 to 3 returned by selectName and the mask bit each branch in
     * fromJson clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "cover", "url")
    /**
     * A single adapter reads and writes all four properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Filled on the first read that lacks a key and reused by later reads; volatile so other
     * threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<ShareContentModel>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ShareContentModel {
        var title: String? = null
        var description: String? = null
        var cover: String? = null
        var url: String? = null

        // Bits 0 to 3 match the option indices; -1 starts with all of them set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than taking the empty-string default; a duplicate
                    // key keeps its last value.
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("description", "description", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    cover = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("cover", "cover", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // {"title":"a","url":"b"} clears bits 0 and 3, leaving 0xfffffff6, so description and
        // cover take their empty-string defaults in the branch below.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ShareContentModel(
                title = title as String,
                description = description as String,
                cover = cover as String,
                url = url as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ShareContentModel>? = // Look up constructor for default params
                this.constructorRef ?: ShareContentModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Unread locals are still null, but their set mask bits make the constructor ignore
            // them.
            val localInstance = localConstructor!!.newInstance(
                title,
                description,
                cover,
                url,
                mask,
                null
            )
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareContentModel?) {
        // A null model is rejected here; wrapping the adapter with nullSafe() is the way to write
        // null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShareContentModel)"
}
