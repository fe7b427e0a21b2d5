package com.elritix.data

import com.elritix.data.network.model.FuelPackageModel
import app.model.FuelPackage

/**
 * A field-by-field copy. Packages are not filtered by expired.
 */
object FuelPackageMapper : (FuelPackageModel) -> FuelPackage {
    override fun invoke(it: FuelPackageModel) = FuelPackage(
        it.expired,
        it.desc,
        it.dailyReceive,
        it.status
    )
}
