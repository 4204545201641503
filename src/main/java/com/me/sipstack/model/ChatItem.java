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
    String sipAddress;
    String groupName;
    String title;
    String phoneNumber;
    String email;
    String displayAlias;
    long timestamp;
    int presenceCode;
    int statusCode;
    boolean incoming;

    private String fileId;
    private int progress;
    private String bucket;

    public ChatItem() {
    }

    public ChatItem(String uri, String displayName, String sipAddress, String groupName, String title, String phoneNumber, String email, String displayAlias, long timestamp, int presenceCode, int statusCode, boolean incoming) {
        this.uri = uri;
        this.displayName = displayName;
        this.sipAddress = sipAddress;
        this.groupName = groupName;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.displayAlias = displayAlias;
        this.timestamp = timestamp;
        this.presenceCode = presenceCode;
        this.statusCode = statusCode;
        this.incoming = incoming;
    }

    public final String getDisplayName() {
        return displayName;
    }

    /**
     * The chat URI, the key of the chat thread and of the contact summary
     */
    public final String getChatUri() {
        return sipAddress;
    }

    /**
     * The sender URI
     */
    public final String getContactUri() {
        return title;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getMsgId() {
        return email;
    }

    public final String getText() {
        return displayAlias;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * A chatItemType* value
     */
    public final int getType() {
        return presenceCode;
    }

    public final void setType(int type) {
        this.presenceCode = type;
    }

    /**
     * A chatItemState* value
     */
    public final int getState() {
        return statusCode;
    }

    public final boolean isIncoming() {
        return incoming;
    }

    public final boolean isSentByMe() {
        return title != null && title.equalsIgnoreCase(uri);
    }

    public final boolean isImMessage() {
        return presenceCode == PjsuaApiConstants.chatItemTypeImSend || presenceCode == PjsuaApiConstants.chatItemTypeImRecv;
    }

    public final boolean isFileTransfer() {
        int t = presenceCode;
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
        String path = displayAlias != null && displayAlias.length() > 0 ? displayAlias : fileId;
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The file of the item inside the media folder
     */
    public final String getFilePath() {
        return new File(mediaFolder, getFileName()).getPath();
    }

    /**
     * The storage bucket of the file; null means the app's default bucket
     */
    public final String getBucket() {
        return bucket;
    }
}
