/*
 * Shows a bottom-aligned dialog listing the folders passed in its arguments, except the currently
 * selected one, plus a row for a new folder. Picking a folder calls onOpenBookFolder with its
 * name. The add row calls onOpenNewBookFolder with a default name worked out in onViewCreated.
 * Close or cancel just dismiss. Every choice ends in dismiss, which also disposes the click
 * subscriptions.
 */
package app.framework.common.ui.library.folder

import com.jakewharton.rxbinding3.view.clicks
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MoveFolderDialogBinding
import com.ficcaopop.com.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

class MoveFolderDialog : DialogFragment() {
    lateinit var mBinding: MoveFolderDialogBinding
    private val disposables = CompositeDisposable()
    /**
     * Both callbacks default to doing nothing, so the host must assign them before the user taps.
     */
    var onOpenBookFolder: ((folder:String) -> Unit) = {}
    var onOpenNewBookFolder: ((folder:String) -> Unit) = {}

    private var newFolderName: String = ""
    /**
     * Read from arguments on first use; without them the dialog lists no folders.
     */
    private val folderInfos by lazy {
        arguments?.getParcelableArrayList<FolderInfo>("key_folder_infos") ?: arrayListOf()
    }

    private val selectedFolderName by lazy {
        arguments?.getString("key_selected_folder_name") ?: ""
    }

    val adapter by lazy {
        FolderListAdapter()
    }

    override fun dismiss() {
        super.dismiss()
        disposables.dispose()
    }

    /**
     * The view is inflated without a parent and its binding stored in mBinding, which
     * onViewCreated reads; the lateinit would throw if read before this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = MoveFolderDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_move_to_folder,null,false)).apply { mBinding = this }.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(),R.style.BottomSheetEditStyle)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { mWindow ->
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mWindow.setGravity(Gravity.BOTTOM)
            mWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.folderList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MoveFolderDialog.adapter
        }

       val closeButton = mBinding.closeIcon.clicks()
       val cancelButton = mBinding.cancelText.clicks()
       val closeButtonSub = Observable.merge(closeButton, cancelButton).subscribe{
           dismiss()
       }
       val add = mBinding.addLayout.clicks()
       val addSub = add.subscribe{
           onOpenNewBookFolder(newFolderName)
           dismiss()
       }

        disposables.addAll (
            closeButtonSub,
            addSub,
        )

        // The position indexes adapter.data, which holds the filtered list, not folderInfos.
        adapter.setOnItemClickListener{ _,_,i ->
            val folderName = adapter.data[i] as FolderInfo

            onOpenBookFolder(folderName.folderName)
            dismiss()
        }

        val originalNamesList = folderInfos.filter { it.folderName != selectedFolderName }

        adapter.setNewData(originalNamesList)
        adapter.notifyDataSetChanged()

        // Names come from all folders, the selected one included, so the new default name matches
        // none of them.
        val namesList = folderInfos.map { it.folderName }
        // Pick the first default collection name that is not taken yet
        for (i in 0..99){
            // Pass 0 formats with nothing and trims; later passes insert the number. If the names
            // for 0 and 1 are both taken, the one built from "2" is chosen, and if all 100 are
            // taken, newFolderName keeps its initial value.
            val newFolder = if (i == 0) String.format(getString(R.string.new_collection), "").trim()
                else String.format(getString(R.string.new_collection), i.toString())
            if (!namesList.contains(newFolder)) {
                newFolderName = newFolder
                break
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
