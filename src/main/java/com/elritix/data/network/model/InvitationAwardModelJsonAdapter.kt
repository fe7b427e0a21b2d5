/*
 * Maps the JSON key cash to InvitationAwardModel.money and back. fromJson ignores every other key
 * and gives money 0 when cash is absent, while a cash value that reads as null throws. toJson
 * writes a one-key object and throws on a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class InvitationAwardModelJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationAwardModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cash")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "money")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): InvitationAwardModel {
        var money: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> money = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("money", "cash", reader)
                else -> {
                    // Unknown keys are consumed with their values so reading continues at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {} and {"other":1} both yield money 0, the same value as the model's
        // default.
        return InvitationAwardModel(money = money ?: 0)
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: InvitationAwardModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("cash")
        intAdapter.toJson(writer, value_.money)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InvitationAwardModel)"
}
