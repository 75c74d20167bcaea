// Stands in for the NIM SDK's MsgService: keeps the messages sent on this device in memory; a message stays
// unread for its receiver until the receiver opens that chat.
package com.netease.nimlib.sdk.msg;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();
    private final Set<IMMessage> unread = new HashSet<>();

    public void sendMessage(IMMessage message) {
        messages.add(message);
        if (!TextUtils.equals(message.getFromAccount(), message.getSessionId())) {
            unread.add(message);
        }
    }

    /**
     * The messages between the signed-in account and account, oldest first.
     */
    public List<IMMessage> queryMessages(String account) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage m : messages) {
            if (account.equals(peer(m))) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * One entry per account the signed-in account has messages with, the latest conversation first.
     */
    public List<RecentContact> queryRecentContacts() {
        Map<String, RecentContact> recents = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String peer = peer(messages.get(i));
            if (peer != null && !recents.containsKey(peer)) {
                recents.put(peer, new RecentContact(peer, messages.get(i), getUnreadCount(peer)));
            }
        }
        return new ArrayList<>(recents.values());
    }

    public int getTotalUnreadCount() {
        return getUnreadCount(null);
    }

    /**
     * Marks what account sent to the signed-in account as read.
     */
    public void clearUnreadCount(String account) {
        for (IMMessage m : new ArrayList<>(unread)) {
            if (isUnreadFrom(m, account)) {
                unread.remove(m);
            }
        }
    }

    // Unread messages to the signed-in account, from account or (null) from anyone.
    private int getUnreadCount(String account) {
        int count = 0;
        for (IMMessage m : unread) {
            if (isUnreadFrom(m, account)) {
                count++;
            }
        }
        return count;
    }

    private boolean isUnreadFrom(IMMessage m, String account) {
        return TextUtils.equals(m.getSessionId(), me()) && (account == null || account.equals(m.getFromAccount()));
    }

    // The other account of a message of the signed-in account, or null for a message of others.
    private String peer(IMMessage m) {
        String me = me();
        if (me == null) {
            return null;
        }
        return me.equals(m.getFromAccount()) ? m.getSessionId() : me.equals(m.getSessionId()) ? m.getFromAccount() : null;
    }

    private String me() {
        return NIMClient.getService(AuthService.class).getAccount();
    }
}
