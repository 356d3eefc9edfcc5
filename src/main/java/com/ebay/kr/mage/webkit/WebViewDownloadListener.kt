/*
 * Saves files that a WebView or page script asks to download. A data: URL is Base64-decoded and
 * written straight to the public Downloads folder before Android Q, or through MediaStore from Q
 * on. Other URLs from onDownloadStart, and http paths from callAppFileDownload, are queued with
 * the system DownloadManager along with the WebView's cookies for that URL. The id of the latest
 * queued request is kept in downloadId, and the receiver from getDownloadReceiver reports that
 * request's result to the callback only if the caller registers it for completion broadcasts.
 */
package com.ebay.kr.mage.webkit

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import com.ebay.global.gmarket.oldmage.common.Logger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.URLDecoder

class WebViewDownloadListener(
    activity: Activity,
    private val fileNamePrefix: String,
    private val listener: DownloadCallback?,
) : DownloadListener {

    /**
     * Held weakly, so get() returns null once the activity is collected, and callers must handle
     * that.
     */
    private val activityRef = WeakReference(activity)

    /**
     * Evaluated on the first read of downloadManager; if the activity is already gone then, the
     * null result stays cached for this instance.
     */
    private val downloadManagerLazy = lazy {
        activityRef.get()?.getSystemService<DownloadManager>()
    }
    /**
     * -1 means nothing is queued. Each enqueue overwrites it, so if a second download starts
     * before the first finishes, the first one's completion broadcast no longer matches and is
     * ignored.
     */
    private var downloadId: Long = -1

    fun getDownloadReceiver(): BroadcastReceiver = downloadReceiver

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action && downloadId == id) {
                val query = DownloadManager.Query().apply { setFilterById(id) }
                val cursor = downloadManager?.query(query)
                // A missing or empty cursor ends the handling with no callback.
                if (cursor == null || !cursor.moveToFirst()) {
                    return
                }
                val status =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val errorCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                // The name is the decoded last segment of the local URI, e.g.
                // ".../Download/report%201.pdf" gives "report 1.pdf".
                val fileName = URLDecoder.decode(localUri.substringAfterLast('/'), "UTF-8")

                // Any status other than successful, such as failed or paused, is reported as a
                // failure carrying the COLUMN_REASON value.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    listener?.onDownloadComplete(fileName)
                } else {
                    listener?.onDownloadFailure(fileName, "error code: $errorCode")
                }
            }
        }
    }

    private fun saveBase64Download(
        context: Context,
        url: String,
    ) {
        // Before Q, writing to public storage needs WRITE_EXTERNAL_STORAGE; if it is denied,
        // failure is reported and nothing is written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val writeExternalStoragePermission =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

            if (writeExternalStoragePermission == PackageManager.PERMISSION_DENIED) {
                listener?.onDownloadFailure()
                return
            }
        }

        // data URL 의 mime subtype 을 파일 확장자로 사용
        val fileType = url.substring(url.indexOf("/") + 1, url.indexOf(";"))
        // For "data:image/png;base64,..." the type is "png" and the name becomes
        // "<prefix>_<millis>.png".
        val fileName = "${fileNamePrefix}_${System.currentTimeMillis()}.$fileType"
        // Everything after the first comma is the payload; flag 0 is Base64.DEFAULT.
        val pureBase64Encoded = url.substring(url.indexOf(",") + 1)
        val decodedBytes: ByteArray = Base64.decode(pureBase64Encoded, 0)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val downloadPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadPath, fileName)
            // Comparing canonical paths rejects a prefix containing ".." or separators that would
            // place the file outside Downloads.
            if (!isInsideDirectory(downloadPath, file)) {
                listener?.onDownloadFailure()
                return
            }
            if (downloadPath.exists().not()) {
                downloadPath.mkdirs()
            }
            // A file that already has this name is truncated and overwritten by the stream below.
            if (!file.exists()) {
                file.createNewFile()
            }
            file.outputStream().use {
                it.write(decodedBytes)
            }
            val scanPath = file.toString()
            // The scan makes the new file visible to media queries, and the absolute path is
            // reported.
            MediaScannerConnection.scanFile(context, arrayOf(scanPath), null, null)
            listener?.onDownloadComplete(path = scanPath)
        } else {
            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(
                    MediaStore.Downloads.MIME_TYPE,
                    resolveMimeType(context, url.toUri(), fileType)
                )
            }

            // If the insert returns null, neither success nor failure is reported.
            val imageUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            imageUri?.also { uri ->
                runCatching {
                    resolver.openFileDescriptor(uri, "w")?.use { pfd ->
                        BufferedOutputStream(FileOutputStream(pfd.fileDescriptor)).apply {
                            write(decodedBytes)
                            close()
                        }
                    }
                    return@runCatching uri
                }.onSuccess { result ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Clearing IS_PENDING publishes the entry; the reported path is the
                        // content URI's path, not a file path.
                        val updateValues = ContentValues().apply {
                            put(MediaStore.Downloads.IS_PENDING, 0)
                        }
                        resolver.update(uri, updateValues, null, null)
                    }
                    listener?.onDownloadComplete(path = result.path ?: "")
                }
            }
        }
    }

    private fun enqueueFileDownload(
        strUrlPath: String,
        strUrlName: String
    ) {
        // The name is split at its first dot, so "a.b.pdf" gives name "a" and extension "b.pdf";
        // with no dot, substringAfter returns the whole string, so "report" becomes
        // "report.report".
        val fileName = URLDecoder.decode(strUrlName.substringBefore('.'), "UTF-8")
        val fileExtension = strUrlName.substringAfter('.')
        val downloadPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The same canonical-path check as for data URLs keeps the destination inside Downloads.
        if (!isInsideDirectory(downloadPath, File(downloadPath, "$fileName.$fileExtension"))) {
            listener?.onDownloadFailure()
            return
        }
        val mimeTypeMap = MimeTypeMap.getSingleton()

        val downloadRequest = DownloadManager.Request(Uri.parse(strUrlPath)).apply {
            // This returns null for an extension the map does not know, such as "b.pdf".
            setMimeType(mimeTypeMap.getMimeTypeFromExtension(fileExtension))
            // The request sends the WebView's cookies for this URL, since DownloadManager has its
            // own HTTP stack.
            addRequestHeader("cookie", CookieManager.getInstance().getCookie(strUrlPath))
            setDescription("Downloading $fileName.$fileExtension")
            setTitle("$fileName.$fileExtension")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "$fileName.$fileExtension"
            )
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        }

        // With no DownloadManager, the id becomes -1 and no completion will be matched.
        downloadId = downloadManager?.enqueue(downloadRequest) ?: -1
    }

    private fun enqueueUrlDownload(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?
    ) {
        if (url.isNullOrBlank()) return

        // The name is guessed from Content-Disposition, the URL and the MIME type; the same guess
        // is repeated for the title.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val downloadRequest = DownloadManager.Request(Uri.parse(url)).apply {
            setMimeType(mimeType)
            addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            addRequestHeader("User-Agent", userAgent)
            setDescription("Downloading $fileName...")
            setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName,
            )
        }

        downloadId = downloadManager?.enqueue(downloadRequest) ?: -1
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        val activity = activityRef.get()

        // Nothing is reported for a missing or finishing activity or a blank URL.
        if (activity == null || activity.isFinishing || url.isNullOrBlank()) return

        // Exceptions from either path are logged and reported as failure after onDownloadStart was
        // already sent. For example, "data:,abc" has no "/" or ";", so substring(0, -1) throws.
        try {
            listener?.onDownloadStart()

            if (url.startsWith("data:")) {
                saveBase64Download(activity, url)
            } else {
                enqueueUrlDownload(url, userAgent, contentDisposition, mimetype)
            }
        } catch (e: Exception) {
            Logger.error("WebViewDownloadListener", e.stackTraceToString())
            listener?.onDownloadFailure()
        }
    }

    /**
     * A type reported by DocumentFile wins; otherwise "jpeg" gives "image/jpeg" and "pdf" gives
     * "application/octet-stream".
     */
    fun resolveMimeType(
        context: Context,
        finalUri: Uri,
        fileType: String,
    ): String {
        val finalMimeType = DocumentFile.fromSingleUri(context, finalUri)?.type

        // 실제 파일의 타입을 알 수 없으면 확장자 기준으로 결정
        var mimeType = if (isImageType(fileType)) {
            "image/$fileType"
        } else {
            "application/octet-stream"
        }

        if (finalMimeType != null) {
            mimeType = finalMimeType
        }
        return mimeType
    }

    // 파일 확장자가 이미지 확장자를 포함하는지 확인
    fun isImageType(fileType: String): Boolean {
        // Matching is by substring, ignoring case, so "x-tiff" counts as an image, and so would
        // any subtype that contains "raw".
        val extensions = arrayOf("png", "jpeg", "jpg", "bmp", "raw", "tif", "tiff", "gif")
        return extensions.filter { extension ->
            fileType.contains(extension, ignoreCase = true)
        }.isNotEmpty()
    }

    private val downloadManager: DownloadManager? get() = downloadManagerLazy.value

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // The trailing separator stops a sibling such as "/storage/Downloads2/x" from passing as
        // inside "/storage/Downloads".
        val basePath = directory.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * Page script can call this method. Only paths starting with "http", which includes "https",
     * are queued; others are ignored with no callback.
     */
    @JavascriptInterface
    fun callAppFileDownload(strUrlPath: String, strUrlName: String) {
        if (strUrlPath.startsWith("http")) {
            enqueueFileDownload(strUrlPath, strUrlName)
        }
    }
}
