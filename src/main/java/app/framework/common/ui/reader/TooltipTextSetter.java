/*
 * Binds a fixed prompt string into a popup layer's tooltips_limit_time text view when the layer's
 * data binder runs.
 */
package app.framework.common.ui.reader;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.ficcaopop.com.R;

public final class TooltipTextSetter implements per.goweii.anylayer.Layer.DataBinder {

    public final String prompt;

    public TooltipTextSetter(String prompt) {
        this.prompt = prompt;
    }

    @Override // per.goweii.anylayer.Layer.DataBinder
    public final void bindData(per.goweii.anylayer.Layer layer) {
        String prompt = this.prompt;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(prompt, "$prompt");
        Intrinsics.checkNotNullParameter(layer, "it");
        TextView textView = (TextView) layer.getView(R.id.tooltips_limit_time);
        // If the layout has no such view, the binder returns without effect instead of throwing.
        // The prompt must be non-null, or checkNotNullParameter above throws.
        if (textView == null) {
            return;
        }
        textView.setText(prompt);
    }
}
