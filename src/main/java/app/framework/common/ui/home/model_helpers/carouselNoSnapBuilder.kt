package app.framework.common.ui.home.model_helpers

import app.framework.common.ui.home.epoxy_models.CarouselNoSnapModelBuilder
import app.framework.common.ui.home.epoxy_models.CarouselNoSnapModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

/**
 * Collects the models added inside a carouselNoSnapBuilder block and sets them on the carousel
 * model, while the carousel's own props go straight to that model.
 */
class EpoxyCarouselNoSnapBuilder(
    private val carouselNoSnapModel: CarouselNoSnapModel_ = CarouselNoSnapModel_()
) : ModelCollector, CarouselNoSnapModelBuilder by carouselNoSnapModel {

    private val models = mutableListOf<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
    }

    fun build(): CarouselNoSnapModel_ {
        carouselNoSnapModel.models(models)
        return carouselNoSnapModel
    }
}

/** Adds a free-scrolling horizontal carousel whose items are the models the block adds. */
fun ModelCollector.carouselNoSnapBuilder(builder: EpoxyCarouselNoSnapBuilder.() -> Unit): CarouselNoSnapModel_ {
    val carouselBuilder = EpoxyCarouselNoSnapBuilder()
    carouselBuilder.builder()
    return carouselBuilder.build().also { add(it) }
}
