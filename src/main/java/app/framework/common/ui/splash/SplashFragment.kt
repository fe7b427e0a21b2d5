/*
 * Shows a splash screen with a countdown and, when a cached operation is currently within its
 * start and end times, an activity image that can be tapped to open its link. onViewCreated queues
 * the ADID report work, reads the cached operation, lengthens the countdown to 5000 ms when one
 * applies, and starts the timer. onPause and onResume stop and restart the timer, carrying the
 * time already run in elapsedTime. Every exit path pops the fragment and emits on the
 * activity-scoped view model's clickSubject.
 */
package app.framework.common.ui.splash

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.ActDataRepository
import com.elritix.data.ActOperationMapper
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import app.ui.binding.SplashBinding
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.InstallUtil
import io.reactivex.internal.functions.Functions
import navigation.UrlRouter
import org.json.JSONObject
import util.DensityUtils
import worker.BackgroundWorkUtil
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks

class SplashFragment : BaseFragment<SplashBinding>(), ScreenAutoTracker {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scoped to the activity, so the same instance and clickSubject are seen by whatever observes
     * the splash outside this fragment.
     */
    private val viewModel: SplashViewModel by lazy {
        ViewModelProvider(requireActivity(), SplashViewModel.Factory()).get(
            SplashViewModel::class.java
        )
    }
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds of countdown already run before the last pause; subtracted from countdown when
     * the timer restarts.
     */
    private var elapsedTime: Long = 0L
    /**
     * Zero until the first onResume, which lets onResume tell the first resume apart from later
     * ones.
     */
    private var resumeTime: Long = 0L
    /**
     * Total countdown in milliseconds; raised to 5000 when an operation image is shown.
     */
    private var countdown = 800L
    /**
     * Link of the shown operation; stays empty otherwise, which makes image taps do nothing.
     */
    private var uri = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        return SplashBinding.bind(inflater.inflate(R.layout.splash_frag, container, false))
    }

    private fun startCountdown() {
        // Shows remaining whole seconds plus one, e.g. countdown 5000 and elapsedTime 2300 leave
        // 2700 ms, shown as 3.
        mBinding.splashCountdownNum.text = ((countdown - elapsedTime) / 1000 + 1).toString()
        object : CountDownTimer(countdown - elapsedTime, 1000L) {
            override fun onFinish() {
                // Clears the click subscriptions so no tap runs after the fragment is popped, then
                // signals the close through clickSubject.
                disposables.clear()
                parentFragmentManager.popBackStack()
                viewModel.clickSubject.onNext(Any())
            }

            override fun onTick(millisUntilFinished: Long) {
                mBinding.splashCountdownNum.text = (millisUntilFinished / 1000 + 1).toString()
            }
        }.also {
            countDownTimer = it
        }.start()
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply { put("\$title", "splash") }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed and back presses work again.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackCallback())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        // Adds the time since the last resume to what had already run, e.g. resumed at 10000,
        // paused at 11200 with 0 elapsed gives 1200.
        elapsedTime = System.currentTimeMillis() - resumeTime + elapsedTime
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated already started the timer, so the first resume only stamps the time; later
        // resumes restart it with what is left.
        if (resumeTime == 0L) {
            resumeTime = System.currentTimeMillis()
        } else {
            resumeTime = System.currentTimeMillis()
            startCountdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InstallUtil.prepareView(view)

        if (RepositoryProvider.storeStatus <= 0) {
            // Signed out: the report is queued unless one is already pending (KEEP).
            BackgroundWorkUtil.workManager.beginUniqueWork(
                "ReportADIDWorker",
                ExistingWorkPolicy.KEEP,
                BackgroundWorkUtil.requestFactory.create("ReportADIDWorker", null) as OneTimeWorkRequest
            ).enqueue()
        } else {
            // Otherwise any pending report is replaced by a fresh request.
            BackgroundWorkUtil.workManager.beginUniqueWork(
                "ReportADIDWorker",
                ExistingWorkPolicy.REPLACE,
                BackgroundWorkUtil.requestFactory.create("ReportADIDWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        // Reads the cached splash activity
        val store = (RepositoryProvider.createActRepository() as ActDataRepository).sources
        val cache = store.cache
        val cacheKeyId = store.getUserId()
        val prefix = cache.g()
        val key = "$prefix:act_splash:$cacheKeyId"
        // An empty string means nothing is cached, handled by the blank check below.
        val json = cache.j(key, "")
        val cached: Pair<Long, ActOperationModel?> = if (json.isBlank()) {
            Pair(0L, null)
        } else {
            val model = ActOperationModelJsonAdapter((cache.a as CacheClient).moshi()).fromJson(json)
            // The time entry's key embeds the full key, so the prefix appears twice in it.
            Pair(cache.i("$prefix:$key:time"), model)
        }
        val operation = cached.second?.let { ActOperationMapper(it) }

        // Start and end are multiplied by 1000 to compare with the current time in milliseconds;
        // the operation shows only strictly between them.
        if (operation != null &&
            operation.startTime * 1000L < System.currentTimeMillis() &&
            operation.endTime * 1000L > System.currentTimeMillis()
        ) {
            val windowManager =
                requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = Point()
            windowManager.defaultDisplay.getRealSize(displayMetrics)
            // Height left below a 16:9 area spanning the full screen width, e.g. 1080 x 2340
            // leaves 2340 - 1920 = 420 px for the logo.
            val height = (displayMetrics.y - displayMetrics.x * 16 / 9).toFloat()

            // The logo text needs more than 40 dp of that space, the logo image more than 84 dp.
            val showSplashLogoText = height > DensityUtils.dpToPx(40f)
            val showSplashLogoImage = height > DensityUtils.dpToPx(84f)

            Glide.with(mBinding.splashActiveImage).load(operation.image).into(mBinding.splashActiveImage)
            uri = operation.url
            countdown = 5000

            // 曝光事件
            JSONObject().apply {
                put("action_uri", uri)
            }.also {
                SensorsAnalytics.sensorsDataApi?.track("splash_show", it)
            }

            mBinding.splashActiveView.isVisible = true
            mBinding.splashActiveLogoImage.isVisible = showSplashLogoImage
            mBinding.splashActiveLogoText.isVisible = showSplashLogoText
            // Hides the default logo in favour of the operation view.
            mBinding.splashLogoText.isVisible = false
            mBinding.splashLogo.isVisible = false

            mBinding.splashCountdown.isVisible = true
        }
        // Runs in both cases: 800 ms without an operation, 5000 ms with one.
        startCountdown()

        val disposable1 =
            mBinding.splashCountdown.clicks().subscribe({
                countDownTimer?.cancel()
                // Calling onFinish right after cancel runs the same close path at once when the
                // countdown is tapped.
                countDownTimer?.onFinish()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        val disposable2 = mBinding.splashActiveImage.clicks().subscribe({
            // Only reacts once an operation has set uri.
            if (uri.isNotEmpty()) {
                countDownTimer?.cancel()
                parentFragmentManager.popBackStack()
                viewModel.clickSubject.onNext(Any())
                // Falls back to LoginActivity when the router cannot open the link.
                if (!UrlRouter().openUrl(requireContext(), uri)) {
                    LoginActivity.start(requireContext())
                }

                // 点击
                JSONObject().apply {
                    put("action_uri", uri)
                }.also {
                    SensorsAnalytics.sensorsDataApi?.track("splash_click", it)
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        // Kept in disposables so onFinish can clear them.
        disposables.addAll(disposable1, disposable2)
    }

    override fun getScreenUrl(): String {
        return "splash"
    }

    class BackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are ignored while the splash is shown.
        }

    }
}
