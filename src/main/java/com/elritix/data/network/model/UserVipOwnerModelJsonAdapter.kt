/*
 * Converts UserVipOwnerModel to and from JSON with Moshi, mapping sixteen snake_case keys to its
 * properties. Reading walks the object once. Each recognised value goes into a local, and that
 * field's bit in a mask is cleared. Unknown keys are skipped and explicit nulls throw. When every
 * key was seen, the primary constructor is called. Otherwise a reflected default-argument
 * constructor, looked up once and cached, receives the mask so the class supplies its own
 * defaults. Writing emits all sixteen keys in the same order as the read options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Handles one non-null UserVipOwnerModel per call. The four adapters are resolved from the given
 * Moshi instance once, at construction, and reused by both directions.
 */
@Suppress("unused")
public class UserVipOwnerModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserVipOwnerModel>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson and
     * the bit each one clears depend on this order. Inserting a key in the middle shifts every
     * later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "is_open",
        "expiry_time", "is_auto_subscribe", "product_id", "purchase_token", "platform",
        "member_h5", "member_privilege_h5", "member_desc", "vip_type", "is_has_active",
        "subscript", "vip_paused_status", "paused_auto_resume_time", "vip_level")

    /**
     * Shared by all eight String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "desc")

    /**
     * Shared by is_open and is_has_active.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "opening")

    /**
     * Shared by expiry_time and paused_auto_resume_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "expiryTime")

    /**
     * Shared by the four Int fields, including is_auto_subscribe, which is read as a number into
     * autoRenewing rather than as a boolean.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "autoRenewing")

    // Cached synthetic constructor that fills in defaults for absent fields.
    @Volatile
    private var constructorRef: Constructor<UserVipOwnerModel>? = null

    /**
     * Produces GeneratedJsonAdapter(UserVipOwnerModel); 51 is only the builder's initial capacity.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("UserVipOwnerModel").append(')') }

    public override fun fromJson(reader: JsonReader): UserVipOwnerModel {
        // Primitive locals start as false, 0 or 0L placeholders. When a key is missing, its bit
        // stays set and the default constructor ignores the placeholder in favour of the
        // parameter's default.
        var opening: Boolean = false
        var pausedAutoResumeTime: Long = 0L
        var autoRenewing: Int = 0
        reader.beginObject()
        // vipType, vipLevel and vipPausedStatus simply copy the zero placeholder before anything
        // is read.
        var vipType: Int = autoRenewing
        var vipLevel: Int = vipType
        var vipPausedStatus: Int = vipLevel
        var memberH5: String? = null
        var platform: String? = null
        var memberDesc: String? = null
        var purchaseToken: String? = null
        var subscript: String? = null
        var memberPrivilegeH5: String? = null
        // Bit set for each field still missing from the JSON.
        var mask0 = -1
        var desc: String? = null
        var skuId: String? = null
        var expiryTime: Long = pausedAutoResumeTime
        var isHasActive: Boolean = opening
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and clearing
        // an already cleared bit changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this or any other key throws a JsonDataException
                    // naming the property and the JSON key, instead of falling back to a default.
                    desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc",
                            reader)
                    // Options index n clears bit n: desc clears 0x1, is_open 0x2, up to vip_level
                    // clearing 0x8000.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    opening = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("opening", "is_open", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    expiryTime = longAdapter.fromJson(reader) ?:
                            throw unexpectedNull("expiryTime", "expiry_time", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    autoRenewing = intAdapter.fromJson(reader) ?:
                            throw unexpectedNull("autoRenewing", "is_auto_subscribe", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    skuId = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("skuId", "product_id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    purchaseToken = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("purchaseToken", "purchase_token", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    platform = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("platform", "platform", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    memberH5 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memberH5",
                            "member_h5", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    memberPrivilegeH5 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("memberPrivilegeH5", "member_privilege_h5", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    memberDesc = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("memberDesc", "member_desc", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    vipType = intAdapter.fromJson(reader) ?: throw unexpectedNull("vipType",
                            "vip_type", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isHasActive = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("isHasActive", "is_has_active", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    subscript = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("subscript", "subscript", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    vipPausedStatus = intAdapter.fromJson(reader) ?:
                            throw unexpectedNull("vipPausedStatus", "vip_paused_status", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    pausedAutoResumeTime = longAdapter.fromJson(reader) ?:
                            throw unexpectedNull("pausedAutoResumeTime", "paused_auto_resume_time",
                            reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    vipLevel = intAdapter.fromJson(reader) ?:
                            throw unexpectedNull("vipLevel", "vip_level", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject succeeds because the loop has consumed or skipped every name/value pair.
        reader.endObject()
        // All sixteen fields were present: call the primary constructor directly.
        if (mask0 == -65536) {
            // Example: clearing bits 0 to 15 from 0xFFFFFFFF leaves 0xFFFF0000, which is -65536 as
            // an Int. The String casts cannot fail here because every String local was assigned a
            // non-null value.
            return UserVipOwnerModel(
                desc = desc as String,
                opening = opening,
                expiryTime = expiryTime,
                autoRenewing = autoRenewing,
                skuId = skuId as String,
                purchaseToken = purchaseToken as String,
                platform = platform as String,
                memberH5 = memberH5 as String,
                memberPrivilegeH5 = memberPrivilegeH5 as String,
                memberDesc = memberDesc as String,
                vipType = vipType,
                isHasActive = isHasActive,
                subscript = subscript as String,
                vipPausedStatus = vipPausedStatus,
                pausedAutoResumeTime = pausedAutoResumeTime,
                vipLevel = vipLevel
            )
        } else {
            // If only desc is missing, mask0 is 0xFFFF0001 (-65535), and bit 0 tells the
            // constructor to use desc's default. The signature is the sixteen property types in
            // constructor order, plus an Int mask and the marker type. Concurrent first calls may
            // each perform the lookup; the volatile field keeps whichever result is stored last.
            val localConstructor: Constructor<UserVipOwnerModel> = this.constructorRef
                ?: UserVipOwnerModel::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.java, Long::class.java, Int::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.java, Boolean::class.java, String::class.java,
                    Int::class.java, Long::class.java, Int::class.java, Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, with null in the marker slot.
            // Any String still null here travels with its bit set, so the constructor substitutes
            // that parameter's default instead of using the null.
            return localConstructor.newInstance(desc, opening, expiryTime, autoRenewing, skuId,
                purchaseToken, platform, memberH5, memberPrivilegeH5, memberDesc, vipType,
                isHasActive, subscript, vipPausedStatus, pausedAutoResumeTime, vipLevel, mask0,
                null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: UserVipOwnerModel?) {
        // Rejects null rather than writing JSON null; callers that need null support must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, never omitted, in the same key order fromJson reads. An
        // object written here and read back therefore takes the primary constructor path.
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value_.opening)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value_.expiryTime)
        writer.name("is_auto_subscribe")
        intAdapter.toJson(writer, value_.autoRenewing)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.skuId)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value_.purchaseToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("member_h5")
        stringAdapter.toJson(writer, value_.memberH5)
        writer.name("member_privilege_h5")
        stringAdapter.toJson(writer, value_.memberPrivilegeH5)
        writer.name("member_desc")
        stringAdapter.toJson(writer, value_.memberDesc)
        writer.name("vip_type")
        intAdapter.toJson(writer, value_.vipType)
        writer.name("is_has_active")
        booleanAdapter.toJson(writer, value_.isHasActive)
        writer.name("subscript")
        stringAdapter.toJson(writer, value_.subscript)
        writer.name("vip_paused_status")
        intAdapter.toJson(writer, value_.vipPausedStatus)
        writer.name("paused_auto_resume_time")
        longAdapter.toJson(writer, value_.pausedAutoResumeTime)
        writer.name("vip_level")
        intAdapter.toJson(writer, value_.vipLevel)
        writer.endObject()
    }
}
