/*
 * Lets the user edit their profile. The form is filled from locally cached values, and the edits
 * are submitted to the server. Name, sex, age, grade and avatar are read once in initView, while
 * the description is re-read on every onResume. The sex and age pickers only change the text
 * views, and the confirm icon reads those views back to build the request. Avatar changes are
 * separate: they are uploaded as soon as a picture comes back from the base class, whether or not
 * the form is confirmed.
 */
package com.evvirix.app.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.NumberPicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.evvirix.app.R;
import com.evvirix.app.api.type.event.UpdateUserEvent;
import com.evvirix.app.api.type.request.SettingInfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseUploadPicActivity;
import com.evvirix.app.util.CommonUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑资料
 */
public class EditDataActivity extends BaseUploadPicActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_src)
    ImageView ivSrc;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    @Override
    protected String getNewTitle() {
        return "编辑资料";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar's right icon serves as the confirm button, and clicks on it reach right().
        ivRight.setImageResource(R.mipmap.ic_confirm);
        ivRight.setVisibility(View.VISIBLE);
        setView();
    }

    private void setView() {
        // These cache keys are the same ones right() and uploadPicSuccessful write back to after a
        // successful request.
        String user_src = ConfigHelper.getString(this, "user_src");
        String user_name = ConfigHelper.getString(this, "user_name");
        String user_sex = ConfigHelper.getString(this, "user_sex");
        String user_age = ConfigHelper.getString(this, "user_age");
        String user_grade = ConfigHelper.getString(this, "user_grade");

        ImageHelper.load(ivSrc, CommonUtils.getFullPic(user_src));
        etName.setText(user_name);
        // Sex is cached as a code and turned into display text here, and right() turns the text
        // back into a code.
        tvSex.setText(CommonUtils.getSex(user_sex));
        tvAge.setText(user_age);
        // Grade is shown with a prefix, so a cached "3" displays as "Lv.3". It is never submitted.
        tvGrade.setText("Lv." + user_grade);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the description here, rather than in setView, picks up whatever the cache holds
        // each time the screen returns to the foreground, for example after IntroduceActivity.
        String user_desc = ConfigHelper.getString(this, "user_desc");
        tvDescription.setText(user_desc);
    }

    @OnClick(R.id.layout_introduce)
    public void introduce() {
        startActivity(new Intent(this, IntroduceActivity.class));
    }

    @OnClick(R.id.iv_right)
    public void right() {
        String user_name = etName.getText().toString().trim();
        String tv_sex = tvSex.getText().toString().trim();
        String user_sex = "";
        // Any text other than "女" is sent as "2", including "男" and an empty view.
        if ("女".equals(tv_sex))
            user_sex = "1";
        else
            user_sex = "2";
        // Age is sent exactly as the view shows it: the cached value, a picked number, or an empty
        // string.
        String user_age = tvAge.getText().toString().trim();
        String user_desc = tvDescription.getText().toString().trim();
        SettingInfoRequest settingInfoRequest = new SettingInfoRequest();
        settingInfoRequest.setWuserName(user_name);
        settingInfoRequest.setAge(user_age);
        settingInfoRequest.setDescription(user_desc);
        settingInfoRequest.setWuserSex(user_sex);
        showRunningDialog(R.string.committing);
        // user_sex is assigned twice, so the lambda cannot capture it. This effectively final copy
        // is captured instead.
        String finalUser_sex = user_sex;
        // The cached name, sex and age are written only in this callback, once the server has
        // saved them (code 1). The description is not written to the cache here.
        startTask(CommonBiz.getInstance().settingInfoSubmit(settingInfoRequest), response -> {
            ToastHelper.show(this, response.msg);
            if (1 == response.code) {
                ConfigHelper.save(this, "user_name", user_name);
                ConfigHelper.save(this, "user_sex", finalUser_sex);
                ConfigHelper.save(this, "user_age", user_age);
                finish();
            }
        });
    }

    @OnClick(R.id.layout_name)
    public void name() {
        // Focusing the field is enough here, because the name is read from it only when the form
        // is submitted.
        etName.requestFocus();
    }

    @OnClick(R.id.layout_sex)
    public void sex() {
        // The option order decides what the wheel shows. The listener below uses only the picked
        // text, not its index.
        SinglePicker<String> picker = new SinglePicker<>(this, new String[]{"男", "女"});
        picker.setCanLoop(true);
        picker.setTopBackgroundColor(getResources().getColor(R.color.white));
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(getResources().getColor(R.color.text_black));
        picker.setTitleTextSize(15);
        picker.setCancelTextColor(getResources().getColor(R.color.text_black));
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(getResources().getColor(R.color.text_black));
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(getResources().getColor(R.color.btn_yellow));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_gray));
        LineConfig lineConfig = new LineConfig();
        lineConfig.setColor(getResources().getColor(R.color.btn_yellow));// 线颜色
        lineConfig.setAlpha(140);// 线透明度
        lineConfig.setRatio((float) (1.0 / 8.0));// 线比率
        picker.setLineConfig(lineConfig);
        picker.setItemWidth(200);
        picker.setBackgroundColor(getResources().getColor(R.color.white));
        // Picking only updates the label; nothing is saved until the confirm icon is tapped.
        picker.setOnItemPickListener((index, item) -> tvSex.setText(item));
        picker.show();
    }

    @OnClick(R.id.layout_age)
    public void age() {
        NumberPicker picker = new NumberPicker(this);
        // Ages run from 16 to 100 in steps of 1, and the wheel always opens at 18, whatever age is
        // shown.
        picker.setRange(16, 100, 1);
        picker.setSelectedItem(18);
        picker.setLabel("岁");
        picker.setSelectedTextColor(getResources().getColor(R.color.btn_yellow));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_gray));
        LineConfig lineConfig = new LineConfig();
        lineConfig.setColor(getResources().getColor(R.color.btn_yellow));// 线颜色
        lineConfig.setAlpha(140);// 线透明度
        lineConfig.setRatio((float) (1.0 / 8.0));// 线比率
        picker.setLineConfig(lineConfig);
        picker.setItemWidth(200);
        picker.setBackgroundColor(getResources().getColor(R.color.white));
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                // The picked Number becomes text, so 25 is shown as "25".
                tvAge.setText(item + "");
            }
        });
        picker.show();
    }

    @OnClick(R.id.layout_src)
    public void src() {
        showSheetDialog(true);
    }

    @Override
    protected void uploadPicSuccessful(boolean take, File file, Uri fileUri) {
        showRunningDialog(R.string.committing);
        // The upload runs at once and does not depend on the confirm icon. On code 1 it shows the
        // local file and caches the server's returned value as the avatar. It also posts an
        // UpdateUserEvent tagged "user_src" on EventBus.
        startTask(CommonBiz.getInstance().headImgUpload(file), response -> {
            ToastHelper.show(this, response.msg);
            if (1 == response.code) {
                // The image shown is the local file's path, not the value the server returned.
                ImageHelper.load(ivSrc, file + "");
                ConfigHelper.save(this, "user_src", response.data);
                EventBus.getDefault().post(new UpdateUserEvent("user_src"));
            }
        });
    }

    @OnClick(R.id.layout_grade)
    public void grade() {
        startActivity(GradeDetailActivity.newIntent(this));
    }
}
