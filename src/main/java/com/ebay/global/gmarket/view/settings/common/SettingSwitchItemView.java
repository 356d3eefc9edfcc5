/*
 * Renders a switch settings row through a view binding: onCreateView inflates it and registers
 * only the switch with the base click delegate, and setData fills the title, description and
 * switch state from the item.
 */
package com.ebay.global.gmarket.view.settings.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.setting.SettingSwitchItem;
import com.ebay.global.gmarket.databinding.SwitchRowBinding;

public class SettingSwitchItemView extends MvpListAdapter<SettingSwitchItem> {

    private SwitchRowBinding binding;

    public SettingSwitchItemView(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater) {
        // Kept in a field because setData runs later, once per bind, and needs these views.
        binding = SwitchRowBinding.inflate(layoutInflater);
        addMvpAdapterViewOnClickDelegate(binding.gallerySwitch);
        return binding.getRoot();
    }

    @Override
    public void setData(SettingSwitchItem data) {
        super.setData(data);

        //Title
        String title = data.title;
        // Null or empty title hides the title view; a reused row with a title shows it again.
        if(title == null || title.isEmpty()) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(data.title);
        }
        //Description
        String description = data.desc;
        // Same rule as the title: a null or empty description hides the view, and a reused row
        // shows it again.
        if(description == null || description.isEmpty()) {
            binding.description.setVisibility(View.GONE);
        } else {
            binding.description.setVisibility(View.VISIBLE);
            binding.description.setText(data.desc);
        }
        // The switch state is overwritten on every bind, so a recycled row does not keep the
        // previous item's state.
        binding.gallerySwitch.setChecked(data.isSelected);
    }

}
