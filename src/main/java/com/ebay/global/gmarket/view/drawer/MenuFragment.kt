/*
 * Drives the side drawer menu: it inflates the layout, sets up a horizontal snapping item list fed
 * by an injected adapter, and asks the injected presenter for menu data on creation, on refresh
 * and on certain bus events. The presenter calls back through the view methods to switch between
 * signed-in and signed-out headers, refresh labels, and slide the list out or back. Clicks on
 * sign-in, register and user-info first send two kinds of click tracking, then open web screens
 * using URLs from the setting info. The binding exists only from onCreateView to onDestroyView,
 * and each method that touches views checks it, so calls outside that window do nothing.
 */
package com.ebay.global.gmarket.view.drawer

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ebay.global.gmarket.GlobalGmarketApplication
import com.ebay.global.gmarket.R
import com.ebay.global.gmarket.base.GMKTBaseActivity
import com.ebay.global.gmarket.base.GMKTEvent
import com.ebay.global.gmarket.base.view.GMKTBasePresenterFragment
import com.ebay.global.gmarket.databinding.SideMenuBinding
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity
import com.ebay.global.gmarket.util.traceClick
import com.ebay.global.gmarket.view.widget.recyclerview.itemanimator.ScaleItemAnimator
import com.ebay.global.gmarket.view.widget.recyclerview.snaphelper.SnapHelper
import de.greenrobot.event.EventBus
import javax.inject.Inject
import java.util.HashMap
import tracker.ActivityEventListener

