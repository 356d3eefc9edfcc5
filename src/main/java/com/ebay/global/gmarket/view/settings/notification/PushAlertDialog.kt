/*
 * Shows a modal notice confirming a change to the push-alert setting, built from texts fetched
 * from settingInfo by key. onCreate inflates the binding and fills a five-slot message template
 * with either the enabled or the disabled wording plus the current time. It wires both buttons to
 * dismiss. show is overridden to do nothing once the host activity is finishing.
 */
package com.ebay.global.gmarket.view.settings.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.ebay.global.gmarket.base.GMKTSettingInfo
import com.ebay.global.gmarket.databinding.DialogBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PushAlertDialog(activity: Activity, private val settingInfo: GMKTSettingInfo,private val  pushEnabled:Boolean) :
    AppCompatDialog(activity) {
    private val context: Context = activity

    private lateinit var binding: DialogBinding

    /**
     * The five %s slots are filled by position, and both branches below pass the same kinds of
     * values in the same order. Adding or reordering a slot means changing both argument lists.
     */
    private val messageFormat = "1. %s: Global Ralmelix\n2. %s: %s\n3. %s\n\n%s"

    // 여기서 View 초기화(퍼블리싱, 이벤트 바인딩 등..)만 해주면 됨

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setCanceledOnTouchOutside(false) // 외부 터치 이벤트 방지

        binding.run {
            close.setOnClickListener(::onCloseClick)
            ok.setOnClickListener(::onConfirmClick)
            title.text = settingInfo.getText("MOBILE_PUSH_ALERT_1")
            // Only the second and fourth arguments differ between the branches: keys 3 and 4 when
            // enabled, and 5 and 6 when disabled. The time is taken when the dialog is created, in
            // 12-hour form with an English AM/PM marker, so 14:05 renders as 02:05 PM.
            notice.text = if (pushEnabled) String.format(
                messageFormat,settingInfo.getText("MOBILE_PUSH_ALERT_2"),settingInfo.getText("MOBILE_PUSH_ALERT_3"),
                SimpleDateFormat("yyyy-MM-dd hh:mm a",Locale.ENGLISH).format(Date()),
                settingInfo.getText("MOBILE_PUSH_ALERT_4"),
                settingInfo.getText("MOBILE_PUSH_ALERT_7")
            ) else String.format(messageFormat,settingInfo.getText("MOBILE_PUSH_ALERT_2"),settingInfo.getText("MOBILE_PUSH_ALERT_5"),
                SimpleDateFormat("yyyy-MM-dd hh:mm a",Locale.ENGLISH).format(Date()),
                settingInfo.getText("MOBILE_PUSH_ALERT_6"),
                settingInfo.getText("MOBILE_PUSH_ALERT_7")
            )
            ok.text=settingInfo.getText("MOBILE_PUSH_ALERT_8")
        }

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    override fun show() {
        // context always holds the constructor's activity, so the cast holds. A dialog for a
        // finishing activity is skipped rather than shown.
        if (!(context as Activity).isFinishing) {
            super.show()
        }
    }

}
