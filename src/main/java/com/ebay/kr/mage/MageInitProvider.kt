/*
 * Uses the content provider lifecycle as a start-up hook: when the platform creates the provider,
 * onCreate hands the application context to the DI and data-layer initializers. The provider
 * serves no data, and its query, getType, insert, delete and update return null or zero.
 */
package com.ebay.kr.mage

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.ebay.kr.mage.arch.data.ArchDataInitializer
import com.ebay.kr.mage.di.DiInitializer

class MageInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The cast requires the provider's context to be an Application, or it throws
        // ClassCastException; DiInitializer runs before ArchDataInitializer.
        DiInitializer.initialize(context as Application)
        ArchDataInitializer.initialize(context as Application)
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int {
        return 0
    }
}
