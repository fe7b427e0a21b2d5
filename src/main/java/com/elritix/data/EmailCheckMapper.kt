/*
 * Builds an EmailCheck from the model's exists flag alone; no other field of the model is read.
 */
package com.elritix.data

import com.elritix.data.network.model.EmailCheckModel
import app.model.EmailCheck

object EmailCheckMapper : Function1<EmailCheckModel, EmailCheck> {
    override fun invoke(model: EmailCheckModel): EmailCheck {
        return EmailCheck(model.exists)
    }

}
