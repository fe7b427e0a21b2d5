/*
 * Reads and writes UserActionPopActionDetailModel as a JSON object with 21 keys, all snake_case
 * except isLoop. Moshi's codegen lookup finds this class by its JsonAdapter name suffix, and five
 * shared per-type adapters are taken from the Moshi instance once. fromJson walks the object a
 * single time, storing each recognised value in a local and clearing that property's bit in a
 * mask. Afterwards it calls the ordinary constructor when all 21 keys were seen, or else a cached
 * defaults constructor that fills in the rest. toJson writes every property in declaration order.
 */
package com.elritix.data.useraction.network.model

import com.elritix.data.network.model.BookModel
import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [UserActionPopActionDetailModel].
 */
class UserActionPopActionDetailModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserActionPopActionDetailModel>() {

    @Volatile
    private var constructorRef: Constructor<UserActionPopActionDetailModel>? = null

    /**
     * The position of a key in this list is the index that selectName returns. Each when branch in
     * fromJson uses that index and the bit 1 shl index. Adding, removing or reordering a key
     * therefore means changing the branch numbers, the masks, the all-read constant and the
     * constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "desc", "action", "action_name", "start_time", "end_time", "update_time", "image",
        "popup_weight", "isLoop", "loop_time", "show_type", "cancel_rect", "confirm_rect", "books",
        "pop_position", "action_condition", "action_condition_num", "event_id", "group_id"
    )
    /**
     * One adapter per value type serves every property of that type; the name passed is only that
     * of the first property using it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startTime")
    private val floatArrayAdapter: JsonAdapter<FloatArray> = moshi.adapter(FloatArray::class.java, emptySet(), "cancelRectF")
    private val listAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")


    /**
     * Every key is optional and unknown keys are skipped. A key that is present with a value the
     * adapter turns into null throws through unexpectedNull, which names both the Kotlin property
     * and the JSON key.
     */
    override fun fromJson(reader: JsonReader): UserActionPopActionDetailModel {
        // Primitive locals start at zero and the others at null. These starting values reach the
        // defaults constructor only for properties whose bit stays set, and the constructor
        // replaces them with its defaults.
        var id: Int = 0
        var title: String? = null
        var desc: String? = null
        var action: String? = null
        var actionName: String? = null
        var startTime: Long = 0L
        var endTime: Long = 0L
        var updateTime: Long = 0L
        var image: String? = null
        var popupWeight: Int = 0
        var isLoop: Int = 0
        var loopTime: Int = 0
        var showType: Int = 0
        var cancelRectF: FloatArray? = null
        var confirmRectF: FloatArray? = null
        var books: List<BookModel>? = null
        var popPosition: String? = null
        var actionCondition: String? = null
        var actionConditionNum: String? = null
        var eventId: String? = null
        var groupId: String? = null
        // Each cleared bit marks a property read from the JSON; set bits fall back to the constructor default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 clears bit 0x1, and each later branch clears the next power of two, so
                // index n clears 1 shl n.
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    action = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    actionName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("actionName", "action_name", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    updateTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("updateTime", "update_time", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    popupWeight = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("popupWeight", "popup_weight", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isLoop = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isLoop", "isLoop", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    loopTime = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("loopTime", "loop_time", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    showType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("showType", "show_type", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // Whatever length the JSON array has is kept; nothing here checks it against
                    // the four-element default.
                    cancelRectF = floatArrayAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("cancelRectF", "cancel_rect", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    confirmRectF = floatArrayAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("confirmRectF", "confirm_rect", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // An empty JSON array gives an empty list and still marks books as read, which
                    // ends with the same value as the default.
                    books = listAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("books", "books", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    popPosition = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("popPosition", "pop_position", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    actionCondition = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("actionCondition", "action_condition", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    actionConditionNum = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("actionConditionNum", "action_condition_num", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("eventId", "event_id", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("groupId", "group_id", reader)
                    // 0x100000 is 1 shl 20, the bit of the last key; bits 0 through 20 together
                    // make up 0x1fffff.
                    mask0 = mask0 and 0x100000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask0 equals ~0x1fffff only when all 21 keys arrived, which also guarantees that every
        // nullable local holds a non-null value, so the casts below hold. Example:
        // {"id":5,"title":"A"} clears bits 0x1 and 0x2 and leaves mask0 as ~0x3. That differs from
        // ~0x1fffff, so the defaults constructor runs, and desc, image and the other 17 unread
        // properties take their declared defaults such as "" and 0.
        if (mask0 == 0x1fffff.inv()) {
            return UserActionPopActionDetailModel(
                id = id,
                title = title as String,
                desc = desc as String,
                action = action as String,
                actionName = actionName as String,
                startTime = startTime,
                endTime = endTime,
                updateTime = updateTime,
                image = image as String,
                popupWeight = popupWeight,
                isLoop = isLoop,
                loopTime = loopTime,
                showType = showType,
                cancelRectF = cancelRectF as FloatArray,
                confirmRectF = confirmRectF as FloatArray,
                books = books as List<BookModel>,
                popPosition = popPosition as String,
                actionCondition = actionCondition as String,
                actionConditionNum = actionConditionNum as String,
                eventId = eventId as String,
                groupId = groupId as String,
            )
        } else {
            // Some properties are missing, so go through the defaults constructor.
            val localConstructor: Constructor<UserActionPopActionDetailModel> = this.constructorRef
                ?: UserActionPopActionDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    FloatArray::class.java,
                    FloatArray::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Argument order mirrors the getDeclaredConstructor list above: the 21 properties,
            // then mask0 as the single Int of default flags, then null for the marker. Unread
            // object properties are passed as null and unread primitives as 0, and their set bits
            // make the constructor substitute the defaults.
            return localConstructor.newInstance(
                id, title, desc, action, actionName, startTime, endTime, updateTime, image, popupWeight, isLoop,
                loopTime, showType, cancelRectF, confirmRectF, books, popPosition, actionCondition,
                actionConditionNum, eventId, groupId, mask0, null
            )
        }
    }

    /**
     * Throws instead of writing JSON null when given null, and the message points callers to
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserActionPopActionDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each key written here must match an entry in options. A misspelled key would be skipped
        // on read, and that property would fall back to its default.
        writer.beginObject()
        writer.name("id")
        // writeNamedInt receives the id value, the Int adapter and the next key, title, so no
        // writer.name call comes before the title value below. The same pattern repeats for every
        // writeNamedInt and writeNamedLong call.
        JsonValueWriter.writeNamedInt(value.id, intAdapter, writer, "title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("start_time")
        // These are three chained Long writes, and each call is handed the key that follows. The
        // last one passes image, whose value is then written directly.
        JsonValueWriter.writeNamedLong(value.startTime, longAdapter, writer, "end_time")
        JsonValueWriter.writeNamedLong(value.endTime, longAdapter, writer, "update_time")
        JsonValueWriter.writeNamedLong(value.updateTime, longAdapter, writer, "image")
        stringAdapter.toJson(writer, value.image)
        writer.name("popup_weight")
        JsonValueWriter.writeNamedInt(value.popupWeight, intAdapter, writer, "isLoop")
        JsonValueWriter.writeNamedInt(value.isLoop, intAdapter, writer, "loop_time")
        JsonValueWriter.writeNamedInt(value.loopTime, intAdapter, writer, "show_type")
        // The final Int write hands over cancel_rect, so the float array value follows with no
        // name call of its own.
        JsonValueWriter.writeNamedInt(value.showType, intAdapter, writer, "cancel_rect")
        floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect")
        floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.name("books")
        listAdapter.toJson(writer, value.books)
        writer.name("pop_position")
        stringAdapter.toJson(writer, value.popPosition)
        writer.name("action_condition")
        stringAdapter.toJson(writer, value.actionCondition)
        writer.name("action_condition_num")
        stringAdapter.toJson(writer, value.actionConditionNum)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        // Any key added to the model needs its name and value written before the object is closed
        // here.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserActionPopActionDetailModel)"

}
