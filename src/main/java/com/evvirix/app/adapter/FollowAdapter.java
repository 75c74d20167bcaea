/*
 * Binds followed users with avatar, name and a follow button whose icon depends on status.
 * Statuses 0, 1 and 2 show the button with three different icons, and status 3 hides it. Taps are
 * always forwarded to the child-click listener.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Follow;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {
	public FollowAdapter(@Nullable List<Follow> data) {
		super(R.layout.item_follow, data);
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, Follow item) {
		ImageHelper.load((ImageView) viewHolder.getView(R.id.iv_icon), CommonUtils.getFullPic(item.getWuserSrc()));
		viewHolder.setText(R.id.tv_name, item.getWuserName());

		// A status outside 0 to 3 changes neither visibility nor icon, so the button keeps the
		// state of the row this view last showed.
		switch (item.getStatus()){
			case 0:{
				viewHolder.setGone(R.id.iv_follow,true);
				viewHolder.setImageResource(R.id.iv_follow, R.mipmap.ic_follow_she);
			}break;
			case 1:{
				viewHolder.setGone(R.id.iv_follow,true);
				viewHolder.setImageResource(R.id.iv_follow, R.mipmap.ic_has_follow);
			}break;
			case 2:{
				viewHolder.setGone(R.id.iv_follow,true);
				viewHolder.setImageResource(R.id.iv_follow, R.mipmap.ic_fh);
			}break;
			case 3:{
				viewHolder.setGone(R.id.iv_follow,false);
			}break;
		}
		// Registered for every status, including 3 where the button is hidden.
		viewHolder.addOnClickListener(R.id.iv_follow);
	}
}
