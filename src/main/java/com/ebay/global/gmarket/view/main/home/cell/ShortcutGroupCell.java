/*
 * List cell that shows a ShortcutGroup's shortcuts in a four-column grid. The constructor builds
 * an inner list adapter that renders every shortcut with ShortcutCell. onCreateView injects the
 * views and attaches the grid layout manager and the adapter, and setData switches the divider
 * view and hands the list to the adapter. Each ShortcutCell shows its icon and, on click, opens
 * the shortcut's link. When the context is a GMKTBaseActivity, it also records a click with the
 * 1-based position and the shortcut name.
 */
package com.ebay.global.gmarket.view.main.home.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.BaseMvpListAdapter;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.MontelenaExtKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortcutGroupCell extends MvpListAdapter<HomeMainResponse.ShortcutGroup> {
    /**
     * emptyView holds the shortcut_group_divider view; setData hides it when the group has no
     * shortcuts and shows it otherwise.
     */
    @InjectView(id = R.id.shortcut_group_divider)
    private View emptyView;

    @InjectView(id = R.id.shortcut_list)
    private RecyclerView recyclerView;

    private BaseMvpListAdapter<HomeMainResponse.Shortcut> adapter;

    public ShortcutGroupCell(Context context) {
        super(context);
        // The adapter is built in the constructor, so it already exists when onCreateView attaches
        // it to the RecyclerView.
        adapter = new BaseMvpListAdapter<HomeMainResponse.Shortcut>(context) {
            @Override
            protected void initItemViewTypes() {
                // There is one view type, 0, so every shortcut is rendered by ShortcutCell.
                addItemViewType(0, ShortcutCell.class);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only delegates to the parent implementation.
                return super.onCreateViewHolder(parent, viewType);
            }
        };
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.home_cell_shortcut_group, null);
        ViewInjector.inject(this, view);
        // Four columns: for example, 6 shortcuts lay out as a row of 4 and a row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void setData(HomeMainResponse.ShortcutGroup data) {
        super.setData(data);
        if(data.list.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // The adapter takes the group's list, and the following notify redraws the whole grid.
        adapter.setDataList(data.list);
        adapter.notifyDataSetChanged();
    }

    public static class ShortcutCell extends MvpListAdapter<HomeMainResponse.Shortcut> implements OnClickListener {
        private View root;

        @InjectView(id = R.id.shortcut_icon)
        private ImageView icon;

        public ShortcutCell(Context context) {
            super(context);
        }

        @Override
        public View onCreateView(Context context, LayoutInflater inflater) {
            root = inflater.inflate(R.layout.home_cell_shortcut, null);
            ViewInjector.inject(this, root);
            // The whole shortcut view is the click target, not just the icon.
            root.setOnClickListener(this);
            return root;
        }

        @Override
        public void setData(HomeMainResponse.Shortcut data, int position, List payloads) {
            // onClick later reads the item back through getData and its index through getPosition.
            super.setData(data, position, payloads);
            displayImage(data.ImageUrl, icon);
        }

        @Override
        public void onClick(View v) {
            if (getData() == null) {
                return;
            }
            HomeMainResponse.Shortcut item = getData();
            // Navigation happens before tracking and runs even when the context is not a
            // GMKTBaseActivity.
            WebViewActivity.openWebView(getContext(), item.LinkUrl, true);

            if (getContext() != null && getContext() instanceof GMKTBaseActivity) {
                // asn is the 1-based grid position; the first shortcut is reported as "1".
                String asn = String.valueOf(this.getPosition() + 1);
                Map<String, Object> params = new HashMap<>();
                params.put("asn", asn);
                params.put("serviceName", item.Name);
                ((GMKTBaseActivity) getContext()).trackClickMap("200001014", "Link", params);

                // trackView receives the tapped view, the same event code and the cell's bound
                // data.
                MontelenaExtKt.trackView(v, "200001014", data);
            }
        }
    }
}
