// Stands in for NIM UIKit's RecentContactsFragment: lists the signed-in account's recent contacts with their
// unread counts, and tells its callback.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;
    private final List<RecentContact> recents = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain text list, one line per contact with the name, any unread count and a digest,
        // where the UIKit fragment shows a list with avatars and times.
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> callback.onItemClick(recents.get(position)));
        return list;
    }

    /**
     * Messages are only sent and read on other screens, so the list is loaded each time this one shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        MsgService service = NIMClient.getService(MsgService.class);
        recents.clear();
        recents.addAll(service.queryRecentContacts());
        adapter.clear();
        for (RecentContact recent : recents) {
            // Only messages with an attachment ask the callback for a digest. getDigestOfTipMsg is
            // never called here, unlike UIKit, which asks it for tip messages.
            String digest = recent.getAttachment() == null ? null
                    : callback.getDigestOfAttachment(recent, recent.getAttachment());
            int unread = recent.getUnreadCount();
            adapter.add(UserInfoHelper.getUserDisplayName(recent.getContactId()) + (unread > 0 ? " (" + unread + ")" : "")
                    + "\n" + (digest != null ? digest : recent.getContent()));
        }
        callback.onRecentContactsLoaded();
        callback.onUnreadCountChange(service.getTotalUnreadCount());
    }
}
