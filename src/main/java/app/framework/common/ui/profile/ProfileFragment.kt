/*
 * Shows the current user's profile (id, nickname hint, avatar) and lets the user edit the
 * nickname, replace the avatar, copy the id and log out. onViewCreated wires each view to a
 * listener object and subscribes to ProfileViewModel subjects, adding every subscription to the
 * shared disposables. A new avatar goes from the picker started by openImagePicker, through
 * onActivityResult, to cropAvatar, and back through onActivityResult to viewModel.avatarSubject.
 * When avatarUpdatedSubject fires, updateUserInfo runs again so the new avatar reaches
 * userSubject. A logOutSubject event starts loginWithUuid, and onResume refreshes the user and
 * blanks the views when getStoreStatus() is 0.
 */
package app.framework.common.ui.profile

import com.jakewharton.rxbinding3.view.clicks

import com.bumptech.glide.Glide

import android.widget.Toast

import app.util.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.ClickListener
import app.framework.common.ui.bookdetail.FunctionAdapter2
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.bookdetail.epoxy_models.DispatchingClickListener
import app.framework.common.ui.bookdetail.epoxy_models.CopyRightClickListener
import app.framework.common.ui.bookdetail.epoxy_models.MultiActionListener
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.search.CallbackConsumer

import app.ui.binding.AccountCenterBinding2

import app.model.User
import app.model.UserVipOwner

import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.yalantis.ucrop.UCrop

import dialog.LoadingDialog

import com.elritix.compontent.jsbridge.offline.util.FileUtils

import io.reactivex.schedulers.Schedulers


import com.bumptech.glide.request.RequestOptions

import io.reactivex.SingleOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleOnErrorReturn

import java.io.File

import org.json.JSONObject

class ProfileFragment : BaseFragment<AccountCenterBinding2>(), ScreenAutoTracker {
    /**
     * Built on first access because it needs requireContext(), so it must not be read before the
     * fragment is attached.
     */
    val uploadDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Mutable and shared across calls: checkStoragePermissions removes granted entries, so the
     * list only ever shrinks during this fragment's life.
     */
    var requiredPermissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    companion object {

        // Builds a Single that runs on Schedulers.io() and passes the emitted pair to
        // viewModel.loginWithUUID. The disposable joins the fragment's disposables so it is
        // released with the other subscriptions.
        @JvmStatic
        fun loginWithUuid(f: ProfileFragment) {
            // The shared listener is a raw SingleOnSubscribe; its case 3 emits the pair.
            @Suppress("UNCHECKED_CAST")
            val create = SingleCreate<Pair<Long, String>>(MultiActionListener(f, 3) as SingleOnSubscribe<Pair<Long, String>>)
            // SingleOnErrorReturn replaces any error from the source with the value that
            // TimestampSignFunction computes, so doOnSuccess is still reached when the source
            // fails.
            val single = SingleOnErrorReturn<Pair<Long, String>>(create, TimestampSignFunction(f), null)
                .subscribeOn(Schedulers.io())
            // doOnSuccess runs on the io thread chosen by subscribeOn, so loginWithUUID is called
            // off the main thread.
            val disposable = single.doOnSuccess(
                { pair: Pair<Long, String> ->
                        f.viewModel.loginWithUUID(pair.first, pair.second)
                    }
            ).subscribe()
            f.disposables.add(disposable)
        }
    }

    val viewModel: ProfileViewModel by lazy {
        // Passing this scopes the view model to the fragment, and the Factory supplies its
        // constructor arguments.
        ViewModelProvider(this, ProfileViewModel.Factory())[ProfileViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountCenterBinding2 {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return AccountCenterBinding2.bind(inflater.inflate(R.layout.profile_frag, container, false))
    }

    /**
     * Removes every already-granted permission from requiredPermissions and returns true once none
     * are left. Example: READ granted and WRITE not leaves [WRITE] and returns false; a later call
     * after WRITE is granted returns true.
     */
    fun checkStoragePermissions(): Boolean {
        val list = arrayListOf<String>()
        requiredPermissions.forEach {
            if (ContextCompat.checkSelfPermission(requireContext(), it) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                list.add(it)
            }
        }
        list.forEach {
            requiredPermissions.remove(it)
        }
        return requiredPermissions.isEmpty()
    }

    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK, null).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        // Request code 1 is the value onActivityResult tests to send the picked image on to
        // cropAvatar.
        startActivityForResult(intent, 1)
    }

