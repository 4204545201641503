/*
 * Builds the row for a received message. It inflates the receiver layout, looks up the view fields
 * ChatItemView uses by their ids and sets their starting visibility, then wires listeners and
 * fills the row. That order is required, because bindListeners() and bind() use the view fields
 * without null checks.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.xapp.product.xface2.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatReceiverItem extends com.me.xapp.gui.ChatItemView {

    public ChatReceiverItem(Context context, Activity activity,
            ChatItem chatItem, Contact2 buddy) {

        super(context, activity, chatItem, buddy);

        // The layout is inflated without a parent, so its root layout parameters are not applied
        // until the caller adds rootView to a container.
        rootView = (RelativeLayout) activity.getLayoutInflater().inflate(
                R.layout.chat_message_receiver_record, null);

        itemLayout = (RelativeLayout) rootView.findViewById(R.id.linear_chat_item);
        messageText = (EmojiconTextView) rootView.findViewById(R.id.msg_receiver_to_chat);
    	timeText = (TextView) rootView.findViewById(R.id.msg_receiver_time);

    	// Things for media
        bodyLayout = (LinearLayout) rootView.findViewById(R.id.ln_msg_chat_body_receiver);
        mediaLayout = (LinearLayout) rootView.findViewById(R.id.ln_chat_receiver_media);
        senderName = (TextView) rootView.findViewById(R.id.tv_chat_sender);
        thumbnailView = (ImageView) rootView.findViewById(R.id.img_chat_receiver_img);
        playVideoButton= (ImageView) rootView.findViewById(R.id.img_chat_receiver_play_video);
        fileNameText=  (TextView) rootView.findViewById(R.id.tv_chat_receiver_file_name);
        audioLayout = (RelativeLayout) rootView.findViewById(R.id.ln_chat_receiver_audio);
        playAudioButton= (ImageView) rootView.findViewById(R.id.img_chat_receiver_play_audio);
        locationIcon= (ImageView) rootView.findViewById(R.id.img_chat_receiver_location);
        stopAudioButton= (ImageView) rootView.findViewById(R.id.img_chat_receiver_stop_audio);
        stickerView =  (ImageView) rootView.findViewById(R.id.img_chat_receiver_sticker);
        userPhoto = (ImageView) rootView.findViewById(R.id.img_user_photo);
        statusIcon = (ImageView)  rootView.findViewById(R.id.img_chat_sender_status);
        transferProgress = (ProgressBar) rootView.findViewById(R.id.pb_tranfering);
        downloadProgress = (ProgressBar) rootView.findViewById(R.id.pr_download);
        statusText = (TextView) rootView.findViewById(R.id.msg_chat_sender_status);
        // Starting state before bind(): body shown, audio hidden and stop button invisible; bind()
        // may change these per type.
        bodyLayout.setVisibility(View.VISIBLE);
        audioLayout.setVisibility(View.GONE);
        stopAudioButton.setVisibility(View.INVISIBLE);
        // bind() receives the same item given to super(), whose constructor already chose itemType
        // from it.
        bindListeners();
        bind(chatItem);

    }
}
