/*
 * Hosts the app's five-tab main screen and handles app-wide events on the main thread. Setup in
 * initView builds the tabs, fires several runtime permission requests, starts the live player SDK,
 * shows the unread message count and schedules a quiet update check. Event handlers open chat,
 * call and recharge screens, and send a paid gift followed by a sticker message. They also drive
 * the update flow: download progress feeds one reused dialog, and a finished APK is kept in
 * mApkFile while install permission is obtained, through the permission result or the settings
 * screen, before the package installer opens.
 */
package com.evvirix.app.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.event.AutoInstallEvent;
import com.evvirix.app.api.type.event.DownloadEvent;
import com.evvirix.app.api.type.request.ImSendGiftReq;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseActivity;
import com.evvirix.app.ui.follow.FollowFragment;
import com.evvirix.app.ui.home.HomeFragment;
import com.evvirix.app.ui.login.LoginActivity;
import com.evvirix.app.ui.message.MessageFragment;
import com.evvirix.app.ui.message.MyAVChatActivity;
import com.evvirix.app.ui.message.MyP2PMessageActivity;
import com.evvirix.app.ui.mine.MineFragment;
import com.evvirix.app.ui.mine.RechargeActivity;
import com.evvirix.app.ui.rank.RankFragment;
import com.evvirix.app.update.UpdateHelper;
import com.evvirix.app.util.CommonUtils;
import com.netease.neliveplayer.sdk.NEDynamicLoadingConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.NESDKConfig;
import com.netease.nim.avchatkit.event.AvChatEvent;
import com.netease.nim.avchatkit.event.ChongZhiEvent;
import com.netease.nim.uikit.event.P2PMessageEvent;
import com.netease.nim.uikit.event.SendGiftEvent;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

  @BindView(android.R.id.tabhost) FragmentTabHost mTabHost;

  /**
   * Used only as a view whose post queue carries the progress updates of the download dialog.
   */
  @BindView(android.R.id.tabs) TabWidget tabs;

  /**
   * Badge of the message tab; it is null until initTabHost has run, so setMsgCount must not be
   * called earlier.
   */
  private TextView tvMsgCount;

  @Override protected void initView(Bundle savedInstanceState) {
    // Asks BaseActivity for event-bus delivery, which the @Subscribe handlers below depend on.
    setNeedOnBus(true);

    initTabHost();

    // Three permission requests go out back to back, with codes 100, 103 and 123; only the first
    // reaches the annotated MPermission callbacks.
    requestBasicPermission();
    checkPublishPermission();
    checkUmeng();
    initNeLivePlay();

    // Must follow initTabHost, because setMsgCount writes to the badge view that getIndicator
    // captures there.
    setMsgCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());

    Log.e("ybc", "registrationId:" + CommonUtils.getRegistrationID(this));

    silentCheckUpdate();
  }

  private void initTabHost() {

    // The tab index order set by the addTab calls below (home 0, rank 1, follow 2, message 3, mine
    // 4) is what changeLogin relies on.
    mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

    mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.tab_home))
            .setIndicator(getIndicator(R.string.tab_home, R.drawable.ic_home, false)),
        HomeFragment.class, null);

    mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.tab_rank))
            .setIndicator(getIndicator(R.string.tab_rank, R.drawable.ic_rank, false)),
        RankFragment.class, null);

    mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.tab_attention))
            .setIndicator(getIndicator(R.string.tab_attention, R.drawable.ic_attention, false)),
        FollowFragment.class, null);

    mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.tab_msg))
            .setIndicator(getIndicator(R.string.tab_msg, R.drawable.ic_msg, true)),
        MessageFragment.class, null);

    mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.tab_mine))
            .setIndicator(getIndicator(R.string.tab_mine, R.drawable.ic_mine, false)),
        MineFragment.class, null);

    // Tabs 2, 3 and 4 (follow, message, mine) need a login; home and rank keep the default click
    // behaviour.
    changeLogin(2);
    changeLogin(3);
    changeLogin(4);
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_main;
  }

  /**
   * Runs three seconds after the screen is set up, off the start-up path, unless the screen is
   * gone by then.
   */
  private void silentCheckUpdate() {
    Observable.timer(3, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe(aLong -> UpdateHelper.getInstance().doUpdateCheckRequest(MainActivity.this, false));
  }

  private void changeLogin(final int tabIndex) {
    // Replacing the tab view's click listener takes over tab switching, so a logged-out tap opens
    // LoginActivity and the current tab stays selected.
    mTabHost.getTabWidget().getChildTabViewAt(tabIndex).setOnClickListener(v -> {
      if (CommonBiz.getInstance().isLogin(MainActivity.this)) {
        changeTab(tabIndex);
      } else {
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
      }
    });
  }

  private View getIndicator(int textId, int iconId, boolean hasCount) {
    // Inflated without a parent, so the tab host attaches and lays out the indicator itself.
    View view = getLayoutInflater().inflate(R.layout.item_bottom_tab, null);

    TextView tvName = (TextView) view.findViewById(R.id.tv_tab_name);
    tvName.setText(textId);

    ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
    ivIcon.setImageResource(iconId);

    // Only the message tab passes true, so tvMsgCount always ends up as that tab's badge.
    if (hasCount) {
      tvMsgCount = (TextView) view.findViewById(R.id.tv_msg_count);
    }

    return view;
  }

  public void changeTab(int position) {
    mTabHost.setCurrentTab(position);
  }

  public void setMsgCount(int count) {
    // A count of 0 or below hides the badge; 5 shows "5".
    if (count > 0) {
      tvMsgCount.setText(String.valueOf(count));
      tvMsgCount.setVisibility(View.VISIBLE);
    } else {
      tvMsgCount.setVisibility(View.GONE);
    }
  }

  /**
   * 基本权限管理
   */
  private final String[] BASIC_PERMISSIONS = new String[] {
      Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
  };

  private void requestBasicPermission() {
    // Logs the permission state before the request; the success and failure callbacks log it again
    // afterwards.
    MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
    MPermission.with(MainActivity.this).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).permissions(BASIC_PERMISSIONS).request();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the result to MPermission, which calls the annotated method matching code 100 and
    // whether it was granted.
    MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    switch (requestCode) {
      case BASIC_PERMISSION_REQUEST_CODE:
        // For code 100 the MPermission callbacks already report the outcome, so this loop only
        // stops early on the first denial.
        for (int ret : grantResults) {
          if (ret != PackageManager.PERMISSION_GRANTED) {
            return;
          }
        }
        break;
      case INSTALL_APK_REQUESTCODE:
        // Granted: installs mApkFile at once. Denied: sends the user to the unknown-sources
        // setting, and onActivityResult retries from there.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          autoInstall(mApkFile);
        } else {
          Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
          startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
          ToastHelper.show(this, "设置中，请打开允许安装未知应用");
        }
        break;
      // Code 123 belongs to checkUmeng's request and takes no action here.
      case 123:
        break;
    }
  }

  /**
   * 基本权限管理
   */
  @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE) public void onBasicPermissionSuccess() {

    try {
      Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
  }

  /**
   * Both a plain denial and a "never ask again" denial end here with the same toast.
   */
  @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE) @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE) public void onBasicPermissionFailed() {
    try {
      Toast.makeText(this, "未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
  }

  /**
   * Request codes 100 to 103 are distinct so the result callbacks can tell the flows apart.
   */
  private static final int BASIC_PERMISSION_REQUEST_CODE = 100;
  private final int WRITE_PERMISSION_REQ_CODE = 103;

  /**
   * 检查存储、相机和电话状态权限
   */
  private boolean checkPublishPermission() {
    // Below Android 6 permissions are granted at install time, so the method returns true without
    // asking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      int cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
      int phonestatePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
      // Only the permissions still missing are requested; with camera missing alone, the request
      // holds just CAMERA and the method returns false.
      if ((writePermission != PackageManager.PERMISSION_GRANTED) || (phonestatePermission != PackageManager.PERMISSION_GRANTED) || (cameraPermission != PackageManager.PERMISSION_GRANTED)) {
        List<String> permissions = new ArrayList<String>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
          permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
          permissions.add(Manifest.permission.CAMERA);
        }
        if (phonestatePermission != PackageManager.PERMISSION_GRANTED) {
          permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), WRITE_PERMISSION_REQ_CODE);
        return false;
      }
    }
    return true;
  }

  private void initNeLivePlay() {
    NESDKConfig config = new NESDKConfig();
    // Dynamic loading is configured with the isArmeabi flag set before the player is initialised.
    config.dynamicLoadingConfig = new NEDynamicLoadingConfig();
    config.dynamicLoadingConfig.isArmeabi = true;
    NELivePlayer.init(this, config);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onP2PMessageEvent(P2PMessageEvent event) {
    startActivity(MyP2PMessageActivity.newIntent(this, event.contactId, event.customization, event.anchor));
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onSendGiftEvent(SendGiftEvent event) {
    // The sender id is read from saved config under "wuser_tel"; the receiver is the account of
    // the open chat.
    String userId = ConfigHelper.getString(this, "wuser_tel");
    ImSendGiftReq request = new ImSendGiftReq();
    // Gift ids start at 1 while positions start at 0, so position 4 is sent as id "5".
    request.setId(String.valueOf(event.position + 1));
    request.setFuser_im_id(userId);
    request.setWuser_im_id(event.container.account);

    startTask(CommonBiz.getInstance().imSendGift(request), (BaseResponse response) -> {
      ToastHelper.show(MainActivity.this, response.msg);
      // Only code 1 stores the returned balance and sends the sticker; any other code just shows
      // the server message.
      if (response.code == 1) {
        ConfigHelper.save(MainActivity.this, "user_liao_money", String.valueOf(response.data));
        // Zero-padded to three digits: position 4 gives "gift005", position 119 gives "gift120".
        String text = String.format("gift%03d", event.position + 1);
        MsgAttachment msgAttachment = event.customization.createStickerAttachment("gift", text);
        IMMessage message = MessageBuilder.createCustomMessage(event.container.account, event.container.sessionType, "贴图消息", msgAttachment);
        event.container.proxy.sendMessage(message);
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onAvChatEvent(AvChatEvent event) {
    // Keeps the event's extras and only retargets the intent to MyAVChatActivity.
    event.intent.setClass(this, MyAVChatActivity.class);
    startActivity(event.intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onChongZhiEvent(ChongZhiEvent event) {
    startActivity(new Intent(this, RechargeActivity.class));
  }

  private void checkUmeng() {
    //检测权限的核心代码
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String[] strings = {
          Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS
      };
      // Its result arrives under code 123, which onRequestPermissionsResult ignores.
      ActivityCompat.requestPermissions(this, strings, 123);
    }
  }

  /**
   * Created on the first progress event and reused for every later one.
   */
  private ProgressDialog mDownloadPd;

  @Subscribe(threadMode = ThreadMode.MAIN) public void onDownloadEvent(DownloadEvent event) {
    // Progress is shown only when CommonUtils.isTop reports this activity; events received at
    // other times are dropped.
    if (CommonUtils.isTop(this, new Intent(this, MainActivity.class))) {
      showDownloadPd(event.mProgress);
    }
  }

  private void showDownloadPd(int progress) {
    if (mDownloadPd == null) {
      mDownloadPd = new ProgressDialog(this);
      mDownloadPd.setTitle("正在下载...");
      mDownloadPd.setCanceledOnTouchOutside(true);
      mDownloadPd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      mDownloadPd.setMax(100);
    }

    // The progress value is applied through the view's post queue, after the dialog's show or
    // dismiss below.
    tabs.post(() -> mDownloadPd.setProgress(progress));

    // Any value under 100 shows the dialog again, even after a tap outside closed it; 100 closes
    // it.
    if (progress < 100) {
      mDownloadPd.show();
    } else {
      mDownloadPd.dismiss();
    }
  }

  /**
   * A download may still be running when this screen goes; its progress dialog goes with it.
   */
  @Override protected void onDestroy() {
    if (mDownloadPd != null) {
      mDownloadPd.dismiss();
    }
    super.onDestroy();
  }

  /**
   * Set by onAutoInstallEvent and read again by the permission and settings callbacks when the
   * install is retried.
   */
  private File mApkFile;

  @Subscribe(threadMode = ThreadMode.MAIN) public void onAutoInstallEvent(AutoInstallEvent event) {
    // As with download progress, an install event arriving while this activity is not on top is
    // ignored.
    if (CommonUtils.isTop(this, new Intent(this, MainActivity.class))) {
      mApkFile = event.mApkFile;
      autoInstallEvent();
    }
  }

  private static final int INSTALL_APK_REQUESTCODE = 101;
  private static final int GET_UNKNOWN_APP_SOURCES = 102;

  /**
   * Back from the unknown-sources settings screen, the install is tried again.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == GET_UNKNOWN_APP_SOURCES) {
      autoInstallEvent();
    }
  }

  private void autoInstallEvent() {
    // 兼容android8 启动安装
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // From Android 8 the app needs the user's consent to install packages; without it a request
      // with code 101 is made.
      if (this.getPackageManager().canRequestPackageInstalls()) {
        autoInstall(mApkFile);
      } else {
        String[] permission = { Manifest.permission.REQUEST_INSTALL_PACKAGES };
        ActivityCompat.requestPermissions(MainActivity.this, permission, INSTALL_APK_REQUESTCODE);
      }
    } else {
      autoInstall(mApkFile);
    }
  }

  private void autoInstall(File apkFile) {
    Intent install = new Intent(Intent.ACTION_VIEW);
    Uri uriForFile;
    // From Android 7 a file URI cannot be passed to another app, so a content URI from the app's
    // FileProvider is used with temporary read access.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uriForFile = FileProvider.getUriForFile(this, "com.evvirix.app.fileprovider", apkFile);
      install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      uriForFile = Uri.fromFile(apkFile);
    }
    // This MIME type makes the package installer handle the intent.
    install.setDataAndType(uriForFile, "application/vnd.android.package-archive");
    startActivity(install);
  }
}