    /**
     * Crops the image at path to a file named after the current time in cacheDir/boxing, or shows
     * an error toast when that folder can't be prepared.
     */
    fun cropAvatar(path: String) {
        // Folder in the app cache that receives the cropped image
        val cacheDir = requireContext().applicationContext.cacheDir
        var mediaDir: String? = null
        if (cacheDir != null) {
            mediaDir = cacheDir.absolutePath + "/boxing"
            try {
                if (!TextUtils.isEmpty(mediaDir)) {
                    val folder = File(mediaDir)
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                }
            } catch (e: Exception) {
                // A failure while creating the folder leaves mediaDir null, which routes to the
                // storage-error toast below.
                mediaDir = null
            }
        }
        mediaDir.let { dir ->
            if (dir.isNullOrEmpty()) {
                Toast.makeText(this.context, getString(R.string.error_reading_storage_device), Toast.LENGTH_SHORT).show()
            } else {
                // Example: at currentTimeMillis 1234 the file is <cacheDir>/boxing/1234.jpg. This
                // URI receives the cropped image.
                val inputUri =
                    Uri.Builder().scheme("file")
                        .appendPath(dir)
                        .appendPath(String.format("%s.jpg", "" + System.currentTimeMillis())).build()
                val outputUri = Uri.Builder().scheme("file").appendPath(path).build()

                val options = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    setCompressionQuality(100)
                    setFreeStyleCropEnabled(false)
                    withAspectRatio(1f, 1f)
                    withMaxResultSize(200, 200)
                    setToolbarTitle(getString(R.string.crop_avatar_page_title))
                    setHideBottomControls(true)
                }

                // UCrop.of takes the source first, so the picked image (outputUri) is cropped into
                // the cache file (inputUri). withOptions comes after withAspectRatio(16f, 9f), so
                // the 1:1 ratio in options replaces it. start(context, this) sends the result to
                // this fragment with UCrop.REQUEST_CROP.
                UCrop.of(outputUri, inputUri)
                    .withAspectRatio(16f, 9f)
                    .withOptions(options)
                    .withMaxResultSize(200, 200)
                    .start(requireContext(), this)
            }
        }
    }

    override fun getTrackProperties(): JSONObject? {
        // The key is joined from two parts because the literal "$title" would be read by Kotlin as
        // a string template.
        return JSONObject().put("$" + "title", "profile")
    }

    /**
     * Handles two request codes: 1 for the picker and UCrop.REQUEST_CROP for the cropper. A
     * UCrop.RESULT_ERROR result code shows the avatar-error toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // A null or empty path skips cropping with no message, while an exception from
                    // resolving the path shows the avatar-error toast.
                    val filePath = FileUtils.getFilePath(requireContext(), data?.data)
                    if (!TextUtils.isEmpty(filePath)) {
                        cropAvatar(filePath!!)
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        this.context,
                        getString(R.string.user_info_page_text_avatar_error)
                    , Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
                // UCrop.getOutput returns the destination URI given in cropAvatar, and its file is
                // handed to the view model through avatarSubject.
                UCrop.getOutput(data)?.let { uri ->
                    uri.path?.let { path ->
                        viewModel.avatarSubject.onNext(File(path))
                        uploadDialog.setCancelable(true)
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this.context, getString(R.string.user_info_page_text_avatar_error), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Request code 1 checks every grant result. An empty grantResults array leaves tag true, so
     * the picker still opens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                var tag = true
                for (value in grantResults) {
                    if (value != PackageManager.PERMISSION_GRANTED) {
                        tag = false
                        break
                    }
                }
                if (tag) {
                    openImagePicker()
                } else {
                    // On any denial, the dialog's positive button hands the same permissions array
                    // to PermissionDialogClickListener.
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.dialog_text_upload_permission))
                        .setTitle(getString(R.string.dialog_title_permission))
                        .setPositiveButton(
                            R.string.dialog_button_grant_permission,
                            PermissionDialogClickListener(this, permissions)
                        )
                        .show()


                }
            }


        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * updateUserInfo runs on every resume. With status 0 the nickname, id and avatar are reset to
     * blank values and the default image, replacing what an earlier user emission drew.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateUserInfo()
        if (RepositoryProvider.getStoreStatus() == 0) {
            mBinding.nickName.setText("")
            Glide.with(this)
                .load(R.drawable.img_user)
                .apply(
                    RequestOptions.placeholderOf(R.drawable.img_user)
                        .error(R.drawable.img_user)
                        .circleCrop()
                )
                .into(mBinding.avatar)
            mBinding.userId.text = ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // header
        mBinding.toolbar.setTitle(R.string.profile_title)
        // The numeric arguments to these listener objects choose which action each performs.
        mBinding.toolbar.setNavigationOnClickListener(CopyRightClickListener(this, 15))
        mBinding.toolbar.inflateMenu(R.menu.profile_menu)
        // The menu's one item saves the nickname typed over the hint (changeNick, then
        // ProfileEvent.Finished).
        mBinding.toolbar.setOnMenuItemClickListener {
            viewModel.nickSubject.onNext(mBinding.nickName.text.toString())
            true
        }

        // user
        mBinding.topHeader.setOnClickListener(DispatchingClickListener(this, 8))
        mBinding.readingPreference.setOnClickListener(ClickListener(this, 16))
        mBinding.clearText.setOnClickListener(ViewClickDispatcher(this, 17))
        mBinding.profileLoginout.setOnClickListener(LogoutClickListener(this))

        // hide() exposes the subject only as an Observable, so this fragment can read it but never
        // emit into it.
        val userObservable = viewModel.userSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
        // Every subscription below is added to disposables and is delivered on
        // AndroidSchedulers.mainThread(), because each callback writes to view bindings.
        disposables.add(
            userObservable.doOnNext({ user: User ->
                        mBinding.userId.text = user.id.toString()
                        // The nickname is set as a hint, so the field's text stays empty until the
                        // user types; saving without typing sends an empty string to nickSubject.
                        mBinding.nickName.hint = user.nick
                        Glide.with(this)
                            .load(user.avatar)
                            .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user).circleCrop())
                            .into(mBinding.avatar)
                    }).subscribe()
        )

        val avatarUpdatedObservable = viewModel.avatarUpdatedSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            // The user is read again so the new avatar's address reaches userSubject.
            avatarUpdatedObservable.doOnNext { viewModel.updateUserInfo() }.subscribe(AvatarUploadConsumer(this, 2))
        )

        disposables.add(
            viewModel.historySubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _: List<User> ->
                        })
        )

        // Status 0 opens LoginActivity. Otherwise the id text shown in the binding is copied to
        // the clipboard with the label "user-id", and a toast confirms the copy.
        disposables.add(
            mBinding.userIdGroup.clicks().subscribe({ _: Unit ->
                        if (RepositoryProvider.getStoreStatus() == 0) {
                            LoginActivity.start(requireContext())
                        } else {
                            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                                setPrimaryClip(
                                    ClipData.newPlainText(
                                        "user-id",
                                        mBinding.userId.text.toString()
                                    )
                                )
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.nickname_click_id_tip)
                                , Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        )

        val vipInfoObservable = viewModel.actionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            vipInfoObservable.doOnNext({ _: UserVipOwner ->
                    }).subscribe()
        )

        disposables.add(
            viewModel.logOutSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loginWithUuid(this) }
        )

        disposables.add(
            viewModel.loginSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileConsumer(
                        this, 29
                    ))
        )

        val eventObservable = viewModel.eventSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
        // FunctionAdapter2 wraps showMessage so each ProfileEvent is shown on the main thread.
        disposables.add(
            eventObservable.doOnNext(FunctionAdapter2(::showMessage, 26)).subscribe()
        )
    }

    /**
     * Finished shows the nickname-updated toast and then leaves the screen through onBackPressed.
     * Error turns its code and message into text with ErrorMessages.
     */
    private fun showMessage(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.Finished -> {
                Toast.makeText(context, getString(R.string.nickname_updated), Toast.LENGTH_SHORT).show()
                activity?.onBackPressed()
            }
            is ProfileEvent.Error -> Toast.makeText(
                context,
                ErrorMessages.of(requireContext(), event.code, event.message)
            , Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Used by ScreenAutoTracker along with the title from getTrackProperties to label this screen.
     */
    override fun getScreenUrl(): String {
        return "profile"
    }

}
