/*
 * Shows a modal dialog with three spinners for charset, currency and shipping country plus summary
 * labels. The dialog holds no setting logic: its callback fills it from onCreate through start,
 * and on save the dialog passes the three selected positions back to the callback and closes. The
 * callback must be set before the dialog is shown, because onCreate calls start on it;
 * SettingsDialogPresenter does this in its constructor.
 */
package com.ebay.global.gmarket.view.settings.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.ebay.global.gmarket.data.setting.CharsetItem
import com.ebay.global.gmarket.data.setting.CountryItem
import com.ebay.global.gmarket.data.setting.CurrencyItem
import com.ebay.global.gmarket.databinding.CurrencyLanguageShippingBinding

class SettingsDialog(context: Context) :
    AppCompatDialog(context),
    SettingDialogContract.SettingDialogView {
    /**
     * lateinit, so reading it before setCallback throws, as onCreate would if no callback had been
     * set.
     */
    private lateinit var presenter: SettingDialogContract.SettingDialogCallback

    /**
     * Inflated in onCreate before start runs, so the show methods the callback calls from start
     * can use it.
     */
    lateinit var binding: CurrencyLanguageShippingBinding

    override fun getCallback(): SettingDialogContract.SettingDialogCallback = presenter

    override fun setCallback(callback: SettingDialogContract.SettingDialogCallback) {
        presenter = callback
    }

    override fun showCharsets(charsets: List<CharsetItem>, position: Int) {
        // Rejects positions outside the list, including -1 when the current value is not in the
        // list or the list is empty; e.g. with 3 items, position 3 returns and the spinner keeps
        // no adapter.
        if (position < 0 || position >= charsets.size) {
            // Invalid initial position
            return
        }

        binding.spinnerLanguage.setAdapter(CharsetAdapter(getContext(), charsets))
        binding.spinnerLanguage.setSelection(position)
    }

    override fun showCurrencies(currencies: List<CurrencyItem>, position: Int) {
        if (position < 0 || position >= currencies.size) {
            // Invalid initial position
            return
        }

        binding.spinnerCurrency.setAdapter(CurrencyAdapter(getContext(), currencies))
        binding.spinnerCurrency.setSelection(position)
    }

    override fun showCountries(countries: List<CountryItem>, position: Int) {
        if (position < 0 || position >= countries.size) {
            // Invalid initial position
            return
        }

        binding.spinnerShipping.setAdapter(CountryAdapter(getContext(), countries))
        binding.spinnerShipping.setSelection(position)
    }

    override fun showSummary(
        title: String,
        textLanguage: String,
        textCurrency: String,
        textCountry: String
    ) {
        binding.textTitle.setText(title)
        binding.textLanguage.setText(textLanguage)
        binding.textCurrency.setText(textCurrency)
        binding.textShipping.setText(textCountry)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CurrencyLanguageShippingBinding.inflate(layoutInflater)

        setContentView(binding.getRoot())
        // Outside touches don't close the dialog; the close and save buttons dismiss it.
        setCanceledOnTouchOutside(false)

        // Closing reports nothing to the callback, so no setting changes.
        binding.buttonClose.setOnClickListener({ v -> dismiss() })
        // A spinner left without an adapter reports -1 here, which the callback's range checks
        // skip.
        binding.buttonSave.setOnClickListener({ v ->
            presenter.onSelected(
                binding.spinnerLanguage.getSelectedItemPosition(),
                binding.spinnerCurrency.getSelectedItemPosition(),
                binding.spinnerShipping.getSelectedItemPosition()
            )

            dismiss()
        })

        // Called last, so the binding and listeners exist when the callback fills the views.
        presenter.start()
    }

    /**
     * Each adapter shows the item's toString text and hides the image slot; the three differ only
     * in item type.
     */
    private inner class CharsetAdapter : CustomSpinnerAdapter<CharsetItem> {
        constructor(context: Context, list: List<CharsetItem>) : super(
            context,
            list
        )

        override fun bindView(position: Int, textView: TextView, imageView: ImageView) {
            val item = getItem(position) as CharsetItem
            textView.setText(item.toString())
            imageView.setVisibility(View.GONE)
        }
    }

    private inner class CurrencyAdapter : CustomSpinnerAdapter<CurrencyItem> {
        constructor(context: Context, list: List<CurrencyItem>) : super(
            context,
            list
        )

        override fun bindView(
            position: Int,
            textView: TextView,
            imageView: ImageView
        ) {
            val item = getItem(position) as CurrencyItem
            textView.setText(item.toString())
            imageView.setVisibility(View.GONE)
        }
    }

    private inner class CountryAdapter : CustomSpinnerAdapter<CountryItem> {
        constructor(context: Context, list: List<CountryItem>) : super(
            context,
            list
        )

        override fun bindView(
            position: Int,
            textView: TextView,
            imageView: ImageView
        ) {
            val item = getItem(position) as CountryItem
            textView.setText(item.toString())
            imageView.setVisibility(View.GONE)
        }
    }
}
