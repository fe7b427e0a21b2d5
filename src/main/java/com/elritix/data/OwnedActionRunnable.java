/*
 * Action whose owner type depends on kind. Kind 0 treats the owner as an ActDataRepository and
 * writes false under the report_ad_convert key of its cache. Every other kind treats it as a
 * BookDataRepository and requests a balance refresh.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class OwnedActionRunnable implements Action {
    public final int kind;
    public final Object owner;

    public OwnedActionRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // Action
    public final void run() {
        switch (kind) {
            case 0: {
                ActDataRepository repository = (ActDataRepository) this.owner;
                repository.getSources().getCache().r("report_ad_convert", false);
                return;
            }
            default: {
                // For any non-zero kind the owner must be a BookDataRepository, or the cast throws
                // ClassCastException.
                BookDataRepository repository = (BookDataRepository) this.owner;
                repository.getProviders().requestBalanceRefresh();
                return;
            }
        }
    }
}
