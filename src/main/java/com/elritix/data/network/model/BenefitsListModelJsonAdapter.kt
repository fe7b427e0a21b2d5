/*
 * Converts between JSON objects and BenefitsListModel instances, mapping seventeen snake_case keys
 * to camelCase constructor parameters. Reading walks the object once. Each key is matched against
 * a prebuilt options table, its value is decoded with one of two shared delegate adapters, and one
 * bit in a mask is cleared per key seen. After the object closes, the mask decides between a
 * direct constructor call and a cached reflective constructor that fills in defaults for absent
 * keys. Writing emits every property under its JSON key in the same order and rejects a null root
 * value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BenefitsListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitsListModel>() {
    /**
     * Positions in this table are the indices selectName returns, so index N must match case N in
     * fromJson and bit N of the mask. Reordering keys without renumbering those cases would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "unit", "reward_value", "status_code", "task_name", "desc", "icon", "max", "progress", "progress_unit", "action_name", "action", "ad_type", "ad_id", "url", "deep_link", "task_type")

    /**
     * One Int adapter serves all six integer fields. The "id" name only labels this lookup and is
     * shared with reward_value, max, progress, ad_type and task_type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Likewise shared by all eleven string fields, not just unit.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "unit")

    /**
     * Caches the defaults constructor after its first reflective lookup. Volatile lets other
     * threads see the stored reference, and concurrent first calls may each perform the same
     * lookup before one write remains.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitsListModel>? = null

    /**
     * Capacity 39 is exactly the length of the resulting label.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("BenefitsListModel").append(')')
        }

    override fun fromJson(reader: JsonReader): BenefitsListModel {
        // Integer locals start at 0 rather than null because the reflective path passes every
        // value to a constructor taking primitive int, which cannot receive null. The mask bit
        // tells that constructor to ignore these placeholders.
        var id: Int? = 0
            var unit: String? = null
            var rewardValue: Int? = 0
            var statusCode: String? = null
            var taskName: String? = null
            var desc: String? = null
            var icon: String? = null
            var max: Int? = 0
            var progress: Int? = 0
            var progressUnit: String? = null
            var actionName: String? = null
            var action: String? = null
            var adType: Int? = 0
            var adId: String? = null
            var url: String? = null
            var deepLink: String? = null
            var taskType: Int? = 0
            // Starts with all 32 bits set. Each recognised key clears its own bit, 0 through 16,
            // while bits 17 to 31 stay set, so the value records exactly which keys appeared.
            var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                    // A duplicate key overwrites the earlier value and clears the same bit again,
                    // so the last occurrence wins.
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Keys not in the options table are dropped together with their
                            // values, so extra fields do not fail parsing.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            // An explicit JSON null for any field fails the whole parse with the
                            // exception unexpectedNull builds, naming both the property and the
                            // JSON key. Only an absent key falls back to a default.
                            id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                            // Clears bit 0. Each later case clears the bit equal to its case
                            // number, e.g. case 16 clears bit 16 with 0xfffeffff.
                            mask0 = mask0 and (0xfffffffe.toInt())}
                        1 -> {
                            unit = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("unit", "unit", reader)
                            mask0 = mask0 and (0xfffffffd.toInt())}
                        2 -> {
                            rewardValue = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("rewardValue",
                                    "reward_value", reader)
                            mask0 = mask0 and (0xfffffffb.toInt())}
                        3 -> {
                            statusCode = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("statusCode",
                                    "status_code", reader)
                            mask0 = mask0 and (0xfffffff7.toInt())}
                        4 -> {
                            taskName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("taskName",
                                    "task_name", reader)
                            mask0 = mask0 and (0xffffffef.toInt())}
                        5 -> {
                            desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                            mask0 = mask0 and (0xffffffdf.toInt())}
                        6 -> {
                            icon = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("icon", "icon", reader)
                            mask0 = mask0 and (0xffffffbf.toInt())}
                        7 -> {
                            max = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("max", "max", reader)
                            mask0 = mask0 and (0xffffff7f.toInt())}
                        8 -> {
                            progress = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("progress", "progress",
                                    reader)
                            mask0 = mask0 and (0xfffffeff.toInt())}
                        9 -> {
                            progressUnit = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("progressUnit",
                                    "progress_unit", reader)
                            mask0 = mask0 and (0xfffffdff.toInt())}
                        10 -> {
                            actionName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("actionName",
                                    "action_name", reader)
                            mask0 = mask0 and (0xfffffbff.toInt())}
                        11 -> {
                            action = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("action", "action", reader)
                            mask0 = mask0 and (0xfffff7ff.toInt())}
                        12 -> {
                            adType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("adType", "ad_type", reader)
                            mask0 = mask0 and (0xffffefff.toInt())}
                        13 -> {
                            adId = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("adId", "ad_id", reader)
                            mask0 = mask0 and (0xffffdfff.toInt())}
                        14 -> {
                            url = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                            mask0 = mask0 and (0xffffbfff.toInt())}
                        15 -> {
                            deepLink = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("deepLink", "deep_link",
                                    reader)
                            mask0 = mask0 and (0xffff7fff.toInt())}
                        16 -> {
                            taskType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("taskType", "task_type",
                                    reader)
                            mask0 = mask0 and (0xfffeffff.toInt())}
                    }
                }
            reader.endObject()
            // 0xfffe0000 is the mask with only bits 0 to 16 cleared, meaning all seventeen keys
            // were present, so every local holds a decoded non-null value and the casts below
            // hold. Example: JSON with only id and unit leaves 0xfffffffc, which differs, so the
            // reflective branch runs.
            return if (mask0 == 0xfffe0000.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST")
                BenefitsListModel(
                        id = id as Int,
                        unit = unit as String,
                        rewardValue = rewardValue as Int,
                        statusCode = statusCode as String,
                        taskName = taskName as String,
                        desc = desc as String,
                        icon = icon as String,
                        max = max as Int,
                        progress = progress as Int,
                        progressUnit = progressUnit as String,
                        actionName = actionName as String,
                        action = action as String,
                        adType = adType as Int,
                        adId = adId as String,
                        url = url as String,
                        deepLink = deepLink as String,
                        taskType = taskType as Int
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<BenefitsListModel> = this.constructorRef ?:
                        BenefitsListModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the looked-up constructor so later reads with missing keys skip the
                    // reflective lookup.
                    this.constructorRef = it
                }
                // Arguments follow the parameter list of the lookup above: the seventeen values,
                // then the mask, then null for the marker slot. Still-set mask bits make the
                // Kotlin defaults constructor substitute the class's default for those parameters.
                // In the id-and-unit example, bits 2 to 16 are set, so fifteen properties take
                // their defaults while id and unit keep the decoded values.
                localConstructor.newInstance(
                        id,
                        unit,
                        rewardValue,
                        statusCode,
                        taskName,
                        desc,
                        icon,
                        max,
                        progress,
                        progressUnit,
                        actionName,
                        action,
                        adType,
                        adId,
                        url,
                        deepLink,
                        taskType,
                        mask0,
                        null
                )
            }
    }

    /**
     * Writes every property under its JSON key in options order, so output contains all seventeen
     * keys even when values equal their defaults.
     */
    override fun toJson(writer: JsonWriter, value: BenefitsListModel?): Unit {
        // A null root value is rejected instead of being written as JSON null. Callers needing
        // that must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("task_name")
        stringAdapter.toJson(writer, value.taskName)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("progress")
        intAdapter.toJson(writer, value.progress)
        writer.name("progress_unit")
        stringAdapter.toJson(writer, value.progressUnit)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("ad_type")
        intAdapter.toJson(writer, value.adType)
        writer.name("ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("task_type")
        intAdapter.toJson(writer, value.taskType)
        writer.endObject()
    }
}
