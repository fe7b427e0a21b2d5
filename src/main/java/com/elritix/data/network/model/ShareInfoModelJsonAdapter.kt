/*
 * Converts between JSON objects and ShareInfoModel using four string keys: content, img, link and
 * title. fromJson clears one bit of an int mask for each key it reads. It then calls the
 * four-argument constructor if every key arrived. Otherwise it uses a reflectively found
 * constructor that receives the mask, looked up once and cached in constructorRef. toJson writes
 * the keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ShareInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShareInfoModel>() {

    /**
     * The position of each name here is the number selectName returns, so cases 0 to 3 in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "img", "link", "title")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<ShareInfoModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShareInfoModel)"
    }

    override fun fromJson(reader: JsonReader): ShareInfoModel {
        var content: String? = null
        var img: String? = null
        var link: String? = null
        var title: String? = null
        // Every bit starts set; bits 0 to 3 are cleared as content, img, link and title are read,
        // and a repeated key just overwrites its variable.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null throws here, while an absent key only leaves
                    // its bit set.
                    content = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("content", "content", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    img = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("img", "img", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    link = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("link", "link", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xfffffff0.toInt()) {
            ShareInfoModel(
                    content = content!!,
                    img = img!!,
                    link = link!!,
                    title = title!!
            )
        } else {
            val localConstructor: Constructor<ShareInfoModel> = this.constructorRef ?:
            ShareInfoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    content,
                    img,
                    link,
                    title,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
