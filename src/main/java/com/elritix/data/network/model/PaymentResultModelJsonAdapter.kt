/*
 * Turns a JSON object with keys "code", "desc" and "data" into a PaymentResultModel and writes one
 * back. fromJson accepts the keys in any order and skips unknown ones. It clears one bit of a mask
 * for each known key it reads. A fully read object goes through the ordinary constructor.
 * Otherwise the Kotlin defaults constructor is looked up by reflection, cached in constructorRef
 * and handed the mask. The JSON key "desc" fills the message property.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PaymentResultModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentResultModel>() {
    /**
     * The index of each name here is the when branch in fromJson that handles it, so reordering
     * these names changes which property each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val dialogRecommendModelAdapter: JsonAdapter<DialogRecommendModel> =
        moshi.adapter(
            DialogRecommendModel::class.java,
            emptySet(),
            "data",
        )

    /**
     * Filled on the first partial read. If two threads race here, each looks the constructor up
     * and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentResultModel>? = null

    override fun fromJson(reader: JsonReader): PaymentResultModel {
        var code_ = 0
        var message: String? = null
        var data: DialogRecommendModel? = null
        // A set bit i means property i was not read and should take its declared default; all bits
        // start set.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code_ = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("code", "code", reader)
                    // If a key repeats, the later value wins and the bit simply stays cleared.
                    mask_ = mask_ and 1.inv()
                }

                1 -> {
                    message =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                            "message", "desc", reader
                        )
                    mask_ = mask_ and 2.inv()
                }

                2 -> {
                    data = dialogRecommendModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("data_", "data", reader)
                    mask_ = mask_ and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, so code, desc and data were all read.
        return if (mask_ == -8) {
            PaymentResultModel(
                code = code_,
                message = message!!,
                data = data!!
            )
        } else {
            // Not every property was read; let the defaults constructor fill in the rest.
            val localConstructor: Constructor<PaymentResultModel> =
                this.constructorRef ?: PaymentResultModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    DialogRecommendModel::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The two nulls fill the String parameters that are never read from JSON. Their mask
            // bits stay set, so Kotlin uses their defaults. Example: reading only "code" gives
            // mask -2, so message and data take defaults too. The last null is the marker.
            localConstructor.newInstance(
                code_,
                message,
                data,
                null,
                null,
                mask_,
                null
            )
        }
    }

    /**
     * Throws on a null value; a caller that needs nullable output wraps the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PaymentResultModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // The code value is passed to JsonValueWriter.writeNamedInt together with the key "desc";
        // this method makes no writer.name call of its own before message.
        JsonValueWriter.writeNamedInt(value_.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        dialogRecommendModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentResultModel)"
}
