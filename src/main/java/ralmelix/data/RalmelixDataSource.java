/*
 * Defines the single data surface for callers: request methods inherited from ApiRequestSender,
 * view-item storage from ViewItemRepository, plus getters for session, tracker, settings and
 * context objects, all implemented by RalmelixDataFacade.
 */
package ralmelix.data;

import app.api.request.ApiRequestSender;

import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.model.db.ViewItemRepository;
import com.ebay.global.gmarket.oldmage.base.context.DeviceInfo;
import com.ebay.global.gmarket.oldmage.base.context.ObjectCache;
import com.ebay.global.gmarket.oldmage.base.context.ObjectRegistry;
import com.ebay.global.gmarket.oldmage.base.context.PreferenceStore;
import com.ebay.global.gmarket.oldmage.tracker.Tracker;
import com.ebay.global.gmarket.user.GlobalRalmelixSession;

public interface RalmelixDataSource extends ApiRequestSender, ViewItemRepository {
    GlobalRalmelixSession getSession();
    Tracker getTracker();
    ObjectRegistry getAppContext();
    ObjectCache getUserContext();
    GMKTSettingInfo getSettings();
    PreferenceStore getLoginContext();
    /**
     * The returned type is DeviceInfo; the facade takes it from ComponentProvider.
     */
    DeviceInfo getPreferences();
}
