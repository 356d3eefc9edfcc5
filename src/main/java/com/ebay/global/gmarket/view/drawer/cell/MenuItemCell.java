/*
 * A drawer row with an icon and a name. Tapping anywhere on the row sends two tracking calls and
 * then navigates according to the LinkUrl prefix. onCreateView keeps the inflated root in the view
 * field, which serves as the click target and as the view passed to view tracking. Both tracking
 * methods map the item's ResourceID, case-insensitively, to a fixed id, and each catches every
 * exception.
 */
package com.ebay.global.gmarket.view.drawer.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.common.ImageLoader;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.MontelenaExtKt;

public class MenuItemCell extends MvpListAdapter<MenuDrawerResult.MenuItem> implements View.OnClickListener {
    @InjectView(id = R.id.menu_icon)
    ImageView menuIcon;
    @InjectView(id = R.id.menu_name)
    TextView menuName;
    /**
     * Root row view set in onCreateView and read later by onClickMontelenaTracking.
     */
    View view;

    public MenuItemCell(Context context) {
        super(context);
    }

	/**
	 * Runs only when the context is a GMKTBaseActivity and ResourceID is non-empty. A ResourceID
	 * outside the list leaves eviteId empty, and it is passed to trackView as is.
	 */
	private void onClickMontelenaTracking(View view) {
		try {
			if (getContext() != null && getContext() instanceof GMKTBaseActivity) {
				if (getData() != null && !TextUtils.isEmpty(getData().ResourceID)) {
					String eviteId = "";
					if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_25"))
						eviteId = "200001234";
					else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_42"))
						eviteId = "200001229";
					else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_44"))
						eviteId = "200001230";
					else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_45"))
						eviteId = "200001231";
					else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_46"))
						eviteId = "200001232";
					else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_47"))
						eviteId = "200001233";
					else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_48"))
						eviteId = "200001235";
					// Passes the stored row root rather than the clicked view parameter.
					MontelenaExtKt.trackView(this.view,eviteId);
				}
			}
		} catch (Exception e) {
		}
	}

    @Override
    public void onClick(View view) {
        // Both tracking calls run before navigation. Any exception inside them is swallowed, so
        // navigation still proceeds.
        onClickPDSTracking(view);
        onClickMontelenaTracking(view);

        // Reads the inherited data field directly. An empty LinkUrl means a tap only triggers
        // tracking.
        if (data != null && !TextUtils.isEmpty(data.LinkUrl)) {
            //Drawer가 WebView일경우 먼저 닫는다
            if (view.getContext() instanceof WebViewActivity) {
                ((GMKTBaseActivity)view.getContext()).closeDrawer();
            }
            // The "http" prefix also matches https links, which open in WebViewActivity. Links
            // starting with "globalgmarket" go to an ACTION_VIEW intent handled by whichever
            // activity claims that scheme. Any other prefix is ignored.
            if (data.LinkUrl.startsWith("http")) {
                WebViewActivity.openWebView(getContext(), data.LinkUrl, false);
            } else if (data.LinkUrl.startsWith("globalgmarket")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(data.LinkUrl));
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Uses the same ResourceID-to-id mapping as the view tracking, but reports a click area with
     * type "Link".
     */
    public void onClickPDSTracking(View view) {
        try {
            if (getContext() != null && getContext() instanceof GMKTBaseActivity) {
                if (getData() != null && !TextUtils.isEmpty(getData().ResourceID)) {
                    String eviteId = "";
                    if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_25"))
                        eviteId = "200001234";
                    else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_42"))
                        eviteId = "200001229";
                    else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_44"))
                        eviteId = "200001230";
                    else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_45"))
                        eviteId = "200001231";
                    else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_46"))
                        eviteId = "200001232";
                    else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_47"))
                        eviteId = "200001233";
                    else if(getData().ResourceID.equalsIgnoreCase("MOBILE_COMMON_TEXT_48"))
                        eviteId = "200001235";
                    // Unlike view tracking, the click is reported only when the ResourceID matched
                    // an entry.
                    if (!TextUtils.isEmpty(eviteId)) {
                        ((GMKTBaseActivity) getContext()).trackClickArea(eviteId, "Link");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        view = inflater.inflate(R.layout.cell_menu_item, null);
        ViewInjector.inject(this, view);
        // The listener is on the whole row, so a tap on the icon or the name also counts.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void setData(MenuDrawerResult.MenuItem data) {
        super.setData(data);
        // data must be non-null here, because its fields are read without a check. An empty
        // IconUrl skips loading and leaves the icon view as it was, while the name is always set.
        if (!TextUtils.isEmpty(data.IconUrl)) {
            ImageLoader.getInstance().displayUrl(getContext(), data.IconUrl, menuIcon);
        }
        menuName.setText(data.Name);
    }
}
