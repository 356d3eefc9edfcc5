/*
 * Connects the notification settings screen to a NotificationSettingViewModel and its
 * SettingRepository through data binding. setSettings stores the view model and marks it dirty,
 * and changes from the eleven observed ObservableBoolean, ObservableField and LiveData values
 * arrive through onFieldChange, which sets one bit per source in mDirtyFlags. executeBindings
 * takes and clears those bits under the object lock, re-reads only the sources whose bit, the
 * view-model bit or the full-rebind bit is set, re-registers observers on whatever it read, and
 * pushes the values into the switches, buttons and text views. Clicks on the test button and
 * typing in the goods-code field are routed back to the view model.
 */
package com.ebay.global.gmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ebay.global.gmarket.BR;
import com.ebay.global.gmarket.base.VisibilityBindings;
import com.ebay.global.gmarket.generated.callback.ViewClickListener;
import com.ebay.global.gmarket.repository.setting.SettingRepository;
import com.ebay.global.gmarket.ui.widget.GMKTAppHeader;
import com.ebay.global.ralmelix.view.settings.notification.NotificationSettingViewModel;

/**
 * The settings field and the views such as buttonEndTime used here are not declared in this class,
 * so they come from NotificationSettingsBinding; implementing ClickCallback lets the
 * ViewClickListener built in the constructor call onViewClicked.
 */
public class NotificationSettingBinding extends NotificationSettingsBinding implements ViewClickListener.ClickCallback {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression, placed at fixed slots of the
        // mapBindings array: notification_bar at 13 and progress_bar at 14, after slots 0 through
        // 12 that the constructor reads for the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ebay.global.gmarket.R.id.notification_bar, 13);
        sViewsWithIds.put(com.ebay.global.gmarket.R.id.progress_bar, 14);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView pushTitleText;
    @NonNull
    private final TextView pushDescriptionText;
    @NonNull
    private final TextView timeTitleText;
    @Nullable
    private final View.OnClickListener mClickCallback;
    @NonNull
    private final LinearLayout timeContainer;
    @NonNull
    private final TextView timeDescriptionText;
    /**
     * One bit per source as listed in the flag mapping at the end of the class; every read and
     * write happens inside synchronized(this). It starts as all ones, but invalidateAll in the
     * constructor replaces it with 0x1000 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first pass that has a non-null view model and then reused; only its
     * view-model reference changes afterwards.
     */
    private NotificationSettingBinding.ViewModelTextWatcher mTextWatcher;

