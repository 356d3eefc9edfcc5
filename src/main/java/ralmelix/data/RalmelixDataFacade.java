/*
 * Gives callers one RalmelixDataSource that forwards network requests to an injected
 * ApiRequestSender and view-item storage calls to an injected ViewItemRepository, and fetches
 * session, settings, tracker and context objects from process-wide holders. Forwarding methods
 * pass arguments, listeners and callbacks through unchanged and add no checks, so null handling,
 * threading and results are the delegate's. The getters cache nothing: each call asks
 * GlobalGmarketApplication, Tracker or ComponentProvider again.
 */
package ralmelix.data;

import javax.inject.Inject;
import javax.inject.Singleton;

import android.content.Context;

import app.api.request.ApiRequestSender;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.model.db.ViewItemRepository;
import com.ebay.global.gmarket.data.entitiy.TestViewItemT;
import com.ebay.global.gmarket.di.ApplicationContext;
import com.ebay.global.gmarket.oldmage.base.api.ResponseListener;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.base.context.DeviceInfo;
import com.ebay.global.gmarket.oldmage.base.context.ObjectCache;
import com.ebay.global.gmarket.oldmage.base.context.ObjectRegistry;
import com.ebay.global.gmarket.oldmage.base.context.PreferenceStore;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;

import java.lang.reflect.Type;
import java.util.List;

@Singleton
public class RalmelixDataFacade implements RalmelixDataSource {
    private final Context context;
    /**
     * Both delegates are final and set once in the constructor; every request method goes to
     * apiDataSource and every storage method to dbDataSource.
     */
    private final ApiRequestSender apiDataSource;
    private final ViewItemRepository dbDataSource;

    /**
     * Dagger calls this with the Context bound under the ApplicationContext qualifier;
     * RalmelixDataFacadeFactory also reaches it directly through newInstance.
     */
    @Inject
    public RalmelixDataFacade(@ApplicationContext Context context, ApiRequestSender apiDataSource, ViewItemRepository dbDataSource) {
        this.context = context;
        this.apiDataSource = apiDataSource;
        this.dbDataSource = dbDataSource;
    }

    /**
     * Reads the session from the application singleton on every call rather than holding a copy,
     * so callers get whatever session the application holds at call time.
     */
    @Override
    public GlobalRalmelixSession getSession() {
        return GlobalGmarketApplication.getInstance().getSession();
    }

    @Override
    public void requestDefault(Type type, ResponseListener listener) {
        apiDataSource.requestDefault(type, listener);
    }

    /**
     * timeout and retryCount reach the sender exactly as given, with no range check here.
     */
    @Override
    public void requestWithTimeout(Type type, ResponseListener listener, int timeout, int retryCount) {
        apiDataSource.requestWithTimeout(type, listener, timeout, retryCount);
    }

    @Override
    public Tracker getTracker() {
        return Tracker.getInstance();
    }

    /**
     * Results arrive through the callback, not a return value; when it fires is up to the
     * repository.
     */
    @Override
    public void getAll(DataCallback callback) {
        dbDataSource.getAll(callback);
    }

    @Override
    public void insertAll(List<TestViewItemT> dataList, CompletionCallback callback) {
        dbDataSource.insertAll(dataList, callback);
    }

    @Override
    public void requestWithQuery(Type type, String key, ResponseListener listener) {
        apiDataSource.requestWithQuery(type, key, listener);
    }

    /**
     * Returns ComponentProvider's ObjectRegistry; getUserContext, getLoginContext and
     * getPreferences return its ObjectCache, PreferenceStore and DeviceInfo from the same
     * provider.
     */
    @Override
    public ObjectRegistry getAppContext() {
        return ComponentProvider.getInstance().getObjectRegistry();
    }

    @Override
    public void getByUserId(String userId, DataCallback callback) {
        dbDataSource.getByUserId(userId, callback);
    }

    @Override
    public ObjectCache getUserContext() {
        return ComponentProvider.getInstance().getObjectCache();
    }

    @Override
    public void requestAlternate(Type type, ResponseListener listener) {
        apiDataSource.requestAlternate(type, listener);
    }

    @Override
    public GMKTSettingInfo getSettings() {
        return GlobalGmarketApplication.getInstance().getSettingInfo();
    }

    @Override
    public void requestSecondary(Type type, ResponseListener listener) {
        apiDataSource.requestSecondary(type, listener);
    }

    @Override
    public void requestImmediate(Type type, ResponseListener listener) {
        apiDataSource.requestImmediate(type, listener);
    }

    /**
     * Unlike the other request methods it takes no Type, only the listener.
     */
    @Override
    public void requestOldMage(ResponseListener listener) {
        apiDataSource.requestOldMage(listener);
    }

    @Override
    public void requestRetryable(Type type, ResponseListener listener) {
        apiDataSource.requestRetryable(type, listener);
    }

    @Override
    public PreferenceStore getLoginContext() {
        return ComponentProvider.getInstance().getPreferenceStore();
    }

    @Override
    public void deleteAll(CompletionCallback callback) {
        dbDataSource.deleteAll(callback);
    }

    @Override
    public DeviceInfo getPreferences() {
        return ComponentProvider.getInstance().getDeviceInfo();
    }

    @Override
    public void requestSilently(Type type, ResponseListener listener) {
        apiDataSource.requestSilently(type, listener);
    }

    @Override
    public void deleteByUserId(String userId, CompletionCallback callback) {
        dbDataSource.deleteByUserId(userId, callback);
    }

    @Override
    public void insert(TestViewItemT data, CompletionCallback callback) {
        dbDataSource.insert(data, callback);
    }
}
