/*
 * Converts between the JSON object for VIP membership info and VIPInfoModel using Moshi. fromJson
 * matches keys against the options table and hands each value to a string or primitive adapter
 * that several properties share. It records in a bit mask which of the nine properties arrived.
 * When all nine are present it calls the constructor directly; otherwise it looks up the Kotlin
 * defaults constructor once, caches it in constructorRef, and passes the mask so absent properties
 * take their declared defaults. toJson writes every property back under the same snake_case keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class VIPInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VIPInfoModel>() {

    /**
     * The index of each name here is the selectName result handled by fromJson, so reordering
     * these strings means renumbering the when branches and their mask bits.
     */
    private val options: Options = Options.of(
        "is_open", "desc", "expiry_time",
        "member_h5", "member_privilege_h5",
        "member_desc", "vip_paused_status",
        "vip_level", "paused_auto_resume_time"
    )

    /**
     * One adapter per value type serves every property of that type; stringAdapter, for example,
     * decodes desc, member_h5, member_privilege_h5 and member_desc.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isOpen")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "desc")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "expiryTime")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "vipPausedStatus")

    /**
     * Caches the reflective lookup of the defaults constructor; volatile makes a stored lookup
     * visible to other threads, and two threads racing on the first call just store equivalent
     * constructors.
     */
    @Volatile
    private var constructorRef: Constructor<VIPInfoModel>? = null

    override fun fromJson(reader: JsonReader): VIPInfoModel {
        var isOpen: Boolean? = false
        var desc: String? = null
        var expiryTime: Long? = 0L
        var memberH5: String? = null
        var memberPrivilegeH5: String? = null
        var memberDesc: String? = null
        var vipPausedStatus: Int? = 0
        var vipLevel: Int? = 0
        var pausedAutoResumeTime: Long? = 0L
        // Bits 0 to 8 each stand for one property and start set; reading a key clears its bit, so
        // a bit still set after the loop means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and its name and value are skipped, so unknown fields
            // are ignored; a repeated key overwrites the earlier value and its bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, since
                    // each property here is non-null.
                    isOpen = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("isOpen", "is_open", reader)
                    // -2 is all ones except bit 0; later branches use -3, -5, -9 up to -257 to
                    // clear bits 1 through 8 in turn.
                    mask0 = mask0 and -2
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    memberH5 = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("memberH5", "member_h5", reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    memberPrivilegeH5 = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "memberPrivilegeH5",
                            "member_privilege_h5",
                            reader
                        )
                    mask0 = mask0 and -17
                }
                5 -> {
                    memberDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("memberDesc", "member_desc", reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    vipPausedStatus = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "vipPausedStatus",
                            "vip_paused_status",
                            reader
                        )
                    mask0 = mask0 and -65
                }
                7 -> {
                    vipLevel = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("vipLevel", "vip_level", reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    pausedAutoResumeTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "pausedAutoResumeTime",
                            "paused_auto_resume_time", reader
                        )
                    mask0 = mask0 and -257
                }
            }
        }
        reader.endObject()
        // -512 has exactly bits 0 to 8 clear, meaning all nine keys were read, so each !! below
        // sees a value the loop assigned.
        return if (mask0 == -512) {
            VIPInfoModel(
                isOpen = isOpen!!,
                desc = desc!!,
                expiryTime = expiryTime!!,
                memberH5 = memberH5!!,
                memberPrivilegeH5 = memberPrivilegeH5!!,
                memberDesc = memberDesc!!,
                vipPausedStatus = vipPausedStatus!!,
                vipLevel = vipLevel!!,
                pausedAutoResumeTime = pausedAutoResumeTime!!
            )
        } else {
            // Example: with only is_open and desc present, mask0 is -1 and -2 and -3 = -4, so bits
            // 2 to 8 stay set and this path runs. The parameter types must match VIPInfoModel's
            // nine properties in order, then the Int mask and the marker type Kotlin adds to
            // defaults constructors.
            val localConstructor: Constructor<VIPInfoModel> =
                this.constructorRef ?: VIPInfoModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments whose mask bit is still set are ignored and replaced by the property's
            // declared default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                isOpen, desc, expiryTime, memberH5, memberPrivilegeH5, memberDesc,
                vipPausedStatus, vipLevel, pausedAutoResumeTime, mask0, null
            )
        }
    }

    /**
     * A null value throws; every property is written, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: VIPInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("member_h5")
        stringAdapter.toJson(writer, value.memberH5)
        writer.name("member_privilege_h5")
        stringAdapter.toJson(writer, value.memberPrivilegeH5)
        writer.name("member_desc")
        stringAdapter.toJson(writer, value.memberDesc)
        writer.name("vip_paused_status")
        intAdapter.toJson(writer, value.vipPausedStatus)
        writer.name("vip_level")
        intAdapter.toJson(writer, value.vipLevel)
        writer.name("paused_auto_resume_time")
        longAdapter.toJson(writer, value.pausedAutoResumeTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VIPInfoModel)"
    }
}
