package com.me.xapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.sipstack.media.AvatarManager;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactSummary;
import com.me.xapp.event.EventKeys;
import com.me.xapp.gui.ChatActivity;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.util.AppUtils;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class ContactsAdapter extends BaseExpandableListAdapter {
    private List<ContactSummary> contacts;
    private LayoutInflater inflater;
    Context context;
    String title;
    private List<String> groups = new ArrayList<String>();

    public ContactsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        contacts = SessionManager.getInstance(context).getCoreService().getRecentSummaries();
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // Every group shows the same flat list; groupPosition is ignored, so childPosition indexes
        // contacts directly.
        ContactSummary contactSummary = contacts.get(childPosition);
        return contactSummary;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        // Rows are built while holding the core service lock, so the summary and contact lookups
        // see one consistent state.
        synchronized (SessionManager.getInstance(context).getCoreService().getLock()) {
            final ContactSummary contactSummary = contacts.get(childPosition);
            final String contactId = contactSummary.getContactId();
            final Contact2 contact = SessionManager.getInstance(context).getCallManager().getContact(contactId);
            final ContactViewHolder holder;
            if(convertView == null){
                holder = new ContactViewHolder();
                convertView = inflater.inflate(R.layout.contact_cell_recent_layout, null);

                holder.photo = (ImageView) convertView.findViewById(R.id.img_user_photo);
                holder.displayName =  (TextView) convertView.findViewById(R.id.tv_user_display_name);
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.img_user_status);
                holder.statusText = (EmojiconTextView) convertView.findViewById(R.id.tv_user_status);
                holder.rightIcon = (ImageView) convertView.findViewById(R.id.img_contact_cell_right);
                holder.msgCount = (TextView) convertView.findViewById(R.id.tv_contact_msg_number);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_user_time_msg);

                convertView.setTag(holder);


            }else{
                holder = (ContactViewHolder) convertView.getTag();
            }
            // The position is stored on the holder so the avatar task can tell whether this row
            // was reused before its bitmap arrived.
            holder.position = childPosition;
            holder.groupPosition = groupPosition;

            holder.msgCount.setVisibility(View.VISIBLE);
            holder.msgCount.setText("3");
            holder.displayName.setText(title);
            // This overwrites the title set just above, so the contact's display name is what
            // shows.
            holder.displayName.setText(contact.getDisplayName());
            int presText = PresenceIcons.getPresenceIcon(context, contact.getPresence());
            holder.statusIcon.setImageResource(presText);

            // A bitmap already loaded is shown at once; otherwise the default avatar is shown now
            // and the real one is fetched off the main thread.
            final Bitmap normalAvatarBitmap = SessionManager.getInstance(context).getAudioManager().loadBitmap(contact.getAvatarUrl());
            if (normalAvatarBitmap != null) {

                com.a.a.a.c.b imageViewAware = new com.a.a.a.c.b(holder.photo, false);
                new com.a.a.a.b.a(90).a(normalAvatarBitmap, imageViewAware);

            } else {
                // The task keeps the holder it was given, so its position field can be compared
                // with this call's childPosition when the result comes back.
                AsyncTask<ContactViewHolder, Void, Bitmap> asyncTask = new AsyncTask<ContactViewHolder, Void, Bitmap>() {
                    private ContactViewHolder viewHolder;
                    @Override
                    protected Bitmap doInBackground(ContactViewHolder... holders) {
                        viewHolder = holders[0];
                        AvatarManager avatarManager = new AvatarManager(SessionManager.getInstance(context).getCoreApi());

                        return avatarManager.getAvatarBitmap(contact);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap1) {
                        super.onPostExecute(bitmap1);
                        // the row may have been recycled for another child meanwhile
                        if (viewHolder.position == childPosition && bitmap1 != null) {

                            com.a.a.a.c.b imageViewAware1 = new com.a.a.a.c.b(holder.photo, false);
                            new com.a.a.a.b.a(90).a(bitmap1, imageViewAware1);
                        }
                    }
                };

                asyncTask.execute(holder);
                // The default avatar is drawn right after the task starts, so the row is never
                // blank while the fetch runs.
                com.a.a.a.c.b imageViewAware2 = new com.a.a.a.c.b(holder.photo, true);
                new com.a.a.a.b.a(90).a(SessionManager.getInstance(context).getCoreApi().getDefaultAvatar().getBitmap(), imageViewAware2);
            }

            holder.timeText.setVisibility(View.VISIBLE);
            // Stays empty when the timestamp cannot be parsed, so the time view is cleared rather
            // than keeping a reused row's text.
            String timeValue = "";

            try {
                timeValue = AppUtils.formatTimestamp(contactSummary.getTimestamp());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.timeText.setText(timeValue);
            int unreadMessages = contactSummary.getUnreadCount();
            // A count of zero or less hides the badge with INVISIBLE, which keeps its space in the
            // layout; this replaces the "3" set earlier.
            if (unreadMessages > 0) {
                holder.msgCount.setText(unreadMessages + "");
                holder.msgCount.setVisibility(View.VISIBLE);
            } else {
                holder.msgCount.setVisibility(View.INVISIBLE);
            }
            String presenceNote = contactSummary.getLastMessage();
            boolean sentByMe = contactSummary.isSentByMe();
            String subText = presenceNote;
            // The name prefix is added only when isSentByMe() is false.
            if (!sentByMe) {
                subText = context.getResources().getString(R.string.recent_item_my_display_name) + ": " + subText;
            }
            holder.statusText.setText(subText);


            // A new listener is set on every bind, so a reused row opens the chat of the contact
            // it shows now.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra(EventKeys.contactKey, contact);
                    context.startActivity(intent);
                }
        });
        }
        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
       return contacts.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // There is always exactly one group, and getGroupView hides its header, so the list looks
        // flat.
        return 1;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable because getChildId and getGroupId both return 0.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        synchronized (SessionManager.getInstance(context).getCoreService().getLock()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.contacts_group, null);
            }
            // The header is hidden twice along with both of its child views, so nothing of the
            // group row takes space.
            convertView.setVisibility(View.GONE);
            TextView groupName = (TextView) convertView.findViewById(R.id.group_contact_name);
            TextView groupCount=(TextView) convertView.findViewById(R.id.img_right_group);
            convertView.setVisibility(View.GONE);
            groupName.setVisibility(View.GONE);
            groupCount.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * This swaps in the list from loadContacts, which replaces the recent summaries loaded by the
     * constructor; later rows and counts come from the new list.
     */
    public void refreshContacts(boolean local, String newFavoriteAvatarUri) {
        contacts = SessionManager.getInstance(context).getCoreService().loadContacts(local, newFavoriteAvatarUri);
        notifyDataSetChanged();
    }
    final class ContactViewHolder{
        ImageView photo;
        TextView displayName;
        ImageView statusIcon;
        EmojiconTextView statusText;
        ImageView rightIcon;
        TextView msgCount;
        TextView timeText;
        int position;
        int groupPosition;
    }

    public List<ContactSummary> getContacts() {
        return contacts;
    }
}
