/*
 * Shows a web page in a WebFragment and links that page to native screens. Sign-in URLs go to a
 * separate login activity, and the page reloads or redirects when that activity returns. Image
 * requests from the page open a source dialog, pass a permission or agreement check, and launch
 * the camera or gallery. Each result comes back through onActivityResult, where the saved upload
 * type picks one of three routes: one of two multipart upload tasks, or the WebView file chooser
 * callback. Upload results reach the page through a loaded javascript: URL that calls the callback
 * name the page supplied.
 */
package com.ebay.global.gmarket.ui.activity.web;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.MultipartPoster;
import com.ebay.global.gmarket.api.UrlManager;
import com.ebay.global.gmarket.base.GMKTBaseActivity;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.SavedField;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionActivity;
import com.ebay.global.gmarket.oldmage.common.permission.PermissionRequester;
import com.ebay.global.gmarket.oldmage.util.UriUtils;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.util.ActivityNavigator;
import com.ebay.global.gmarket.util.CommonUtils;
import com.ebay.global.gmarket.util.ScopedStorageUtil;
import com.ebay.global.gmarket.view.settings.main.PushAlertDialog;
import de.greenrobot.event.EventBus;
import progress.ProgressListener;
import tracker.ActivityEventListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WebViewActivity extends GMKTBaseActivity implements ActivityEventListener {
    /**
     * Intent extra key for the URL to load; onCreate reads it only on first creation, and
     * onNewIntent reads it for each new delivery.
     */
    public static final String WEB_URL = "WEB_URL";
    public static final String WEB_REFERRER = "WEB_REFERRER";
    /**
     * Boolean extra; when true, onNewIntent clears the fragment's history before loading the new
     * URL. newIntent stores its isClearHistory argument under this key.
     */
    public static final String REUSE_FLAG = "REUSE_FLAG";

    /**
     * Upload types compared in onActivityResult to choose where a picked image goes; both upload
     * tasks reset imageUploadType to -1 when they finish.
     */
    public static final int SOKUM_UPLOAD_TYPE = 2;
    public static final int BAMBOO_UPLOAD_TYPE = 3;
    public static final int FILE_CHOOSER_UPLOAD_TYPE = 4;

    private static final String IMAGE_MIME = "image/*";
    private static final String APPLICATION_MIME = "application/*";
    private static final String VIDEO_MIME = "video/*";

    /**
     * Created and attached in onCreate; back handling, result handling and both upload tasks call
     * it without a null check.
     */
    private WebFragment webFragment;
    private WebFragment popupFragment;

    @InjectView(id = R.id.fragment_container)
    View fragmentContainer;
    @InjectView(id = R.id.popup_container)
    View popupContainer;

    /**
     * Fields tagged SavedField hold the pending-upload state across the trip to the camera or
     * gallery activity: the dialog's type and callback, the camera's output file path, and the
     * extra form values for the Bamboo upload.
     */
    @SavedField(name = "homeUrl")
    String homeUrl;
    @SavedField(name = "imageUploadType")
    int imageUploadType;
    @SavedField(name = "imageFile")
    String imageFile;
    @SavedField(name = "imageUploadExtraParams")
    Map<String, String> imageUploadExtraParams; // 가변 파라미터가 필요한 변수
    @SavedField(name = "imageCallback")
    String imageCallback;

    private Uri pendingCameraUri = null;

    /**
     * Holds at most one pending WebView file chooser callback; deliverFileChooserResult invokes it
     * and then nulls it, so one callback never receives two values.
     */
    private ValueCallback<Uri[]> filePathCallback = null;

    /**
     * Starts with an empty map so BambooImageUploadTask's get calls return null instead of failing
     * when no extra parameters were ever supplied.
     */
    public WebViewActivity() {
        imageUploadExtraParams = new HashMap<>();
    }

    private String getAcceptedMimeType(WebChromeClient.FileChooserParams params) {
        if (params == null || params.getAcceptTypes() == null) {
            return IMAGE_MIME;
        }
        List<String> accepts = Arrays.asList(params.getAcceptTypes());
        if (accepts.contains(VIDEO_MIME)) {
            return VIDEO_MIME;
        }
        else if (accepts.contains(APPLICATION_MIME)) {
            return APPLICATION_MIME;
        }
        return IMAGE_MIME;
    }

    /**
     * Builds the same extras as openWebView's non-login branch but skips the signing-URL check.
     * SINGLE_TOP lets an instance already on top take the URL through onNewIntent instead of
     * stacking a new one.
     */
    public static Intent newIntent(Context context, String url, boolean isClearHistory, boolean isSingleTop) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(REUSE_FLAG, isClearHistory);
        if (isSingleTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    @Override
    public void onEvent(GMKTEvent event) {
    }

    private WebFragment getWebFragment() {
        return webFragment;
    }

    // escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJsString(String value) {
        // Backslashes are escaped first so the escapes added afterwards are not doubled. For
        // example, it's becomes it\'s, and a line break becomes the two characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * The returned intent always comes back under REQUEST_CODE_GALLERY; the pre-33 branch uses
     * ACTION_PICK on the images content type.
     */
    private Intent createPhotoPickerIntent() {
        Intent intent;
        // android 13(Tiramisu) 버전부터 photopicker 사용
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES, null);
            intent.setType(IMAGE_MIME);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        }
        return intent;
    }

    /**
     * Click listener for the source dialog built in showImageSourceDialog. Index 0 (the first
     * option text) takes the camera path, and any other index goes to dispatchImagePick.
     */
    private static final class ImageSourceChooser implements DialogInterface.OnClickListener {
        final WebViewActivity activity;
        final int type;
        final String callback;

        ImageSourceChooser(WebViewActivity activity, int type, String callback) {
            this.activity = activity;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
                String[] permissions;
                // The permission set shrinks with the API level: 33 and up asks for camera only,
                // 29 to 32 adds read storage, and older versions also add write storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{android.Manifest.permission.CAMERA};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissions = new String[]{
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                } else {
                   permissions = new String[]{
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                }

                activity.requestPermissions(permissions, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        File file = ScopedStorageUtil.Companion.createCacheFile(activity, "gg");
                        activity.imageUploadType = type;
                        activity.imageCallback = callback;
                        activity.imageFile = file.getAbsolutePath();
                        activity.setPendingCameraUri(Uri.fromFile(file));
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity.getApplicationContext(), "com.ebay.global.gmarket.provider", file));
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        }
                        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }

                    @Override
                    public void onDenied(int requestCode, String[] permissions) {
                        CommonUtils.requestPermissions(activity, permissions);
                    }
                });
            } else {
                activity.dispatchImagePick(type, callback);
            }
        }
    }

    private void setPendingCameraUri(Uri uri) {
        pendingCameraUri = uri;
    }

    /**
     * Both gallery routes end here. The type and callback are recorded so that onActivityResult
     * can route the chosen image.
     */
    private void startImagePicker(int type, String callback) {
        imageUploadType = type;
        imageCallback = callback;
        startActivityForResult(createPhotoPickerIntent(), REQUEST_CODE_GALLERY);
    }

    /**
     * Cancelling the dialog answers any pending file chooser with null, because the WebView waits
     * until its callback receives a value.
     */
    private void onSettingsDialogCancelled(DialogInterface dialog) {
        deliverFileChooserResult(null);
    }

    /**
     * The API 33+ photo picker needs no storage permission, so that route checks the push-alert
     * agreement instead; older versions first request storage access.
     */
    private void dispatchImagePick(int type, String callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickImageAfterLoginCheck(type, callback);
        } else {
            requestStoragePermissionThenPick(type, callback);
        }
    }

    private void requestStoragePermissionThenPick(int type, String callback) {
        String[] permissions;
        // From API 29 only read access is requested; before that, write access is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        requestPermissions(permissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                startImagePicker(type, callback);
            }

            @Override
            public void onDenied(int requestCode, String[] permissions) {
                CommonUtils.requestPermissions(WebViewActivity.this, permissions);
            }
        });
    }

    /**
     * When the agreement flag is already set, the picker opens at once. Otherwise PushAlertDialog
     * appears; only the positive action sets the flag and opens the picker, and the negative
     * action does nothing.
     */
    private void pickImageAfterLoginCheck(int type, String callback) {
        if (GlobalGmarketApplication.getInstance().isPushAlertAgreed()) {
            startImagePicker(type, callback);
        } else {
            PushAlertDialog.create(this,
                    (dialog, which) -> onSettingsAgreed(type, callback, dialog, which),
                    WebViewActivity::ignoreDialogClick,
                    null).show();
        }
    }

    /**
     * Storing the agreement means later picks skip the dialog.
     */
    private void onSettingsAgreed(int type, String callback, DialogInterface dialog, int which) {
        GlobalGmarketApplication.getInstance().setPushAlertAgreed(true);
        startImagePicker(type, callback);
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * The URL goes to LoginWebViewActivity only when the setting info, its app info and
     * isSigningUrl all confirm it is a signing URL. If the settings are not loaded yet, the URL
     * opens as an ordinary page. In this class the login result is handled by the
     * REQUEST_CODE_LOGIN branch of onActivityResult.
     */
    public static void openWebView(Context context, final String url, final boolean isClearWebHistory) {
        if (GlobalGmarketApplication.getInstance().getSettingInfo() != null &&
                GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo() != null &&
                GlobalGmarketApplication.getInstance().getSettingInfo().getAppInfo().isSigningUrl(url)) {
            Intent intent = new Intent(context, LoginWebViewActivity.class);
            intent.putExtra("WEB_URL", url);
            ActivityNavigator.startPushActivityForResult(context, intent, REQUEST_CODE_LOGIN);
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WEB_URL, url);
            intent.putExtra(REUSE_FLAG, isClearWebHistory);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityNavigator.startPushActivity(context, intent);
        }
    }

    /**
     * Sets neither SINGLE_TOP nor the reuse flag, so the intent asks for a fresh instance;
     * new-window handling uses this to open popup URLs in their own screen.
     */
    public static void openUrl(Context context, final String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        ActivityNavigator.startPushActivity(context, intent);
    }

    /**
     * 새 창열기 핸들러
     */
    protected void setNewWindowHandler() {
        // 새 창 열기 오버라이딩
        webFragment.setOnCreateWindowHandler(new WebFragment.OnCreateWindowHandler() {
            @Override
            public void handleCreateWindow(Message msg) {
                final WebView newWebView = new WebView(getApplicationContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.stopLoading();
                        WebViewActivity.openUrl(WebViewActivity.this, url);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
                transport.setWebView(newWebView);
                msg.sendToTarget();
            }
        });
    }

    /**
     * Hides the popup container and destroys the popup's WebView. Exceptions are swallowed so back
     * navigation still proceeds, and the new-window handler is installed again afterwards.
     */
    protected void closePopupWindow() {
        popupContainer.setVisibility(View.GONE);

        try {
            if (popupFragment != null) {
                popupFragment.getWebView().destroy();
                getSupportFragmentManager().beginTransaction().remove(popupFragment);
            }
        } catch (Throwable e) {
            // ignored
        }
        setNewWindowHandler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath = null;
        if (resultCode == RESULT_OK) {
            // After login, a non-empty RETURN_URL is loaded; otherwise the current page reloads,
            // for example to pick up the new session.
            if (requestCode == REQUEST_CODE_LOGIN) {
                String url = data != null ? data.getStringExtra("RETURN_URL") : null;
                if (!TextUtils.isEmpty(url)) {
                    webFragment.loadUrl(url);
                } else {
                    webFragment.reload();
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                // 카메라로 촬영한 경우
                if (imageFile == null) {
                    // A null imageFile means no camera state survived, so the result cannot be
                    // located and is ignored.
                    return;
                }
                File file = new File(imageFile);
                // On API 29+ the captured file is decoded and a copy is saved to the gallery. The
                // cache file is still what gets uploaded or reported.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile);
                    ScopedStorageUtil.Companion.saveBitmapToGallery(this, bitmap);
                }

                if (file.exists()) {
                    imagePath = file.getAbsolutePath();
                }
            } else if (requestCode == REQUEST_CODE_GALLERY) {
                // 앨범에서 선택한 경우
                if (data == null) return;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    imagePath = UriUtils.getPath(this, data);
                } else {
                    Uri contentUri = ScopedStorageUtil.Companion.getUriFromPath(this, UriUtils.getPath(this, data));
                    if (contentUri != null) {
                        imagePath = contentUri.toString();
                    }
                }
            }
            if ( imagePath != null ) {
                // Sokum runs on AsyncTask's default executor. Bamboo runs on the thread pool with
                // goodsNo, orderNo and slot; missing map keys give null, which the task turns into
                // empty strings.
                if (imageUploadType == SOKUM_UPLOAD_TYPE) {
                    new SokumUploadTask().execute(imagePath);
                } else if (imageUploadType == BAMBOO_UPLOAD_TYPE) {
                    new BambooImageUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imagePath, imageUploadExtraParams.get("goodsNo"), imageUploadExtraParams.get("orderNo"), imageUploadExtraParams.get("slot"));
                } else if (imageUploadType == FILE_CHOOSER_UPLOAD_TYPE) {
                    // A gallery result carries its URI in data.getData(). When the camera returns
                    // no data intent, the saved pendingCameraUri is used and then cleared.
                    Uri[] results = null;
                    if (data != null) {
                        results = new Uri[]{ data.getData() };
                    } else if (pendingCameraUri != null) {
                        results = new Uri[]{ pendingCameraUri };
                        pendingCameraUri = null;
                    }
                    deliverFileChooserResult(results);
                }
            }
        } else {
            // A page with no title counts as not loaded: the fragment tries to go back and the
            // activity finishes if there is no history. Otherwise only the header is refreshed.
            if (TextUtils.isEmpty(webFragment.getWebView().getTitle())) {
                if (!webFragment.goBack()) {
                    finish();
                }
            } else {
                updateHeaderTypeFromUrl(webFragment.getUrl(), true);
            }
            // Unless this is a granted permission result, any pending file chooser is answered
            // with null, so cancelled picks release the WebView.
            if (requestCode != PermissionActivity.DEFAULT_REQUEST_CODE || resultCode != PermissionActivity.RESULT_GRANTED) {
                deliverFileChooserResult(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes, in order, to the open drawer, the visible popup (its history first, then
        // closing it), the main page's history, and finally the default behavior.
        if (isDrawerOpen()) {
            closeDrawer();
        } else if (popupContainer.getVisibility() == View.VISIBLE) {
            if (popupFragment != null && !popupFragment.goBack()) {
                closePopupWindow();
            }
        } else if (webFragment.goBack()) {
            // nothing
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_web);
        setHeaderType(1);

        ViewInjector.inject(this);

        // On recreation homeUrl keeps its restored value rather than being read again from the
        // intent.
        if (savedInstanceState == null) {
            this.homeUrl = getIntent().getStringExtra(WEB_URL);
        }
        // The domain check runs before EventBus registration and fragment creation, so a rejected
        // URL finishes the activity with neither set up.
        if (!CommonUtils.isAllowedDomain(this.homeUrl)) {
            finish();
            return;
        }

        EventBus.getDefault().register(this);

        webFragment = WebFragment.newInstance(true);
        webFragment.enableUrlSensitiveHeader();
        webFragment.enableTitleUrlSensitiveHeader();
        // The fragment is attached before the load listener is added and the URL loaded. The
        // new-window handler needs webFragment, so it is installed last.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, webFragment)
                .commit();
        webFragment.getLoadListeners().addListener(new ProgressListener());
        webFragment.loadUrl(homeUrl);

        // 새 창열기 처리
        setNewWindowHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra(WEB_URL);
        // History is cleared before the URL is checked, so a disallowed URL still clears it and
        // then finishes the activity. The header is updated from the URL before the domain check.
        boolean reuseWeb = intent.getBooleanExtra(REUSE_FLAG, false);
        if (reuseWeb) {
            webFragment.requestClearHistory();
        }
        if (!TextUtils.isEmpty(url)) {
            updateHeaderTypeFromUrl(url, true);
            if (CommonUtils.isAllowedDomain(url)) {
                webFragment.loadUrl(url);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cookie syncing is paused with the activity and resumed in onResume.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the base class has built the header; the fragment's progress bar is attached
        // only if the header provides one.
        updateHeaderTypeFromUrl(homeUrl, true);
        if (getAppHeader() != null && getAppHeader().getProgressBar() != null) {
            webFragment.setProgressBar(getAppHeader().getProgressBar());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        CookieSyncManager.getInstance().startSync();
    }

    /**
     * The option order matters: index 0 is the camera and index 1 the gallery, matching
     * ImageSourceChooser. Cancelling answers any pending file chooser with null.
     */
    public void showImageSourceDialog(int type, String callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] options = new String[] {
                getSettingInfo().getText("MOBILE_HELP_TEXT_55"),
                getSettingInfo().getText("MOBILE_HELP_TEXT_56")
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, options);
        builder.setAdapter(adapter, new ImageSourceChooser(this, type, callback));
        builder.setOnCancelListener(dialog -> onSettingsDialogCancelled(dialog));
        builder.create().show();
    }

    public void showImageSourceDialogWithParams(int type, String callback, HashMap<String, String> extParams) {
        // The stored extras are replaced only when the caller passes a non-empty map. Otherwise
        // earlier extras remain and go with the next Bamboo upload. clear() empties the old map
        // before the reference is switched to the caller's map.
        if ( extParams != null && !extParams.isEmpty() ) {
            if ( imageUploadExtraParams == null )
                imageUploadExtraParams = new HashMap<>();
            imageUploadExtraParams.clear();
            imageUploadExtraParams = extParams;
        }

        showImageSourceDialog(type, callback);
    }

    /**
     * Does nothing when no callback is pending. The callback is nulled after use so a second call
     * cannot deliver twice.
     */
    public void deliverFileChooserResult(Uri[] results) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    public void onShowFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Any earlier pending callback is answered with null before the new one is stored. Only
        // image requests open the source dialog; a video or application request leaves the
        // callback pending until the next chooser or a non-OK activity result. The empty callback
        // name reflects that file chooser uploads call no JavaScript.
        deliverFileChooserResult(null);

        filePathCallback = callback;
        String acceptedMime = getAcceptedMimeType(fileChooserParams);
        if (acceptedMime.equals(IMAGE_MIME)) {
            showImageSourceDialog(FILE_CHOOSER_UPLOAD_TYPE, "");
        }
    }

    /**
     * Recompresses the picked image into a cache file through saveImageFile, passing 800 through.
     * It posts that file as field txtFileName with an empty chkChinaAgree text field, and sends
     * any non-empty response verbatim to the page callback. An empty string means the save or the
     * post produced nothing.
     */
    private class SokumUploadTask extends AsyncTask<String, Integer, String> {
        File tempFile = null;
        ProgressDialog pd = null;

        @Override
        protected String doInBackground(String... params) {
            String sokumPath = params[0];

            HashMap<String, String> textParams = new HashMap<String, String>();
            textParams.put("chkChinaAgree", "");

            HashMap<String, String> fileParams = new HashMap<String, String>();
            tempFile = ScopedStorageUtil.Companion.createCacheFile(WebViewActivity.this, "gg");

            boolean isSaved = ScopedStorageUtil.Companion.saveImageFile(WebViewActivity.this, tempFile, sokumPath, 800);
            if (isSaved) {
                fileParams.put("txtFileName", tempFile.getAbsolutePath());

                Logger.debug("SOKUM", "tempFile=" + tempFile + ", size=" + tempFile.length());

                String result = MultipartPoster.post(UrlManager.getInsertOverseaChinaIdUrl(), textParams, fileParams);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The temp file is deleted whether or not the upload succeeded.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }

            if (!TextUtils.isEmpty(result)) {
                // For example, callback onDone and response a'b produce javascript:onDone('a\'b').
                String code = String.format("javascript:%s('%s')", imageCallback, escapeJsString(result));
                getWebFragment().loadUrl(code);
            }

            // The upload state is reset so a later activity result without a new dialog does not
            // reuse this callback or type.
            imageCallback = null;
            imageUploadType = -1;

            pd.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = ProgressDialog.show(WebViewActivity.this, "", getString(R.string.web_upload_loading), true);
            pd.show();
        }
    }

    /**
     * Recompresses the image into a cache file and posts it as field file with basic
     * authentication. goodsNo, orderNo and slot are added as text fields only when non-empty.
     */
    private class BambooImageUploadTask extends AsyncTask<String, Integer, String> {
        File tempFile = null;
        ProgressDialog pd = null;

        @Override
        protected String doInBackground(String... params) {
            // Parameter positions are 0 image path, 1 goodsNo, 2 orderNo and 3 slot; absent or
            // empty entries become "".
            String webImagePath = params.length > 0 && !TextUtils.isEmpty(params[0]) ? params[0] : "";
            String goodsNo = params.length > 1 && !TextUtils.isEmpty(params[1]) ? params[1] : "";
            String orderNo = params.length > 2 && !TextUtils.isEmpty(params[2]) ? params[2] : "";
            String slot = params.length > 3 && !TextUtils.isEmpty(params[3]) ? params[3] : "";

            HashMap<String, String> textParams = new HashMap<String, String>();
            if( !TextUtils.isEmpty(goodsNo) ) {
                textParams.put("goodsNo", goodsNo);
            }
            if( !TextUtils.isEmpty(orderNo) ) {
                textParams.put("orderNo", orderNo);
            }
            if( !TextUtils.isEmpty(slot) ) {
                textParams.put("slot", slot);
            }

            HashMap<String, String> fileParams = new HashMap<String, String>();
            tempFile = ScopedStorageUtil.Companion.createCacheFile(WebViewActivity.this, "gg");

            boolean isSaved = ScopedStorageUtil.Companion.saveImageFile(WebViewActivity.this, tempFile, webImagePath, 800);
            if (isSaved) {
                fileParams.put("file", tempFile.getAbsolutePath());

                Logger.debug("Bamboo", "tempFile=" + tempFile + ", size=" + tempFile.length());

                // require http basic authentication
                String basicAuthToken = "Basic <BASIC_AUTH_TOKEN>";
                String result = MultipartPoster.postWithAuth(UrlManager.getFeedbackMediaUploadUrl(), textParams, fileParams, basicAuthToken);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }

            // optInt returns 0 when ResultCode is absent, so a missing code takes the success
            // path. On success, Data.Url must pass the host check before it goes to the page
            // callback; a non-zero code shows MessageT as a toast. A parse failure is printed only
            // when logging is enabled.
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject response = new JSONObject(result);
                    Logger.debug("Bamboo", "Response: " + response.toString());
                    if( response.optInt("ResultCode") == 0 ) {
                        JSONObject data = response.optJSONObject("Data");
                        if( null != data ) {
                            // only image URLs on the shop's own image host are accepted
                            String imageUrl = data.optString("Url");
                            if( TextUtils.isEmpty(imageUrl) || !imageUrl.contains("shop.example")) {
                                Toast.makeText(WebViewActivity.this, "Invalid image url.", Toast.LENGTH_SHORT).show();
                            } else {
                                String code = String.format("javascript:%s('%s')", imageCallback, escapeJsString(imageUrl));
                                getWebFragment().loadUrl(code);
                            }
                        }

                    } else {
                        Toast.makeText(WebViewActivity.this, response.optString("MessageT"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    if (Logger.enabled) {
                        e.printStackTrace();
                    }
                }
            }

            // Reset as in SokumUploadTask so a stale callback or type is not reused; the progress
            // dialog from onPreExecute is then dismissed.
            imageCallback = null;
            imageUploadType = -1;

            pd.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = ProgressDialog.show(WebViewActivity.this, "", getString(R.string.web_upload_loading), true);
            pd.show();
        }
    }
}
