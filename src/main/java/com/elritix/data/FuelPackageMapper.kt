package com.elritix.data

import com.elritix.data.network.model.FuelPackageModel
import app.model.FuelPackage

/**
 * A field-by-field copy. Packages are not filtered by expiryTime.
 */
object FuelPackageMapper : (FuelPackageModel) -> FuelPackage {
    override fun invoke(it: FuelPackageModel) = FuelPackage(
        it.id,
        it.title,
        it.amount,
        it.expiryTime
    )
}
