/*
 * Converts PurchaseWithBannerModel to and from JSON objects keyed "data" and "banner", passing
 * each field to a child adapter that Moshi supplies at construction. Reading records in a bit mask
 * which keys appeared. It then uses the plain constructor or a defaults constructor found by
 * reflection. Writing always emits both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PurchaseWithBannerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseWithBannerModel>() {

    /**
     * The key order sets what selectName returns: 0 for "data", 1 for "banner", -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "banner")

    private val listOfPurchaseProductModelAdapter: JsonAdapter<List<PurchaseProductModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PurchaseProductModel::class.java),
            emptySet(),
            "data"
        )

    /**
     * The adapter's type is nullable, so a JSON null banner becomes null instead of an error.
     */
    private val nullableLinkBannerModelAdapter: JsonAdapter<LinkBannerModel?> = moshi.adapter(
        LinkBannerModel::class.java,
        emptySet(),
        "banner"
    )

    @Volatile
    private var constructorRef: Constructor<PurchaseWithBannerModel>? = null

    override fun fromJson(reader: JsonReader): PurchaseWithBannerModel {
        reader.beginObject()

        var data: List<PurchaseProductModel>? = null
        var banner: LinkBannerModel? = null
        // The mask starts with every bit set. Bit 0 stands for data and bit 1 for banner, and each
        // is cleared when its key is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields don't stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A "data" key that is present but null throws, instead of falling back to the
                    // empty-list default.
                    data = listOfPurchaseProductModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("data_", "data", reader)
                    // Example: -1 with bit 0 cleared gives -2, and clearing bit 1 as well gives
                    // -4.
                    mask = mask and 1.inv()
                }

                1 -> {
                    banner = nullableLinkBannerModelAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                else -> {}
            }
        }

        reader.endObject()

        // -4 means both fields were read; otherwise the defaults constructor fills in the missing ones
        return if (mask == -4) {
            // data is non-null here, because bit 0 is cleared only after a non-null list has been
            // assigned.
            PurchaseWithBannerModel(data!!, banner)
        } else {
            val currentCtor = constructorRef
                ?: PurchaseWithBannerModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    LinkBannerModel::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Bits still set in mask tell the defaults constructor which parameters take their
            // Kotlin defaults. For example, mask -2 means banner was missing, so it stays null.
            // The trailing null fills the marker parameter.
            currentCtor.newInstance(data, banner, mask, null)
        }
    }

    /**
     * A null value throws, so callers must wrap this adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseWithBannerModel?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")
        listOfPurchaseProductModelAdapter.toJson(writer, value.data)

        writer.name("banner")
        nullableLinkBannerModelAdapter.toJson(writer, value.banner)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseWithBannerModel)"
}
