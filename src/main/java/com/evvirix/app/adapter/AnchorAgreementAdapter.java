/*
 * Collapsible list of agreement sections. The first row shows the iv_zongze image in place of a
 * number, and later rows show their position as text. Tapping a row's title toggles that row's
 * content text and the selected state of its arrow icon.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.AnchorAgreement;

import java.util.List;

public class AnchorAgreementAdapter extends BaseQuickAdapter<AnchorAgreement, BaseViewHolder> {
    public AnchorAgreementAdapter(@Nullable List<AnchorAgreement> data) {
        super(R.layout.item_anchor_agreement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorAgreement item) {
        // Position 0 shows the image only; position 3 shows the text "3", so numbered rows start
        // at 1.
        if (helper.getLayoutPosition() == 0){
            helper.setVisible(R.id.iv_zongze,true);
            helper.setVisible(R.id.tv_pos,false);
        }else {
            helper.setVisible(R.id.iv_zongze,false);
            helper.setVisible(R.id.tv_pos,true);
            helper.setText(R.id.tv_pos,""+helper.getLayoutPosition());
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // Captured as final locals so the click lambda toggles this row's own views.
        final TextView tvContent = helper.getView(R.id.tv_content);
        final ImageView ivMore = helper.getView(R.id.iv_more);
        helper.getView(R.id.layout_title).setOnClickListener(v -> {
            // convert never sets tv_content visibility, so the state read here is whatever the
            // layout or earlier taps left on this view.
            if (tvContent.getVisibility() == View.VISIBLE) {
                tvContent.setVisibility(View.GONE);
                ivMore.setSelected(false);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                ivMore.setSelected(true);
            }
        });
    }



}
