/*
 * Single stateless listener that passes window insets to ReaderFragment.applyWindowInsets and
 * returns them unchanged, so it does not consume them.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public static final WindowInsetsListener instance = new WindowInsetsListener();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        ReaderFragment.applyWindowInsets(view, windowInsets);
        return windowInsets;
    }
}
