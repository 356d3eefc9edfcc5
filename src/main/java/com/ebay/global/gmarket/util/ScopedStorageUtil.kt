/*
 * Decodes an image, given as a file path or a content URI, into a downsampled bitmap turned
 * upright by its EXIF orientation, then writes it to a JPEG cache file or into the shared gallery.
 * decodeRotatedBitmap is the core: it reads the orientation, opens the source twice (once for
 * bounds and the sample size, once for pixels) and rotates the result. saveImageFile feeds that
 * into saveBitmapToFile, whose target normally comes from createCacheFile. saveBitmapToGallery
 * goes through insertImageToMediaStore, and getUriFromPath maps a file path back to a gallery URI.
 * Several steps catch errors and return null or false instead of throwing.
 */
package com.ebay.global.gmarket.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.ebay.global.gmarket.oldmage.common.Logger
import com.ebay.global.gmarket.oldmage.util.UriUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

class ScopedStorageUtil {
    companion object {
        /**
         * Doubles realSize while half of either dimension, divided by it, still exceeds the limit,
         * so the result is always a power of two, and it is 1 when both sides already fit. For
         * example, 4000x3000 with a limit of 800 gives 2 and then 4, so the image is decoded at
         * 1000x750. outWidth and outHeight must already be filled by a bounds-only decode.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidthHeight: Int): Int {
            val inSizeTemp = 2
            val halfWith = options.outWidth / 2
            val halfHeight = options.outHeight / 2
            var realSize = 1
            if (options.outHeight > reqWidthHeight || options.outWidth > reqWidthHeight) {
                while (reqWidthHeight < halfHeight / realSize || reqWidthHeight < halfWith / realSize) {
                    realSize *= inSizeTemp
                }
            }
            return realSize
        }

        /**
         * 촬영한 이미지의 회전된 정보를 가져온다.
         *
         * @param context    Context
         * @param orgPhotoImagePath 원본 이미지 Path
         * @return Exif Orientation 값 (이미지를 열 수 없으면 0)
         */
        private fun readExifOrientation(context: Context, orgPhotoImagePath: String) : Int{
            var exifOrientation: ExifInterface? = null
            var inputStream: InputStream? = null
            inputStream = openInputStream(context, orgPhotoImagePath)
            if (inputStream != null) {
                exifOrientation = ExifInterface(inputStream)
                inputStream.close()
            }
            // Yields 1 when the tag is absent and 0 when the source could not be opened;
            // decodeRotatedBitmap leaves the image unrotated for both values.
            return exifOrientation?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1) ?: 0
        }

