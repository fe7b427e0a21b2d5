package app.framework.common.ui.profile.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.ui.profile.PageState
import com.bumptech.glide.e_2
import com.facebook.appevents.j_2
import com.ficcaopop.com.R
import com.google.android.play.core.assetpacks.v0_2
import app.ui.binding.NickNameBinding
import io.reactivex.android.schedulers.AndroidSchedulers

class NickNameFragment : BaseFragment<NickNameBinding>() {

    /**
     * Created on first access and scoped to this fragment through NickViewModel.Factory.
     */
    val viewModel: NickViewModel by lazy {
        ViewModelProvider(
            this,
            NickViewModel.Factory()
        )[NickViewModel::class.java]
    }


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        NickNameBinding.bind(inflater.inflate(R.layout.nick_name_frag, parent, false))
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolbar.setTitle(R.string.nickname_page_title)
        mBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Save clicks: read the trimmed nick, warn when it is blank, pass non-blank values to the view model
        val disposable = e_2.j(mBinding.save).map {
            mBinding.exNickName.text.trim().toString()
        }.doOnNext {
            if (it.trim().isBlank() || it.trim().length == 0) {
                j_2.D(context, getString(R.string.nickname_input_hint))

            }
        }.filter {
            // Blank input stops here, so the view model never receives an empty or whitespace-only
            // nickname.
            !it.isBlank()
        }.doOnNext {
            viewModel.updateNickSubject.onNext(it)
        }.subscribe()
        // Kept with the fragment's other disposables.
        disposables.add(disposable)



        // Switched to the main thread because showMessage updates the UI and may leave the page.
        val msg = viewModel.actionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::showMessage)
            .subscribe()

        val user = viewModel.userSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Each user emission overwrites the field, replacing any text already typed.
                mBinding.exNickName.setText(it.nick)
            }.subscribe()
        disposables.addAll(user, msg)
    }

    /**
     * Finished confirms and leaves the page; Error shows a message built from code and desc and
     * stays.
     */
    private fun showMessage(state: PageState) {
        when (state) {
            is PageState.Finished -> {
                j_2.D(context, getString(R.string.nickname_updated))

                activity?.onBackPressed()
            }
            is PageState.Error -> {
                val message = v0_2.C(requireContext(), state.code, state.desc)
                j_2.D(context, message)
            }
        }
    }

}
