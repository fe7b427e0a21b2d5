/*
 * Converts UserBadgeModel to and from a JSON object with six keys, all read and written through
 * one nullable BadgeItemModel adapter. fromJson ignores unknown keys, accepts JSON null for every
 * key, and clears one mask bit for each key it reads. The primary constructor is used only when
 * all six keys were present. Otherwise a reflectively found defaults constructor, cached in
 * constructorRef, supplies defaults for the missing keys. toJson always writes all six keys in the
 * order listed in options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UserBadgeModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserBadgeModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "pay",
        "feedback",
        "task_daily",
        "message_center",
        "event_center",
        "prize_center"
    )

    /**
     * A single adapter serves all six keys because they share the nullable BadgeItemModel type.
     */
    private val nullableBadgeItemModelAdapter: JsonAdapter<BadgeItemModel?> =
        moshi.adapter(BadgeItemModel::class.java, emptySet(), "pay")

    @Volatile
    private var constructorRef: Constructor<UserBadgeModel>? = null

    override fun fromJson(reader: JsonReader): UserBadgeModel {
        var pay: BadgeItemModel? = null
        var feedback: BadgeItemModel? = null
        var taskDaily: BadgeItemModel? = null
        var messageCenter: BadgeItemModel? = null
        var eventCenter: BadgeItemModel? = null
        var prizeCenter: BadgeItemModel? = null
        // Bit n is cleared when the key at index n of options is read, from bit 0 for pay to bit 5
        // for prize_center.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // None of these branches calls unexpectedNull, since every property is
                    // nullable and a JSON null is stored as it is.
                    pay = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    feedback = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    taskDaily = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    messageCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    eventCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    prizeCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so every key was read. Because all six defaults
        // are null, and unread locals are null too, both branches yield equal objects; for
        // example, {"pay":{}} alone gives -2 and takes the reflective path.
        return if (mask == -64) {
            UserBadgeModel(
                pay,
                feedback,
                taskDaily,
                messageCenter,
                eventCenter,
                prizeCenter
            )
        } else {
            val localConstructor = constructorRef
                ?: UserBadgeModel::class.java.getDeclaredConstructor(
                    BadgeItemModel::class.java,
                    BadgeItemModel::class.java,
                    BadgeItemModel::class.java,
                    BadgeItemModel::class.java,
                    BadgeItemModel::class.java,
                    BadgeItemModel::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // Arguments are the six values in declaration order, then the mask, whose set bits
            // select defaults, then null for the DefaultConstructorMarker.
            localConstructor.newInstance(
                pay,
                feedback,
                taskDaily,
                messageCenter,
                eventCenter,
                prizeCenter,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserBadgeModel?) {
        if (value_ == null) {
            // A null model cannot be written directly; wrapping this adapter with nullSafe()
            // handles null before this method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pay")
        nullableBadgeItemModelAdapter.toJson(writer, value_.pay)
        writer.name("feedback")
        nullableBadgeItemModelAdapter.toJson(writer, value_.feedback)
        writer.name("task_daily")
        nullableBadgeItemModelAdapter.toJson(writer, value_.taskDaily)
        writer.name("message_center")
        // The property message is written under "message_center", matching the key that fromJson
        // reads into messageCenter.
        nullableBadgeItemModelAdapter.toJson(writer, value_.message)
        writer.name("event_center")
        nullableBadgeItemModelAdapter.toJson(writer, value_.eventCenter)
        writer.name("prize_center")
        nullableBadgeItemModelAdapter.toJson(writer, value_.prizeCenter)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserBadgeModel").append(')')
    }
}
