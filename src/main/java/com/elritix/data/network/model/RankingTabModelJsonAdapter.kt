/*
 * Turns a JSON object with seven snake_case keys into a RankingTabModel and writes one back.
 * fromJson accepts the keys in any order and decodes each with a shared String, Int or list
 * adapter. Each key it reads clears one bit of a mask. If all seven keys were seen, it calls the
 * constructor directly; otherwise it calls a reflected constructor that takes the mask, so absent
 * parameters get their defaults. toJson always emits all seven keys in one fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class RankingTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabModel>() {
    /**
     * The index order here must match the when branches in fromJson: index 0 is icon_url and
     * clears bit 1, and so on up to index 6, rank_group_title, which clears bit 64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon_url", "icon_url_active", "item", "rank_type_id", "rank_type_title", "rank_group_id", "rank_group_title")
    /**
     * One adapter serves all four String properties; the name argument labels the property for
     * error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "iconUrl")
    private val listOfRankingSelectModelAdapter: JsonAdapter<List<RankingSelectModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, RankingSelectModel::class.java), emptySet<Annotation>(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "rankTypeId")
    @Volatile
    private var constructorRef: Constructor<RankingTabModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RankingTabModel)"

    override fun fromJson(reader: JsonReader): RankingTabModel {
        var iconUrl: String? = null
        var iconUrlActive: String? = null
        var list: List<RankingSelectModel>? = null
        // Ints start at 0 rather than null so that, when the key is missing, the reflective
        // constructor still gets a non-null box for its primitive int slot; the set mask bit makes
        // it use the default instead.
        var rankTypeId: Int? = 0
        var rankTypeTitle: String? = null
        var rankGroupId: Int? = 0
        var rankGroupTitle: String? = null
        // All 32 bits start set, and each key read clears its own bit, so a set bit among the low
        // seven means that key never appeared; a repeated key just overwrites the earlier value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of these non-nullable properties throws through
                    // unexpectedNull, which names the property and the key, instead of storing
                    // null.
                    iconUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("iconUrl", "icon_url", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    iconUrlActive = stringAdapter.fromJson(reader) ?: throw unexpectedNull("iconUrlActive", "icon_url_active", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    list = listOfRankingSelectModelAdapter.fromJson(reader) ?: throw unexpectedNull("list", "item", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    rankTypeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("rankTypeId", "rank_type_id", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    rankTypeTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rankTypeTitle", "rank_type_title", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    rankGroupId = intAdapter.fromJson(reader) ?: throw unexpectedNull("rankGroupId", "rank_group_id", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    rankGroupTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rankGroupTitle", "rank_group_title", reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // selectName returns -1 for keys not in options; skipping both the name and
                    // the value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 through 6 cleared, meaning every key was seen, so the !! casts
        // cannot fail; for example, with only "item" missing, bit 2 stays set, mask is -124, and
        // the reflective branch runs.
        return if (mask == -128) {
            RankingTabModel(iconUrl!!, iconUrlActive!!, list!!, rankTypeId!!, rankTypeTitle!!, rankGroupId!!, rankGroupTitle!!)
        } else {
            // The parameter types are the seven property types, then an int for the mask, then the
            // marker type; they must match RankingTabModel's constructor, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<RankingTabModel> = constructorRef ?: RankingTabModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Missing strings and the list arrive here as null, the mask tells the constructor to
            // use their defaults, and the trailing null fills the marker slot.
            localConstructor.newInstance(iconUrl, iconUrlActive, list, rankTypeId, rankTypeTitle, rankGroupId, rankGroupTitle, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RankingTabModel?) {
        if (value == null) {
            // A null model is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("icon_url_active")
        stringAdapter.toJson(writer, value.iconUrlActive)
        writer.name("item")
        listOfRankingSelectModelAdapter.toJson(writer, value.list)
        writer.name("rank_type_id")
        intAdapter.toJson(writer, value.rankTypeId)
        writer.name("rank_type_title")
        stringAdapter.toJson(writer, value.rankTypeTitle)
        writer.name("rank_group_id")
        intAdapter.toJson(writer, value.rankGroupId)
        writer.name("rank_group_title")
        stringAdapter.toJson(writer, value.rankGroupTitle)
        writer.endObject()
    }
}
