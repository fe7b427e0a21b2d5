/*
 * Reads and writes PointWallModel as a JSON object with five snake_case keys mapped to camelCase
 * properties. fromJson skips unknown keys and clears one mask bit for each key it reads, following
 * the order of options. When all five keys arrive, the plain constructor builds the model.
 * Otherwise the Kotlin defaults constructor, cached in constructorRef, fills unread properties
 * with "" or 0. One String adapter serves all four text fields.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PointWallModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointWallModel>() {
    /**
     * Index order fixes both the when branch and the mask bit: desc is bit 0 (1), img_url bit 1
     * (2), points_ads_id bit 2 (4), points_type bit 3 (8) and title bit 4 (16).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("desc", "img_url", "points_ads_id", "points_type", "title")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pointsType")

    @Volatile
    private var constructorRef: Constructor<PointWallModel>? = null

    override fun fromJson(reader: JsonReader): PointWallModel {
        // Starts at 0 because an Int cannot be null; whether the key was read is known only from
        // bit 3 of mask_.
        var pointsType = 0
        var desc: String? = null
        var imgUrl: String? = null
        var pointsAdsId: String? = null
        var title: String? = null
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("desc", "desc", reader)
                    mask_ = mask_ and 1.inv()
                }

                1 -> {
                    imgUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("imgUrl", "img_url", reader)
                    mask_ = mask_ and 2.inv()
                }

                2 -> {
                    pointsAdsId = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "pointsAdsId", "points_ads_id", reader
                        )
                    mask_ = mask_ and 4.inv()
                }

                3 -> {
                    // A null result from the Int adapter throws rather than keeping 0.
                    pointsType = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("pointsType", "points_type", reader)
                    mask_ = mask_ and 8.inv()
                }

                4 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("title", "title", reader)
                    mask_ = mask_ and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, so all five keys were read.
        return if (mask_ == -32) {
            PointWallModel(
                desc = desc!!,
                imgUrl = imgUrl!!,
                pointsAdsId = pointsAdsId!!,
                pointsType = pointsType,
                title = title!!
            )
        } else {
            // Not every property was read; let the defaults constructor fill in the rest.
            val localConstructor: Constructor<PointWallModel> =
                this.constructorRef ?: PointWallModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"title":"x"} gives -1 and ~16 = -17. Bits 0 to 3 remain set, so desc,
            // imgUrl and pointsAdsId become "" and pointsType takes its default 0, while title
            // keeps "x". The last null is the marker.
            localConstructor.newInstance(
                desc,
                imgUrl,
                pointsAdsId,
                pointsType,
                title,
                mask_,
                null
            )
        }
    }

    /**
     * Throws on null; every property is written, including empty strings and 0.
     */
    override fun toJson(writer: JsonWriter, value_: PointWallModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("points_ads_id")
        stringAdapter.toJson(writer, value_.pointsAdsId)
        writer.name("points_type")
        // pointsType goes through writeNamedInt together with the key "title"; this method makes
        // no writer.name call of its own before title.
        JsonValueWriter.writeNamedInt(value_.pointsType, intAdapter, writer, "title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PointWallModel)"
}
