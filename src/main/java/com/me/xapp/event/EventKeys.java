/*
 * Bundle keys under which SipEventForwarder and ConnectivityListener store message payloads; some
 * keys serve several message codes, so a receiver must pick the key according to msg.what.
 */
package com.me.xapp.event;

/**
 * Holds the keys for passing parameters from SipEventForwarder to the handler.
 * 
 */
public final class EventKeys {

    /**
     * Shared by MSG_CHAT_ITEM, MSG_FILE_SENT and MSG_FILE_TRANSFERRING, each carrying a ChatItem.
     */
    public static String chatItemKey = "EVENT_KEY_CHAT_ITEM";
    public static String callEventObjectKey = "EVENT_KEY_CALL_EVENT_OBJECT";
    public static String callEventKey = "EVENT_KEY_CALL_EVENT_KEY";
    /**
     * Also the Intent extra that holds the Contact2 which NotificationHelper passes to
     * ChatActivity.
     */
    public static String contactKey = "EVENT_KEY_CONTACT";
    public static String accountKey = "EVENT_KEY_ACCOUNT";
    /**
     * Holds a chat URI for both MSG_CHAT_READ and MSG_CHAT_THREAD_DELETED.
     */
    public static String contactUriKey = "EVENT_KEY_CONTACT_URI";
    public static String chatMsgIdKey = "EVENT_KEY_CHAT_MSG_ID";
    public static String fileAudioNameKey = "EVENT_KEY_FILE_AUDIO_NAME";
    public static String networkEventObjectKey = "EVENT_KEY_NETWORK_EVENT_OBJECT";
    public static String facebookIdKey = "EVENT_KEY_FACEBOOK_ID";
    public static String regEventObjectKey = "EVENT_KEY_REG_EVENT_OBJECT_KEY";
    public static String avatarUpdateOnUiKey = "EVENT_KEY_AVATAR_UPDATE_ON_UI";
}
