package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DedicatedCouponInfoModel JSON. No property has a default, so fromJson keeps no
 * mask and uses no reflective constructor. It fills three nullables and skips unknown keys. After
 * the object closes, it calls the constructor and raises a missing-property error for code, data
 * or desc if any is still null. The nested data object is handled by the DedicatedDataModel
 * adapter obtained from Moshi, both when reading and when writing.
 */
class DedicatedCouponInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DedicatedCouponInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val dedicatedDataModelAdapter: JsonAdapter<DedicatedDataModel> =
        moshi.adapter(DedicatedDataModel::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): DedicatedCouponInfoModel {
        var code: Int? = null
        var data: DedicatedDataModel? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull right away, while an absent key is
                // caught only after endObject.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code", reader
                )
                // Errors name the property as data_ and the JSON key as data.
                1 -> data = dedicatedDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data", reader
                )
                2 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "desc", "desc", reader
                )
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If several fields are missing, the first one checked in this order, code, is the one
        // reported.
        return DedicatedCouponInfoModel(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedCouponInfoModel?) {
        // A null value throws; nullable fields need the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // Passes code, intAdapter and the key data to JsonValueWriter.writeIntAndName; the data
        // value is written on the next line with no separate name call.
        JsonValueWriter.writeIntAndName(value.code, intAdapter, writer, "data")
        dedicatedDataModelAdapter.toJson(writer, value.data)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DedicatedCouponInfoModel)"
}
