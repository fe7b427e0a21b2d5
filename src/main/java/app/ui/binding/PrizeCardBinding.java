/*
 * Binds a prize card rooted in a CardView to its icon image and number text. bind checks both
 * child ids in turn. It throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;

public final class PrizeCardBinding implements ViewBinding {
    public final CardView rootView;
    
    public final AppCompatImageView ivPrizeIcon;
    
    public final AppCompatTextView tvPrizeNum;
    
    public PrizeCardBinding(CardView rootView, AppCompatImageView ivPrizeIcon, AppCompatTextView tvPrizeNum) {
        this.rootView = rootView;
        this.ivPrizeIcon = ivPrizeIcon;
        this.tvPrizeNum = tvPrizeNum;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Looks up iv_prize_icon and then tv_prize_num. If the icon is missing, id still holds
     * iv_prize_icon when the block is left, so the number text is never searched. The root is cast
     * to CardView only on success.
     */
    public static PrizeCardBinding bind(View rootView) {
        int id;
        missingId: {
            AppCompatImageView ivPrizeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_prize_icon);
            if (ivPrizeIcon == null) {
                break missingId;
            }
            AppCompatTextView tvPrizeNum = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_prize_num);
            if (tvPrizeNum == null) {
                break missingId;
            }
            return new PrizeCardBinding((CardView) rootView, ivPrizeIcon, tvPrizeNum);
        }
        // Resolves the int id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
