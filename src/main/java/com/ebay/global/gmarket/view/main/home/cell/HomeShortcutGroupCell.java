/*
 * Shows shortcut icons in a four-column grid and hides the divider when there are none. A
 * CellAdapter builds one HomeShortcutItemCell per shortcut. Each item loads its icon. On tap it
 * opens the shortcut's link in a web view and logs an event with the item's position and name.
 * onCreateView binds the views that setData later uses, so it has to run first.
 */
package com.ebay.global.gmarket.view.main.home.cell;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CellAdapter;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.mvp.view.BaseCell;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.TrackingUtil;
import com.ebay.kr.base.annotation.ViewBinder;
import com.ebay.kr.base.annotation.ViewId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeShortcutGroupCell extends BaseCell<HomeMainResponse.ShortcutGroup> {
    @ViewId(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewId(id = R.id.horizontal_divider)
    private View divider;
    private CellAdapter<HomeMainResponse.Shortcut> adapter;

    public HomeShortcutGroupCell(Context context) {
        super(context);
        // The adapter is built in the constructor, before any view exists. It has a single view
        // type, 0, mapped to HomeShortcutItemCell.
        adapter = new CellAdapter<HomeMainResponse.Shortcut>(context) {
            @Override
            protected void initItemViewTypes() {
                addItemViewType(0, HomeShortcutItemCell.class);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only delegates to the base adapter.
                return super.onCreateViewHolder(parent, viewType);
            }
        };
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_home_shortcut_group, null);
        ViewBinder.bind(this, rootView);
        // Four columns per row, so six shortcuts fill a row of four and a row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void setData(HomeMainResponse.ShortcutGroup data) {
        super.setData(data);
        if (data.list.isEmpty()) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        // Replaces the whole list and redraws every item; no partial updates are made.
        adapter.setDataList(data.list);
        adapter.notifyDataSetChanged();
    }

    /**
     * One grid item; the cell itself handles clicks on its whole root view.
     */
    public static class HomeShortcutItemCell extends BaseCell<HomeMainResponse.Shortcut> implements View.OnClickListener {
        @ViewId(id = R.id.icon_shortcut)
        private ImageView iconShortcut;
        private View itemView;

        public HomeShortcutItemCell(Context context) {
            super(context);
        }

        @Override
        public void setData(HomeMainResponse.Shortcut data, List payloads) {
            super.setData(data, payloads);
            displayImage(data.ImageUrl, iconShortcut);
        }

        @Override
        public void onClick(View v) {
            // Taps that arrive before data is bound are ignored.
            if (getData() != null) {
                HomeMainResponse.Shortcut shortcut = getData();
                // The link opens before the logging check, so it opens even when the context is
                // not a GMKTBaseActivity.
                WebViewActivity.openUrl(getContext(), shortcut.LinkUrl, true);

                if (getContext() != null && getContext() instanceof GMKTBaseActivity) {
                    // asn is reported one higher than getPosition().
                    String asn = String.valueOf(getPosition() + 1);
                    Map<String, String> map = new HashMap<>();
                    map.put("asn", asn);
                    map.put("serviceName", shortcut.Name);
                    ((GMKTBaseActivity) getContext()).logEvent("200001014", "Link", map);
                    TrackingUtil.trackClick(v, "200001014", data);
                }

            }
        }

        @Override
        public View onCreateView(Context context, LayoutInflater inflater) {
            itemView = inflater.inflate(R.layout.layout_home_shortcut_item, null);
            ViewBinder.bind(this, itemView);
            // Only on versions before Android 6.0 (API 23) is the icon's background set from code.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                iconShortcut.setBackgroundResource(R.drawable.shape_home_shortcut_icon_bg);
            }
            // The whole item, not just the icon, receives the tap.
            itemView.setOnClickListener(this);
            return itemView;
        }
    }
}
