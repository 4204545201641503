/*
 * Callback interface whose implementations SipCallbackImpl adds to its listener list and calls, in
 * insertion order, for account, call, chat, contact, presence, file and id events.
 */
package com.me.sipstack;

import com.me.sipstack.model.Account;
import com.me.sipstack.model.CallInfo;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.RegistrationTrace;

public interface SipEventListener {

    public void onRefresh();

    public void onAccountLoaded(Account account);

    /**
     * The same CallInfo object comes back for every event of a uri and is mutated between calls,
     * so copy any field whose past value matters.
     */
    public void onCallEvent(CallInfo event);

    public void onChatItem(ChatItem chatItem);

    public void onContactUpdated(Contact2 contact);

    /**
     * RegistrationTrace records are reused per address too, so a held reference shows later
     * events.
     */
    public void onPresenceUpdated(RegistrationTrace presence);

    public void onChatThreadDeleted(String chatUri);

    public void onFacebookIdFound(String email, String id);

    public void onKeepAliveFailed();

    public void onChatItemUpdated(final ChatItem chatItem);

    public void onChatRead(String chatUri);

    public void onChatItemsLoaded();

    public void onFileProgress(ChatItem chatItem);

    /**
     * Fired when a call invite by chat names a new Facebook id, so the app logs in with it.
     */
    public void onFacebookIdRequested(String facebookId);

    public void onRecentItemsLoaded();

    public void onAllChatsDeleted();
}
