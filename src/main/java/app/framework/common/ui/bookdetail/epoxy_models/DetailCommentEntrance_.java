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
 * Epoxy model for DetailCommentEntrance, bound to hint, in the form Epoxy generates. Its only extra
 * state is the click listener, which takes part in equals and hashCode by presence only.
 */
public class DetailCommentEntrance_ extends DetailCommentEntrance implements GeneratedModel<ViewBindingHolder> {

    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailCommentEntrance_() {
        id("DetailCommentEntrance");
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.hint;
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
    public DetailCommentEntrance_ listener(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public DetailCommentEntrance_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DetailCommentEntrance_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailCommentEntrance_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailCommentEntrance_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailCommentEntrance_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailCommentEntrance_ that = (DetailCommentEntrance_) o;
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailCommentEntrance_{}" + super.toString();
    }
}
