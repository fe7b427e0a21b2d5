/*
 * A pull-to-refresh listener shared by two screens via an int type. The discount fragment restarts
 * its list from the first page, and the external web fragment resets its progress bar and reloads
 * its WebView.
 */
package app.framework.common.ui.home.discount;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.web.ExternalWebFragment;

import app.ui.binding.WebPageBinding;

import com.airbnb.epoxy.l0_2;

import viewbinding.ViewBinding;

public final class DiscountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseFragment fragment;
    public final int type;

    @Override
    public final void onRefresh() {

        // type 0 reloads the discount list, any other value the external web page
        switch (type) {

            case 0: {

                // Type 0 requires a DiscountFragment and any other value an ExternalWebFragment,
                // otherwise the cast throws ClassCastException.
                final DiscountFragment discountFragment = (DiscountFragment) fragment;
                final DiscountFragment.Companion companion2 = DiscountFragment.Companion;
                l0_2.j(discountFragment, "this$0");
                // Load-more state is reset before the request, so scrolling can fetch further
                // pages after the list had earlier reached its end.
                discountFragment.getLoadMoreListener().setHasMoreData(true);
                discountFragment.getController().resetLoadMoreState();
                final DiscountViewModel viewModel = discountFragment.getViewModel();
                // pageIndex goes back to 0 before requestDiscountList is called, so the request is
                // made with the first page index.
                viewModel.pageIndex = 0;
                viewModel.requestDiscountList();
                return;
            }
            default: {
                final ExternalWebFragment externalWebFragment = (ExternalWebFragment) fragment;
                final ExternalWebFragment.Companion companion = ExternalWebFragment.companion;
                l0_2.j(externalWebFragment, "this$0");
                ViewBinding binding = externalWebFragment.binding;
                l0_2.g(binding);
                ((WebPageBinding) binding).webProgress.setProgress(0);
                binding = externalWebFragment.binding;
                l0_2.g(binding);
                ((WebPageBinding) binding).webProgress.setVisibility(View.VISIBLE);
                binding = externalWebFragment.binding;
                l0_2.g(binding);
                ((WebPageBinding) binding).webView.reload();
                // The swipe spinner is turned off right after the reload starts, leaving the
                // progress bar, reset to 0 and made visible above, to show loading.
                binding = externalWebFragment.binding;
                l0_2.g(binding);
                ((WebPageBinding) binding).webRefreshLayout.setRefreshing(false);
                return;
            }
        }
    }

    public DiscountRefreshListener(BaseFragment fragment, int type) {
        super();
        this.fragment = fragment;
        this.type = type;
    }
}
