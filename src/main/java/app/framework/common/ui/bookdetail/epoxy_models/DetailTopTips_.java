/*
 * Wraps DetailTopTips as an Epoxy model inflated from a layout resource, with Epoxy's add-time and
 * bind-time checks added. A controller builds it with isOrigin, may set a listener, and then adds
 * it. After that, setters go through onMutation, and the pre-bind and post-bind hooks compare the
 * model's current hash with the one recorded when it was added, so they throw if the model changed
 * in between.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for DetailTopTips, bound to book_detail_top_tips, in the form Epoxy generates. Its only extra
 * state is the click listener, which takes part in equals and hashCode by presence only.
 */
public class DetailTopTips_ extends DetailTopTips implements GeneratedModel<ViewBindingHolder> {

    public DetailTopTips_(boolean isOrigin) {
        super(isOrigin);
        // DetailController adds one a build and its id() call only reads the id: a fixed one.
        id("DetailTopTips");
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Records the controller and the model's hash at this point; onMutation and both bind
        // hooks check against that record later.
        addWithDebugValidation(modelCollector);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.book_detail_top_tips;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /** Sets the click listener; Kotlin callers pass a lambda. */
    public DetailTopTips_ listener(Function0<Unit> listener) {
        // onMutation runs before the write, so calling this on a model that is already added
        // throws before the listener is replaced.
        onMutation();
        setListener(listener);
        return this;
    }

    @Override
    public DetailTopTips_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DetailTopTips_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailTopTips_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailTopTips_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailTopTips_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailTopTips_ that = (DetailTopTips_) o;
        // isOrigin is compared as well, so two models that differ only in isOrigin count as
        // different and the row is rebound.
        return (getListener() == null) == (that.getListener() == null) && isOrigin() == that.isOrigin();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getListener() != null ? 1 : 0);
        // With super hash h, a listener present and isOrigin true, the result is 31 * (31h + 1) +
        // 1, which is 961h + 32.
        result = 31 * result + (isOrigin() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailTopTips_{}" + super.toString();
    }
}
