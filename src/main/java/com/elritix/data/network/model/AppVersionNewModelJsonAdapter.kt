/*
 * Converts AppVersionNewModel to and from a nine-key JSON object. fromJson maps each recognised
 * key to an index through options and decodes it with the String, Int or Boolean adapter. It also
 * clears the matching bit of mask0, from 1 for content to 256 for index_default_position_test, and
 * skips unrecognised keys. A complete object goes straight to the primary constructor. A partial
 * one goes to the reflective constructor cached in constructorRef, which substitutes declared
 * defaults for every bit left set. toJson writes all nine keys from the model's properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AppVersionNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionNewModel>() {
    /**
     * Position in this list is both the when-branch index and the bit exponent, so key i clears
     * bit 2^i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "download_url",
        "forced_update", "site_name", "title", "update_version", "version", "version_code",
        "index_default_position_test")
    /**
     * Shared by content, downloadUrl, siteName, title and version.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    /**
     * Shared by forcedUpdate, updateVersion and versionCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "forcedUpdate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "abTest")
    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersionNewModel>? = null
    public override fun fromJson(reader: JsonReader): AppVersionNewModel {
        // The Int and Boolean locals start non-null so the reflective path can pass them to
        // primitive parameters when their keys are missing; the constructor discards them while
        // their bits are set.
        var forcedUpdate: Int? = 0
        var updateVersion: Int? = 0
        var versionCode: Int? = 0
        reader.beginObject()
        var mask0 = -1
        var content: String? = null
        var downloadUrl: String? = null
        var siteName: String? = null
        var title: String? = null
        var version: String? = null
        var abTest: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("content",
                "content", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    downloadUrl = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                "downloadUrl", "download_url", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // A JSON null throws instead of taking the default 0; only an absent key
                    // yields the default.
                    forcedUpdate = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                "forcedUpdate", "forced_update", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    siteName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("siteName",
                "site_name", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title",
                "title", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    updateVersion = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                "updateVersion", "update_version", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    version = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("version",
                "version", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    versionCode = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                "versionCode", "version_code", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    // The property name and the JSON key differ here, and the error reports both.
                    abTest = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("abTest",
                "index_default_position_test", reader)
                    mask0 = mask0 and (256.inv())
                }
            }
        }
        reader.endObject()
        // Properties missing from the JSON: the synthetic constructor fills in their defaults.
        return if (mask0 == -512) AppVersionNewModel(
                content!!,
                downloadUrl!!,
                forcedUpdate!!,
                siteName!!,
                title!!,
                updateVersion!!,
                version!!,
                versionCode!!,
                abTest!!
            ) else {
            // Nine property types in declaration order, primitives kept primitive, then the Int
            // mask and the marker; any mismatch with the declared constructor makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = constructorRef ?: AppVersionNewModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: JSON with only download_url and version_code gives -1 and ~2 and ~128 =
            // -131, leaving seven bits set, so those seven properties take their defaults.
            localConstructor.newInstance(content, downloadUrl, forcedUpdate, siteName, title,
                updateVersion, version, versionCode, abTest, mask0, null)
        }
    }

    /**
     * Every key is written even when it holds its default, so reading the output back clears all
     * nine bits and takes the primary-constructor path.
     */
    public override fun toJson(writer: JsonWriter, value: AppVersionNewModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("download_url")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.name("forced_update")
        intAdapter.toJson(writer, value.forcedUpdate)
        writer.name("site_name")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("update_version")
        intAdapter.toJson(writer, value.updateVersion)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("index_default_position_test")
        booleanAdapter.toJson(writer, value.abTest)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AppVersionNewModel)"
}
