package com.ebay.kr.candidate.mvvm

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ebay.kr.candidate.mvvm.data.LoadState
import com.ebay.kr.candidate.mvvm.data.UiResult
import com.ebay.kr.candidate.mvvm.viewmodel.ListViewModel

/**
 * 목록 화면을 다루는 프래그먼트를 작성할 때 활용할 기본 클래스입니다.
 *
 * @Adapter RecyclerView 에서 사용될 어댑터 타입
 * @VM Fragment 에서 사용될 ViewModel 타입
 * @recyclerViewId RecyclerView 인스턴스에 대한 ID, 생략시 목록으로 처리하지 않습니다.
 * @refreshLayoutId SwipeRefreshLayout 인스턴스에 대한 ID, 생략시 스와이프 기능으로 동작하지 않습니다.
 */
abstract class MvvmListFragment<Adapter : RecyclerView.Adapter<*>, VM : ViewModel>(
    @LayoutRes private val layoutResId: Int,
    @IdRes private val recyclerViewId: Int? = null,
    @IdRes private val refreshLayoutId: Int? = null,
    @IdRes private val placeholderViewId: Int? = null
) : Fragment() {

    /**
     * 프래그먼트에서 ViewModel 과 동일한 생명 주기를 가집니다.
     * 목록을 표현하는 어댑터를 작성하고 반환해 주어야 합니다.
     */
    protected abstract fun createAdapter(): Adapter

    /**
     * 목록의 컬럼 길이를 결정합니다.
     */
    protected abstract val columnCount: Int

    /**
     * 프래그먼트와 생명 주기가 동일한 ViewModel을 제작하고 반환하도록 합니다.
     */
    protected abstract fun createViewModel(): VM

    /**
     * 어댑터 클래스 변수
     */
    protected val adapter by lazy(this::createAdapter)

    /**
     * ViewModel 클래스 변수
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    val viewModel by lazy(this::createViewModel)

    /**
     * SwipeRefreshLayout 인스턴스를 참조하는 변수
     */
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * RecyclerView 인스턴스를 참조하는 변수
     */
    var recyclerView: RecyclerView? = null
        protected set

    /**
     * placeholderViewId 로 참조 가능한 view를 참조하는 변수
     */
    protected var placeholderView: View? = null

    /**
     * 필요시점에 프래그먼트에서 뷰 모델에 대한 초기 데이터를 로드하도록 합니다.
     */
    protected abstract fun loadInitialData()

    /**
     * 메시지를 표시할 때 호출됩니다.
     * @param message 뷰 모델이 리턴한 메시지가 여기에 담깁니다.
     */
    protected open fun showMessage(message: String?) {}

    private fun initSwipeRefresh(view: View) {
        val refreshId = refreshLayoutId ?: return
        // Without a ListViewModel there is no result to follow, so the swipe layout is left unset.
        val viewModel = viewModel as? ListViewModel ?: return

        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout?>(refreshId)?.apply {
            // The spinner shows only while the result equals the loading value; success, failure
            // and any other state hide it.
            viewModel.uiResult.observe(viewLifecycleOwner, Observer { isRefreshing = it == UiResult.loading() })
            setOnRefreshListener { viewModel.refresh(true) }
            setOnChildScrollUpCallback { _, child ->
                ((child as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.run {
                    // Returning true means the list can still scroll up, which blocks the
                    // pull-to-refresh gesture. Refresh is allowed only when item 0 is the first
                    // visible item and its top sits exactly at 0; any other layout manager, or a
                    // missing view, keeps blocking it.
                    findFirstVisibleItemPosition().takeIf { it == 0 }?.let { findViewByPosition(it) }?.run { top != 0 } ?: true
                } ?: true
            }
        }
    }

    private fun initRecyclerView(view: View) {
        val recyclerViewId = this.recyclerViewId ?: return
        recyclerView = view.findViewById<RecyclerView?>(recyclerViewId)?.apply {
            layoutManager = if (columnCount <= 1) object : LinearLayoutManager(context) {
                // Returning false stops the linear list from scrolling by itself to bring a
                // focused child, such as an input field, fully on screen.
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean) = false
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean) = false
            } else GridLayoutManager(context, columnCount)
            adapter = this@MvvmListFragment.adapter
        }
        (viewModel as? ListViewModel)?.uiResult?.observe(viewLifecycleOwner) {
            when (it?.state) {
                LoadState.SUCCESS -> {
                    placeholderView?.visibility = View.GONE
                    recyclerView?.visibility = View.VISIBLE
                }
                LoadState.FAILED -> {
                    placeholderView?.visibility = View.VISIBLE
                    // The list is hidden only when a placeholder exists to take its place; without
                    // one it stays visible so the screen is never left blank.
                    recyclerView?.visibility = placeholderView?.run { View.GONE } ?: View.VISIBLE
                    showMessage(it.message)
                }
                else -> Unit
            }
        }
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadInitialData()
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned view itself.
        val view = inflater.inflate(layoutResId, container, false)
        // The placeholder is looked up before the list is set up, because the result observer
        // switches between the two views.
        placeholderViewId?.let { placeholderView = view.findViewById<View?>(it) }
        initSwipeRefresh(view)
        // The swipe setup runs before the list setup, yet its scroll check only reads the child
        // when a gesture starts, so this order has no effect on it.
        initRecyclerView(view)
        return view
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is detached here to let the old view
        // tree be released.
        recyclerView?.adapter = null
        swipeRefreshLayout = null
        recyclerView = null
        placeholderView = null
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        (viewModel as? ListViewModel)?.load()
    }
}
