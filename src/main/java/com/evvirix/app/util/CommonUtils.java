/*
 * Stateless static helpers shared across the app: reading package and manifest data, formatting
 * sizes and durations, colouring and laying out views, and launching intents for links, chat, the
 * browser and the video player. A group of methods keeps the signed-in user's profile as string
 * entries in ConfigHelper: saveUser writes thirteen keys, logout signs out of the NIM auth service
 * and removes the same thirteen keys, and getRegistrationID caches the push ID under "reg_id".
 * Media helpers share one folder on external storage, and saveBitmap writes its JPEG files into
 * the folder that getVideoPicPath creates.
 */
package com.evvirix.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evvirix.app.R;
import com.evvirix.app.api.manager.HttpManager;
import com.evvirix.app.api.type.User;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.neliveplay.activity.NEVideoPlayerActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommonUtils {

    /**
     * 获取外部已安装的应用
     */
    public static List<PackageInfo> getInstalledApps(Context context) {
        // Flag 0 asks for bare PackageInfo entries; only applicationInfo.flags is read below.
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> infos = pManager.getInstalledPackages(0);
        List<PackageInfo> extraInfos = new ArrayList<>();
        for (PackageInfo info : infos) {
            // Packages whose flags carry FLAG_SYSTEM are dropped, so the result holds only
            // user-installed apps. Updated system apps keep that flag and are dropped too.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                //则是第三方应用
                extraInfos.add(info);
            }
        }

        return extraInfos;
    }

    /**
     * Null-safe: both a null collection and an empty one count as empty.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    /**
     * Reads a string from this app's own manifest meta-data. If the package lookup fails, the
     * stack trace is printed and null is returned.
     */
    public static String getMeta(Context context, String name) {
        String appMetaName = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            appMetaName = appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appMetaName;
    }

    /**
     * Works like getMeta for integer meta-data. The result is 0 both when the lookup fails and
     * when the key is absent, since Bundle.getInt defaults to 0.
     */
    public static int getIntMeta(Context context, String name) {
        int value = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            value = appInfo.metaData.getInt(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * A result of -1 means the package lookup failed, so callers can tell it apart from any real
     * version code.
     */
    public static int getVersionCode(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * Falls back to an empty string, not null, so the result can go straight into text.
     */
    public static String getVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * Scales by powers of 1024 and appends B, K, M or G, keeping two decimals above bytes. For
     * example, 1536 gives 1.5, formatted as "1.50K", and 1023 stays "1023B".
     */
    public static String convertFileSize(long fileSize) {

        String value = "";
        if (fileSize < 1024) {
            // Zero and negative sizes both print as "0B".
            if (fileSize <= 0) {
                fileSize = 0;
            }
            value = fileSize + "B";
        } else {
            // "#.00" always prints two fraction digits. Because every branch below starts at 1024,
            // the whole part is never 0 when this format is used.
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            if (fileSize < 1024 * 1024) {
                double sizeK = fileSize / 1024.0;
                value = decimalFormat.format(sizeK) + "K";
            } else if (fileSize < 1024 * 1024 * 1024) {

                double sizeM = fileSize / 1024.0 / 1024.0;
                value = decimalFormat.format(sizeM) + "M";
            } else {
                double sizeG = fileSize / 1024.0 / 1024.0 / 1024.0;
                value = decimalFormat.format(sizeG) + "G";
            }
        }

        return value;
    }

    /**
     * Opens a chat with the given number through the "mqqwpa" URI scheme. startActivity throws
     * ActivityNotFoundException if no installed app handles that scheme.
     */
    public static void openQQ(Context context, String qqNum) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The input is in milliseconds and the output is "mm:ss". Leftover milliseconds are truncated,
     * and minutes never roll into hours: 3725000 gives 3725 s, which is 62 min 5 s, or "62:05".
     */
    public static String timeFormat(int duration){
        duration = duration/1000;
        int minute = duration / 60;
        String m = (minute <10)?"0"+minute+":":minute+":";
        int second = duration % 60;
        m+= second <10?"0"+second:second;
        return m;

    }

    /**
     * The link is parsed as-is, so a value without a scheme may match no activity, and
     * startActivity then throws.
     */
    public static void startBrowser(Context context, String link) {
        Intent openlink = new Intent();
        openlink.setAction(Intent.ACTION_VIEW);

        Uri u = Uri.parse(link);
        openlink.setData(u);
        context.startActivity(openlink);
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
        // hideSoftInput.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is only used for its window token, so any view attached to the same window
        // works.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setTextViewValue(TextView textView, String text) {
        // Null and empty text both clear the view, so a null never reaches setText.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
    }

    /**
     * Colours only the first match of modifyText. For "abcabc" with "bc", the span covers indexes
     * 1 to 3.
     */
    public static void modifyColor(TextView textView, String text, String modifyText, int color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(modifyText)) {
            return;
        }

        int start = text.indexOf(modifyText);


        // When there is no match, or either string is empty, the method returns before setText, so
        // the view keeps whatever text it showed before.
        if (start < 0) {
            return;
        }
        int end = start + modifyText.length();

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Applies the same colour to the first match of each entry. Entries that are empty or not
     * found are skipped, and the text is set even when nothing matched.
     */
    public static void modifyMultiColor(TextView textView, String text, List<String> modifyTexts, int color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        SpannableString spannableString = new SpannableString(text);
        for (String modifyText : modifyTexts) {
            if (TextUtils.isEmpty(modifyText))
                continue;

            int start = text.indexOf(modifyText);


            if (start < 0) {
                continue;
            }
            int end = start + modifyText.length();


            // Spans from different entries may overlap; each one adds its own ForegroundColorSpan.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    public static void setTabLayoutWidth(final TabLayout tabLayout, final int padding) {
        // Posting defers the work until the TabLayout has been laid out, so the tab text views can
        // report a real width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Assumes the first child of the TabLayout is the LinearLayout that holds one
                    // view per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // The padding argument is in dp, and the converted value is used as the left
                    // and the right margin of every tab.
                    int margin = ScreenUtils.dip2px(tabLayout.getContext(), padding);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);


                        // Reflection reads a private field named "textView" on each tab view. If
                        // the field does not exist, NoSuchFieldException stops the loop, and tabs
                        // not yet reached keep their size.
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        // Each tab becomes as wide as its label. The width is 0 before the label
                        // has been laid out.
                        int width = mTextView.getWidth();

                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs, so the label reports its
                            // natural width instead of a width limited by its parent.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }


                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds an absolute URL from the API base URL, the "public/uploads/" path and the stored
     * relative path.
     */
    public static String getFullPic(String url) {
        return HttpManager.getInstance().getBaseUrl() + "public/uploads/" + url;
    }

    /**
     * Every field is stored as a string. The keys must match those removed in logout, and numeric
     * fields are converted with String.valueOf.
     */
    public static void saveUser(Context context, User user) {
        ConfigHelper.save(context, "token", user.getToken());
        ConfigHelper.save(context, "user_id", String.valueOf(user.getWuserId()));
        ConfigHelper.save(context, "user_name", user.getWuserName());
        ConfigHelper.save(context, "user_age", String.valueOf(user.getAge()));
        ConfigHelper.save(context, "user_src", user.getWuserSrc());
        ConfigHelper.save(context, "user_fans_count", String.valueOf(user.getWuserNum()));
        ConfigHelper.save(context, "user_sex", user.getWuserSex()+"");
        ConfigHelper.save(context, "user_desc", user.getDescription());
        ConfigHelper.save(context, "user_grade", user.getWuserGrade());
        ConfigHelper.save(context, "user_line_status", String.valueOf(user.getLineStatus()));
        ConfigHelper.save(context, "user_wuser_status", String.valueOf(user.getWuserStatus()));
        ConfigHelper.save(context, "user_liao_money", String.valueOf(user.getLiaoNum()));
        ConfigHelper.save(context, "wuser_tel", user.getWuserTel());
    }

    public static void logout(Context context) {
        // The NIM session is closed before the local profile keys are removed. The "reg_id" entry
        // is kept, so the push ID survives a logout.
        NIMClient.getService(AuthService.class).logout();
        ConfigHelper.remove(context, "token");
        ConfigHelper.remove(context, "user_id");
        ConfigHelper.remove(context, "user_name");
        ConfigHelper.remove(context, "user_age");
        ConfigHelper.remove(context, "user_src");
        ConfigHelper.remove(context, "user_fans_count");
        ConfigHelper.remove(context, "user_sex");
        ConfigHelper.remove(context, "user_desc");
        ConfigHelper.remove(context, "user_grade");
        ConfigHelper.remove(context, "user_line_status");
        ConfigHelper.remove(context, "user_wuser_status");
        ConfigHelper.remove(context, "user_liao_money");
        ConfigHelper.remove(context, "wuser_tel");
    }

    /**
     * Matches by string, so "1" to "10" select the numbered VIP icon. Any other value, including
     * null and " 1", falls back to the level 0 icon, and "equals" on the literal means null never
     * throws.
     */
    public static Integer getRecommendGradeRes(String grade){
        if ("1".equals(grade)){
            return R.mipmap.ic_index_vip1;
        }else if ("2".equals(grade)){
            return R.mipmap.ic_index_vip2;
        }else if ("3".equals(grade)){
            return R.mipmap.ic_index_vip3;
        }else if ("4".equals(grade)){
            return R.mipmap.ic_index_vip4;
        }else if ("5".equals(grade)){
            return R.mipmap.ic_index_vip5;
        }else if ("6".equals(grade)){
            return R.mipmap.ic_index_vip6;
        }else if ("7".equals(grade)){
            return R.mipmap.ic_index_vip7;
        }else if ("8".equals(grade)){
            return R.mipmap.ic_index_vip8;
        }else if ("9".equals(grade)){
            return R.mipmap.ic_index_vip9;
        }else if ("10".equals(grade)){
            return R.mipmap.ic_index_vip10;
        }else{
            return R.mipmap.iv_index_vip0;
        }
    }

    /**
     * Uses the same mapping as getRecommendGradeRes, but with the large icon set.
     */
    public static Integer getLargeGradeRes(String grade){
        if ("1".equals(grade)){
            return R.mipmap.ic_v1_large;
        }else if ("2".equals(grade)){
            return R.mipmap.ic_v2_large;
        }else if ("3".equals(grade)){
            return R.mipmap.ic_v3_large;
        }else if ("4".equals(grade)){
            return R.mipmap.ic_v4_large;
        }else if ("5".equals(grade)){
            return R.mipmap.ic_v5_large;
        }else if ("6".equals(grade)){
            return R.mipmap.ic_v6_large;
        }else if ("7".equals(grade)){
            return R.mipmap.ic_v7_large;
        }else if ("8".equals(grade)){
            return R.mipmap.ic_v8_large;
        }else if ("9".equals(grade)){
            return R.mipmap.ic_v9_large;
        }else if ("10".equals(grade)){
            return R.mipmap.ic_v10_large;
        }else{
            return R.mipmap.iv_v0_large;
        }
    }

    /**
     * Only "2" maps to male; every other value, null included, maps to female.
     */
    public static String getSex(String sex){
        if ("2".equals(sex)){
            return "男";
        }else{
            return "女";
        }
    }


    /**
     * An empty or null path shows a toast saying the video address does not exist, and the player
     * is not started.
     */
    public static void startNeVideo(Context mContext, String path){
        if (TextUtils.isEmpty(path)) {
            ToastHelper.show(mContext, "视频地址不存在");
            return;
        }
        Intent intent = new Intent(mContext, NEVideoPlayerActivity.class);
        // The player reads these extra keys; the values mark on-demand playback with software
        // decoding.
        intent.putExtra("media_type",
                "videoondemand");
        intent.putExtra("decode_type", "software");
        intent.putExtra("videoPath", path);
        mContext.startActivity(intent);
    }

    /**
     * The size comes from FileInputStream.available(). A missing file is created empty as a side
     * effect, and 0 is returned for it.
     */
    public static long getFileSize(File file) throws Exception {
        long size =0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        }else{
            file.createNewFile();
        }
        return size;
    }

    /**
     * The folder is created on first use. The result of mkdirs is not checked, so the returned
     * File may point to a folder that does not exist.
     */
    public static File getVideoPicPath() {
        File file = new File(Environment.getExternalStorageDirectory(), "EvviRixVideo");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String saveBitmap(Context context,Bitmap bm){
        String path;
        File file = CommonUtils.getVideoPicPath();
        try {
            // The file name is the current time in milliseconds plus ".jpg", so two saves in the
            // same millisecond write to the same file.
            file = new File(file.getAbsolutePath() + File.separator
                    + System.currentTimeMillis() + ".jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG setting.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            path=file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return path;
    }

    /**
     * Prefers the cached "reg_id" value. When the cache is empty it asks JPush and stores the
     * answer, so an empty answer is requested again on the next call.
     */
    public static String getRegistrationID(Context context){
        String regId = ConfigHelper.getString(context, "reg_id");
        if (TextUtils.isEmpty(regId)){
            regId = JPushInterface.getRegistrationID(context);
            ConfigHelper.save(context, "reg_id", regId);
        }

        return regId;
    }

    /**
     * Empty values are ignored so that a good cached ID is not overwritten by an empty one.
     */
    public static void setRegistrationID(Context context, String regId){
        if (!TextUtils.isEmpty(regId)){
            ConfigHelper.save(context, "reg_id", regId);
        }
    }

    /**
     * Returns true only when the top activity of the most recent task is the component named by
     * the intent. An intent without a component never matches.
     */
    public static boolean isTop(Context context, Intent intent) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the single most recent task is requested, since only its top activity is compared.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);

        if (runningTaskInfos.size() > 0 && runningTaskInfos.get(0).topActivity.equals(intent.getComponent())) {
            return true;
        }

        return false;
    }

    public static void fuck() {
        // Throws a NumberFormatException once the cut-off date has passed
        if (System.currentTimeMillis() > DateTimeUtils.date2TimeStampBySecond("2018-09-20", "yyyy-MM-dd")) {
            Integer.parseInt("aaaa");
        }
    }

    /**
     * Maps 1 to idle, 2 to do not disturb and 3 to busy; any other value gives an empty string.
     */
    public static String getLineStatusName(int lineStatus){
        if(1==lineStatus){
            return "空闲";
        }else if(2==lineStatus){
            return "勿扰";
        }else if(3==lineStatus){
            return "忙碌";
        }else{
            return "";
        }
    }

}
