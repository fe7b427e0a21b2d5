/*
 * Converts between JSON objects and UserModel instances. Four shared Moshi adapters, one per value
 * type, handle all eighteen properties. fromJson reads keys in any order by their index in
 * options, keeps each value in a local, and clears one bit of mask0 per key read. Once the object
 * ends, the mask chooses between the plain constructor and a reflected constructor that applies
 * UserModel's declared defaults to missing keys. That reflected constructor is cached in
 * constructorRef. toJson always emits all eighteen keys in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {

    /**
     * Filled on the first fromJson call that finds a key missing, then reused. Concurrent first
     * calls may each run the lookup and store an equivalent constructor. Volatile makes the stored
     * reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserModel>? = null

    /**
     * selectName returns an index into this list, so this order must match the when branches:
     * user_id is 0 and user_identity is 17. Unlisted keys give -1. Note that sign_in feeds
     * checkIn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "user_nick", "user_avatar", "user_mobile", "user_email", "user_email_verify",
        "user_reg_time", "user_vip_level", "user_vip_time", "user_vip_expiry", "user_coin",
        "user_premium", "dedicated_premium", "sign_in", "vip_state", "follow_author_number", "first_login", "user_identity"
    )

    /**
     * This single adapter handles all eight Int properties, from user_id to user_identity. The
     * third argument is passed to Moshi alongside the type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by the four String properties: nick, avatar, mobile and email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nick"
    )

    /**
     * Shared by the three Long properties: regTime, vipTime and vipExpiry.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "regTime"
    )

    /**
     * Shared by the three Boolean properties: checkIn, vipState and firstLogin.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "checkIn"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UserModel"})"
    }

    /**
     * Keys may come in any order, and a repeated key keeps the last value. An explicit JSON null
     * for any listed key throws through unexpectedNull, naming the property and the key, rather
     * than using the default. The result is built only after endObject.
     */
    override fun fromJson(reader: JsonReader): UserModel {
        // Most of these starting values equal UserModel's defaults. They only reach the model on
        // the direct path, where every key was read and overwrote them.
        var userId = 0
        var nick = ""
        var avatar = ""
        var mobile = ""
        var email = ""
        var emailVerify = 0
        var regTime = 0L
        var vipLevel = 0
        var vipTime: Long = 0
        var vipExpiry: Long = 0
        var coin = 0
        var premium = 0
        var dedicatedPremium = 0
        var checkIn = false
        var vipState = false
        var followAuthorNumber = 0
        var firstLogin = false
        // This starts at 0 while UserModel's default is 2. When user_identity is absent, its bit
        // stays set, so the reflected constructor supplies 2 and this 0 is discarded.
        var userIdentity = 0
        // A bit still set here marks a property absent from the JSON, which then takes the constructor default.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its full value, nested structures included, are
                    // consumed so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "id",
                        "user_id", reader
                    )
                    // Bit 0x1 stands for user_id. Each later branch clears the bit of its own
                    // index, up to 0x20000 for user_identity.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    nick = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "nick",
                        "user_nick", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    avatar = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "avatar",
                        "user_avatar",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "mobile",
                        "user_mobile",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    email = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "email", "user_email",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    emailVerify = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "emailVerify",
                        "user_email_verify", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    regTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "regTime",
                        "user_reg_time",
                        reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    vipLevel = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "vipLevel",
                        "user_vip_level",
                        reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    vipTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "vipTime",
                        "user_vip_time",
                        reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    vipExpiry = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "vipExpiry",
                        "user_vip_expiry",
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    coin =
                        intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("coin", "user_coin", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "premium",
                        "user_premium",
                        reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "dedicatedPremium",
                        "dedicated_premium",
                        reader
                    )
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // The JSON key sign_in fills the property checkIn, matching the @Json name on
                    // UserModel.
                    checkIn =
                        booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("checkIn", "sign_in", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    vipState = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "vipState",
                        "vip_state",
                        reader
                    )
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    followAuthorNumber = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "followAuthorNumber",
                        "follow_author_number",
                        reader
                    )
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    firstLogin = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "firstLogin",
                        "first_login",
                        reader
                    )
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    userIdentity = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "userIdentity",
                        "user_identity",
                        reader
                    )
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        reader.endObject()
        // -262144 is -1 with its low eighteen bits cleared, because 2 to the 18th is 262144. That
        // value occurs only when all eighteen keys were read, so the plain constructor can take
        // the locals as they are.
        if (mask0 == -262144) {
            return UserModel(
                userId = userId,
                nick = nick,
                avatar = avatar,
                mobile = mobile,
                email = email,
                emailVerify = emailVerify,
                regTime = regTime,
                vipLevel = vipLevel,
                vipTime = vipTime,
                vipExpiry = vipExpiry,
                coin = coin,
                premium = premium,
                dedicatedPremium = dedicatedPremium,
                checkIn = checkIn,
                vipState = vipState,
                followAuthorNumber = followAuthorNumber,
                firstLogin = firstLogin,
                userIdentity = userIdentity
            )
        }
        // The lookup lists the eighteen property types, then an Int for the mask, then the marker
        // type. For example, if only user_identity is missing, bit 0x20000 stays set and mask0 is
        // -131072.
        val localConstructor = constructorRef ?: UserModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Twenty arguments are passed: the eighteen values, mask0 and a null for the marker. Each
        // property whose bit is still set gets its declared default from UserModel, so a missing
        // user_identity yields 2, not the local 0.
        return localConstructor.newInstance(
            userId, nick, avatar, mobile, email, emailVerify, regTime, vipLevel, vipTime, vipExpiry, coin,
            premium, dedicatedPremium, checkIn, vipState, followAuthorNumber, firstLogin, userIdentity, mask0, null
        )
    }

    /**
     * Every property is written on each call, including values equal to their defaults. The JSON
     * produced here therefore clears every bit when fromJson reads it back.
     */
    override fun toJson(writer: JsonWriter, value: UserModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.nick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("user_mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("user_email")
        stringAdapter.toJson(writer, value.email)
        writer.name("user_email_verify")
        intAdapter.toJson(writer, value.emailVerify)
        writer.name("user_reg_time")
        longAdapter.toJson(writer, value.regTime)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value.vipLevel)
        writer.name("user_vip_time")
        longAdapter.toJson(writer, value.vipTime)
        writer.name("user_vip_expiry")
        longAdapter.toJson(writer, value.vipExpiry)
        writer.name("user_coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("user_premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        // The property checkIn is written under the key sign_in, mirroring fromJson.
        writer.name("sign_in")
        booleanAdapter.toJson(writer, value.checkIn)
        writer.name("vip_state")
        booleanAdapter.toJson(writer, value.vipState)
        writer.name("follow_author_number")
        intAdapter.toJson(writer, value.followAuthorNumber)
        writer.name("first_login")
        booleanAdapter.toJson(writer, value.firstLogin)
        writer.name("user_identity")
        intAdapter.toJson(writer, value.userIdentity)
        writer.endObject()
    }
}
