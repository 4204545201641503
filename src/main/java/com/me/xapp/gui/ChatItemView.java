/*
 * Builds and refreshes one chat message row. The constructor picks a display type, bind() decides
 * whether the row shows text, a location, a media preview or a pending download, and
 * bindListeners() wires taps to viewers and long-press to a copy menu. A subclass must inflate the
 * layout and assign the view fields before calling bindListeners() and then bind(). For
 * file-transfer items the four-argument constructor registers a Handler with CoreApi; it updates
 * status and progress when events for this item's message or file id arrive, and unregisters after
 * the sent event. Missing media is fetched by FileDownloadTask into the media folder, after which
 * the preview is redrawn, and release() unregisters the listener and recycles the bitmaps.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.me.sipstack.CoreApi;
import com.me.sipstack.media.FileUtils;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.xapp.adapter.IconArrayAdapter;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.util.AppUtils;
import com.me.xapp.util.BitmapLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;

import org.apache.log4j.Logger;
import org.apache.commons.io.IOUtils;

public class ChatItemView {

    /**
     * Position of the copy entry in the long-press menu; MenuClickListener tests the same
     * positions as the literals 0 and 1.
     */
    public static int menuIndexCopy  = 0;
    public static int menuIndexDelete  = 1;
    private static Logger LOG = Logger.getLogger(ChatActivity.class);

    /**
     * Row root, inflated and assigned by the subclass; getRootView() hands it to whoever places
     * the row.
     */
    protected RelativeLayout rootView;

    // Main information of a chat item view
    TextView senderName;
    TextView timeText ;
    TextView statusText;
    EmojiconTextView messageText;
    RelativeLayout itemLayout;
    LinearLayout bodyLayout;
    LinearLayout mediaLayout;
    ImageView thumbnailView;
    RelativeLayout audioLayout;
    ImageView playVideoButton, playAudioButton, stopAudioButton,  locationIcon;
    ImageView userPhoto;
    ImageView statusIcon;
    ProgressBar transferProgress;
    ProgressBar downloadProgress;
    MediaController mediaController;
    TextView fileNameText;
    ImageView stickerView;
    /**
     * Bitmaps owned by this view: videoThumbnail holds photo and gallery previews and imageBitmap
     * the preview for "Other" files. showMediaPreview recycles each before replacing it, and
     * release() recycles both.
     */
    Bitmap imageBitmap = null;
    Bitmap videoThumbnail = null;

    boolean pendingFlag = false;
    boolean unusedFlag = false;
    int unusedCounter = 0;

    // Chat data
    ChatItem chatItem = null;
    String senderDisplayName = "";
    String ownerDisplayName = "";
    Bitmap avatar = null;
    Contact2 localContact;
    Contact2   remoteContact;

    /**
     * Display type. It starts as the item's type and can be replaced by a media type for IM text,
     * or by chatItemTypeImRecv after a failed download, so it may differ from chatItem.getType();
     * bind() treats that difference as "show as media".
     */
    int itemType;

    Context context;
    Activity activity;

    /**
     * eventHandler wraps chatHandler and is the object registered and unregistered with coreApi;
     * the four-argument constructor leaves both null for items that are not file transfers.
     */
    CoreApi coreApi;
    SipEventForwarder eventHandler;
    ChatEventHandler chatHandler;

    /**
     * Runs with the context field still unset, so SessionManager.getInstance receives null, and
     * registers the transfer listener for any item.
     */
    public ChatItemView() {
        localContact = SessionManager.getInstance(context).getContactManager().getOwnContact();
        coreApi = SessionManager.getInstance(context).getCoreApi();
        chatHandler = new ChatEventHandler();
        eventHandler = new SipEventForwarder(context,  chatHandler);
        coreApi.registerListener(eventHandler);

    }

    /**
     * Stores the item and contacts, registers for transfer events only when the item is a file
     * transfer, and derives itemType. chatItem must not be null, because its name and type are
     * read after the null-guarded check.
     */
    public ChatItemView(Context context, Activity activity,
            ChatItem chatItem, Contact2 remoteContact) {

        this.context = context;
        this.activity = activity;
        this.chatItem = chatItem;
        localContact = SessionManager.getInstance(context).getContactManager().getOwnContact();
        coreApi = SessionManager.getInstance(context).getCoreApi();
        if (chatItem != null && chatItem.isFileTransfer() == true){
            chatHandler = new ChatEventHandler();
            eventHandler = new SipEventForwarder(context,  chatHandler);
            coreApi.registerListener(eventHandler);
        }
        // bind() shows senderDisplayName for both incoming and outgoing rows.
        this.senderDisplayName = chatItem.getSenderName();
        this.ownerDisplayName = chatItem.getDisplayName();
        this.remoteContact = remoteContact;

        localContact = SessionManager.getInstance(context).getContactManager().getOwnContact();
        itemType = chatItem.getType();
        // XMPP items are stored as IM: a location text or a file's link shows as its media item.
        // Only this view takes the media type; the item keeps the IM type that ChatAdapter sides it by.
        if (chatItem.isImMessage() && chatItem.getText().matches("latitude:.*\nlongitude:.*|https?://\\S+")) {
            itemType = FileUtils.getMediaType(chatItem.getText(), chatItem.getType());
        }

    }


    /**
     * Updates this item when file transfer events arrive
     */
    private final class ChatEventHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Both event kinds carry the changed ChatItem under EventKeys.chatItemKey. An event
            // applies to this row only when its message id or file id equals this item's, ignoring
            // case; a null id never matches.
            int what = msg.what;
            Bundle b = msg.getData();

            if (what == SipEventForwarder.MSG_FILE_SENT) {
                LOG.debug("ChatTransferItem MyUIhandler what == CoreEventHandler.CEC_CHAT_FILE_SENT ");
                ChatItem sentChatItem = (ChatItem) b.getSerializable(EventKeys.chatItemKey);

                int state = sentChatItem.getState();

                String  msgId1  = sentChatItem.getMsgId();
                String  msgId1local  =  chatItem.getMsgId();
                String  fileId1  = sentChatItem.getFileId();
                String  fileIdlocal  = chatItem.getFileId();
                LOG.debug("ChatTransferItem msgId1: " +   msgId1);
                LOG.debug("ChatTransferItem msgId: " +   msgId1local);
                LOG.debug("ChatTransferItem fileId1: " +   fileId1);
                LOG.debug("ChatTransferItem fileId: " +   fileIdlocal);

                // Either id is enough: an event with a null message id but file id "AB" still
                // updates a row whose file id is "ab".
                if (  (msgId1 != null && msgId1local != null && msgId1.equalsIgnoreCase(msgId1local))
                        || (fileId1 != null && fileIdlocal != null && fileId1.equalsIgnoreCase(fileIdlocal))) {
                    LOG.debug("ChatTransferItem fileId: msgId1.equalsIgnoreCase(msgId) ");
                    chatItem.getText();
                    chatItem.getType();

                    // The address is built from a bucket and the file id; when the item has no
                    // bucket, SessionManager.xappNamespaceAlt is preferred, with xappNamespace
                    // used when it is null.
                    final String fileName = chatItem.getFileId();
                    String bucket = chatItem.getBucket();
                    if (bucket == null || bucket.equalsIgnoreCase("") ){
                        LOG.debug("ChatTransferItem fileId: bucket == null || bucket.equalsIgnoreCase");
                        if(SessionManager.xappNamespaceAlt != null ){
                            bucket = SessionManager.xappNamespaceAlt;
                        }else {
                            bucket = SessionManager.xappNamespace;
                        }
                        LOG.debug("ChatTransferItem fileId: bucket = " + bucket);
                    }
                    final String uri = "https://s3.amazonaws.com/" + bucket + "/" + fileName;

                    LOG.debug("ChatTransferItem fileId: msg = " + uri);
                    // The sent event ends the transfer, so the progress bar is hidden whether the
                    // transfer succeeded or failed.
                    downloadProgress.setVisibility(View.GONE);
                    // On failure the failed text is shown with the error icon drawn to its left
                    // and statusIcon hidden; any other state shows statusIcon again and clears the
                    // drawable.
                    if (state == CoreApi.chatItemStateFileTransferingFailed){
                        LOG.debug("ChatTransferItem fileId: state" +
                                " == CoreApi.PJSUA_CHAT_ITEM_STATE_FILE_TRANSFERING_FAILED");
                        statusText.setText(R.string.chat_sent_msg_failed_status);
                        statusIcon.setVisibility(View.GONE);
                        statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wync_false_icon_small, 0, 0, 0);
                    } else {
                        LOG.debug("ChatTransferItem fileId: state" +
                                " != CoreApi.PJSUA_CHAT_ITEM_STATE_FILE_TRANSFERING_FAILED");
                        statusIcon.setVisibility(View.VISIBLE);
                        statusText.setText(R.string.outgoing_transactions_title);
                        statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        LOG.debug("ChatTransferItem fileId: after App.instance(context).coreApi().sendChat(uri, msg, chatItem.getMsgId(), msgType)");
                    }

                    // After the first matching sent event this row stops listening, so later
                    // progress events no longer reach it.
                    coreApi.unregisterListener(eventHandler);

                }
            } else if (what == SipEventForwarder.MSG_FILE_TRANSFERRING) {
                ChatItem sentChatItem = (ChatItem) b.getSerializable(EventKeys.chatItemKey);

                String msgId1 = sentChatItem.getMsgId();
                String msgId1local =  chatItem.getMsgId();
                String fileId1  = sentChatItem.getFileId();
                String fileIdlocal  = chatItem.getFileId();

                if ( (msgId1 != null && msgId1local != null && msgId1.equalsIgnoreCase(msgId1local))
                        || (fileId1 != null && fileIdlocal != null && fileId1.equalsIgnoreCase(fileIdlocal))) {
                    // The value goes to the bar as given; ProgressBar clamps it to the range from
                    // 0 to its max.
                    int progress = sentChatItem.getProgress();
                    downloadProgress.setProgress(progress);
                }

            }

        }
    }

    /**
     * Every view field must be assigned first, because each listener is attached without a null
     * check. The listeners read chatItem and itemType when clicked, so they follow later bind()
     * calls.
     */
    protected final void bindListeners() {

        playVideoButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri uri = Uri.fromFile(new File(chatItem.getFilePath()));
                playVideo(uri);

            }
        });

        thumbnailView.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri uri = Uri.fromFile(new File(chatItem.getFilePath()));
                openFile( uri);

            }
        });

        playAudioButton.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {

                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("audio/*");

                    String fileName = chatItem.getFilePath();

                    intent.setDataAndType(Uri.fromFile(new File(fileName) ), "audio/*");
                    context.startActivity(intent);

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        stopAudioButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This only hides the button; nothing here stops playback.
                stopAudioButton.setVisibility(View.INVISIBLE);
            }
        });


        fileNameText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Location rows open the map activity and other rows do nothing here. Once
                // showMediaPreview runs, it replaces this listener with one that opens the media
                // folder.
                if (itemType == CoreApi.chatItemTypeFileSendLocation ||
                        itemType == CoreApi.chatItemTypeFileRecvLocation){
                    try{
                        openLocation();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        bodyLayout.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // The menu has only the copy entry, so this dialog sends which == 0 to
                // MenuClickListener.
                String[] contextMenu = {context.getString(R.string.chat_menu_options_copy)};

                Integer[] png = { R.drawable.copy_48 };

                IconArrayAdapter adapter = new IconArrayAdapter(context, contextMenu, png);

                String title = context.getResources().getString(R.string.chat_menu_options_title);

                new AlertDialog.Builder(context)

                        .setTitle(title)
                        .setAdapter(adapter, new MenuClickListener(ChatItemView.this))
                        .show();

                // Returning false reports the long press as not consumed, so the framework may
                // continue with its default long-press handling.
                return false;
            }
        });
    }

    /**
     * This refresh the chat list item view
     */

    protected final void bind(ChatItem chatItem) {
        // Hides the child views, then takes one of three branches. Location rows show the text
        // with a pin icon. File transfers, and IM text the constructor retyped as media, show a
        // preview if the file exists or start a download. Anything else shows plain text. The
        // sender name, avatar and time are set afterwards in every case.
        this.chatItem = chatItem;

        // Hiding everything first keeps content from an earlier bind() from staying visible.
        messageText.setVisibility(View.GONE);
        thumbnailView.setVisibility(View.GONE);
        playVideoButton.setVisibility(View.GONE);
        fileNameText.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.GONE);
        playAudioButton.setVisibility(View.GONE);
        stickerView.setVisibility(View.GONE);

        String mediaFile = chatItem.getFilePath();
        String msg = chatItem.getText();

        if (itemType == CoreApi.chatItemTypeFileSendLocation ||
                itemType == CoreApi.chatItemTypeFileRecvLocation) {
            bodyLayout.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.VISIBLE);
            fileNameText.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            playVideoButton.setVisibility(View.GONE);
            playAudioButton.setVisibility(View.GONE);
            fileNameText.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.location_bluer_48_48, 0, 0);
            fileNameText.setText(chatItem.getText());


        }
        else if (chatItem.isFileTransfer() == true || itemType != chatItem.getType()) {

            bodyLayout.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.VISIBLE);
            fileNameText.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);

            // An existing file is previewed at once. Otherwise the item's text is the URL handed
            // to FileDownloadTask, which writes to getFilePath().
            if (new File(mediaFile).exists()) {

                // Try to load media from disk
                showMediaPreview();

            }
            else{
                thumbnailView.setVisibility(View.INVISIBLE);
                fileNameText.setText(chatItem.getText());
                fileNameText.setVisibility(View.VISIBLE);
                downloadProgress.setVisibility(View.VISIBLE);
                statusText.setText(R.string.generic_loading);
                statusIcon.setVisibility(View.GONE);
                // execute() runs the download off the UI thread; its progress and result come back
                // to downloadProgress and statusText.
                new FileDownloadTask().execute(msg);

            }

            // This check comes after the download branch, so a sending item shows the sending text
            // in place of the loading text.
            if ( (chatItem.getState() == CoreApi.chatItemStateFileSending)) {
                downloadProgress.setVisibility(View.VISIBLE);
                statusText.setText(R.string.generic_sending);
                statusIcon.setVisibility(View.GONE);
            }

            mediaLayout.setVisibility(View.VISIBLE);
            String filepath = chatItem.getFilePath();
            String filename = "";
            // Example: "/sdcard/app/My%20File.pdf" gives "My File.pdf". A path with no slash, or
            // only one at index 0, keeps the text set earlier.
            if (filepath != null && filepath.lastIndexOf("/") > 0 ) {
                filename = filepath.substring(filepath
                        .lastIndexOf("/") + 1).replaceAll("%20", " ");
                fileNameText.setText(filename);
            }


        }
        else {

            String txt = chatItem.getText();
            bodyLayout.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.GONE);

            messageText.setText(txt);

            // Only a failed IM send changes the status views; other states leave them as they
            // were.
            if (chatItem.getState() == CoreApi.chatItemStateImSendingFailed){
                statusText.setText(R.string.chat_sent_msg_failed_status);
                statusIcon.setImageResource(R.drawable.wync_false_icon_small);
            }

        }

        // Every item shows its sender's name; incoming items show the remote photo, outgoing items
        // the local photo.
        if (chatItem.isIncoming()){
            senderName.setText(senderDisplayName);
            // For incoming rows remoteContact must be non-null; the cache is looked up by avatar
            // hash and may return null.
            avatar = SessionManager.getInstance(context).getAvatarCache().getAvatar(remoteContact.getAvatarHash());
        }else {
            senderName.setText(senderDisplayName);
            avatar = SessionManager.getInstance(context).getAvatarCache().getAvatar(localContact.getAvatarHash());
        }

        // Set date
        String displayDate = "";
        long timestamp = chatItem.getTimestamp();
        try {
            // If formatting throws ParseException, the time text stays empty.
            displayDate = AppUtils.formatTimestamp(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both branches draw through RoundedBitmapDisplayer with corner radius 90; when the cache
        // has no avatar, the default photo is drawn instead.
        if (avatar != null) {
            ImageViewAware imageViewAware = new ImageViewAware(userPhoto, false);
            RoundedBitmapDisplayer bitmapDisplayer = new RoundedBitmapDisplayer(90);
            LoadedFrom loadedFrom = LoadedFrom.DISC_CACHE;
            bitmapDisplayer.display(avatar, imageViewAware, loadedFrom);

        } else {
            ImageViewAware imageViewAware = new ImageViewAware(userPhoto, true);
            Bitmap avatar = SessionManager.getInstance(context).getCoreApi().getAvatarCache().getDefaultPhoto();
            RoundedBitmapDisplayer bitmapDisplayer = new RoundedBitmapDisplayer(90);
            LoadedFrom loadedFrom = LoadedFrom.DISC_CACHE;
            bitmapDisplayer.display(avatar, imageViewAware, loadedFrom);
        }
        timeText.setText(displayDate);
    }

    /**
     * Shows the preview of a media file that is stored on disk
     */

    private void showMediaPreview(){

        // Reads chatItem before its null check, so chatItem must already be set. The type checks
        // run one after another rather than as a single chain. The last lines run for every type
        // and switch fileNameText's icon and click listener to the folder opener.
        String mediaFile = this.chatItem.getFilePath();

        // An item whose display type still equals its stored IM type is shown as text, not media.
        if (this.chatItem != null && this.chatItem.isImMessage() && itemType == chatItem.getType()){

            bodyLayout.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.GONE);

            String txt = chatItem.getText();

            messageText.setText(txt);

            if (chatItem.getState() == CoreApi.chatItemStateImSendingFailed){
                statusText.setText(R.string.chat_sent_msg_failed_status);
                statusIcon.setImageResource(R.drawable.wync_false_icon_small);
            }
        }


        if (itemType ==CoreApi.chatItemTypeFileSendVideo ||
                itemType ==CoreApi.chatItemTypeFileRecvVideo ){
            thumbnailView.setVisibility(View.VISIBLE);
            playVideoButton.setVisibility(View.VISIBLE);
            // This thumbnail is decoded from the file on each call and never kept in a field, so
            // release() does not recycle it.
            Bitmap vidThumbnailBitmap = ThumbnailUtils.createVideoThumbnail(mediaFile,
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

            thumbnailView.setImageBitmap(vidThumbnailBitmap);
        }else if (itemType ==CoreApi.chatItemTypeFileSendGellery ||
                itemType ==CoreApi.chatItemTypeFileSendPhoto ||
                itemType ==CoreApi.chatItemTypeFileRecvGellery ||
                itemType ==CoreApi.chatItemTypeFileRecvPhoto ){
            thumbnailView.setVisibility(View.VISIBLE);
            playVideoButton.setVisibility(View.GONE);
            // The previous bitmap is recycled before the new one loads, because each bind or
            // finished download may call this again.
            if (videoThumbnail != null){
                videoThumbnail.recycle();
                videoThumbnail = null;
            }
            videoThumbnail = BitmapLoader.loadBitmap(mediaFile);
            if (videoThumbnail != null){
                ImageViewAware imageViewAware = new ImageViewAware(thumbnailView, true);
                // Radius 0 keeps the preview's corners square.
                RoundedBitmapDisplayer bitmapDisplayer = new RoundedBitmapDisplayer(0);
                LoadedFrom loadedFrom = LoadedFrom.DISC_CACHE;
                bitmapDisplayer.display(videoThumbnail, imageViewAware, loadedFrom);
            }

        }

        if (itemType == CoreApi.chatItemTypeFileSendOther ||
                itemType == CoreApi.chatItemTypeFileRecvOther ){
            thumbnailView.setVisibility(View.VISIBLE);
            playVideoButton.setVisibility(View.GONE);

            try {

                if (imageBitmap != null){
                    imageBitmap.recycle();
                    imageBitmap = null;
                }
                imageBitmap = BitmapLoader.loadBitmap(mediaFile);
                if (imageBitmap != null){
                    ImageViewAware imageViewAware = new ImageViewAware(thumbnailView, true);
                    RoundedBitmapDisplayer bitmapDisplayer = new RoundedBitmapDisplayer(0);
                    LoadedFrom loadedFrom = LoadedFrom.DISC_CACHE;
                    bitmapDisplayer.display(imageBitmap, imageViewAware, loadedFrom);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            // A loaded bitmap is set directly as well; when loading returned null or threw, a
            // generic file icon is shown.
            if (imageBitmap != null ){
                thumbnailView.setImageBitmap(imageBitmap);
            }else {
                thumbnailView.setImageResource(R.drawable.icon_file);
            }

        }

        if (itemType == CoreApi.chatItemTypeFileSendMusic ||
                itemType == CoreApi.chatItemTypeFileSendAudio ||
                itemType == CoreApi.chatItemTypeFileRecvMusic ||
                itemType == CoreApi.chatItemTypeFileRecvAudio ){

            thumbnailView.setVisibility(View.GONE);
            playVideoButton.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            playAudioButton.setVisibility(View.VISIBLE);
        }
        if (itemType == CoreApi.chatItemTypeFileSendLocation ||
                itemType == CoreApi.chatItemTypeFileRecvLocation){

            thumbnailView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            playVideoButton.setVisibility(View.GONE);
            playAudioButton.setVisibility(View.GONE);
            fileNameText.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.location_bluer_48_48, 0, 0);

        }


        // This runs for every type, so it overrides the location pin set just above and the
        // location listener from bindListeners.
        fileNameText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.app_sample_code_32, 0, 0, 0);
        fileNameText.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    openFolder();


                } catch (Exception e) {
                    // Any failure to open the folder is reported by toast as well as printed.
                    Toast.makeText(context,"Can't open the folder",Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
    }
    public final RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Unregisters transfer events, recycles both owned bitmaps and clears thumbnailView's
     * background callback, then requests garbage collection. A later showMediaPreview loads fresh
     * bitmaps.
     */
    public final void release(){

        coreApi.unregisterListener(eventHandler);

        if (imageBitmap != null){
            imageBitmap.recycle();
            imageBitmap = null;
        }
        if (videoThumbnail != null){
            videoThumbnail.recycle();
            videoThumbnail = null;
        }
        recycleViews(thumbnailView);
        System.gc();


    }

    /**
     * Passes the URI to PlayVideoActivity under the extra key PLAY_VIDEO_URI; activity must be
     * set.
     */
    public final void playVideo( Uri uri){

        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("PLAY_VIDEO_URI", uri);
        activity.startActivity(intent);
    }

    /**
     * The MIME type comes from the extension in the URI text, so ".../photo.jpg" gives image/jpeg.
     * An unknown extension gives a null type, and any failure to start a viewer is reported by
     * toast.
     */
    public final void openFile( Uri uri){

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);

            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            intent.setDataAndType(uri, mimeType);
            activity.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(context,"Can't open the file",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Parses text in the constructor's location pattern. Latitude is the text between "latitude:"
     * (9 characters) and the first newline; longitude is everything after "longitude:" (10
     * characters). For example, "latitude:1.5\nlongitude:2.5" gives 1.5 and 2.5. Other text makes
     * Double.valueOf throw, which the caller catches.
     */
    public final void openLocation(){

        String msg = chatItem.getText();
        String latitudeStr = msg.substring(msg.indexOf("latitude:") + 9 ,msg.indexOf("\n"));
        String longitudeStr = msg.substring(msg.indexOf("longitude:") + 10 );
        double latitude = Double.valueOf(latitudeStr);
        double longitude = Double.valueOf(longitudeStr);

        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("PUT_EXTRA_LOCATION_CONTACT_URI",remoteContact.getUri());
        intent.putExtra("PUT_EXTRA_LOCATION_LATITUDE",latitude);
        intent.putExtra("PUT_EXTRA_LOCATION_LONGIITUDE",longitude);
        activity.startActivity(intent);
    }

    /**
     * Uses the static ChatItem.mediaFolder, which FileDownloadTask reassigns. The chooser lists
     * apps that accept the "resource/folder" type, and failures are only printed.
     */
    public final void openFolder (){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri myUri = Uri.fromFile(ChatItem.mediaFolder);
            intent.setDataAndType(myUri, "resource/folder");
            context.startActivity(Intent.createChooser(intent, "Open folder"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the URL given to execute() into chatItem's file path, posts percent progress to
     * downloadProgress, and returns "true" or "false" as a string for onPostExecute to test.
     */
    final class FileDownloadTask extends AsyncTask< String, String, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {


            String result = downloadFile(f_url);

            return result;
        }

        /**
         * Only uri[0] is used.
         */
        private String downloadFile(String...uri){

            int count = 0;
            long total = 0;
            String result = "";
            BufferedInputStream input = null;
            OutputStream output = null;
            try {

                URL url = new URL(uri[0]);
                // This first connection only supplies the content length; the body is read through
                // url.openStream(), which opens a second connection.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conexion.getContentLength();

                // download the file
                input = new BufferedInputStream(
                        url.openStream(), 10 * 1024);
                // Points the shared static media folder at SignInActivity.filesDirPath and creates
                // it if needed, before the target check depends on it.
                ChatItem.mediaFolder = new File(SignInActivity.filesDirPath);
                if( !ChatItem.mediaFolder.exists()){
                    ChatItem.mediaFolder.mkdirs();
                }
                // Here  need to save the file in the chatItem folder
                File target = new File(chatItem.getFilePath());
                // The target must resolve canonically inside the media folder, so a path with ".."
                // or a link leading elsewhere is refused before any byte is written.
                if (!isInsideFolder(target, ChatItem.mediaFolder)) {
                    input.close();
                    throw new IOException("File path is outside the media folder");
                }
                output = new FileOutputStream(target);

                byte data[] = new byte[1024];

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // Without a known length (-1, or 0) the bar stays at 0.
                    int percentage = lenghtOfFile > 0 ? (int) ((total * 100) / lenghtOfFile) : 0;
                    // Progress travels as a decimal string and is parsed back in onProgressUpdate;
                    // for example, 1024 of 2048 expected bytes gives "50".
                    publishProgress( percentage +"");
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                result = "true";

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a bad URL, a refused path or a write error, yields
                // "false".
                result = "false";
            } finally {
                // A failed copy closes both streams too.
                IOUtils.closeQuietly(output);
                IOUtils.closeQuietly(input);
            }


            return result;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the UI thread with the value passed to publishProgress.
            downloadProgress.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null && result.equalsIgnoreCase("true")){
                fileNameText.setText(chatItem.getFileName());
                statusText.setText(R.string.outgoing_transactions_title);
                statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }else {
                // A failed download changes the item's type, and this view's, to plain received IM,
                // so the link shows as text, and shows an error icon.
                chatItem.setType(CoreApi.chatItemTypeImRecv);
                itemType = CoreApi.chatItemTypeImRecv;
                statusText.setText(R.string.image_search_failed_to_load_images);
                statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wync_false_icon_small, 0, 0, 0);

            }


            downloadProgress.setVisibility(View.GONE);
            // The preview is redrawn whether the download succeeded or failed, after the types
            // above have been reset on failure.
            showMediaPreview();
        }
    }

    /**
     * Appending the separator keeps a sibling such as "/data/media2/x" from passing for the folder
     * "/data/media". getCanonicalPath resolves ".." and links first, and throws IOException if it
     * cannot.
     */
    private static boolean isInsideFolder(File file, File folder) throws IOException {
        String base = folder.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Clears each background drawable's callback so it no longer refers to its view, recursing
     * into groups and then removing their children. On a plain view such as an ImageView, only the
     * background is touched.
     */
    private void recycleViews(View view) {
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.setCallback(null);
        }

        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                recycleViews(((ViewGroup) view).getChildAt(i));
            }

            ((ViewGroup) view).removeAllViews();
        }
    }
}
