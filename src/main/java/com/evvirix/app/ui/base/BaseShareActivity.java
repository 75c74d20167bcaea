/*
 * Shows a full-window share popup and sends a web-link share through the Umeng social SDK. share()
 * first builds the ShareAction from a ShareContent (title, description, link, app logo thumbnail)
 * and then opens the popup. Each platform row in the popup calls postShare, which closes the popup
 * and sends that prepared action to the chosen platform with umShareListener attached. The
 * listener shows a running dialog when sending starts and hides it on result, error or cancel;
 * onResume also hides it. onActivityResult forwards results to UMShareAPI, and onDestroy releases
 * it.
 */
package com.evvirix.app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvirix.app.R;
import com.evvirix.app.api.type.ShareContent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public abstract class BaseShareActivity extends BaseToolbarActivity {

    private PopupWindow popupWindow;
    private TextView tvYaoqingCode;
    private ShareAction shareAction;

    /**
     * Attached to every share in postShare; each of the three outcome callbacks hides the dialog
     * that onStart showed.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("ShareDebug", platform.getName() + " onStart");
            showRunningDialog();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissRunningDialog();
            Log.e("ShareDebug", platform.getName() + " success");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissRunningDialog();
            Log.e("ShareDebug", "onError:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissRunningDialog();
            Log.e("ShareDebug", platform.getName() + " onCancel");
        }
    };

    /**
     * Inflates and wires the popup only on the first call and reuses it afterwards; later calls
     * just refresh the code text and show it again at the bottom of the window that holds view.
     */
    private void showShare(View view, int yaoqingCode) {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.pop_share, null);
            // The popup covers the whole window; true makes it focusable.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(v -> popupWindow.dismiss());

            // Each row maps to one SHARE_MEDIA value; note the qq_circle row sends to QZONE.
            contentView.findViewById(R.id.layout_wx).setOnClickListener(v -> postShare(SHARE_MEDIA.WEIXIN));

            contentView.findViewById(R.id.layout_wx_circle).setOnClickListener(v -> postShare(SHARE_MEDIA.WEIXIN_CIRCLE));

            contentView.findViewById(R.id.layout_qq).setOnClickListener(v -> postShare(SHARE_MEDIA.QQ));

            contentView.findViewById(R.id.layout_qq_circle).setOnClickListener(v -> postShare(SHARE_MEDIA.QZONE));

            contentView.findViewById(R.id.layout_sina).setOnClickListener(v -> postShare(SHARE_MEDIA.SINA));

            tvYaoqingCode = (TextView) contentView.findViewById(R.id.tv_yaoqing_code);

            // A non-null background is what lets the outside-touchable setting close the popup on
            // older Android versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
        // The int code is shown as its decimal text, so 1024 appears as "1024".
        tvYaoqingCode.setText(String.valueOf(yaoqingCode));
        popupWindow.update();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Relies on share() having already built popupWindow and shareAction, since both are used here
     * without a null check.
     */
    public void postShare(SHARE_MEDIA shareMedia) {
        popupWindow.dismiss();
        // The chained calls set the platform and listener on the action built by setShareInfo and
        // then send it.
        shareAction.setPlatform(shareMedia).setCallback(umShareListener).share();
    }


    //设置shareUrl
    private void setShareInfo(Activity activity, String title, String description, String shareUrl, int urlThumb) {
        //创建分享Url
        UMWeb umWeb = new UMWeb(shareUrl);
        // This overload takes the thumbnail as a drawable resource id.
        UMImage image = new UMImage(this, urlThumb);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription(description);//描述

        // A new ShareAction replaces the previous one on each call, so the most recent share()
        // decides what postShare sends.
        shareAction = new ShareAction(activity);
        // The description goes out both as plain text and as the web card's description.
        shareAction.withText(description);

        shareAction.withMedia(umWeb);
    }

    //设置shareUrl
    private void setShareInfo(Activity activity, String title, String description, String shareUrl, String urlThumb) {
        //创建分享Url
        UMWeb umWeb = new UMWeb(shareUrl);
        // Same as the resource-id overload except the thumbnail is built from a string.
        UMImage image = new UMImage(this, urlThumb);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription(description);//描述

        shareAction = new ShareAction(activity);
        shareAction.withText(description);

        shareAction.withMedia(umWeb);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ShareDebug", " onActivityResult");
        // Platform apps report back through the activity result; forwarding it lets the SDK
        // deliver the outcome to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the running dialog whenever the activity comes back to the foreground, such as
        // after returning from a platform app, so it is not left on screen.
        dismissRunningDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees what the SDK holds for this activity.
        UMShareAPI.get(this).release();
    }

    public void share(View view, ShareContent shareContent) {
        // The app logo resource is always the thumbnail here; the action must be built before
        // showShare so a tap in the popup finds it ready.
        setShareInfo(this, shareContent.getTitle(), shareContent.getContent(), shareContent.getUrl(), R.mipmap.ic_logo);
        showShare(view, shareContent.getYaoqingCode());
    }
}
