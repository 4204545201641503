/*
 * Builds the chat row for a sent recorded message by inflating the sender layout and storing each
 * child view in fields assigned here but declared in the parent. It then sets the starting
 * visibility: photo hidden, message body shown, audio section hidden. Last, it hands over to the
 * inherited listener and binding calls with the item.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.xapp.product.xface2.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatSenderRecordView extends ChatItemView
{
	public ChatSenderRecordView(Context ctx, Activity activity, ChatItem item, Contact2 buddy)
	{
		super(ctx, activity, item, buddy);
		// The layout is inflated with no parent, so the root's XML layout parameters are not
		// applied at this point.
		rootView = (RelativeLayout)activity.getLayoutInflater().inflate(R.layout.chat_message_sender_record, null);
		
		itemLayout = (RelativeLayout)rootView.findViewById(R.id.linear_chat_item);
		mediaLayout = (LinearLayout)rootView.findViewById(R.id.ln_chat_sender_media);
		bodyLayout = (LinearLayout)rootView.findViewById(R.id.ln_msg_chat_sender);
		
		senderName = (TextView)rootView.findViewById(R.id.tv_chat_sender);
		messageText = (EmojiconTextView)rootView.findViewById(R.id.msg_chat_sender);
		statusText = (TextView)rootView.findViewById(R.id.msg_chat_sender_status);
		timeText = (TextView)rootView.findViewById(R.id.msg_chat_sender_time);
		statusIcon = (ImageView)rootView.findViewById(R.id.img_chat_sender_status);
		transferProgress = (ProgressBar)rootView.findViewById(R.id.pb_tranfering);
		downloadProgress = (ProgressBar)rootView.findViewById(R.id.pr_download);
		
		userPhoto = (ImageView)rootView.findViewById(R.id.img_user_photo);
		// This row never shows a user photo, so the view is removed from layout rather than left
		// blank.
		userPhoto.setVisibility(View.GONE);
		
		// init for video part
		mediaController = (MediaController)rootView.findViewById(R.id.mediaController1);
		thumbnailView = (ImageView)rootView.findViewById(R.id.img_chat_sender_img);
		playVideoButton = (ImageView)rootView.findViewById(R.id.img_chat_play_video);
		
		// init for file part
		fileNameText = (TextView)rootView.findViewById(R.id.tv_chat_file_name);
		
		// init for audio part
		audioLayout = (RelativeLayout)rootView.findViewById(R.id.ln_chat_audio);
		playAudioButton = (ImageView)rootView.findViewById(R.id.img_chat_play_audio);
		stopAudioButton = (ImageView)rootView.findViewById(R.id.img_chat_stop_audio);
		
		// init for sticker
		stickerView = (ImageView)rootView.findViewById(R.id.img_chat_sender_sticker);
		
		// The body starts visible and the audio block gone. The stop button is only INVISIBLE, so
		// it keeps its space in the layout.
		bodyLayout.setVisibility(View.VISIBLE);
		audioLayout.setVisibility(View.GONE);
		stopAudioButton.setVisibility(View.INVISIBLE);
		
		// These two calls stay after every lookup, so listener wiring and item binding run with
		// all view fields already assigned.
		bindListeners();
		bind(item);
	}
	
}
