/*
 * Data class whose only field is a list of FuelPackageCardDetail entries.
 */
package app.model

data class FuelPackageCard(
    val cards: List<FuelPackageCardDetail>
)
