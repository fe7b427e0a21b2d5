package app.framework.common.ui.profile;

import com.airbnb.epoxy.l0_2;

import pd.Function1;

/**
 * Id 0 hands the function and value to the bindAvatar dispatch. Every other id invokes the
 * function directly.
 */
public final class ProfileStateConsumer implements cd.ValueConsumer {

    public final int id;

    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The call goes through the dispatch helper and not straight to invoke, so
                // whatever that helper does with the value applies here.
                ProfileViewModel$bindAvatar$disposable$1.dispatch(this.function, obj);
                return;
            case 1:
                Function1 function1 = this.function;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            // Ids other than 0 and 1 behave exactly like 1.
            default:
                Function1 function12 = this.function;
                ProfileFragment.Companion companion2 = ProfileFragment.Companion;
                l0_2.j(function12, "$tmp0");
                function12.invoke(obj);
                return;
        }
    }

    public ProfileStateConsumer(Function1 function1, int i2) {
        this.id = i2;
        this.function = function1;
    }
}
