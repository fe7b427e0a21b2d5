/*
 * Reads and writes AccountListModel as a JSON object keyed other_user_nick and other_site, with
 * one shared String adapter for both fields. fromJson records in a bit mask which keys it saw. It
 * then builds the model directly, or through the Kotlin default-arguments constructor, which is
 * found by reflection and cached in constructorRef. Unknown keys are skipped, and an explicit JSON
 * null for either key throws.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class AccountListModelJsonAdapter(moshi: Moshi) : JsonAdapter<AccountListModel>() {
    /**
     * The position of each name fixes what selectName returns: 0 is other_user_nick and 1 is
     * other_site.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("other_user_nick", "other_site")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nick")

    @Volatile
    private var constructorRef: Constructor<AccountListModel>? = null

    override fun fromJson(reader: JsonReader): AccountListModel {
        var nick: String? = null
        var site: String? = null
        // All bits start set, and reading a key clears its bit (bit 0 for nick, bit 1 for site),
        // so a bit still set means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so both the name and its
                    // value must be skipped to move on.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nick = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "nick",
                            "other_user_nick",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    site = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "site",
                            "other_site",
                            reader
                        )
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every property present: call the primary constructor; otherwise let the default constructor fill the gaps.
        if (mask == -4) {
            return AccountListModel(
                nick = nick as String,
                site = site as String
            )
        } else {
            val constructor = constructorRef
                ?: AccountListModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits tell the constructor which arguments to replace with defaults. For example,
            // only other_site present gives mask -3, so the null nick is ignored and becomes "".
            return constructor.newInstance(nick, site, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("other_user_nick")
        stringAdapter.toJson(writer, value.nick)
        writer.name("other_site")
        stringAdapter.toJson(writer, value.site)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AccountListModel").append(')')
    }
}
