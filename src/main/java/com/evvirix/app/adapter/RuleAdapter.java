/*
 * Lists numbered rules whose content text expands and collapses when the title row is tapped.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Rule;

import java.util.List;

public class RuleAdapter extends BaseQuickAdapter<Rule, BaseViewHolder> {

    public RuleAdapter(@Nullable List<Rule> data) {
        super(R.layout.item_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rule item) {
        // Numbering is one-based: position 0 shows "1".
        helper.setText(R.id.tv_pos, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_title1, item.getTitle1());
        helper.setText(R.id.tv_title2, item.getTitle2());
        helper.setText(R.id.tv_content, item.getContent());
        TextView content = helper.getView(R.id.tv_content);
        ImageView moreIcon = helper.getView(R.id.iv_more);
        // The listener is replaced on every bind and captures this holder's views, so a tap
        // toggles the row being shown, and iv_more's selected state follows the content's
        // visibility. Visibility is not reset on bind, so a reused row opens in the state its last
        // item left.
        helper.getView(R.id.layout_title).setOnClickListener(v -> {
            if (content.getVisibility() == View.VISIBLE) {
                content.setVisibility(View.GONE);
                moreIcon.setSelected(false);
            } else {
                content.setVisibility(View.VISIBLE);
                moreIcon.setSelected(true);
            }
        });
    }
}
