/*
 * Handles taps on the notification list's toolbar menu. The edit item puts NotificationFragment
 * into edit mode: it swaps the navigation icon and the visible menu items, turns off
 * pull-to-refresh, hides the header for type 2 and tells the controller. The delete item asks for
 * confirmation in a NormalDialog before deleting the selected entries. Every tap is tracked and
 * reported as unconsumed.
 */
package app.framework.common.ui.message;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.framework.common.ui.dialog.NormalDialog;

import kotlin.jvm.internal.Intrinsics;
import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.MessageListBinding;
import androidx.viewbinding.ViewBinding;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {

   public final NotificationFragment fragment;

   public MenuItemClickListener(NotificationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem menuItem) {
      NotificationFragment fragment = this.fragment;
      NotificationFragment.Companion companion = NotificationFragment.Companion;
      Intrinsics.checkNotNullParameter(fragment, "this$0");

      int itemId = menuItem.getItemId();
      // Only the delete and edit ids act; any other item falls through to the tracking call at the
      // end.
      if (itemId != R.id.notification_delete) {
         if (itemId == R.id.notification_edit) {
            // BackClickListener and RefreshListener read this flag to choose between leaving edit
            // mode and their normal action. The binding is re-read and null-checked before each
            // view change and throws if the view is gone.
            fragment.inEditMode = true;
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);

            ((MessageListBinding) binding).toolbar.setNavigationIcon(R.drawable.ic_toolbar_close);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);

            ((MessageListBinding) binding).toolbar.getMenu().getItem(0).setVisible(false);
            // Position 0 is hidden and position 1 shown, so this depends on the order of the
            // inflated menu items.
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);

            ((MessageListBinding) binding).toolbar.getMenu().getItem(1).setVisible(true);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);

            ((MessageListBinding) binding).messageListRefresh.setEnabled(false);
            if (fragment.getType() == 2) {
               ViewBinding headerBinding = fragment.binding;
               Intrinsics.checkNotNull(headerBinding);

               View header = ((MessageListBinding) headerBinding).header.clHead;
               Intrinsics.checkNotNullExpressionValue(header, "mBinding.headerRoot.clHead");
               header.setVisibility(8);
            }

            // controller is a late-initialised property, so reading it before assignment throws
            // UninitializedPropertyAccessException.
            NotificationController controller = fragment.controller;
            if (controller == null) {
               Intrinsics.throwUninitializedPropertyAccessException("controller");
               throw null;
            }

            controller.enterEditMode();
         }
      } else {
         NotificationController controller = fragment.controller;
         if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
         }

         // With an empty selection the delete item shows no dialog and is only tracked.
         if (!controller.getSelectedItems().isEmpty()) {
            String title = fragment.getString(R.string.notification_delete_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.notif\u2026tion_delete_dialog_title)");
            String desc = fragment.getString(R.string.notification_delete_dialog_multi_desc);
            Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.notif\u2026delete_dialog_multi_desc)");
            String negative = fragment.getString(R.string.cancel);
            String positive = fragment.getString(R.string.notification_delete_dialog_delete);
            NormalDialog dialog = new NormalDialog();
            // The texts travel as fragment arguments under the dia_ keys, so they stay in the
            // dialog's arguments if it is recreated.
            Bundle arguments = new Bundle();
            arguments.putString("dia_title", title);
            arguments.putString("dia_desc", desc);
            arguments.putString("dia_negative", negative);
            arguments.putString("dia_positive", positive);
            dialog.setArguments(arguments);
            // Confirming deletes the current selection first, then dismisses the dialog.
            dialog.setOnPositive(() -> { fragment.deleteSelected(); dialog.dismiss(); return kotlin.Unit.INSTANCE; });
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            dialog.show(childFragmentManager, null);
         }
      }

      SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
      // Returning false reports the tap as not consumed, even after the edit or delete handling
      // ran.
      return false;
   }
}
