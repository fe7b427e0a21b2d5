/*
 * Lets the user edit their nickname. Save clicks pass through an Rx chain that trims the text and
 * forwards only non-blank values to the view model's nickUpdateSubject. The view model answers on
 * actionSubject, which shows a toast and, on success, closes the page. userSubject separately
 * fills the text box with the user's nick. All three subscriptions are created in onViewCreated
 * and kept in the base class's disposables.
 */
package app.framework.common.ui.profile.nickname

import com.jakewharton.rxbinding3.view.clicks

import android.widget.Toast

import app.util.ErrorMessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.ui.profile.ProfileEvent
import com.bumptech.glide.e_2
import com.ficcaopop.com.R
import app.ui.binding.NickNameBinding
import io.reactivex.android.schedulers.AndroidSchedulers

class NickNameFragment : BaseFragment<NickNameBinding>() {

    /**
     * Created on first access and scoped to this fragment, so it outlives configuration changes;
     * NickViewModel.Factory builds the instance.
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
        val disposable = mBinding.save.clicks().map {
            // Example: "  Ann " becomes "Ann", and a field of only spaces becomes "".
            mBinding.exNickName.text.trim().toString()
        }.doOnNext {
            if (it.trim().isBlank() || it.trim().length == 0) {
                Toast.makeText(context, getString(R.string.nickname_input_hint), Toast.LENGTH_SHORT).show()

            }
        }.filter {
            // Blank values stop here, so the view model never receives "".
            !it.isBlank()
        }.doOnNext {
            viewModel.nickUpdateSubject.onNext(it)
        }.subscribe()
        disposables.add(disposable)



        // Results move to the main thread because toasts and back navigation touch the UI.
        val msg = viewModel.actionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::showMessage)
            .subscribe()

        val user = viewModel.userSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Each emission overwrites whatever the user has typed so far.
                mBinding.exNickName.setText(it.nick)
            }.subscribe()
        disposables.addAll(user, msg)
    }

    /**
     * Error turns its code and message into text through ErrorMessages; any other event does
     * nothing here.
     */
    private fun showMessage(state: ProfileEvent) {
        when (state) {
            is ProfileEvent.Finished -> {
                Toast.makeText(context, getString(R.string.nickname_updated), Toast.LENGTH_SHORT).show()

                activity?.onBackPressed()
            }
            is ProfileEvent.Error -> {
                val message = ErrorMessages.of(requireContext(), state.code, state.message)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /** Markers the shared function adapters read; they carry no state. */
        @JvmField
        var initialState: Int = 0

        @JvmField
        var initMarker: Int = 0
    }
}