        private fun isLocalUri(path: String): Boolean {
            return path.contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.path ?: "none") || path
                .startsWith("file://")
        }

        private fun openInputStream(context: Context, path: String): InputStream? {
            return try {
                if (isLocalUri(path)) {
                    context.contentResolver.openInputStream(Uri.parse(path))
                } else {
                    FileInputStream(path)
                }
            } catch (e: Throwable) {
                null
            }
        }


        private fun rotateBitmap(bitmap: Bitmap, angle: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            val rotListBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The source bitmap is recycled here, so callers must use only the returned bitmap
            // afterwards.
            bitmap.recycle()
            return rotListBitmap
        }

        private fun saveBitmapToFile(cacheFile: File?, bitmap: Bitmap, quality: Int = 90): Boolean {
            var result: Boolean? = false
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(cacheFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                fos.close()
                result = true
            } catch (ex: Exception) {
                Logger.debug("saveBitmap", "saveBitmap error : " + ex.message)
            } finally {
                try {
                    fos?.close()
                } catch (ex: IOException) {
                    if (Logger.enabled) ex.printStackTrace()
                }
            }
            return result!!
        }

        private fun insertImageToMediaStore(context: Context, bitmap: Bitmap): Uri? {
            val resolver: ContentResolver = context.contentResolver
            val contentValues = ContentValues().apply {
                // The display name combines the current time to the second with a random number
                // from 0 to 254, which makes name clashes within the same second less likely.
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME, "MEDIA_IMG_" + SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.KOREA
                    ).format(Date()) + Random().nextInt(0xff) + ".jpg"
                )

                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

                // From Android Q on, the image goes under DCIM/GMKT_Global and is marked pending,
                // so other apps cannot see it until it has been written. It is unmarked at the end
                // of the method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        "${Environment.DIRECTORY_DCIM}/$FOLDER_NAME"
                    )
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            val uri: Uri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return null

            try {
                // Writes the JPEG at full quality. Any exception thrown while opening or writing
                // makes the method return null.
                resolver.openOutputStream(uri)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.close()
                }
                uri
            } catch (e: Throwable) {
                null
            } ?: return null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }
            return uri
        }

        /**
         * Looks the image up by its legacy _data column. If no row matches, getInt throws, and
         * that is caught, so the result is null.
         */
        fun getUriFromPath(context: Context, filePath: String?): Uri? = try {
            val cursor: Cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_data = ?", arrayOf(filePath), null
            )?: return null
            cursor.moveToNext()
            val id: Int = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
            val uri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong())
            cursor.close()
            uri
        } catch (e: Throwable) {
            null
        }

        /**
         * Below Q the file comes from UriUtils under FOLDER_NAME. From Q on it goes in the app
         * cache dir, named with the given name plus epoch seconds, so "photo" at 1234567890123 ms
         * becomes "photo1234567890.jpg".
         */
        fun createCacheFile(context: Context, imageFileName: String?): File? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return UriUtils.getExternalFile(FOLDER_NAME, imageFileName)
            } else {
                val outDir: File = context.cacheDir
                if (!outDir.exists()) outDir.mkdirs()
                val fileName = String.format("%s%d.jpg", imageFileName, Date().time / 1000)
                return File(outDir, fileName)
            }
        }

        const val FOLDER_NAME = "GMKT_Global"

        fun decodeRotatedBitmap(context: Context, filePath: String, limitSize: Int): Bitmap? {
            var bitmap: Bitmap?
            var orientation = 0

            // 촬영한 이미지의 회전된 정보를 가져온다.
            orientation = readExifOrientation(context, filePath)

            // size를 줄이기 위해 사이즈만 측정 후 촬영한 원본 이미지 Decode
            // read bitmap only the size
            val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            // The first pass decodes only the bounds, which fill outWidth and outHeight for
            // calculateInSampleSize. That is why this stream is opened before the real decode.
            openInputStream(context, filePath)?.use {
                BitmapFactory.decodeStream(it, null, options)
                options.inSampleSize = calculateInSampleSize(options, limitSize)
            }

            // 실제 이미지 Decode
            // read bitmap
            bitmap =
                openInputStream(context, filePath)?.use {
                    // Must be cleared so that the second pass allocates pixels. It reuses the same
                    // options, so the inSampleSize computed above applies here.
                    options.inJustDecodeBounds = false
                    BitmapFactory.decodeStream(it, null, options)
                } ?: return null

            // rotation if orientation info exists
            when (orientation) {
                // Only the three plain rotation values rotate the image. Any other orientation
                // value returns the bitmap as decoded.
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    bitmap = rotateBitmap(bitmap!!, 180)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    bitmap = rotateBitmap(bitmap!!, 90)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    bitmap = rotateBitmap(bitmap!!, 270)
                }
            }

            return bitmap
        }

        /**
         * Returns false when decoding fails. Any throwable from writing is logged and also turned
         * into false.
         */
        fun saveImageFile(context: Context, cacheFile: File?, filePath: String, limitSize: Int): Boolean {
            val bitmap = decodeRotatedBitmap(context, filePath, limitSize) ?: return false
            return runCatching { saveBitmapToFile(cacheFile, bitmap) }
                .onFailure { Logger.debug("makeBitmapByPath", "makeBitmapByPath error : " + it.message) }
                .getOrDefault(false)
        }

        /**
         * Returns the new gallery content URI, or null if inserting or writing failed.
         */
        fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Uri? {
            return insertImageToMediaStore(context, bitmap)
        }
    }
}
