/*
 * Converts CouponPopupModel to and from JSON with Moshi, reading code, desc, message and data in
 * any order. The nested data object goes to the adapter Moshi returns for CouponPopupInfoModel.
 * fromJson clears one mask bit per key it reads and falls back to a cached default-argument
 * constructor when a key is missing. toJson writes the keys back in options order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CouponPopupModelJsonAdapter(moshi: Moshi) : JsonAdapter<CouponPopupModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "desc", "message", "data"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * Resolved through the Moshi instance, so the nested object is parsed by whichever adapter
     * that instance holds for CouponPopupInfoModel.
     */
    private val couponPopupInfoModelAdapter: JsonAdapter<CouponPopupInfoModel> =
        moshi.adapter(CouponPopupInfoModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CouponPopupModel>? = null

    override fun fromJson(reader: JsonReader): CouponPopupModel {
        var code: Int? = 0
        var desc: String? = null
        var message: String? = null
        // data starts as null rather than as a default object. If the key is absent, its set mask
        // bit makes the constructor build CouponPopupInfoModel() instead.
        var data: CouponPopupInfoModel? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("code", "code", reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("desc", "desc", reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("message", "message", reader)

                    mask = mask and 4.inv()
                }

                3 -> {
                    // A nested null object throws rather than falling back to the default.
                    data = couponPopupInfoModelAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("data_", "data", reader)

                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys arrived. A payload without
        // message gives -1 & ~1 & ~2 & ~8 = -12 and takes the reflective path.
        if (mask == -16) {
            return CouponPopupModel(code!!, desc!!, message!!, data!!)
        } else {
            // The elvis stores the first lookup in the volatile field, and later incomplete
            // payloads reuse it without reflection.
            val localConstructor = constructorRef ?: CouponPopupModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                CouponPopupInfoModel::class.java, Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // In the -12 example bit 2 is still set, so message becomes "" from the class default
            // and the null placeholder passed for it is ignored.
            return localConstructor.newInstance(code, desc, message, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, model: CouponPopupModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // The helper is passed the value of code and the key desc, and desc's value is written
        // directly after it.
        JsonValueWriter.writeNamedInt(model.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, model.desc)
        writer.name("message")
        stringAdapter.toJson(writer, model.message)
        writer.name("data")
        couponPopupInfoModelAdapter.toJson(writer, model.data)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CouponPopupModel)"
}
