/*
 * Backs a chat list with one ChatItemView per message, built in addItem. Received messages become
 * ChatReceiverItem views and all others become ChatSenderRecordView views, placed at the end or
 * the front of the list. getCount and getView read only the views list, not chatItems, so items
 * passed to the constructor show up only once addItem is called for them. release() passes release
 * on to each view built so far.
 */
package com.me.xapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.sipstack.CoreApi;
import com.me.sipstack.model.ChatItem;
import com.me.sipstack.model.Contact2;
import com.me.xapp.gui.ChatItemView;
import com.me.xapp.gui.ChatReceiverItem;
import com.me.xapp.gui.ChatSenderRecordView;

import java.util.ArrayList;
import java.util.List;

public final class ChatAdapter extends BaseAdapter {
	private List<ChatItem> chatItems;
	private List<ChatItemView> views;
	private LayoutInflater inflater;
	Activity activity;
	Context context;
	Contact2 remoteContact;

	public ChatAdapter(Context context, List<ChatItem> chatItems, Contact2 remoteContact) {
		this.chatItems = new ArrayList<ChatItem>();
		this.views = new ArrayList<ChatItemView>();
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		// The cast throws a ClassCastException unless the context passed in is an Activity.
		this.activity = (Activity) context;
		this.chatItems.addAll(chatItems);
		this.remoteContact = remoteContact;
	}
	
	public final void release() {
		for (int i = 0; i < this.views.size(); i++) {
			ChatItemView view = this.views.get(i);
			view.release();
		}
	}

	public final void addItem(ChatItem item, boolean append) {
		int type = item.getType();
		if (item.isIncoming() || type == CoreApi.chatItemTypeImRecv) {
			ChatReceiverItem receiverItem = new ChatReceiverItem(context, this.activity, item, this.remoteContact);
			if (append) {
				this.views.add(receiverItem);
			} else {
				// With append false the view goes to index 0, so it becomes the first row and
				// every existing row moves down by one.
				this.views.add(0, receiverItem);
			}
		} else {
			// Only sender view construction is guarded: if it throws, the trace is printed, the
			// message gets no row, and notifyDataSetChanged still runs.
			try {
				ChatItemView chatItemView = new ChatSenderRecordView(context, this.activity, item, this.remoteContact);
				if (append) {
					this.views.add(chatItemView);
				} else {
					this.views.add(0, chatItemView);
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			
		}

		this.notifyDataSetChanged();
	}

	public final void clear() {
		this.chatItems.clear();
		this.views.clear();
	}

	@Override
	public final int getCount() {
		return views.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChatItemView chatItem = this.views.get(position);
		// convertView is ignored and the stored view's root is returned, so each row keeps its own
		// view instead of being recycled.
		View v = chatItem.getRootView();
		return v;
	}

    public final List<ChatItemView> getViews() {
		return views;
	}

	public final List<ChatItem> getChatItems() {
		return chatItems;
	}
}
