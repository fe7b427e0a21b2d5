/*
 * Reads and writes LinkBannerModel as a JSON object with the keys url, image and float_image.
 * fromJson skips unknown keys, rejects a JSON null for any of the three, and clears one mask bit
 * for each key it reads. When all three keys are present it calls the constructor directly;
 * otherwise it calls the reflected synthetic default constructor with the mask, so the missing
 * fields get their declared defaults. toJson writes all three keys on every call.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class LinkBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<LinkBannerModel>() {
    @Volatile
    private var constructorRef: Constructor<LinkBannerModel>? = null

    /**
     * Positions 0–2 here are the case numbers in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "image", "float_image")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): LinkBannerModel? {
        var url: String? = null
        var image: String? = null
        var floatImage: String? = null

        reader.beginObject()
        // Bits 0–2 track url, image and float_image; a bit stays set until its key is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    image = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "image",
                        "image",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    floatImage = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "floatImage",
                        "float_image", reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0–2 are all cleared. Example: input with only url gives the mask
        // 0xfffffffe, so the other branch runs and image and floatImage get their defaults.
        return if (mask == 0xfffffff8.toInt()) {
            LinkBannerModel(url!!, image!!, floatImage!!)
        } else {
            // Some properties were absent: the synthetic default constructor fills them from the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LinkBannerModel> =
                this.constructorRef ?: LinkBannerModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the three strings, the mask, and null for the
            // DefaultConstructorMarker parameter. The constructor is looked up once and reused
            // from constructorRef.
            localConstructor.newInstance(
                url,
                image,
                floatImage,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LinkBannerModel?) {
        // A null model is refused rather than written as JSON null; the nullSafe() wrapper is
        // needed for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("float_image")
        stringAdapter.toJson(writer, value.floatImage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LinkBannerModel)"
    }
}
