/*
 * Binds the leading rows of a ranking, one Rank per row, with an avatar with a colored border, a
 * numbered badge on a crown background, a grade image, name, follow icon and line-status dot. The
 * badge and border depend on the row's layout position, not on any field of the Rank, so list
 * order decides which entry gets which crown. Taps on the follow icon reach the adapter's
 * child-click listener through addOnClickListener.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankChildTopAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {

    public RankChildTopAdapter(@Nullable List<Rank> data) {
        super(R.layout.item_rank_child_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rank item) {
        // Kept as a CircleImageView rather than cast to ImageView, because setBorderColor below
        // exists only on that type.
        CircleImageView icon = helper.getView(R.id.iv_icon);
        ImageHelper.load(icon, CommonUtils.getFullPic(item.getWuserSrc()));
        // Positions 0 to 3 each get a label one above their position, so position 0 reads "1" and
        // position 3 reads "4". Positions 2 and 3 share the third crown and the gray border. A row
        // at position 4 or later gets no label, crown or border here and keeps what a reused view
        // held.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setText(R.id.tv_rank, (helper.getLayoutPosition() + 1) + "");
                helper.setBackgroundRes(R.id.tv_rank, R.mipmap.ic_rank_crow1);
                icon.setBorderColor(mContext.getResources().getColor(R.color.btn_red));
                break;
            case 1:
                helper.setText(R.id.tv_rank, (helper.getLayoutPosition() + 1) + "");
                helper.setBackgroundRes(R.id.tv_rank, R.mipmap.ic_rank_crow2);
                icon.setBorderColor(mContext.getResources().getColor(R.color.btn_yellow));
                break;
            case 2:
                helper.setText(R.id.tv_rank, (helper.getLayoutPosition() + 1) + "");
                helper.setBackgroundRes(R.id.tv_rank, R.mipmap.ic_rank_crow3);
                icon.setBorderColor(mContext.getResources().getColor(R.color.btn_gray));
                break;
            case 3:
                helper.setText(R.id.tv_rank, (helper.getLayoutPosition() + 1) + "");
                helper.setBackgroundRes(R.id.tv_rank, R.mipmap.ic_rank_crow3);
                icon.setBorderColor(mContext.getResources().getColor(R.color.btn_gray));
                break;
        }
        //等级
        ImageHelper.load((ImageView) helper.getView(R.id.iv_grade), CommonUtils.getRecommendGradeRes(item.getWuserGrade()));
        helper.setText(R.id.tv_name, item.getName());
        // Same mapping as the other ranking adapter: 0, 1 and 2 show the follow icon with distinct
        // images, 3 hides it, and other values change nothing.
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
        // Statuses 1, 2 and 3 pick yellow, gray and red dot backgrounds; other values leave the
        // old background.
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
