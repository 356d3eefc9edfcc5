/*
 * Base SpinnerAdapter over a fixed list; subclasses supply bindView, which fills a title TextView
 * and a checker ImageView for a position. The closed spinner and the drop-down rows both go
 * through getDropDownView. That method inflates setting_spinner_view and calls bindView, so both
 * use the same layout and binding.
 */
package com.ebay.global.gmarket.view.settings.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.ebay.global.gmarket.R;

import java.util.List;

public abstract class CustomSpinnerAdapter<T> implements SpinnerAdapter {

    @NotNull
    private final List<T> items;

    @NotNull
    private final LayoutInflater inflater;

    public CustomSpinnerAdapter(@NotNull Context context, @NotNull List<? extends T> items) {

        // The list is kept as given and is only read here, which lets callers pass a list of any
        // subtype of T.
        this.items = (List<T>) items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Called once for each view built; implementations set the text and checker image for the item
     * at position.
     */
    public abstract void bindView(int position, @NotNull TextView textView, @NotNull ImageView imageView);

    /**
     * Observers are dropped, so changes to the backing list are not announced to the spinner.
     */
    @Override
    public void registerDataSetObserver(@Nullable DataSetObserver observer) {
        // Do nothing
    }

    @Override
    public void unregisterDataSetObserver(@Nullable DataSetObserver observer) {
        // Do nothing
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0 and hasStableIds returns false, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @NotNull
    @Override
    public View getView(int position, @Nullable View convertView, @Nullable ViewGroup parent) {

        // Delegates so the selected view uses the same layout and binding as a drop-down row.
        return getDropDownView(position, convertView, parent);

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @NotNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @Nullable ViewGroup parent) {

        // Each row, the closed spinner's too, gets a fresh view, so rows do not overwrite one
        // another; convertView is not reused.
        View dropDownView = inflater.inflate(R.layout.setting_spinner_view, parent, false);

        // Both ids must exist in setting_spinner_view; bindView receives these views as found.
        TextView textView = (TextView) dropDownView.findViewById(R.id.tvTitle);
        ImageView imageView = (ImageView) dropDownView.findViewById(R.id.imgChecker);

        bindView(position, textView, imageView);

        return dropDownView;

    }

}
