package app.framework.common.ui.profile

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
import androidx.appcompat.widget.b_2
import androidx.appcompat.widget.n_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.activitycenter.ConsumerFunctionAdapter
import app.framework.common.ui.bookdetail.ClickListener
import app.framework.common.ui.bookdetail.FunctionAdapter2
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.bookdetail.epoxy_models.DispatchingClickListener
import app.framework.common.ui.bookdetail.epoxy_models.SingleSourceDispatcher
import app.framework.common.ui.bookdetail.epoxy_models.SwitchClickListener2
import app.framework.common.ui.comment.ListenerAdapter
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.payment.premium.Function1Consumer
import app.framework.common.ui.search.CallbackConsumer
import app.framework.common.actiondialog.FunctionAdapter

import app.ui.binding.AccountCenterBinding2

import app.model.User
import app.model.UserVipOwner

import com.ficcaopop.com.R
import com.facebook.appevents.j_2
import com.google.android.play.core.assetpacks.v0_2
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.yalantis.ucrop.UCrop

import c2.LoadingDialog

import group.deny.app.util.FileUtils

import id.RxSchedulers

import ad.SchedulerProvider

import a0.ArgChecks

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleCreate

import java.io.File

import org.json.JSONObject

class ProfileFragment : BaseFragment<AccountCenterBinding2>(), ScreenAutoTracker {
    /**
     * Lazy, because requireContext() only works once the fragment is attached.
     */
    val uploadDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    var requiredPermissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    companion object {

        @JvmStatic
        fun loginWithUuid(f: ProfileFragment) {
            val create = SingleCreate<Pair<Long, String>>(SingleSourceDispatcher(f, 3))
            val single = io.reactivex.internal.operators.single.j_2(create, LoginFallbackFunction(f), null)
                .t(RxSchedulers.io)
            val disposable = io.reactivex.internal.operators.single.d_2(
                single,
                ProfileStateConsumer(
                    { pair: Pair<Long, String> ->
                        f.viewModel.loginWithUUID(pair.first, pair.second)
                    }, 2
                )
            ).r()
            f.disposables.b(disposable)
        }
    }

