/*
 * Converts a DialogRecommendBannerModel to and from a JSON object with keys url, title and
 * image_url, all read and written through one String adapter. fromJson clears a mask bit for each
 * key seen and uses the primary constructor only when all three appeared, otherwise the cached
 * synthetic defaults constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.util.Objects

class DialogRecommendBannerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogRecommendBannerModel>() {
    /**
     * Index 0, 1 and 2 here map to mask bits 1, 2 and 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<DialogRecommendBannerModel>? = null

    override fun fromJson(reader: JsonReader): DialogRecommendBannerModel {
        reader.beginObject()
        var url: String = ""
        var title: String = ""
        var imageUrl: String = ""
        // Each field read clears its bit; a fully cleared mask means no defaults are needed.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws instead of falling back to the empty-string default.
                    url = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    mask = mask and (1).inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and (2).inv()
                }

                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("imageUrl", "image_url", reader)
                    mask = mask and (4).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared; e.g. an object holding only title gives -1 and not 2
        // = -3, so the defaults path fills url and imageUrl.
        if (mask == (-8).toInt()) {
            return DialogRecommendBannerModel(
                url = url,
                title = title,
                imageUrl = imageUrl
            )
        }
        // Looked up by reflection on the first partial object and reused after that; the trailing
        // int and marker parameters are the ones Kotlin adds for default arguments.
        val localConstructor = this.constructorRef ?: DialogRecommendBannerModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it; }
        return localConstructor.newInstance(url, title, imageUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: DialogRecommendBannerModel?) {
        // A null value throws NullPointerException; nullable fields need the nullSafe() wrapper.
        val value = Objects.requireNonNull<DialogRecommendBannerModel>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogRecommendBannerModel)"

}
