/*
 * Epoxy model for one row of the notification list, drawn from the notification_list_item layout.
 * Chained setters store the message, the link listener, the delete and select callbacks and the
 * checked and edit-mode flags, and each calls onMutation first so Epoxy can flag changes made
 * after the model was added. addTo records the model's state, and the pre- and post-bind hooks
 * compare the current hashCode against it. equals and hashCode must therefore cover every field
 * the row displays.
 */
package app.framework.common.ui.message;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import group.deny.app.util.RichTextParser;

import kotlin.Unit;

import app.model.NewMessage;

public class NotificationItem_ extends NotificationItem implements GeneratedModel, NotificationItemBuilder {

    public final NotificationItemBuilder listener(RichTextParser.LinkClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final NotificationItemBuilder message(NewMessage message) {
        onMutation();
        this.message = message;
        return this;
    }

    public final NotificationItemBuilder setIsChecked(boolean isChecked) {
        onMutation();
        this.isChecked = isChecked;
        return this;
    }

    public final NotificationItemBuilder setSelectListener(Function2 selectListener) {
        onMutation();
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and records the state hash that handlePreBind and handlePostBind
        // later check against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another NotificationItem_ can match; a different NotificationItem subclass is
        // rejected even with identical fields.
        if (!(o instanceof NotificationItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NotificationItem item = (NotificationItem_) o;
        NewMessage message = this.message;
        // Each reference field counts null as equal to null, so two models that both lack a
        // message still match on that field.
        if (message != null ? !message.equals(item.message) : item.message != null) {
            return false;
        }
        RichTextParser.LinkClickListener listener = this.listener;
        if (listener != null ? !listener.equals(item.listener) : item.listener != null) {
            return false;
        }
        Function1<? super Integer, Unit> deleteListener = this.deleteListener;
        if (deleteListener != null ? !deleteListener.equals(item.deleteListener) : item.deleteListener != null) {
            return false;
        }
        Function2<? super Integer, ? super Boolean, Unit> selectListener = this.selectListener;
        if (selectListener != null ? !selectListener.equals(item.selectListener) : item.selectListener != null) {
            return false;
        }
        // The two flags are compared last, after all four references have matched.
        if (isChecked != item.isChecked) {
            return false;
        }
        return isEditMode == item.isEditMode;
    }

    // Fails if the model was mutated while it was being bound.
    @Override
    public final void handlePostBind(Object o, int i) {
        ViewBindingHolder holder = (ViewBindingHolder) o;
        // The holder cast is never used; only the state check matters here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final int hashCode() {
        // The helper seeds the result from super.hashCode. Each field is then folded in by adding
        // its hash, or 0 for null, and multiplying by 31.
        int result = ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        NewMessage message = this.message;
        int hash = (result + (message != null ? message.hashCode() : 0)) * 31;
        RichTextParser.LinkClickListener listener = this.listener;
        int hash1 = (hash + (listener != null ? listener.hashCode() : 0)) * 31;
        Function1<? super Integer, Unit> deleteListener = this.deleteListener;
        int hash2 = (hash1 + (deleteListener != null ? deleteListener.hashCode() : 0)) * 31;
        Function2<? super Integer, ? super Boolean, Unit> selectListener = this.selectListener;
        // Example: with all four references null, isChecked true and isEditMode false, a seed r
        // becomes ((29791r + 0) * 31 + 1) * 31 + 0 = 28629151r + 31, and int overflow simply
        // wraps.
        return ((hash2 + (selectListener != null ? selectListener.hashCode() : 0)) * 31 + (isChecked ? 1 : 0)) * 31
                + (isEditMode ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    // Fails if the model was mutated between being added to the controller and being bound.
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object o, int i) {
        ViewBindingHolder holder = (ViewBindingHolder) o;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                i);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Clears all six row fields back to null or false; super.reset then resets the base
        // model's own state.
        this.message = null;
        this.listener = null;
        this.deleteListener = null;
        this.selectListener = null;
        this.isChecked = false;
        this.isEditMode = false;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        // The delete and select callbacks are left out of the text, so models that differ only in
        // those print alike.
        return new StringBuilder("NotificationItem_{message=").append(message).append(", listener=").append(listener)
                .append(", selected=").append(isChecked).append(", editMode=").append(isEditMode).append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * Stores the callback in deleteListener; it is the only setter here that writes that field.
     */
    public final NotificationItemBuilder setNotificationListener(Function1 listener) {
        onMutation();
        this.deleteListener = listener;
        return this;
    }

    public final NotificationItemBuilder setIsEditMode(boolean editMode) {
        onMutation();
        this.isEditMode = editMode;
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Epoxy uses this layout whenever none was set through layout(int).
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.notification_list_item;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Returns the builder type instead of EpoxyModel and makes no onMutation call of its own,
     * delegating to super.id(key) as id(CharSequence) does.
     */
    public final NotificationItemBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }
}