    val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, ProfileViewModel.Factory())[ProfileViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountCenterBinding2 {
        return AccountCenterBinding2.bind(inflater.inflate(R.layout.profile_frag, container, false))
    }

    /**
     * Removes every already-granted permission from requiredPermissions, so the list shrinks
     * across calls and later calls only check what is still missing. Returns true once nothing is
     * left, and stays true after that.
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
        // The result arrives in onActivityResult under request code 1.
        startActivityForResult(intent, 1)
    }

    fun cropAvatar(path: String) {
        // Folder in the app cache that receives the cropped image
        val cacheDir = requireContext().applicationContext.cacheDir
        var mediaDir: String? = null
        // If the cache dir is missing or creating the folder throws, mediaDir becomes null and the
        // user sees the storage error instead.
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
                mediaDir = null
            }
        }
        mediaDir.let { dir ->
            if (dir.isNullOrEmpty()) {
                j_2.D(this.context, getString(R.string.error_reading_storage_device))
            } else {
                // The destination name is the current time in milliseconds, e.g. "12345.jpg". Each
                // crop gets a new file in the boxing folder.
                val inputUri =
                    Uri.Builder().scheme("file")
                        .appendPath(dir)
                        .appendPath(String.format("%s.jpg", "" + System.currentTimeMillis())).build()
                val outputUri = Uri.Builder().scheme("file").appendPath(path).build()

                // Produces a square JPEG of at most 200x200 at full quality.
                val options = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    setCompressionQuality(100)
                    setFreeStyleCropEnabled(false)
                    withAspectRatio(1f, 1f)
                    withMaxResultSize(200, 200)
                    setToolbarTitle(getString(R.string.crop_avatar_page_title))
                    setHideBottomControls(true)
                }

                // The picked file (outputUri) is the crop source and the new cache file (inputUri)
                // is the destination. The options given next carry their own 1:1 ratio and 200x200
                // size.
                UCrop.of(outputUri, inputUri)
                    .withAspectRatio(16f, 9f)
                    .withOptions(options)
                    .withMaxResultSize(200, 200)
                    .start(requireContext(), this)
            }
        }
    }

    /**
     * Uses the same "profile" name as getScreenUrl for screen tracking.
     */
    override fun getTrackProperties(): JSONObject? {
        return n_2.h("$" + "title", "profile")
    }

    /**
     * Request code 1 is the gallery pick, and its result goes on to cropping. UCrop.REQUEST_CROP
     * is the cropped file, which is handed to the view model for upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    val filePath = FileUtils.getFilePath(requireContext(), data?.data)
                    if (!TextUtils.isEmpty(filePath)) {
                        cropAvatar(filePath)
                    }
                } catch (e: Exception) {
                    j_2.D(
                        this.context,
                        getString(R.string.user_info_page_text_avatar_error)
                    )
                }
            } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
                // A crop result without an output URI, or a URI without a path, is dropped
                // silently.
                UCrop.getOutput(data)?.let { uri ->
                    uri.path?.let { path ->
                        viewModel.avatarSubject.onNext(File(path))
                        uploadDialog.setCancelable(true)
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            j_2.D(this.context, getString(R.string.user_info_page_text_avatar_error))
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Request code 1 is also used for the image picker in onActivityResult. The two
            // callbacks are told apart by which method runs, not by the code.
            1 -> {
                // An empty grantResults leaves tag true, so the picker opens.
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
                    // The positive button receives the permissions that were asked for, so it can
                    // ask for the same set again.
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

    override fun onResume() {
        super.onResume()
        viewModel.updateUserInfo()
        // Status 0 is the same value for which a tap on userIdGroup opens LoginActivity. Here the
        // name and id are cleared and the placeholder avatar is shown.
        if (RepositoryProvider.getStoreStatus() == 0) {
            binding.nickName.text = ""
            j_2.N(this)
                .k()
                .S(R.drawable.img_user)
                .b(
                    ArgChecks.placeholderOptions(R.drawable.img_user)
                        .l(R.drawable.img_user)
                        .m()
                        .j()
                )
                .O(binding.avatar)
            binding.userId.text = ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // header
        binding.toolbar.setTitle(R.string.profile_title)
        binding.toolbar.setNavigationOnClickListener(SwitchClickListener2(this, 15))
        binding.toolbar.n(R.menu.profile_menu)
        binding.toolbar.setOnMenuItemClickListener(
            ListenerAdapter(
                this,
                4
            )
        )

        // user
        binding.topHeader.setOnClickListener(DispatchingClickListener(this, 8))
        binding.readingPreference.setOnClickListener(ClickListener(this, 16))
        binding.clearText.setOnClickListener(ViewClickDispatcher(this, 17))
        binding.profileLoginout.setOnClickListener(LogoutClickListener(this))

        val userObservable = ActivityCenterUtils
            .wrap(viewModel.userSubject, viewModel.userSubject)
            .g(SchedulerProvider.mainThread())
        // Every subscription below is added to disposables and is delivered on
        // SchedulerProvider.mainThread(), because each callback writes to view bindings.
        disposables.b(
            io.reactivex.internal.operators.observable.e_2(
                userObservable,
                ProfileStateConsumer(
                    { user: User ->
                        binding.userId.text = user.id.toString()
                        // The nickname goes into the hint, not the text, so any text already typed
                        // stays in place.
                        binding.nickName.hint = user.nick
                        j_2.N(this)
                            .r(user.avatar)
                            .b(ArgChecks.placeholderOptions(R.drawable.img_user).l(R.drawable.img_user).m().j())
                            .O(binding.avatar)
                    }, 1
                ),
                Functions.d,
                Functions.c
            ).h()
        )

        val avatarUpdatedObservable = b_2
            .c(viewModel.avatarUpdatedSubject, viewModel.avatarUpdatedSubject)
            .g(SchedulerProvider.mainThread())
        disposables.b(
            io.reactivex.internal.operators.observable.e_2(
                avatarUpdatedObservable,
                ListenerAdapter(
                    this,
                    0
                ),
                Functions.d,
                Functions.c
            ).j(AvatarUploadConsumer(this, 2), Functions.e, Functions.d)
        )

        disposables.b(
            ActivityCenterUtils
                .wrap(viewModel.historySubject, viewModel.historySubject)
                .g(SchedulerProvider.mainThread())
                .j(
                    Function1Consumer(
                        { _: List<User> ->
                        }, 2
                    ),
                    Functions.e,
                    Functions.d
                )
        )

        disposables.b(
            com.bumptech.glide.e_2.j(binding.userIdGroup).j(
                ConsumerFunctionAdapter(
                    { _: Unit ->
                        if (RepositoryProvider.getStoreStatus() == 0) {
                            LoginActivity.start(requireContext())
                        } else {
                            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                                setPrimaryClip(
                                    ClipData.newPlainText(
                                        "user-id",
                                        binding.userId.text.toString()
                                    )
                                )
                                j_2.D(
                                    requireContext(),
                                    getString(R.string.nickname_click_id_tip)
                                )
                            }
                        }
                    }, 27
                ),
                Functions.e,
                Functions.d
            )
        )

        val vipInfoObservable = ActivityCenterUtils
            .wrap(viewModel.actionSubject, viewModel.actionSubject)
            .g(SchedulerProvider.mainThread())
        disposables.b(
            io.reactivex.internal.operators.observable.e_2(
                vipInfoObservable,
                FunctionAdapter(
                    { _: UserVipOwner ->
                    }, 25
                ),
                Functions.d,
                Functions.c
            ).h()
        )

        disposables.b(
            ActivityCenterUtils
                .wrap(viewModel.logOutSubject, viewModel.logOutSubject)
                .g(SchedulerProvider.mainThread())
                .j(CallbackConsumer(this, 9), Functions.e, Functions.d)
        )

        disposables.b(
            ActivityCenterUtils
                .wrap(viewModel.loginSubject, viewModel.loginSubject)
                .g(SchedulerProvider.mainThread())
                .j(
                    ProfileConsumer(
                        this, 29
                    ),
                    Functions.e,
                    Functions.d
                )
        )

        val eventObservable = b_2
            .c(viewModel.eventSubject, viewModel.eventSubject)
            .g(SchedulerProvider.mainThread())
        disposables.b(
            io.reactivex.internal.operators.observable.e_2(
                eventObservable,
                FunctionAdapter2(::showMessage, 26),
                Functions.d,
                Functions.c
            ).h()
        )
    }

    /**
     * Finished confirms the nickname change and leaves the screen through back press. Error text
     * is built from the event's code and desc.
     */
    private fun showMessage(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.Finished -> {
                j_2.D(context, getString(R.string.nickname_updated))
                activity?.onBackPressed()
            }
            is ProfileEvent.Error -> j_2.D(
                context,
                v0_2.C(requireContext(), event.code, event.desc)
            )
        }
    }

    override fun getScreenUrl(): String {
        return "profile"
    }

}
