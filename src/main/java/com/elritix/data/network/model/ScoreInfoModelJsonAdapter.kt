/*
 * Converts the three integer rating fields of ScoreInfoModel, translation_quality,
 * story_development and story_theme, between JSON and the model. fromJson clears one mask bit for
 * each key it reads. It builds the model through the primary constructor when all three keys
 * appear, and otherwise through the cached reflective default-arguments constructor. toJson writes
 * the three values through JsonValueWriter helpers; each call except the last also takes the next
 * key name.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ScoreInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreInfoModel>() {
    @Volatile
    private var constructorRef: Constructor<ScoreInfoModel>? = null
    /**
     * The index order 0, 1, 2 matches the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("translation_quality", "story_development", "story_theme")
    /**
     * A single Int adapter reads and writes all three fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "translationQuality")

    override fun fromJson(reader: JsonReader): ScoreInfoModel {
        var mask = 0xFFFFFFFF.toInt()
        // The zero placeholders keep the reflective call valid when keys are missing. The mask
        // bits still set for those keys make the constructor use the defaults instead.
        var translationQuality: Int? = 0
        var storyDevelopment: Int? = 0
        var storyTheme: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    translationQuality = intAdapter.fromJson(reader)
                    if (translationQuality == null) {
                        throw JsonFieldErrors.unexpectedNull("translationQuality", "translation_quality", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    storyDevelopment = intAdapter.fromJson(reader)
                    if (storyDevelopment == null) {
                        throw JsonFieldErrors.unexpectedNull("storyDevelopment", "story_development", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    storyTheme = intAdapter.fromJson(reader)
                    if (storyTheme == null) {
                        throw JsonFieldErrors.unexpectedNull("storyTheme", "story_theme", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of 0xFFFFFFF8 means bits 0 to 2 were all cleared, so every rating key appeared.
        if (mask == 0xFFFFFFF8.toInt()) {
            return ScoreInfoModel(
                translationQuality!!, storyDevelopment!!, storyTheme!!
            )
        } else {
            // Missing fields fall back to the model's default values via the synthetic constructor
            val localConstructor: Constructor<ScoreInfoModel> = this.constructorRef
                ?: ScoreInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON with only story_theme leaves mask 0xFFFFFFFB. Bits 0 and 1 stay set,
            // so the first two ratings take the model's defaults while storyTheme uses the value
            // that was read.
            return localConstructor.newInstance(translationQuality, storyDevelopment, storyTheme, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScoreInfoModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("translation_quality")
        JsonValueWriter.writeIntThenName(value_.translationQuality, intAdapter, writer, "story_development")
        JsonValueWriter.writeIntThenName(value_.storyDevelopment, intAdapter, writer, "story_theme")
        // The last rating goes to writeLastInt, which is not given a following key name.
        JsonValueWriter.writeLastInt(value_.storyTheme, intAdapter, writer)
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "ScoreInfoModel" + ")"
}
