/*
 * Converts UserWelfareDetailModel to and from a JSON object with twelve named fields. It uses one
 * Moshi adapter per value type, resolved once at construction. Reading walks the object once and
 * stores each recognised value in a local. It also clears that field's bit in an int mask, and the
 * mask then picks either a direct constructor call or a cached reflective constructor that fills
 * missing fields from the class's defaults. Writing emits every field in a fixed order, partly
 * through JsonValueWriter helpers that also write the following name.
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

class UserWelfareDetailModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserWelfareDetailModel>() {
    /**
     * Name table matched by selectName; a name's position here is its branch number in fromJson,
     * so any reordering must be mirrored there. Names such as comfirm_rect are matched exactly as
     * spelled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "desc",
        "url",
        "image",
        "icon",
        "group_id",
        "start_time",
        "end_time",
        "pop_position",
        "cancel_rect",
        "comfirm_rect",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startTime")
    /**
     * The element type is the boxed Float because list elements are objects, so the lookup needs
     * javaObjectType rather than the primitive float.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "cancelRect")

    @Volatile
    private var constructorRef: Constructor<UserWelfareDetailModel>? = null

    override fun fromJson(reader: JsonReader): UserWelfareDetailModel {
        // Int and Long locals start at 0 rather than null because the reflective path passes them
        // to primitive int and long parameters, where null would fail unboxing. Their value is
        // ignored when the mask marks them as defaulted.
        var id: Int? = 0
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var image: String? = null
        var icon: String? = null
        var groupId: Int? = 0
        var startTime: Long? = 0L
        var endTime: Long? = 0L
        var popPosition: Int? = 0
        var cancelRect: List<Float>? = null
        var confirmRect: List<Float>? = null
        // All 32 bits start set; bit n is cleared when the field at options index n is read, so
        // bits still set mark absent fields.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with Moshi's data exception naming both
                    // the property and the JSON key. A repeated key simply overwrites the earlier
                    // value.
                    id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    // -2 is ~1, clearing bit 0; each later branch clears the next bit, up to -2049
                    // (~2048) for bit 11.
                    mask = mask and (-2)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and (-3)
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask = mask and (-5)
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    mask = mask and (-9)
                }
                4 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("image", "image", reader)
                    mask = mask and (-17)
                }
                5 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("icon", "icon", reader)
                    mask = mask and (-33)
                }
                6 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("groupId", "group_id", reader)
                    mask = mask and (-65)
                }
                7 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("startTime", "start_time", reader)
                    mask = mask and (-129)
                }
                8 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("endTime", "end_time", reader)
                    mask = mask and (-257)
                }
                9 -> {
                    popPosition = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("popPosition", "pop_position", reader)
                    mask = mask and (-513)
                }
                10 -> {
                    cancelRect = listOfFloatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("cancelRect", "cancel_rect", reader)
                    mask = mask and (-1025)
                }
                11 -> {
                    confirmRect = listOfFloatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("confirmRect", "comfirm_rect", reader)
                    mask = mask and (-2049)
                }
            }
        }
        reader.endObject()
        // -4096 is ~0xFFF: all twelve low bits cleared means every field arrived, so the non-null
        // assertions hold and the plain constructor runs. Example: a body with only id and title
        // leaves mask -1 & -2 & -3 = -4, which takes the else branch.
        return if (mask == -4096) {
            UserWelfareDetailModel(
                id = id!!,
                title = title!!,
                desc = desc!!,
                url = url!!,
                image = image!!,
                icon = icon!!,
                groupId = groupId!!,
                startTime = startTime!!,
                endTime = endTime!!,
                popPosition = popPosition!!,
                cancelRect = cancelRect!!,
                confirmRect = confirmRect!!,
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the twelve values, then the mask and a
            // marker. Parameters whose mask bit is still set receive the class's declared defaults
            // instead of the passed placeholders.
            val localConstructor: Constructor<UserWelfareDetailModel> = this.constructorRef ?: UserWelfareDetailModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Long::class.java, Long::class.java, Int::class.java, List::class.java, List::class.java, Int::class.java, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                title,
                desc,
                url,
                image,
                icon,
                groupId,
                startTime,
                endTime,
                popPosition,
                cancelRect,
                confirmRect,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserWelfareDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Writes the value, then the name of the next field
        JsonValueWriter.writeNamedInt(value.id, intAdapter, writer, "title")
        // The name for title was already written by the helper call above, so only its value
        // follows here.
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("group_id")
        // From here on, each helper call writes its value plus the name of the next field, so
        // start_time through cancel_rect are never named separately.
        JsonValueWriter.writeNamedInt(value.groupId, intAdapter, writer, "start_time")
        JsonValueWriter.writeNamedLong(value.startTime, longAdapter, writer, "end_time")
        JsonValueWriter.writeNamedLong(value.endTime, longAdapter, writer, "pop_position")
        JsonValueWriter.writeNamedInt(value.popPosition, intAdapter, writer, "cancel_rect")
        listOfFloatAdapter.toJson(writer, value.cancelRect)
        writer.name("comfirm_rect")
        listOfFloatAdapter.toJson(writer, value.confirmRect)
        writer.endObject()
    }

    /**
     * Fixed label returned whenever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserWelfareDetailModel)"
}