class MenuFragment :
    GMKTBasePresenterFragment<MenuContract.View, MenuContract.Presenter>(),
    MenuContract.View,
    View.OnClickListener,
    ActivityEventListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views past its
     * view lifecycle; null means there is currently no view.
     */
    private var binding: SideMenuBinding? = null

    /**
     * Handed to the base class through onCreatePresenter; being lateinit, it must be injected
     * before that call or the read throws.
     */
    @Inject
    lateinit var menuPresenter: MenuContract.Presenter

    /**
     * The same instance is given to the presenter in setupPresenter and attached to the list in
     * setMenuRecyclerView, so data the presenter pushes shows up in the list.
     */
    @Inject
    lateinit var menuAdapter: MenuAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so each recreated view registers exactly
        // once.
        binding = SideMenuBinding.inflate(layoutInflater)
        EventBus.getDefault().register(this)
        return binding?.root
    }

    override fun attachMenuList() {
        // Passes false, while onRefresh, onEvent and a fresh onActivityCreated pass true.
        presenter.loadMenuData(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Labels, list and click listeners are set up before loading, so the presenter's callbacks
        // find the views ready.
        setSessionInfoView()

        setMenuRecyclerView()
        bindEvent()

        // True only on a fresh creation; after a state restore savedInstanceState is non-null and
        // the flag is false.
        presenter.loadMenuData(savedInstanceState == null)
    }

    override fun startOutAnimation(duration: Int, animatorListener: ViewPropertyAnimatorListener) {
        binding?.run {
            // Slides the list down by its own measured height plus the close button's, e.g. 300 px
            // + 48 px moves it 348 px; restoreRecyclerViewTranslatedPosition undoes this by
            // setting translationY back to 0.
            ViewCompat.animate(menuRecyclerView)
                .translationY(
                    (
                        menuRecyclerView.measuredHeight +
                            btnClose.measuredHeight
                        ).toFloat()
                )
                .setDuration(duration.toLong())
                .setInterpolator(LinearInterpolator())
                .setListener(animatorListener)
                .start()
        }
    }

    override fun onClick(v: View) {
        // Tracking runs before the activity and setting checks, so a click is tracked even when
        // nothing opens afterwards.
        onClickPDSTracking(v)
        onClickMontelenaTracking(v)

        val activity = activity ?: return

        // The close button has no branch in the when below, so after closing the drawer it reaches
        // no further action.
        if (v.id == R.id.btnClose &&
            activity is GMKTBaseActivity
        ) {
            activity.closeDrawer()
        }

        // Every target URL comes from AppUrlInfo, so if setting info, app info or URL info is
        // missing, no screen is opened.
        if (settingInfo == null ||
            settingInfo?.getAppInfo() == null ||
            settingInfo?.getAppInfo()?.AppUrlInfo == null
        ) {
            return
        }

        when (v.id) {
            R.id.menu_register ->
                LoginWebViewActivity.startInNewTask(
                    activity,
                    settingInfo?.getAppInfo()?.AppUrlInfo?.RegisterUrl
                )

            R.id.menu_sign_in ->
                LoginWebViewActivity.startInNewTask(
                    activity,
                    settingInfo?.getAppInfo()?.getLoginUrl()
                )

            // Unlike sign-in and register, which start in a new task, user-info opens a web view
            // and also closes the drawer.
            R.id.menu_user_info -> {
                WebViewActivity.openWebView(
                    activity,
                    settingInfo?.getAppInfo()?.AppUrlInfo?.MmygUrl,
                    true
                )

                if (activity is GMKTBaseActivity) {
                    activity.closeDrawer()
                }
            }
        }
    }

    /**
     * Sends map or area click tracking through the hosting GMKTBaseActivity; nothing is sent when
     * there is no view or the context is of another type.
     */
    fun onClickPDSTracking(v: View) {
        binding?.let {
            try {
                if (context != null && context is GMKTBaseActivity) {
                    if (v.getId() ==
                        R.id.menu_sign_in
                    ) {
                        val param: MutableMap<String?, String?> = HashMap<String?, String?>()
                        param["buttonType"] = "SignIn"
                        (
                            context as GMKTBaseActivity
                            ).trackClickMap(
                                "200001227",
                                "Link",
                                param
                            )
                    } else if (v
                        .getId() ==
                        R.id.menu_register
                    ) {
                        (
                            context as GMKTBaseActivity
                            ).trackClickArea(
                                "200001228",
                                "Link"
                            )
                    } else if (v.id == R.id.menu_user_info) {
                        val param: MutableMap<String?, String?> = HashMap<String?, String?>()
                        // User-info is tracked only when the session is logged in and the
                        // signed-in header is visible, with the shown user name as buttonType; an
                        // empty name sends nothing.
                        if (GlobalGmarketApplication
                            .getInstance().getSession()
                            .isLoggedIn() &&
                            it.menuSignOnView
                                .getVisibility() == View.VISIBLE
                        ) {
                            if (it
                                .menuUserInfo != null &&
                                !TextUtils.isEmpty(it.menuUserInfo.text)
                            ) {
                                param["buttonType"] =
                                    it.menuUserInfo.text as String
                                (
                                    context as GMKTBaseActivity
                                    ).trackClickMap(
                                        "200001227",
                                        "Link",
                                        param
                                    )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Tracking failures are ignored
            }
        }
    }

    /**
     * Shows the signed-out header; showLoginInfo below is the reverse and also fills in the user
     * name.
     */
    override fun hideLoginInfo() {
        binding?.run {
            menuSignOnView.setVisibility(View.GONE)
            menuSignOffView.setVisibility(View.VISIBLE)
        }
    }

    override fun showLoginInfo(userName: String) {
        binding?.run {
            menuSignOnView.setVisibility(View.VISIBLE)
            menuSignOffView.setVisibility(View.GONE)

            menuUserInfo.setText(userName)
        }
    }

    override fun attachBanners() {
        presenter.loadBannerData()
    }

    fun onRefresh() {
        presenter.loadMenuData(true)
    }

    /**
     * Routes all four clickable views to onClick, which tells them apart by view id.
     */
    fun bindEvent() {
        binding?.let {
            it.menuSignIn.setOnClickListener(this)

            it.menuRegister.setOnClickListener(this)
            it.menuUserInfo.setOnClickListener(this)
            it.btnClose.setOnClickListener(this)
        }
    }

    /**
     * Fills the header labels with texts from the session's setting info, looked up by key;
     * displayDrawerTitle sets the same four labels.
     */
    private fun setSessionInfoView() {
        binding?.let {
            val session = GlobalGmarketApplication
                .getInstance().getSession()
            it.menuWelcome
                .setText(session.getSettingInfo().getText("MOBILE_COMMON_TEXT_49"))
            it.menuSignIn
                .setText(session.getSettingInfo().getText("MOBILE_COMMON_TEXT_2"))
            it.menuSignOr
                .setText(session.getSettingInfo().getText("MOBILE_COMMON_TEXT_55"))
            it.menuRegister
                .setText(session.getSettingInfo().getText("MOBILE_COMMON_TEXT_1"))
        }
    }

    /**
     * Reports the click with a per-view tracking id; any other view, or a null one, is not traced.
     */
    private fun onClickMontelenaTracking(v: View?) {
        binding?.let {
            if (v?.getId() ==
                R.id.menu_sign_in
            ) {
                traceClick(it.menuSignIn, "200001227")
            } else if (v?.getId() == R.id.menu_user_info) {
                traceClick(it.menuUserInfo, "200002580")
            } else if (v?.getId() == R.id.menu_register) {
                traceClick(it.menuRegister, "200001228")
            }
        }
    }

    /**
     * Lays items out horizontally with a transparent divider between them, a 400 ms scale
     * animation and snapping.
     */
    private fun setMenuRecyclerView() {
        binding?.let {
            it.menuRecyclerView.setAdapter(menuAdapter)

            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.menuRecyclerView.setLayoutManager(layoutManager)

            val drawable = resources.getDrawable(R.drawable.itemview_transparent_divider)

            val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            divider.setDrawable(drawable)
            it.menuRecyclerView.addItemDecoration(divider)

            // The animator is read back and cast to set its duration, which relies on the
            // ScaleItemAnimator having just been set.
            it.menuRecyclerView.setItemAnimator(ScaleItemAnimator(1.0f))
            (
                it.menuRecyclerView.getItemAnimator() as
                    ScaleItemAnimator
                )
                .setDuration(400L)

            val snapHelper = SnapHelper(1)
            snapHelper.attach(it.menuRecyclerView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistering and dropping the binding together means later presenter calls find no view
        // and the binding guards make them do nothing.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    /**
     * True once the presenter holds cached menu data.
     */
    fun isExistMenuData(): Boolean {
        return presenter.cachedMenuData != null
    }

    override fun onCreatePresenter(): MenuContract.Presenter? {
        return menuPresenter
    }

    /**
     * Links the presenter to the adapter the list displays.
     */
    override fun setupPresenter() {
        presenter.setMvpAdapterViewAndModel(menuAdapter)
    }

    override fun updateDrawerHeader(isLoggedIn: Boolean, userName: String) {
        // With no view there is nothing to update; otherwise labels are refreshed first, then the
        // matching header is shown.
        if (binding == null) {
            return
        }
        displayDrawerTitle()
        if (isLoggedIn) {
            showLoginInfo(userName)
        } else {
            hideLoginInfo()
        }
    }

    override fun restoreRecyclerViewTranslatedPosition() {
        binding?.run {
            menuRecyclerView.setTranslationY(0f)
        }
    }

    override fun onEvent(event: GMKTEvent) {
        // For these event types the session is synced and the menu is reloaded.
        if (event.eventType == 5 ||
            event.eventType == 6 || event.eventType == 3
        ) {
            GlobalGmarketApplication
                .getInstance().getSession().syncCookies()

            presenter.loadMenuData(true)
        }
    }

    override fun displayDrawerTitle() {
        binding?.let {
            val session = GlobalGmarketApplication
                .getInstance().getSession()
            it.menuWelcome
                .setText(session.getSettingInfo().getText("MOBILE_COMMON_TEXT_49"))
            it.menuSignIn
                .setText(session.getSettingInfo().getText("MOBILE_COMMON_TEXT_2"))
            it.menuSignOr
                .setText(session.getSettingInfo().getText("MOBILE_COMMON_TEXT_55"))
            it.menuRegister
                .setText(session.getSettingInfo().getText("MOBILE_COMMON_TEXT_1"))
        }
    }

    companion object {
        /**
         * Creates the fragment with the given arguments bundle attached.
         */
        fun newInstance(args: Bundle): MenuFragment {
            val fragment = MenuFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
