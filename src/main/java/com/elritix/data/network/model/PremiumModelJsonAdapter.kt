/*
 * Reads and writes PremiumModel as a JSON object for Moshi, sharing one adapter each for Int, Long
 * and String values. fromJson reads each known key into a local, clears that key's bit in a mask,
 * and ignores unknown keys. When all eleven keys were seen, it calls the primary constructor.
 * Otherwise it calls the reflected default-arguments constructor, cached in constructorRef, whose
 * mask bits make it substitute defaults. toJson always emits all eleven keys in the order of
 * options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PremiumModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumModel>() {
    /**
     * Key order sets the index that selectName returns, and both the when branches and the mask
     * bit positions follow it: index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "premium_coin",
        "premium_remain",
        "premium_create",
        "premium_end",
        "type",
        "status",
        "desc",
        "action_name",
        "action",
        "book_name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Resolved on the first payload that lacks a key and reused afterwards; volatile so the cached
     * value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PremiumModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PremiumModel)"

    override fun fromJson(reader: JsonReader): PremiumModel {
        var id = 0

        var coin = 0

        var remain = 0

        var createTime = 0L

        var endTime = 0L

        // Strings start as null rather than their defaults. A null left here only ever reaches the
        // default-arguments constructor, which replaces it, because its mask bit is still set.
        var type = null as String?

        var status = 0

        var desc = null as String?

        var buttonText = null as String?

        var action = null as String?

        var bookName = null as String?

        reader.beginObject()

        // Each field clears its bit once it has been read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws a JsonDataException naming the property and the key; it
                    // is not treated as a missing key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and -2
                }


                1 -> {
                    coin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "premium_coin", reader)
                    mask = mask and -3
                }
                2 -> {
                    remain = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remain", "premium_remain", reader)
                    mask = mask and -5
                }

                3 -> {
                    // Timestamps are read as Long, so values beyond Int range are kept whole.
                    createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "premium_create", reader)
                    mask = mask and -9
                }

                4 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "premium_end", reader)
                    mask = mask and -17
                }

                5 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and -33
                }

                6 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and -65
                }

                7 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                    mask = mask and -129
                }

                8 -> {
                    buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "action_name", reader)
                    mask = mask and -257
                }

                9 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                    mask = mask and -513
                }

                10 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and -1025
                }
            }
        }
        reader.endObject()

        // Every field was present, so the primary constructor can be used directly.
        if (mask == -2048) {
            // -2048 is -1 with bits 0 through 10 cleared, that is -1 - 2047.
            return PremiumModel(
                id = id,
                coin = coin,
                remain = remain,
                createTime = createTime,
                endTime = endTime,
                type = type as String,
                status = status,
                desc = desc as String,
                buttonText = buttonText as String,
                action = action as String,
                bookName = bookName as String
            )
        }

        // Example: if only desc (bit 7, value 128) is missing, mask ends at -2048 + 128 = -1920.
        // This constructor then gives desc its empty-string default and uses the other ten values
        // as read.
        val localConstructor = constructorRef ?: PremiumModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Arguments follow the lookup order above: the eleven properties, then the mask, then null
        // for the marker.
        return localConstructor.newInstance(
            id,
            coin,
            remain,
            createTime,
            endTime,
            type,
            status,
            desc,
            buttonText,
            action,
            bookName,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PremiumModel?) {
        // A null model throws at once, before anything is written.
        val model = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer, model.id)

        writer.name("premium_coin")
        intAdapter.toJson(writer, model.coin)

        writer.name("premium_remain")
        intAdapter.toJson(writer, model.remain)

        writer.name("premium_create")
        longAdapter.toJson(writer, model.createTime)

        writer.name("premium_end")
        longAdapter.toJson(writer, model.endTime)

        writer.name("type")
        // Empty default strings are written out rather than omitted, so the output always carries
        // every key.
        stringAdapter.toJson(writer, model.type)

        writer.name("status")
        intAdapter.toJson(writer, model.status)

        writer.name("desc")
        stringAdapter.toJson(writer, model.desc)

        writer.name("action_name")
        stringAdapter.toJson(writer, model.buttonText)

        writer.name("action")
        stringAdapter.toJson(writer, model.action)

        writer.name("book_name")
        stringAdapter.toJson(writer, model.bookName)

        writer.endObject()
    }
}
