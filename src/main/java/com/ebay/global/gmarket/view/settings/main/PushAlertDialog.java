/*
 * Builds a two-button dialog but does not show it; the caller calls show. The title and message
 * are the gallery-permission texts from the application's setting info, and the button labels are
 * localized text keys. The caller supplies the handlers for allow and deny, plus an optional
 * cancel handler.
 */
package com.ebay.global.gmarket.view.settings.main;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.oldmage.common.DialogBuilder;

public class PushAlertDialog {

    public static DialogBuilder create(Context context, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onDeny, @Nullable DialogInterface.OnCancelListener onCancel) {
        GMKTSettingInfo settingInfo = GlobalGmarketApplication.getInstance().getSettingInfo();
        String allow = settingInfo.getText("MOBILE_PUSH_ALERT_8");
        String deny = settingInfo.getText("MOBILE_MAIN_TEXT_89");

        DialogBuilder dialogBuilder = new DialogBuilder(context);
        String title = settingInfo.getGalleryPermissionDialogTitle();
        dialogBuilder.setTitle(title);
        String content = settingInfo.getGalleryPermissionDialogMessage();
        dialogBuilder.setMessage(content);
        dialogBuilder.setPositiveButton(allow, onConfirm);
        dialogBuilder.setNegativeButton(deny, onDeny);
        // With no listener, the builder's default cancel behaviour stays. SettingMainActivity
        // passes one, so cancelling does the same as deny: it turns the switch off.
        if (onCancel != null) {
            dialogBuilder.setOnCancelListener(onCancel);
        }
        return dialogBuilder;
    }
}
