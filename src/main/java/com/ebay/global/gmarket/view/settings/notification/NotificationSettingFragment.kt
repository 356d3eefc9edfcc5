/*
 * Runs a notification settings screen whose data-bound layout reads an injected view model, with
 * click handlers for the header back button, two toggles and two time buttons wired in
 * onViewCreated. Each change launches a coroutine on the main thread that shows the progress bar,
 * awaits the view model's async call, shows the error message as a toast on failure, and then
 * hides the bar. Times are counts of minutes, split into hour and minute for the picker.
 */
package com.ebay.global.gmarket.view.settings.notification

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TimePicker
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ebay.global.gmarket.R
import com.ebay.global.gmarket.databinding.NotificationSettingsBinding
import com.ebay.global.gmarket.util.trackView
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader
import com.ebay.global.ralmelix.view.settings.notification.NotificationSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class NotificationSettingFragment : Fragment() {
    /**
     * Supplies the stored times, settingInfo, the repository fields and the async update calls
     * that every handler below goes through.
     */
    private val viewModel by inject<NotificationSettingViewModel>()
    /**
     * Set only between onCreateView and onDestroyView; each coroutine copies it first and returns
     * without doing anything if it is null.
     */
    private var binding: NotificationSettingsBinding? = null

    private fun hideProgressBar(bar: ProgressBar) {
        bar.visibility = View.GONE
    }

    private fun showProgressBar(bar: ProgressBar) {
        bar.visibility = View.VISIBLE
    }

    private fun onHeaderBackClicked(view: View) {
        // Only the left header button finishes the host activity; clicks with any other id are
        // ignored.
        when (view.id) {
            R.id.header_left_container_button -> activity?.finish()
        }
    }

    private fun onPushToggleClicked(view: View) {
        togglePushEnabled()
        // launch returns at once, so the tracking call runs before the toggle request completes.
        view.trackView("200002472")
    }

    private fun onEtiquetteToggleClicked(view: View) {
        toggleEtiquetteTimeEnabled()
        view.trackView("200002473")
    }

    private fun onStartTimeClicked(view: View) {
        // The picker opens at the stored start time, and the chosen hour and minute go to
        // setStart.
        showTimePicker(viewModel.startTime) { _, hour, minute ->
            setStart(hour, minute)
        }
    }

    private fun onEndTimeClicked(view: View) {
        showTimePicker(viewModel.endTime) { _, hour, minute ->
            setEndTime(hour, minute)
        }
    }

    private fun showPushDialog(enabled: Boolean) {
        activity?.let {
            // Skipped when no activity is attached; the dialog gets the push state returned by the
            // toggle.
            PushAlertDialog(it, viewModel.settingInfo, enabled).show()
        }
    }

    private fun showTimePicker(
            time: Long,
            listener: (TimePicker, Int, Int) -> Unit
    ) {
        // The false argument shows the picker in 12-hour mode.
        TimePickerDialog(activity, { picker, hour, minute -> listener(picker, hour, minute) }, hourOf(time), minuteOf(time), false).show()
    }

    private fun setEndTime(hour: Int, minute: Int) = GlobalScope.launch(Dispatchers.Main) {
        val binding = binding ?: return@launch
        showProgressBar(binding.progress)
        val deferred = viewModel.setEndTimeAsync(hour, minute)
        try {
            // await rethrows the view model's failure; it is caught so that the progress bar is
            // still hidden afterwards.
            deferred.await()
        } catch (e: Throwable) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
        hideProgressBar(binding.progress)
    }

    private fun setStart(hour: Int, minute: Int) = GlobalScope.launch(Dispatchers.Main) {
        val binding = binding ?: return@launch
        showProgressBar(binding.progress)
        val deferred = viewModel.setStartTimeAsync(hour, minute)
        try {
            deferred.await()
        } catch (e: Throwable) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
        hideProgressBar(binding.progress)
    }

    /**
     * Time is a count of minutes, e.g. 1350 gives hour 22 here and minute 30 below.
     */
    private fun hourOf(time: Long): Int = (time / 60L).toInt()

    private fun minuteOf(time: Long): Int = (time % 60L).toInt()

    private fun toggleEtiquetteTimeEnabled() = GlobalScope.launch(Dispatchers.Main) {
        val binding = binding ?: return@launch
        showProgressBar(binding.progress)
        val deferred = viewModel.toggleEtiquetteTimeEnabledAsync()
        try {
            deferred.await()
        } catch (e: Throwable) {
            // On failure, the field notifies its observers so the bound switch re-reads its value
            // instead of keeping the state from the click.
            viewModel.repository.etiquetteEnabledField.notifyChange()
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
        hideProgressBar(binding.progress)
    }

    private fun togglePushEnabled() = GlobalScope.launch(Dispatchers.Main) {
        val binding = binding ?: return@launch
        showProgressBar(binding.progress)
        val deferred = viewModel.togglePushEnabledAsync()
        try {
            val enabled = deferred.await()
            // The dialog is shown only after a successful toggle, with the enabled state returned
            // by the request.
            showPushDialog(enabled)
        } catch (e: Throwable) {
            viewModel.repository.pushEnabledField.notifyChange()
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
        hideProgressBar(binding.progress)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Setting the fragment as lifecycleOwner lets the layout's bound fields update while the
        // view exists.
        binding = NotificationSettingsBinding.inflate(inflater, container, false)?.apply {
            settings = viewModel
            lifecycleOwner = this@NotificationSettingFragment
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes any coroutine that starts later skip its UI work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            header.apply {
                type = 2
                setTitle("Notifications")
                setOnHeaderClickEventListener(GMKTAppHeader.OnAppHeaderClickListener(::onHeaderBackClicked))
            }
            switchPushEnabled.setOnClickListener(::onPushToggleClicked)
            switchEtiquetteTimeEnabled.setOnClickListener(::onEtiquetteToggleClicked)
            buttonStartTime.setOnClickListener(::onStartTimeClicked)
            buttonEndTime.setOnClickListener(::onEndTimeClicked)
            // Runs after the listeners are attached, so the bound views show the synced settings
            // once it completes.
            viewModel.syncNotificationSetting()
        }
    }
}
