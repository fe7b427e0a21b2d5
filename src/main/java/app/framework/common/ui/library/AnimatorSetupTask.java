/*
 * Runs one of two deferred actions on a LibraryFragment, chosen by id. Id 0 shows the long-click
 * guide unless the fragment is detached. Any other id puts a DefaultItemAnimator on the shelf
 * list, but only while the fragment is visible.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;


import app.ui.binding.LibraryFragBinding;
import androidx.viewbinding.ViewBinding;

public final class AnimatorSetupTask implements Runnable {
    /**
     * Selects the branch in run: 0 for the guide, and every other value for the item animator.
     */
    public final int id;
    public final LibraryFragment fragment;

    public AnimatorSetupTask(LibraryFragment libraryFragment, int i) {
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
                // A detached fragment gets no guide, and the task then does nothing.
                if (!libraryFragment.isDetached()) {
                    libraryFragment.showLongClickGuide();
                    return;
                }
                return;
            }
            default: {
                LibraryFragment libraryFragment2 = fragment;

                int i2 = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(libraryFragment2, "this$0");
                // The binding is touched only when the fragment is visible, and checkNotNull
                // throws if it is null.
                if (libraryFragment2.isVisible()) {
                    ViewBinding viewBinding = libraryFragment2.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((LibraryFragBinding) viewBinding).shelfList.setItemAnimator(new DefaultItemAnimator());
                    return;
                }
                return;
            }
        }
    }
}
