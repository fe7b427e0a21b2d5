/*
 * Converts between a JSON object and CardListModel for eight snake_case keys. fromJson reads the
 * object once, stores each known value and clears one mask bit per key it sees. If all eight keys
 * were read, it calls the constructor directly. Otherwise it calls the Kotlin default-arguments
 * constructor, found by reflection and cached in constructorRef, and passes it the mask so that
 * missing properties take their declared defaults. toJson writes the properties in a fixed order
 * using the same three value adapters.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class CardListModelJsonAdapter(moshi: Moshi) : JsonAdapter<CardListModel>() {
    /**
     * fromJson fills this on first need and reuses it afterwards. It is Volatile so that other
     * threads see the stored constructor; two threads racing on the first call would each look up
     * and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CardListModel>? = null
    /**
     * The position of each key here is the index that selectName returns, so this order must match
     * the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "daily_receive",
        "product_id",
        "expired",
        "card_type",
        "title",
        "desc",
        "status",
        "remain_days"
    )
    /**
     * dailyReceive, cardType and remainDays all use this one Int adapter; the name argument does
     * not limit it to dailyReceive.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dailyReceive")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expired")
    override fun fromJson(reader: JsonReader): CardListModel {
        var dailyReceive: Int? = 0
        var expired: Long? = 0L
        reader.beginObject()
        // This copies dailyReceive's starting 0 before any key is read, so remainDays, and
        // cardType below, also start at 0.
        var remainDays: Int? = dailyReceive
        // A cleared bit marks a property read from the JSON; set bits take the constructor's defaults.
        var mask = -1
        var productId: String? = null
        var title: String? = null
        var status: String? = null
        var desc: String? = null
        var cardType: Int? = remainDays
        while (reader.hasNext()) {
            // An unknown key gives -1, and its value is skipped whole, including anything nested.
            // If a key appears twice, it is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws through unexpectedNull instead of storing null; the
                    // same holds for every branch.
                    dailyReceive = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("dailyReceive", "daily_receive", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("productId", "product_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    expired = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("expired", "expired", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    cardType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("cardType", "card_type", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("status", "status", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    remainDays = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("remainDays", "remain_days", reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, so this is true only when all eight keys
        // were read. For example, JSON holding only title and status clears 0x10 and 0x40, which
        // gives -81, so parsing falls through to the reflective call.
        if (mask == -256) {
            return CardListModel(
                dailyReceive = dailyReceive as Int,
                productId = productId as String,
                expired = expired as Long,
                cardType = cardType as Int,
                title = title as String,
                desc = desc as String,
                status = status as String,
                remainDays = remainDays as Int
            )
        }
        // The parameter list is the eight property types in declaration order, then the mask Int,
        // then the marker type, as in Kotlin's default-arguments constructor.
        val localConstructor: Constructor<CardListModel> = this.constructorRef
            ?: CardListModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A property whose mask bit is still set is passed as its placeholder (0 or null), and the
        // constructor replaces it with the default.
        return localConstructor.newInstance(
            dailyReceive,
            productId,
            expired,
            cardType,
            title,
            desc,
            status,
            remainDays,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null model throws instead of producing JSON null; wrapping this adapter with nullSafe()
     * handles null values.
     */
    override fun toJson(writer: JsonWriter, value: CardListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daily_receive")
        // The next key, product_id, is passed to JsonValueWriter here instead of being written
        // with writer.name before its value.
        JsonValueWriter.writeNamedInt(value.dailyReceive, intAdapter, writer, "product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("expired")
        JsonValueWriter.writeNamedLong(value.expired, longAdapter, writer, "card_type")
        JsonValueWriter.writeNamedInt(value.cardType, intAdapter, writer, "title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("remain_days")
        JsonValueWriter.writeValue(value.remainDays, intAdapter, writer)
    }

    /**
     * 47 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CardListModel").append(')')
    }
}
