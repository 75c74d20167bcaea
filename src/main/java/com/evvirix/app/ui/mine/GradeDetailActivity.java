/*
 * Shows the user's level progress. The starting level index comes from the locally stored
 * user_grade, the level list from CommonBiz.grade(), and setView fills the name text, progress
 * bar, badge images and point totals for the entry at mPos. Two arrow handlers step mPos down or
 * up within the loaded list and redraw, so levels other than the user's own can be viewed. mGrades
 * stays null until the request returns, and both arrow handlers check it before indexing.
 */
package com.evvirix.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.Grade;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.util.CommonUtils;
import com.evvirix.app.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

public class GradeDetailActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.view_progress)
    ProgressView progressView;

    @BindView(R.id.tv_two)
    TextView tvTwo;

    @BindView(R.id.tv_three)
    TextView tvThree;

    @BindView(R.id.iv_vip_left)
    ImageView ivVipLeft;

    @BindView(R.id.iv_vip_right)
    ImageView ivVipRight;

    @BindView(R.id.tv_now_grade)
    TextView tvNowGrade;

    @BindView(R.id.tv_total_grade)
    TextView tvTotalGrade;

    /**
     * Level list from the server, indexed by mPos; null until grade() responds.
     */
    private List<Grade> mGrades;

    /**
     * Index into mGrades of the level on display; starts at the stored user level and is changed
     * only by left1 and right1.
     */
    private int mPos;

    public static Intent newIntent(Context context) {
        return new Intent(context, GradeDetailActivity.class);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_grade_detail;
    }

    @Override
    protected String getNewTitle() {
        return "等级详情";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String grade = ConfigHelper.getString(this, "user_grade");
        // parseInt throws if the stored value is not a decimal integer, so user_grade must have
        // been saved before this screen opens.
        mPos = Integer.parseInt(grade);

        List<String> twoList = new ArrayList<>();
        twoList.add("1");
        twoList.add("10");
        // The substrings 1 and 10 are passed with the yellow button color to modifyMultiColor to
        // mark them within the sentence.
        CommonUtils.modifyMultiColor(tvTwo, "用户每消费1元人民币等价聊币，即可获得10点经验值", twoList, getResources().getColor(R.color.btn_yellow));

        List<String> threeList = new ArrayList<>();
        threeList.add("1");
        threeList.add("10");
        CommonUtils.modifyMultiColor(tvThree, "用户每收入1元人民币，即可获得10点经验值", threeList, getResources().getColor(R.color.btn_yellow));

        showRunningDialog();
        startTask(
                CommonBiz.getInstance().grade(),
                response -> {
                    mGrades = response.data;
                    // An empty or missing list leaves only the static texts set above and skips
                    // setView.
                    if (!CommonUtils.isEmpty(mGrades)) {
                        setView();
                    }
                });
    }

    private void setView() {
        // Requires mPos to be a valid index into mGrades; setView itself does no bounds check.
        Grade grade = mGrades.get(mPos);

        CommonUtils.modifyColor(tvName, "升级还需要" + grade.getNext_grade() + "点", grade.getNext_grade() + "",
                getResources().getColor(R.color.btn_yellow));

        // Passes earned plus still-needed points first and earned points second; now_grade 30 and
        // next_grade 70 give 100 and 30, and tvTotalGrade below also shows 100.
        progressView.setCurrentCount(grade.getNow_grade() + grade.getNext_grade(), grade.getNow_grade());

        ivVipLeft.setImageResource(CommonUtils.getLargeGradeRes(String.valueOf(mPos)));
        // The right badge uses mPos + 1 even when mPos is the last list entry; the image chosen
        // for that value is up to getLargeGradeRes.
        ivVipRight.setImageResource(CommonUtils.getLargeGradeRes(String.valueOf(mPos + 1)));

        tvNowGrade.setText(grade.getNow_grade() + "");
        tvTotalGrade.setText((grade.getNow_grade() + grade.getNext_grade()) + "");
    }

    @OnClick(R.id.iv_left1)
    public void left1() {
        // Stops at the first level with no wrap-around, and while no levels have loaded.
        if (mPos == 0 || CommonUtils.isEmpty(mGrades)) {
            return;
        }

        mPos--;
        setView();
    }

    @OnClick(R.id.iv_right1)
    public void right1() {
        // Stops at the last list entry so mPos stays a valid index, and while no levels have loaded.
        if (CommonUtils.isEmpty(mGrades) || (mPos + 1) >= mGrades.size()) {
            return;
        }

        mPos++;
        setView();
    }
}
