package app.framework.common.ui.bookdetail.epoxy_models

import com.airbnb.epoxy.r_2

/**
 * Shared base type for the book detail Epoxy models.
 */
abstract class BaseDetailModel: r_2()
