/*
 * Converts ActOperationModel to and from JSON, mapping sixteen snake_case keys onto the model's
 * properties. Five Moshi adapters are shared by type. One Int adapter serves all six Int fields,
 * and one String adapter serves all five text fields. fromJson accepts keys in any order, stores
 * each value in a local and clears one mask bit per key read. The finished mask decides between
 * the direct constructor and the cached reflective defaults constructor. toJson writes keys in
 * declaration order and hands primitive fields to JsonValueWriter helpers, which also receive the
 * key that follows.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

public class ActOperationModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActOperationModel>() {
    /**
     * A key's position here is the index selectName returns, and the when in fromJson matches on
     * it. Inserting a key anywhere but the end shifts every later branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "url",
        "group_id", "start_time", "end_time", "update_time", "pop_position", "pop_type",
        "pop_relation_id", "image", "cancel_rect", "confirm_rect", "type", "event_id")

    /**
     * The third argument labels a property, but this single adapter is reused for id, group_id,
     * pop_position, pop_type, pop_relation_id and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startTime")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "updateTime")

    /**
     * The element type is the boxed Float class because list elements are objects, unlike the
     * primitive types requested for the single-value adapters above.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
            emptySet(), "cancelRect")

    /**
     * Filled lazily on first use; if two calls race, each repeats the reflective lookup and stores
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ActOperationModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActOperationModel)"

    override fun fromJson(reader: JsonReader): ActOperationModel {
        // Primitive locals start at their zero defaults and references at null. These starting
        // values reach the model only through the reflective branch, where a still-set mask bit
        // makes the constructor ignore them.
        var id: Int? = 0
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var groupId: Int? = 0
        var startTime: Long? = 0L
        var endTime: Long? = 0L
        var updateTime: Float? = 0F
        var popPosition: Int? = 0
        var popType: Int? = 0
        var popRelationId: Int? = 0
        var image: String? = null
        var cancelRect: List<Float>? = null
        var confirmRect: List<Float>? = null
        var type: Int? = 0
        var eventId: String? = null
        // Bit n, for n from 0 to 15, stands for option index n; all bits start set, meaning the
        // key is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws the missingProperty exception instead of
                    // keeping the default; every branch below behaves the same way.
                    id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("id",
                        "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("title", "title", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("desc", "desc", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("url", "url", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("groupId", "group_id", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("startTime", "start_time", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("endTime", "end_time", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    updateTime = floatAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("updateTime", "update_time", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    popPosition = intAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("popPosition", "pop_position", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    popType = intAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("popType", "pop_type", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    popRelationId = intAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("popRelationId", "pop_relation_id",
                        reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    image = stringAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("image", "image", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    cancelRect = listOfFloatAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("cancelRect", "cancel_rect", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    confirmRect = listOfFloatAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("confirmRect", "confirm_rect", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    type = intAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("type", "type", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw
                        JsonFieldErrors.missingProperty("eventId", "event_id", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffff0000 is -1 with the low 16 bits cleared, so this branch runs only when all sixteen
        // keys were read. Example: a payload missing only "event_id" leaves bit 15 set, giving
        // mask0 = 0xffff8000. The reflective branch then runs and eventId becomes "".
        return if (mask0 == 0xffff0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ActOperationModel(id!!, title!!, desc!!, url!!, groupId!!, startTime!!, endTime!!,
                updateTime!!, popPosition!!, popType!!, popRelationId!!, image!!, cancelRect!!,
                confirmRect!!, type!!, eventId!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ActOperationModel> = this.constructorRef ?:
                ActOperationModel::class.java.getDeclaredConstructor(Int::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.java,
                Long::class.java, Long::class.java, Float::class.java, Int::class.java,
                Int::class.java, Int::class.java, String::class.java, List::class.java,
                List::class.java, Int::class.java, String::class.java, Int::class.java,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which arguments to replace with defaults, and
            // the final null fills the marker slot.
            localConstructor.newInstance(id, title, desc, url, groupId, startTime, endTime,
                updateTime, popPosition, popType, popRelationId, image, cancelRect, confirmRect,
                type, eventId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActOperationModel?) {
        // A null model is rejected with IllegalArgumentException before anything is written.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        // Each primitive helper writes the value, then the name of the next field.
        writer.beginObject()
        // Keys go out in the same order as the options list, although fromJson accepts any order.
        writer.name("id")
        // No name("title") call follows, so the title string lands under the key passed here. The
        // last argument of each helper call must therefore be the key of the value written next.
        JsonValueWriter.writeIntThenName(value.id, intAdapter, writer, "title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("group_id")
        JsonValueWriter.writeIntThenName(value.groupId, intAdapter, writer, "start_time")
        JsonValueWriter.writeLongThenName(value.startTime, longAdapter, writer, "end_time")
        JsonValueWriter.writeLongThenName(value.endTime, longAdapter, writer, "update_time")
        JsonValueWriter.writeValueThenName(value.updateTime, floatAdapter, writer, "pop_position")
        JsonValueWriter.writeIntThenName(value.popPosition, intAdapter, writer, "pop_type")
        JsonValueWriter.writeIntThenName(value.popType, intAdapter, writer, "pop_relation_id")
        JsonValueWriter.writeIntThenName(value.popRelationId, intAdapter, writer, "image")
        // image is not written by a helper, so explicit name calls resume for the two Float lists.
        stringAdapter.toJson(writer, value.image)
        writer.name("cancel_rect")
        listOfFloatAdapter.toJson(writer, value.cancelRect)
        writer.name("confirm_rect")
        listOfFloatAdapter.toJson(writer, value.confirmRect)
        writer.name("type")
        // type is the last primitive field; its helper supplies "event_id" for the final string,
        // and endObject then closes the object.
        JsonValueWriter.writeIntThenName(value.type, intAdapter, writer, "event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
