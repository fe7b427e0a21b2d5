/*
 * Runs one of two deferred actions on a LibraryFragment, chosen by id. Id 0 smoothly scrolls the
 * shelf list back to its first item, and any other id shows the long-click guide. Each action runs
 * only while the fragment is visible, and the guide also requires that it is not detached.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;


import app.ui.binding.LibraryFragBinding;
import androidx.viewbinding.ViewBinding;

public final class VisibilityScrollTask implements Runnable {
    public final int id;
    public final LibraryFragment fragment;

    public VisibilityScrollTask(LibraryFragment libraryFragment, int i) {
        id = i;
        fragment = libraryFragment;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0: {
                LibraryFragment libraryFragment = fragment;

                int i = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // The binding is read only while the fragment is visible, and checkNotNull throws
                // if it is null.
                if (libraryFragment.isVisible()) {
                    ViewBinding viewBinding = libraryFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((LibraryFragBinding) viewBinding).shelfList.smoothScrollToPosition(0);
                }
                return;
            }
            default: {
                LibraryFragment libraryFragment2 = fragment;

                int i2 = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(libraryFragment2, "this$0");
                // Stricter than the guide branch of AnimatorSetupTask, which checks only
                // isDetached.
                if (libraryFragment2.isVisible() && !libraryFragment2.isDetached()) {
                    libraryFragment2.showLongClickGuide();
                    return;
                }
                return;
            }
        }
    }
}
