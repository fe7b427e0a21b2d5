/*
 * Converts WelfareSignListModel to and from JSON objects for Moshi. fromJson reads each known key
 * with the shared int, string or boolean adapter and clears that property's bit in a mask. Once
 * the object ends, the mask picks either the plain constructor or a reflectively found
 * default-argument constructor, which is cached in constructorRef. toJson emits the seven keys in
 * a fixed order, and several key names are handed to JsonValueWriter helpers instead of being
 * written directly.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class WelfareSignListModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelfareSignListModel>() {
    @Volatile
    private var constructorRef: Constructor<WelfareSignListModel>? = null

    /**
     * The position of each key sets the index that selectName returns, which must match branches 0
     * to 6 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "signed_day", "premium", "final_premium", "status", "icon_url", "isActivity", "date"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "signedDay"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "inActivity"
    )

    override fun fromJson(reader: JsonReader): WelfareSignListModel {
        reader.beginObject()
        // signedDay starts at 0 here, but an absent signed_day keeps bit 0 set. The reflective
        // constructor then substitutes the declared default of 1, so the 0 never reaches the
        // object.
        var signedDay: Int? = 0
        var premium: Int? = 0
        var finalPremium: Int? = 0
        var status: String? = null
        var iconUrl: String? = null
        var inActivity: Boolean? = false
        var date: String? = null
        // A bit left set marks a property absent from the JSON, filled by its constructor default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any key throws instead of falling back to the default; only
                    // a missing key gets the default.
                    signedDay = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("signedDay", "signed_day", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("premium", "premium", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    finalPremium = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("finalPremium", "final_premium", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("status", "status", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("iconUrl", "icon_url", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // The JSON key is isActivity while the property is inActivity, and the error
                    // message reports both.
                    inActivity = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("inActivity", "isActivity", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    date = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("date", "date", reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -128 equals -1 with the low seven bits cleared, so all seven keys were read. For an
        // object holding only status and date, the mask is -1 & ~0x8 & ~0x40 = -73, and the
        // constructor fills the other five properties from their defaults.
        if (mask == -128) {
            return WelfareSignListModel(
                signedDay = signedDay as Int,
                premium = premium as Int,
                finalPremium = finalPremium as Int,
                status = status as String,
                iconUrl = iconUrl as String,
                inActivity = inActivity as Boolean,
                date = date as String
            )
        }
        val localConstructor = constructorRef ?: WelfareSignListModel::class.java.getDeclaredConstructor(
            Int::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java,
            Boolean::class.java, String::class.java, Int::class.java, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask and the null marker follow the seven values, matching the parameter list looked
        // up just above.
        return localConstructor.newInstance(
            signedDay, premium, finalPremium, status, iconUrl, inActivity, date, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: WelfareSignListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signed_day")
        // These three calls carry the names premium, final_premium and status, and only signed_day
        // gets its own writer.name. Each following value therefore depends on the previous call
        // having supplied its key.
        JsonValueWriter.writeIntAndName(value.signedDay, intAdapter, writer, "premium")
        JsonValueWriter.writeIntAndName(value.premium, intAdapter, writer, "final_premium")
        JsonValueWriter.writeIntAndName(value.finalPremium, intAdapter, writer, "status")
        stringAdapter.toJson(writer, value.status)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("isActivity")
        // The "date" key is handed to this call, so the date value below is written without its
        // own writer.name.
        JsonValueWriter.writeValueThenName(value.inActivity, booleanAdapter, writer, "date")
        stringAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelfareSignListModel)"
}
