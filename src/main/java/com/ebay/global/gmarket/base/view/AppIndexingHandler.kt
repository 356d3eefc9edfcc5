/*
 * Routes incoming http or https links to the in-app web view. handleDeepLink lowercases the URI,
 * matches its path, checks for that path's required query parameters and hands a WebViewActivity
 * intent to launchIntent. launchIntent then picks how to start it, based on whether the caller is
 * a task-root activity.
 */
package com.ebay.global.gmarket.base.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.ebay.global.gmarket.oldmage.common.Logger
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity
import java.util.Locale

object AppIndexingHandler {

    private fun isHttpScheme(uri: Uri?): Boolean {
        return when (uri?.scheme) {
            "http", "https" -> true
            else -> false
        }
    }

    private fun launchIntent(context: Context, intent: Intent) {
        // For a task-root activity, the intent is started with the parent activities declared for
        // it in the manifest, and both extras mark that case for the target.
        if (context is Activity && context.isTaskRoot) {
            intent.putExtra("IS_OPEN_WITH_TASK_ROOT", true)
            intent.putExtra("HAS_NEXT_ACTIVITY", true)
            TaskStackBuilder.create(context).addNextIntentWithParentStack(intent).startActivities()
            Logger.debug("GMKTAppIndexingHandler", "[AppIndexing] Intent is Detected, it will be root activity")
        } else {
            context.startActivity(intent)
            Logger.debug("GMKTAppIndexingHandler", "[AppIndexing] Intent is Detected, it is NOT root activity")
        }
    }

    fun handleDeepLink(context: Context, uri: Uri?): Boolean {

        // A null URI has no scheme, so it returns false here.
        if (!isHttpScheme(uri)) return false

        // Only item and category list links with the expected query parameters open the web view
        val wvUrl : String = uri.toString().lowercase(Locale.getDefault())
        val removeUrlParam: Uri = Uri.parse(wvUrl)
        when (removeUrlParam.path) {
            "/item" -> {
                if (removeUrlParam.getQueryParameter("goodscode").orEmpty().isNotEmpty()) {
                    launchIntent(context, WebViewActivity.newIntent(context, wvUrl, false, false))
                }
            }
            "/category/list" -> {
                if (removeUrlParam.getQueryParameter("lcid").orEmpty().isNotEmpty() ||
                    removeUrlParam.getQueryParameter("mcid").orEmpty().isNotEmpty() ||
                    removeUrlParam.getQueryParameter("scid").orEmpty().isNotEmpty()) {
                    launchIntent(context, WebViewActivity.newIntent(context, wvUrl, false, false))
                }
            }
            else -> return false
        }

        return true
    }
}
