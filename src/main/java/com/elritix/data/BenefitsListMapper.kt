package com.elritix.data

import com.elritix.data.network.model.BenefitsModel
import app.model.Benefits

/**
 * Exposes e_2.l0 as a function object, the same conversion getHomeConfig applies.
 */
object BenefitsListMapper : (BenefitsModel) -> Benefits {
    override fun invoke(it: BenefitsModel): Benefits = com.bumptech.glide.e_2.l0(it)
}
