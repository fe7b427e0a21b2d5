/*
 * Converts ScoreModel to and from JSON, using one cached Moshi adapter per field type. Reading
 * walks the object key by key and keeps each value it sees in a nullable local. Any key it never
 * sees is filled from the same defaults ScoreModel declares. Writing emits the four keys in a
 * fixed order through shared helpers that chain each value to the next key's name.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ScoreModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreModel>() {

    /**
     * selectName returns this list's position, from 0 for is_score to 3 for score, so the when
     * branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_score", "score_target",
            "score_time", "score")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isScore")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "target")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "time")

    private val scoreInfoModelAdapter: JsonAdapter<ScoreInfoModel> = moshi.adapter(ScoreInfoModel::class.java,
            emptySet(), "scoreInfo")

    override fun fromJson(reader: JsonReader): ScoreModel? {
        var isScore: Boolean? = null
        var target: Int? = null
        var time: Long? = null
        var scoreInfo: ScoreInfoModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws, while a missing key just leaves its
            // local null so the default below applies.
            when (reader.selectName(options)) {
                0 -> isScore = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "isScore", "is_score", reader)
                1 -> target = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "target", "score_target", reader)
                2 -> time = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("time",
                        "score_time", reader)
                3 -> scoreInfo = scoreInfoModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "scoreInfo", "score", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"is_score":true,"extra":1}, extra is skipped and the result has isScore true,
        // target 0, time 0 and a fresh ScoreInfoModel.
        return ScoreModel(isScore = isScore ?: false, target = target ?: 0, time = time ?: 0,
                scoreInfo = scoreInfo ?: ScoreInfoModel())
    }

    override fun toJson(writer: JsonWriter, value: ScoreModel?) {
        if (value == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only the first key is named directly; every later name comes from the helper before it,
        // so the score object below lands under the score key that writeNamedLong leaves open.
        writer.name("is_score")
        // Each helper writes the value and then the name of the next property.
        JsonValueWriter.writeValueThenName(value.isScore, booleanAdapter, writer, "score_target")
        JsonValueWriter.writeNamedInt(value.target, intAdapter, writer, "score_time")
        JsonValueWriter.writeNamedLong(value.time, longAdapter, writer, "score")
        scoreInfoModelAdapter.toJson(writer, value.scoreInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScoreModel)"
    }
}
