package app.framework.common.ui.reader;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.ficcaopop.com.R;

/**
 * Puts prompt into the layer's tooltips_limit_time text view.
 */
public final class TooltipTextSetter implements per.goweii.anylayer.d_2.b_2 {

    public final String prompt;

    public TooltipTextSetter(String prompt) {
        this.prompt = prompt;
    }

    @Override // per.goweii.anylayer.d_2.b_2
    public final void a(per.goweii.anylayer.d_2 layer) {
        String prompt = this.prompt;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(prompt, "$prompt");
        Intrinsics.checkNotNullParameter(layer, "it");
        TextView textView = (TextView) layer.e(R.id.tooltips_limit_time);
        // A layer without that view is left unchanged.
        if (textView == null) {
            return;
        }
        textView.setText(prompt);
    }
}
