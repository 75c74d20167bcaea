/*
 * Binds the ranking rows that follow the top entries, one Rank per row, with a position label,
 * avatar, name, jietong text, grade image, follow icon and line-status dot. BaseQuickAdapter calls
 * convert for each row it binds. The follow icon is registered as a child-click target, so the
 * screen's child-click listener handles follow taps.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Rank;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class RankChildAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {

    public RankChildAdapter(@Nullable List<Rank> data) {
        super(R.layout.item_rank_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rank item) {
        // Numbering starts at 4: layout position 0 shows "4" and position 6 shows "10". Turning
        // the int into a String makes setText show it as text instead of looking it up as a string
        // resource.
        helper.setText(R.id.tv_pos, (helper.getLayoutPosition() + 4) + "");
        ImageHelper.load((ImageView) helper.getView(R.id.iv_src), CommonUtils.getFullPic(item.getWuserSrc()));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_jietong, item.getJietong());
        //等级
        ImageHelper.load((ImageView) helper.getView(R.id.iv_grade), CommonUtils.getRecommendGradeRes(item.getWuserGrade()));
        // Statuses 0 to 2 show the follow icon, each with its own image, and 3 hides it. Any other
        // value leaves the icon as the reused row last set it.
        switch (item.getFansIsStatus()) {
            case 0:
                helper.setGone(R.id.iv_follow,true);
                helper.setImageResource(R.id.iv_follow, R.mipmap.ic_follow_she);
                break;
            case 1:
                helper.setGone(R.id.iv_follow,true);
                helper.setImageResource(R.id.iv_follow, R.mipmap.ic_has_follow);
                break;
            case 2:
                helper.setGone(R.id.iv_follow,true);
                helper.setImageResource(R.id.iv_follow, R.mipmap.ic_fh);
                break;
            case 3:
                helper.setGone(R.id.iv_follow,false);
                break;
        }
        // Only statuses 1 to 3 change the dot's background; other values keep whatever a reused
        // row held.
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
        helper.addOnClickListener(R.id.iv_follow);
    }
}
