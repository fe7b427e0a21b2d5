/*
 * Converts between JSON objects and WelfareSignModel with Moshi. fromJson reads each known key
 * through a child adapter and records in a bit mask which of the five properties it saw. If all
 * five were seen it calls the plain constructor; otherwise it looks up, caches and calls a
 * constructor that also takes the mask. toJson writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class WelfareSignModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelfareSignModel>() {
    /**
     * Set on the first fromJson call that lacks a property and reused afterwards; racing threads
     * may each look it up, but both store the same constructor signature.
     */
    @Volatile
    private var constructorRef: Constructor<WelfareSignModel>? = null

    /**
     * Positions here are the indexes selectName returns, so reordering these names means
     * reordering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list", "background_url", "today_premium", "tomorrow_premium", "today_date"
    )

    private val listOfWelfareSignListModelAdapter:
            JsonAdapter<List<WelfareSignListModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WelfareSignListModel::class.java),
        emptySet(),
        "welfareSignList"
    )

    /**
     * Shared by all four string properties, not only bgCover.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "bgCover"
    )

    override fun fromJson(reader: JsonReader): WelfareSignModel {
        reader.beginObject()

        // Starts with every bit set; reading a key clears its bit, from bit 0 for list to bit 4
        // for today_date, and a repeated key clears the same bit again and keeps the later value.
        var mask = -1
        var welfareSignList: List<WelfareSignListModel>? = null
        var bgCover: String? = null
        var todayPremium: String? = null
        var tomorrowPremium: String? = null
        var todayDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with the same missing-property error, so a
                    // cleared bit always means a non-null value.
                    welfareSignList = listOfWelfareSignListModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("welfareSignList", "list", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bgCover = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("bgCover", "background_url", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    todayPremium = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("todayPremium", "today_premium", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    tomorrowPremium = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "tomorrowPremium", "tomorrow_premium", reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    todayDate = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("todayDate", "today_date", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is consumed before
                    // its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared; a payload lacking only today_date leaves bit 4 set,
        // giving -16 and the path below.
        if (mask == -32) {
            return WelfareSignModel(
                welfareSignList as List<WelfareSignListModel>, bgCover as String,
                todayPremium as String, tomorrowPremium as String, todayDate as String
            )
        }
        // Some properties were absent: let the synthetic constructor apply their defaults.
        val localConstructor: Constructor<WelfareSignModel> = this.constructorRef
            ?: WelfareSignModel::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Absent properties are passed as null, and the bits still set in mask tell the
        // constructor which arguments get defaults.
        return localConstructor.newInstance(
            welfareSignList, bgCover, todayPremium, tomorrowPremium, todayDate, mask,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: WelfareSignModel?) {
        if (value == null) {
            // A null model is refused here; callers wrap the adapter with nullSafe() to write
            // null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("list")
        listOfWelfareSignListModelAdapter.toJson(writer, value.welfareSignList)
        writer.name("background_url")
        stringAdapter.toJson(writer, value.bgCover)
        writer.name("today_premium")
        stringAdapter.toJson(writer, value.todayPremium)
        writer.name("tomorrow_premium")
        stringAdapter.toJson(writer, value.tomorrowPremium)
        writer.name("today_date")
        stringAdapter.toJson(writer, value.todayDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelfareSignModel)"
}
