/*
 * Shows the home feed as a two-column RecyclerView inside a pull-to-refresh layout; setupPresenter
 * hands the injected adapter to the injected presenter, which fills it. Loads start in
 * onActivityCreated, on a swipe, on several app events and when MainActivity calls refresh, and
 * the presenter reports back through showLoadingSuccess or showLoadingFailure, which stop the
 * spinner. While its view exists, the fragment is registered on the EventBus and with the favorite
 * sync manager, and each favorite update redraws the whole list. Scrolling toggles the host's
 * bottom view and allows pull-to-refresh only at the very top.
 */
package com.ebay.global.gmarket.view.main.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.FavoriteSyncManager;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.view.GMKTBasePresenterFragment;
import com.ebay.global.gmarket.data.main.FavoriteListResult;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.view.main.home.HomeContract.HomeContractPresenter;
import com.ebay.global.gmarket.view.main.home.HomeContract.HomeContractView;
import com.ebay.global.gmarket.view.main.home.popup.LayerPopupPresenterImpl;
import com.ebay.global.gmarket.view.main.home.popup.PopupDialog;

import de.greenrobot.event.EventBus;
import tracker.ActivityEventListener;

import java.util.HashMap;

import javax.inject.Inject;

public class HomeFragment extends GMKTBasePresenterFragment<HomeContractView, HomeContractPresenter> implements HomeContractView, FavoriteSyncManager.FavoriteListener, SwipeRefreshLayout.OnRefreshListener, ActivityEventListener {
    /**
     * Bound by ViewInjector.inject in onCreateView, so this and recyclerView are null before that
     * call.
     */
    @InjectView(id = R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @InjectView(id = R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled by HomeFragmentMembersInjector together with the adapter; onCreatePresenter and
     * setupPresenter use both as they are.
     */
    @Inject
    HomeContractPresenter presenter;

    @Inject
    HomeAdapter adapter;

    /**
     * A single listener instance, added in setupRecyclerView each time a view is created.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // While the list is scrolled no further than getScrollTopVisiblePosition() pixels, the
            // host's bottom view is hidden. With a threshold of 300, for example, an offset of 250
            // hides it and 301 shows it.
            if (recyclerView.computeVerticalScrollOffset() <= getScrollTopVisiblePosition()) {
                getBaseActivity().hideBottomView();
            } else {
                getBaseActivity().showBottomView();
            }

            // Pull-to-refresh is allowed only at an offset of exactly 0, so a downward swipe in
            // the middle of the list scrolls instead of refreshing.
            if (recyclerView.computeVerticalScrollOffset() == 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        }
    };

    /**
     * Registers for favorite updates and requests a refresh at once, so onFavoriteItemsLoaded can
     * redraw the list; a null manager skips both steps.
     */
    private void registerCartListener() {
        if (GlobalGmarketApplication.getInstance().getFavoriteSyncManager() != null) {
            GlobalGmarketApplication.getInstance().getFavoriteSyncManager().addListener(this);
            GlobalGmarketApplication.getInstance().getFavoriteSyncManager().refresh();
        }
    }

    private void setupRecyclerView() {
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_fade_animation);

        // Two spans per row: type 3 items take one span each, so two sit side by side, and every
        // other type takes both spans, a full row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) != HomeAdapter.VIEW_TYPE_BANNER) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Six density-independent pixels, converted to pixels once when the decoration is
            // created.
            int spacing = ComponentProvider.getInstance().getDeviceInfo().dpToPx(6.0F);

            int spanCount = 2;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

                // Full-width rows get no offsets; only the half-width type 3 items are spaced.
                if (adapter.getItemViewType(position) != HomeAdapter.VIEW_TYPE_BANNER) {
                    outRect.top = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.top = spacing;
                    // Outer edges get the full spacing and each side of the middle gap gets half.
                    // With spacing 18 px, column 0 gets left 9*2=18 and right 9*1=9, and column 1
                    // gets left 9 and right 18. The division happens first, so an odd spacing such
                    // as 9 gives halves of 4.
                    outRect.left = spacing / spanCount * (spanCount - column);
                    outRect.right = spacing / spanCount * (column + 1);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        // The layout animation is scheduled here, so it plays when the list is first laid out.
        recyclerView.setLayoutAnimation(animation);
        recyclerView.scheduleLayoutAnimation();
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void setupSwipeRefresh() {
        refreshLayout.setColorSchemeResources(R.color.theme_main);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * args may be null, and MainActivity passes null.
     */
    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Any favorite change redraws every row; the map itself is not read here.
     */
    @Override
    public void onFavoriteItemsLoaded(HashMap<String, FavoriteListResult.FavoriteItem> favoriteItemsMap) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingFailure() {
        // Failure shows the error layout, stops the swipe spinner and marks the screen as needing
        // a refresh; showLoadingSuccess reverses the layout and the flag.
        showLoadingFailureLayout();
        refreshLayout.setRefreshing(false);
        setRequireRefresh(true);
        hideLoadingProgress();
    }

    @Override
    public void onFavoriteListFailed() {

    }

    @Override
    public void showLoadingSuccess() {
        hideLoadingFailureLayout();
        refreshLayout.setRefreshing(false);
        setRequireRefresh(false);
        hideLoadingProgress();
    }

    /**
     * 최상단으로 스크롤한다.
     */
    @Override
    public void goTop() {
        // Does nothing while recyclerView is still unbound.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void scheduleBadgeRefresh() {
        // A Handler created with no arguments uses the calling thread's looper; favorites refresh
        // 250 ms after this call.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GlobalGmarketApplication.getInstance().getFavoriteSyncManager() != null) {
                    GlobalGmarketApplication.getInstance().getFavoriteSyncManager().refresh();
                }
            }
        }, 250);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new fragment passes true as useIfModifed, and a restored one passes false.
        getPresenter().loadData(savedInstanceState == null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes in the XML are not
        // applied. Injection must come before the setup calls, which use refreshLayout and
        // recyclerView.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ViewInjector.inject(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists; the two calls have to move together.
        EventBus.getDefault().register(this);
        registerCartListener();
        setupSwipeRefresh();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations made in onCreateView.
        EventBus.getDefault().unregister(this);
        if (GlobalGmarketApplication.getInstance().getFavoriteSyncManager() != null) {
            GlobalGmarketApplication.getInstance().getFavoriteSyncManager().removeListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onEvent(GMKTEvent event) {
        // Base handling runs first, and cookies are synced for every event type. Types 1, 2, 3, 5
        // and 6 refresh the header's listing text and reload the list; the cast assumes the host
        // is a GMKTBaseActivity.
        super.onEvent(event);
        GlobalGmarketApplication.getInstance().getSession().syncCookies();
        switch (event.eventType) {
        case 5:
        case 6:
        case 1:
        case 2:
        case 3:
            ((GMKTBaseActivity) getActivity()).getAppHeader().refreshListingText();
            getPresenter().loadData(true);
            break;
        }
    }

    public void onPageLoadFinished() {
        
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // A swipe always reloads with true, the same as the listed events.
        getPresenter().loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected HomeContractPresenter onCreatePresenter() {
        return presenter;
    }

    @Override
    protected void setupPresenter() {
        // Hands the injected adapter to the presenter as both view and model, which is how loaded
        // data reaches the list.
        getPresenter().setMvpAdapterViewAndModel(adapter);
    }

    @Override
    public void showLayerPopup(HomeMainResponse.LayerPopupBanner layerPopupBanner) {
        // The popup presenter gets the dialog, the banner and the presenter's data source; no
        // reference to it is kept here, and the dialog is shown right away.
        PopupDialog dialog =  new PopupDialog(getActivity());
        new LayerPopupPresenterImpl(dialog, layerPopupBanner, getPresenter().getMvpDataSource());
        dialog.show();
    }
}
