/*
 * Data class holding two lists of BenefitItem and an optional PurchaseBanner.
 */
package app.model

data class Benefits(
    val welfareList: List<BenefitItem>,
    val onceList: List<BenefitItem>,
    val banner: PurchaseBanner?
)
