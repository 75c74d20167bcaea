/*
 * Fills one recommendation card per Anchor with avatar, display name, grade image, jietong text, a
 * video marker and a line-status dot.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Anchor;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {

    public RecommendAdapter(@Nullable List<Anchor> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchor item) {
        ImageHelper.load((ImageView) helper.getView(R.id.iv_icon), CommonUtils.getFullPic(item.getWuserSrc()));
        String wuserName = item.getWuserName();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to getName.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(wuserName)?item.getName():wuserName);
        helper.setImageResource(R.id.iv_grade, CommonUtils.getRecommendGradeRes(item.getWuserGrade()));
        helper.setText(R.id.tv_jietong, item.getJietong());
        // True shows the video icon and false removes it from layout, so cards without video leave
        // no gap for it.
        helper.setGone(R.id.iv_video, item.isHasVideo());
        // Only 1, 2 and 3 set a background; other values leave the dot as the reused card had it.
        switch (item.getLineStatus()) {
            case 1:
                helper.setBackgroundRes(R.id.tv_line_status, R.drawable.shape_yellow_oval);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_line_status, R.drawable.shape_gray_oval);
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_line_status, R.drawable.shape_red_oval);
                break;
        }

    }
}