    public NotificationSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 15-slot array, the bound views at 0 through 12
        // plus the two id-only views at 13 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private NotificationSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, local field ids 0 through 10, used by
        // onFieldChange and the registration calls in executeBindings.
        super(bindingComponent, root, 11
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (Button) bindings[12]
                , (EditText) bindings[11]
                , (GMKTAppHeader) bindings[13]
                , (ProgressBar) bindings[14]
                , (Switch) bindings[4]
                , (Switch) bindings[1]
                , (TextView) bindings[10]
        );
        this.pushTitleText = (TextView) bindings[2];
        // Each mapped view's tag is cleared once it has been picked up from the array.
        this.pushTitleText.setTag(null);
        this.pushDescriptionText = (TextView) bindings[3];
        this.pushDescriptionText.setTag(null);
        this.timeTitleText = (TextView) bindings[7];
        this.timeTitleText.setTag(null);
        this.timeDescriptionText = (TextView) bindings[9];
        this.timeDescriptionText.setTag(null);
        this.buttonEndTime.setTag(null);
        this.buttonStartTime.setTag(null);
        this.buttonTest.setTag(null);
        this.editGoodsCode.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.timeContainer = (LinearLayout) bindings[8];
        this.timeContainer.setTag(null);
        this.switchEtiquetteTimeEnabled.setTag(null);
        this.switchPushEnabled.setTag(null);
        this.tokenField.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mClickCallback = new ViewClickListener(this, 1);
        // Sets the full-rebind bit and asks for a rebind, so the first executeBindings reads every
        // source and writes every view.
        invalidateAll();
    }

    /**
     * Each onChange handler sets only its own source's bit when the whole object reports a change
     * (BR._all) and returns true so a rebind follows; any other field id returns false and leaves
     * the flags alone. This one is local field 9, bit 0x200, the goods-code ObservableField, which
     * refills only editGoodsCode.
     */
    private boolean onChangeDebugGoodsCode(ObservableField<String> debugGoodsCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, bit 0x10: the end-time text, shown on buttonEndTime.
     */
    private boolean onChangeEtiquetteEndTime(LiveData<String> etiquetteEndTimeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8, bit 0x100: the start-time text, shown on buttonStartTime.
     */
    private boolean onChangeEtiquetteStartTime(LiveData<String> etiquetteStartTimeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5, bit 0x20: the view model's notice text, which is written into the
     * timeTitleText view.
     */
    private boolean onChangeEtiquetteTimeDescription(MutableLiveData<String> timeDescriptionText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, bit 0x1: the repository's etiquette flag, which drives both time buttons'
     * enabled state and the etiquette switch's checked state.
     */
    private boolean onChangeEtiquetteTimeEnabled(ObservableBoolean etiquetteTimeEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, bit 0x8: the view model's title text, used as the etiquette switch's label.
     */
    private boolean onChangeEtiquetteTimeTitle(MutableLiveData<String> timeTitleText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6, bit 0x40: the repository's push flag, which sets the push switch's checked
     * state.
     */
    private boolean onChangePushEnabled(ObservableBoolean pushEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, bit 0x4: the repository's push token LiveData, shown in tokenField.
     */
    private boolean onChangePushToken(MutableLiveData<String> pushToken, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 7, bit 0x80: the subtitle text, shown in pushDescriptionText.
     */
    private boolean onChangeSetUpText(MutableLiveData<String> setUpText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10, bit 0x400: the action text, shown in pushTitleText.
     */
    private boolean onChangeSwitchPushDescription(MutableLiveData<String> switchPushDescriptionText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, bit 0x2: the footer text, used as the push switch's label.
     */
    private boolean onChangeSwitchPushTitle(MutableLiveData<String> switchPushTitleText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the settings variable, the same id passed to notifyPropertyChanged in
        // setSettings. Any other id is reported as not set.
        if (1 == variableId) {
            setSettings((NotificationSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example right after construction or setSettings, until
        // executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1000 alone is enough: every read and write mask
            // below includes it, so all sources are re-read and the click listener is installed
            // again.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot the observer was registered under in executeBindings; slot n
        // always maps to bit 1 << n, so a change on slot 6 ends up as 0x40. Unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeEtiquetteTimeEnabled((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeSwitchPushTitle((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangePushToken((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeEtiquetteTimeTitle((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeEtiquetteEndTime((LiveData<String>) object, fieldId);
            }
            case 5: {
                return onChangeEtiquetteTimeDescription((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onChangePushEnabled((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeSetUpText((MutableLiveData<String>) object, fieldId);
            }
            case 8: {
                return onChangeEtiquetteStartTime((LiveData<String>) object, fieldId);
            }
            case 9: {
                return onChangeDebugGoodsCode((ObservableField<String>) object, fieldId);
            }
            case 10: {
                return onChangeSwitchPushDescription((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setSettings(@Nullable NotificationSettingViewModel ViewModel) {
        this.settings = ViewModel;
        synchronized (this) {
            // Bit 0x800 is in every read mask but not in the bare 0x1000 listener check, so the
            // next pass re-reads all eleven sources from the new view model without resetting the
            // click listener; for example 0x800 & 0x1804 is non-zero and refreshes the token,
            // while 0x800 & 0x1000 is zero.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts for this variable.
        notifyPropertyChanged(1);
        // Only requests a pass; bits set by further calls before it runs are taken together by
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSettingViewModel viewModel = this.settings;
        // These defaults stand in when the view model or a source is null: null texts and false
        // flags, which are still written to the views below.
        String viewModelDebugGoodsCodeGet = null;
        String viewModelSwitchPushDescriptionTextGetValue = null;
        String viewModelEtiquetteEndTimeTextGetValue = null;
        String viewModelToken = null;
        boolean viewModelRepositoryIsPushEnabledGet = false;
        String viewModelEtiquetteStartTimeTextGetValue = null;
        String viewModelSetUpTextGetValue = null;
        String viewModelRepositoryPushTokenGetValue = null;
        boolean viewModelRepositoryIsEtiquetteTimeEnabledGet = false;
        boolean viewModelIsEnabled = false;
        NotificationSettingBinding.ViewModelTextWatcher viewModelTextWatcher = null;
        String viewModelEtiquetteTimeDescriptionTextGetValue = null;
        String viewModelSwitchPushTitleTextGetValue = null;
        String viewModelEtiquetteTimeTitleTextGetValue = null;

        // 0x1fff covers all thirteen bits; each inner mask is 0x1800 (view model or full rebind)
        // plus the bits of the sources that block reads.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1845 joins the three repository-backed bits 0x1, 0x4 and 0x40 with 0x1800, so the
            // repository is fetched only when one of them needs it.
            if ((dirtyFlags & 0x1845L) != 0) {
                // read viewModel.repository
                SettingRepository viewModelRepository = null;
                if (viewModel != null) {
                    viewModelRepository = viewModel.getRepository();
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    // read viewModel.repository.isEtiquetteTimeEnabled
                    ObservableBoolean viewModelRepositoryIsEtiquetteTimeEnabled = null;
                    if (viewModelRepository != null) {
                        viewModelRepositoryIsEtiquetteTimeEnabled = viewModelRepository.getEtiquetteEnabledField();
                    }
                    // Registers slot 0 on whatever object was just read; passing null drops the
                    // earlier observer, so a missing repository field stops sending changes.
                    updateRegistration(0, viewModelRepositoryIsEtiquetteTimeEnabled);
                    if (viewModelRepositoryIsEtiquetteTimeEnabled != null) {
                        viewModelRepositoryIsEtiquetteTimeEnabledGet = viewModelRepositoryIsEtiquetteTimeEnabled.get();
                    }
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    // read viewModel.repository.pushToken
                    LiveData<String> viewModelRepositoryPushToken = null;
                    if (viewModelRepository != null) {
                        viewModelRepositoryPushToken = viewModelRepository.getPushTokenData();
                    }
                    // LiveData sources go through updateLiveDataRegistration with their own slot
                    // number, here 2.
                    updateLiveDataRegistration(2, viewModelRepositoryPushToken);
                    if (viewModelRepositoryPushToken != null) {
                        viewModelRepositoryPushTokenGetValue = viewModelRepositoryPushToken.getValue();
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    // read viewModel.repository.isPushEnabled
                    ObservableBoolean viewModelRepositoryIsPushEnabled = null;
                    if (viewModelRepository != null) {
                        viewModelRepositoryIsPushEnabled = viewModelRepository.getPushEnabledField();
                    }
                    updateRegistration(6, viewModelRepositoryIsPushEnabled);
                    if (viewModelRepositoryIsPushEnabled != null) {
                        viewModelRepositoryIsPushEnabledGet = viewModelRepositoryIsPushEnabled.get();
                    }
                }
            }
            // The token, text watcher and visibility flag are plain values with no observer, so
            // they are refreshed only in passes carrying 0x800 or 0x1000; with a null view model
            // they keep their null and false defaults.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                viewModelToken = viewModel.getToken();
                NotificationSettingBinding.ViewModelTextWatcher textWatcher = this.mTextWatcher;
                if (textWatcher == null) {
                    textWatcher = new NotificationSettingBinding.ViewModelTextWatcher();
                    this.mTextWatcher = textWatcher;
                }
                // setValue points the shared watcher at the current view model and returns it, so
                // the same instance is installed on each pass.
                viewModelTextWatcher = textWatcher.setValue(viewModel);
                viewModelIsEnabled = viewModel.getEtiquetteEnabled();
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.switchPushTitleText
                LiveData<String> viewModelSwitchPushTitleText = null;
                if (viewModel != null) {
                    viewModelSwitchPushTitleText = viewModel.getFooterText();
                }
                updateLiveDataRegistration(1, viewModelSwitchPushTitleText);
                if (viewModelSwitchPushTitleText != null) {
                    viewModelSwitchPushTitleTextGetValue = viewModelSwitchPushTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.etiquetteTimeTitleText
                LiveData<String> viewModelEtiquetteTimeTitleText = null;
                if (viewModel != null) {
                    viewModelEtiquetteTimeTitleText = viewModel.getTitleText();
                }
                updateLiveDataRegistration(3, viewModelEtiquetteTimeTitleText);
                if (viewModelEtiquetteTimeTitleText != null) {
                    viewModelEtiquetteTimeTitleTextGetValue = viewModelEtiquetteTimeTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.etiquetteEndTimeText
                LiveData<String> viewModelEtiquetteEndTimeText = null;
                if (viewModel != null) {
                    viewModelEtiquetteEndTimeText = viewModel.getEndTimeText();
                }
                updateLiveDataRegistration(4, viewModelEtiquetteEndTimeText);
                if (viewModelEtiquetteEndTimeText != null) {
                    viewModelEtiquetteEndTimeTextGetValue = viewModelEtiquetteEndTimeText.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read viewModel.etiquetteTimeDescriptionText
                LiveData<String> viewModelEtiquetteTimeDescriptionText = null;
                if (viewModel != null) {
                    viewModelEtiquetteTimeDescriptionText = viewModel.getNoticeText();
                }
                updateLiveDataRegistration(5, viewModelEtiquetteTimeDescriptionText);
                if (viewModelEtiquetteTimeDescriptionText != null) {
                    viewModelEtiquetteTimeDescriptionTextGetValue = viewModelEtiquetteTimeDescriptionText.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read viewModel.setUpText
                LiveData<String> viewModelSetUpText = null;
                if (viewModel != null) {
                    viewModelSetUpText = viewModel.getSubtitleText();
                }
                updateLiveDataRegistration(7, viewModelSetUpText);
                if (viewModelSetUpText != null) {
                    viewModelSetUpTextGetValue = viewModelSetUpText.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read viewModel.etiquetteStartTimeText
                LiveData<String> viewModelEtiquetteStartTimeText = null;
                if (viewModel != null) {
                    viewModelEtiquetteStartTimeText = viewModel.getStartTimeText();
                }
                updateLiveDataRegistration(8, viewModelEtiquetteStartTimeText);
                if (viewModelEtiquetteStartTimeText != null) {
                    viewModelEtiquetteStartTimeTextGetValue = viewModelEtiquetteStartTimeText.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read viewModel.debugGoodsCode
                ObservableField<String> viewModelDebugGoodsCode = null;
                if (viewModel != null) {
                    // The debugGoodsCode source is the ObservableField from getVipGoodsCode, so it
                    // uses updateRegistration rather than the LiveData variant.
                    viewModelDebugGoodsCode = viewModel.getVipGoodsCode();
                }
                updateRegistration(9, viewModelDebugGoodsCode);
                if (viewModelDebugGoodsCode != null) {
                    viewModelDebugGoodsCodeGet = viewModelDebugGoodsCode.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read viewModel.switchPushDescriptionText
                LiveData<String> viewModelSwitchPushDescriptionText = null;
                if (viewModel != null) {
                    viewModelSwitchPushDescriptionText = viewModel.getActionText();
                }
                updateLiveDataRegistration(10, viewModelSwitchPushDescriptionText);
                if (viewModelSwitchPushDescriptionText != null) {
                    viewModelSwitchPushDescriptionTextGetValue = viewModelSwitchPushDescriptionText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {
            // Both time buttons are enabled or disabled together with the etiquette switch's
            // checked state, all from the one repository flag.
            this.buttonEndTime.setEnabled(viewModelRepositoryIsEtiquetteTimeEnabledGet);
            this.buttonStartTime.setEnabled(viewModelRepositoryIsEtiquetteTimeEnabledGet);
            CompoundButtonBindingAdapter.setChecked(this.switchEtiquetteTimeEnabled, viewModelRepositoryIsEtiquetteTimeEnabledGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.buttonEndTime, viewModelEtiquetteEndTimeTextGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.buttonStartTime, viewModelEtiquetteStartTimeTextGetValue);
        }
        // Only the full-rebind bit installs the click listener, so it is set per invalidateAll and
        // not on each view-model change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.buttonTest.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.editGoodsCode, viewModelDebugGoodsCodeGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Only the on-text-changed handler is wired; the before and after callbacks and the
            // inverse listener are null, so edits reach the view model but binding never writes
            // them back into the ObservableField.
            TextViewBindingAdapter.setTextWatcher(this.editGoodsCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) viewModelTextWatcher, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            // timeContainer's visibility follows the view model's etiquette flag through
            // VisibilityBindings, and timeDescriptionText shows the view model's token.
            VisibilityBindings.setDebugVisibility(this.timeContainer, viewModelIsEnabled);
            TextViewBindingAdapter.setText(this.timeDescriptionText, viewModelToken);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.pushTitleText, viewModelSwitchPushDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.pushDescriptionText, viewModelSetUpTextGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.timeTitleText, viewModelEtiquetteTimeDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.switchEtiquetteTimeEnabled, viewModelEtiquetteTimeTitleTextGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchPushEnabled, viewModelRepositoryIsPushEnabledGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.switchPushEnabled, viewModelSwitchPushTitleTextGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.tokenField, viewModelRepositoryPushTokenGetValue);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        NotificationSettingViewModel viewModel = this.settings;
        // sourceId and the clicked view are ignored; the test button's listener is the only one
        // built here, and a click with no view model set does nothing.
        if (viewModel != null) {
            viewModel.showTestNotification();
        }
    }

    /**
     * Turns text changes in editGoodsCode into calls on the view model; one instance is cached in
     * mTextWatcher and retargeted each pass.
     */
    public static class ViewModelTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        private NotificationSettingViewModel viewModel;

        /**
         * Returns null for a null view model so no handler is installed, otherwise this, so the
         * caller can hand the result straight to setTextWatcher.
         */
        public ViewModelTextWatcher setValue(NotificationSettingViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the change arguments unchanged to the current view model.
            viewModel.onVipGoodsTextChanged(s, start, before, count);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.repository.isEtiquetteTimeEnabled
        flag 1 (0x2L): viewModel.switchPushTitleText
        flag 2 (0x4L): viewModel.repository.pushToken
        flag 3 (0x8L): viewModel.etiquetteTimeTitleText
        flag 4 (0x10L): viewModel.etiquetteEndTimeText
        flag 5 (0x20L): viewModel.etiquetteTimeDescriptionText
        flag 6 (0x40L): viewModel.repository.isPushEnabled
        flag 7 (0x80L): viewModel.setUpText
        flag 8 (0x100L): viewModel.etiquetteStartTimeText
        flag 9 (0x200L): viewModel.debugGoodsCode
        flag 10 (0x400L): viewModel.switchPushDescriptionText
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
