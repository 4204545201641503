package com.me.sipstack.model;

import com.me.sipstack.gen.PjsuaApiConstants;

import java.io.File;
import java.io.Serializable;

/**
 * One chat, IM or file item. The fields keep the order of the native callbacks: owner URI and
 * name, chat URI and name, sender URI and name, item id, text, timestamp in ms, type, state and
 * the incoming flag.
 */
public class ChatItem implements Serializable {

    /**
     * Folder where media files of chat items are stored
     */
    public static File mediaFolder;

    String uri;
    String displayName;
    String chatUri;
    String chatName;
    String senderUri;
    String senderName;
    String msgId;
    String text;
    long timestamp;
    int type;
    int state;
    boolean incoming;

    private String fileId;
    private int progress;
    private String bucket;

    /**
     * Leaves every field null or zero, so getFileName returns null until text or fileId is set.
     */
    public ChatItem() {
    }

    /**
     * All values are stored as passed, including nulls; nothing is checked.
     */
    public ChatItem(String uri, String displayName, String chatUri, String chatName, String senderUri, String senderName, String msgId, String text, long timestamp, int type, int state, boolean incoming) {
        this.uri = uri;
        this.displayName = displayName;
        this.chatUri = chatUri;
        this.chatName = chatName;
        this.senderUri = senderUri;
        this.senderName = senderName;
        this.msgId = msgId;
        this.text = text;
        this.timestamp = timestamp;
        this.type = type;
        this.state = state;
        this.incoming = incoming;
    }

    public final String getDisplayName() {
        return displayName;
    }

    /**
     * The chat URI, the key of the chat thread and of the contact summary
     */
    public final String getChatUri() {
        return chatUri;
    }

    /**
     * The sender URI
     */
    public final String getContactUri() {
        return senderUri;
    }

    public final String getSenderName() {
        return senderName;
    }

    public final String getMsgId() {
        return msgId;
    }

    public final String getText() {
        return text;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * A chatItemType* value
     */
    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * A chatItemState* value
     */
    public final int getState() {
        return state;
    }

    public final boolean isIncoming() {
        return incoming;
    }

    public final boolean isSentByMe() {
        // Sender and owner URIs are compared ignoring case. A null sender is never counted as me.
        return senderUri != null && senderUri.equalsIgnoreCase(uri);
    }

    public final boolean isImMessage() {
        // Only the two IM constants count; file items are not IM messages here.
        return type == PjsuaApiConstants.chatItemTypeImSend || type == PjsuaApiConstants.chatItemTypeImRecv;
    }

    public final boolean isFileTransfer() {
        // Each file kind has a send and a receive constant. A new kind needs both added here.
        int t = type;
        return t == PjsuaApiConstants.chatItemTypeFileSend || t == PjsuaApiConstants.chatItemTypeFileRecv
                || t == PjsuaApiConstants.chatItemTypeFileSendPhoto || t == PjsuaApiConstants.chatItemTypeFileRecvPhoto
                || t == PjsuaApiConstants.chatItemTypeFileSendGellery || t == PjsuaApiConstants.chatItemTypeFileRecvGellery
                || t == PjsuaApiConstants.chatItemTypeFileSendMusic || t == PjsuaApiConstants.chatItemTypeFileRecvMusic
                || t == PjsuaApiConstants.chatItemTypeFileSendAudio || t == PjsuaApiConstants.chatItemTypeFileRecvAudio
                || t == PjsuaApiConstants.chatItemTypeFileSendVideo || t == PjsuaApiConstants.chatItemTypeFileRecvVideo
                || t == PjsuaApiConstants.chatItemTypeFileSendOther || t == PjsuaApiConstants.chatItemTypeFileRecvOther
                || t == PjsuaApiConstants.chatItemTypeFileSendLocation || t == PjsuaApiConstants.chatItemTypeFileRecvLocation
                || t == PjsuaApiConstants.chatItemTypeFileSendSticker || t == PjsuaApiConstants.chatItemTypeFileRecvSticker;
    }

    public final String getFileId() {
        return fileId;
    }

    public final void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The last path segment of the text, or of the file id when there is no text
     */
    public final String getFileName() {
        // An empty text counts as missing, so the file id is used in that case.
        String path = text != null && text.length() > 0 ? text : fileId;
        if (path == null) {
            return null;
        }
        // lastIndexOf returns -1 when there is no slash, so +1 keeps the whole string. A trailing
        // slash yields an empty name. For example, a/b/c.jpg gives c.jpg.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The file of the item inside the media folder
     */
    public final String getFilePath() {
        // With a null mediaFolder the result is just the file name. If getFileName returns null,
        // the File constructor throws NullPointerException.
        return new File(mediaFolder, getFileName()).getPath();
    }

    /**
     * The storage bucket of the file; null means the app's default bucket
     */
    public final String getBucket() {
        return bucket;
    }
}
