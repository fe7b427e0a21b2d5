/*
 * Shows one image. The pager adapter supplies the image's address as the "url" argument, onAttach
 * copies it into mUrl, and onViewCreated loads it with Glide into the photo view of a binding
 * inflated from preview_frag.
 */
package app.preview

import com.bumptech.glide.Glide

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.ui.binding.PhotoViewBinding
import com.ficcaopop.com.R

class PreviewFragment : BaseFragment<PhotoViewBinding>() {

    /**
     * lateinit and set only when arguments exist, so reading it before onAttach, or in a fragment
     * without arguments, throws. A bundle lacking "url" yields an empty string instead.
     */
    lateinit var mUrl: String

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoViewBinding {
        val view = inflater.inflate(R.layout.preview_frag, container, false)
        return PhotoViewBinding.bind(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { bundle ->
            mUrl = bundle.getString("url", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as PhotoViewBinding).photoView.scaleType = ImageView.ScaleType.CENTER
        (binding as PhotoViewBinding).photoView.setOnLongClickListener {
            // Returning true consumes the long press, so no other handler reacts to it.
            true
        }
        // fitCenter makes Glide scale the bitmap to the view, and the CENTER scale type then shows
        // that result unscaled in the middle.
        Glide.with(requireContext()).load(mUrl).fitCenter().into((binding as PhotoViewBinding).photoView)
    }

    companion object {

    }
}
