/*
 * Shows a bottom-anchored dialog with fixed web actions (back, refresh, forward, report, close)
 * and a horizontal list of extra entries. The entries and the title come from the activity-scoped
 * ReportPhotoViewModel through its images and message LiveData. Taps are handed out through two
 * callbacks that the host sets: action taps go to actionListener and entry taps go to
 * onItemClickListener. Unset callbacks make taps do nothing beyond the dismiss each handler
 * performs itself.
 */
package app.framework.common.ui.web

import com.bumptech.glide.Glide

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ficcaopop.com.R

import app.ui.binding.WebMenuBinding

class MenuDialog : DialogFragment() {
    /**
     * activityViewModels shares the host activity's instance, so images and messages posted there
     * show up here.
     */
    private val viewModel by activityViewModels<ReportPhotoViewModel>()

    /**
     * These callbacks are plain fields and are not restored when the dialog is recreated; the host
     * must set them again.
     */
    var onItemClickListener: ((Bundle) -> Unit)? = null
    var actionListener: ((Action) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            Dialog(requireContext(), R.style.BottomSheetEditStyle)

    lateinit var mBinding: WebMenuBinding
    /**
     * The lambda reads onItemClickListener at click time, so a listener assigned after the adapter
     * was created still receives clicks.
     */
    private val externalAdapter by lazy {
        MenuAdapter { onItemClickListener?.invoke(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = WebMenuBinding.bind(
            inflater.inflate(R.layout.external_web_menu_dialog, container, false)
        )
        return mBinding.root
    }

    /**
     * The window is configured in onStart because only then does the dialog exist: full width,
     * content height, bottom gravity and a transparent background so the layout draws its own.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.backLayout.setOnClickListener {
            actionListener?.invoke(Action.BACK)
            dismiss()
        }
        mBinding.refreshLayout.setOnClickListener {
           actionListener?.invoke(Action.REFRESH)
           dismiss()
        }
        mBinding.forwardLayout.setOnClickListener {
             actionListener?.invoke(Action.FORWARD)
             dismiss()

        }
        // Unlike back, refresh and forward, report leaves the dialog open.
        mBinding.reportLayout.setOnClickListener {
           actionListener?.invoke(Action.REPORT)
        }

        mBinding.closeIcon.setOnClickListener {
            dismiss()
        }
        mBinding.menuList.adapter = externalAdapter
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        mBinding.menuList.layoutManager = LinearLayoutManager(requireContext(), 0, false)

        // Each emission replaces the whole list; an empty list hides externalView entirely.
        viewModel.images.observe(this){
            externalAdapter.items.clear()
            externalAdapter.items.addAll(it)
            externalAdapter.notifyDataSetChanged()
            mBinding.externalView.visibility = if (externalAdapter.items.isNotEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.message.observe(this) {
            mBinding.webMenuTitle.text = it
        }
    }

    class MenuAdapter(val onClick: (Bundle) -> Unit) :
            RecyclerView.Adapter<MenuViewHolder>() {

        /**
         * Each Bundle must carry the "icon" and "title" strings that onBindViewHolder reads.
         */
        val items = ArrayList<Bundle>()

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val item = items[position]
            holder.boundItem = item
            // Glide loads the "icon" string into the holder's ImageView.
            Glide.with(holder.icon).load(item.getString("icon")).into(holder.icon)
            holder.title.text = item.getString("title")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.external_web_menu_item, parent, false), onClick
        )

        override fun getItemCount(): Int = items.size
    }

    class MenuViewHolder(
        view: View, val onClick: (Bundle) -> Unit

    ) : RecyclerView.ViewHolder(view) {

        /**
         * Set on every bind, so a recycled holder reports the item it currently shows.
         */
        var boundItem: Bundle? = null
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!

        init {
            view.setOnClickListener { onClick(boundItem!!) }
        }

        companion object {
            const val ITEM_TYPE = 0
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
