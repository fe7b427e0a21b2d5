/*
 * Shows a list of languages from a string array, with the row for the saved locale marked. Tapping
 * a row applies that locale to the activity's configuration. If the user is logged in, it also
 * sends the language to the profile repository. It then records an analytics event and reopens the
 * home screen. The click handler and the saved-index lookup share one index-to-locale mapping, so
 * row order in R.array.language_select_items decides which locale each row applies.
 */
package app.framework.common.ui.language.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ViewBindingFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import app.ui.binding.LanguageSelectBinding
import app.ui.binding.LanguageSelectItemBinding
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.LocaleUtils
import org.json.JSONObject
import app.profile.ProfileViewModel
import java.util.Locale

class LanguageSelectDialog : ViewBindingFragment<LanguageSelectBinding>() {

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LanguageSelectBinding {
    return LanguageSelectBinding.bind(inflater.inflate(R.layout.dialog_language_select, container, false))
  }

  /**
   * Scoped to the activity, so this is the same ProfileViewModel instance other fragments of that
   * activity get with this factory.
   */
  val viewModel by lazy {
    ViewModelProvider(requireActivity(), ProfileViewModel.Factory()).get(ProfileViewModel::class.java)
  }

  override fun setupViews() {
    mBinding.languageSelectList.apply {
      // With no animator, a selection change redraws the two affected rows without a change
      // animation.
      itemAnimator = null
      layoutManager = LinearLayoutManager(requireContext())
      adapter = LanguageAdapter(requireContext()) { index ->
        val locale = when (index) {
          0 -> Locale.US
          1 -> Locale("es", "es")
          2 -> Locale("pt", "PT")
          else -> throw IllegalArgumentException()
        }
        // This changes the resources' configuration object in place before passing it to the
        // activity.
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        requireActivity().onConfigurationChanged(configuration)
        val model = viewModel
        if (RepositoryProvider.isLoggedIn()) {
          model.disposables.add(
            model.profileRepository.setUserLang(RepositoryProvider.currentLanguage()).subscribe()
          )
        }
        SensorsAnalytics.setAppLanguage(locale.toLanguageTag())
        val language = locale.toLanguageTag()
        // The event records both the chosen tag and the device's system tag, for example "pt-PT"
        // next to "en-US".
        val systemLanguage = LocaleUtils.getSystemLocale().toLanguageTag()
        val property = JSONObject().apply {
          put("language", language)
          put("system_language", systemLanguage)
        }
        SensorsAnalytics.sensorsDataApi?.track("user_change_language", property)
        MainActivity.Navigator.openHome(requireContext())
      }.apply {
        // This is the reverse of the click mapping. Any saved locale outside the three listed
        // falls back to row 0, so the US row shows as selected.
        val savedIndex = when (RepositoryProvider.userLocale) {
          Locale.US -> 0
          Locale("es", "es") -> 1
          Locale("pt", "PT") -> 2
          else -> 0
        }
        selectedIndex = savedIndex
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // The window exists only while the fragment is shown as a dialog; otherwise nothing is
    // changed. It is made full width, pinned to the bottom, with a transparent background so the
    // layout's own background shows.
    dialog?.window?.run {
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      setGravity(Gravity.BOTTOM)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  class LanguageAdapter(
    val context: Context,
    val listener: (Int) -> Unit
  ) : RecyclerView.Adapter<LanguageViewHolder>() {
    val items: Array<String> = context.resources.getStringArray(R.array.language_select_items)
    /**
     * Moving from row 0 to row 2 rebinds only rows 2 and 0. Setting the same index again notifies
     * nothing.
     */
    var selectedIndex = 0
      set(value) {
        val previous = field
        if (previous != value) {
          field = value
          notifyItemChanged(value)
          notifyItemChanged(previous)
        }
      }

    /**
     * The selected row gets a selected check view and the accent text colour; every other row uses
     * the fixed dark colour.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
      val isSelected = selectedIndex == position
      holder.binding.apply {
        languageSelectItemText.text = items[position]
        languageSelectItemCheck.isSelected = isSelected
        if (isSelected) {
          languageSelectItemText.setTextColor(ContextCompat.getColor(root.context, R.color.colorAccent))
        } else {
          languageSelectItemText.setTextColor(ContextCompat.getColor(root.context, R.color.color_22162E))
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
      val binding = LanguageSelectItemBinding
        .bind(LayoutInflater.from(context).inflate(R.layout.dia_language_selected_item, parent, false))
      // The click listener is attached once, when the holder is created, not on each bind.
      return LanguageViewHolder(binding, listener).apply {
        binding.root.setOnClickListener(LanguageItemClickListener(this@LanguageAdapter, this))
      }
    }

    override fun getItemCount(): Int {
      return items.size
    }
  }

  class LanguageViewHolder(
    val binding: LanguageSelectItemBinding,
    listener: (Int) -> Unit
  ) : RecyclerView.ViewHolder(binding.root)
}
