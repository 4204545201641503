/*
 * Feeds an expandable list of favorite contacts taken from the SessionManager's contact manager.
 * Each group is a header row and each child row is a favorite, built from contact_cell_layout with
 * name, status text, presence icon and avatar. getChildView and getGroupView hold the contact
 * manager's lock while they bind a row. Group headers show only when the config flag for contact
 * groups is on. refreshGroups swaps in the result of refreshFavoriteGroups and then asks the list
 * to redraw.
 */
package com.me.xapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactGroup;
import com.me.xapp.event.EventKeys;
import com.me.xapp.gui.ContactDetailsActivity;
import com.me.xapp.gui.PopupMenu;
import com.me.xapp.gui.implement.ContactMenu;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import java.util.List;

@SuppressLint("ResourceAsColor")
public final class ContactListAdapter extends BaseExpandableListAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Replaced wholesale by refreshGroups; group and child positions index into whichever list is
	 * current.
	 */
	List<ContactGroup> groups = null;

	public ContactListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.groups = SessionManager.getInstance(context).getContactManager()
				.getContactGroups();
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;
		// The contact manager's lock is held while the favorite is looked up and the row is bound,
		// so other code taking the same lock cannot run in between.
		synchronized (SessionManager.getInstance(context).getContactManager()
				.getLock()) {
			final Contact2 contact = this.groups.get(groupPosition)
					.getFavoriteAt(childPosition);
			// A contact without an avatar gets the default photo, so a recycled row does not keep
			// the previous contact's bitmap.
			if (v == null) {
				v = inflater.inflate(R.layout.contact_cell_layout, null);
			}
			// No holder is kept: every call looks the child views up again with findViewById,
			// whether the row is new or recycled.
			ImageView photo = (ImageView) v.findViewById(R.id.img_user_photo);
			TextView displayNameTV = (TextView) v
					.findViewById(R.id.tv_user_display_name);
			ImageView statusIcon = (ImageView) v
					.findViewById(R.id.img_user_status);
			TextView statusText = (TextView) v.findViewById(R.id.tv_user_status);
			ImageView rightIcon = (ImageView) v
					.findViewById(R.id.img_contact_cell_right);
			TextView msgNumber = (TextView) v
					.findViewById(R.id.tv_contact_msg_number);
			displayNameTV.setText(contact.getDisplayName());
			statusText.setText(contact.getStatusText());
			int iconRes = PresenceIcons.getPresenceIcon(this.context,
					contact.getPresence());
			statusIcon.setImageResource(iconRes);
			Bitmap bitmap = SessionManager.getInstance(context)
					.getAvatarCache().getAvatar(contact.getAvatarHash());
			if (bitmap != null) {
				photo.setImageBitmap(bitmap);
			} else {
				photo.setImageResource(R.drawable.photo_default);
			}
			// Listeners are set on every bind and replace those of the row's previous contact, so
			// a recycled row acts on the contact it now shows.
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(context, ContactDetailsActivity.class);
					i.putExtra(EventKeys.contactKey, contact);
					context.startActivity(i);
				}

			});
			ImageView imageMenu = (ImageView) v
					.findViewById(R.id.img_contact_cell_menu);
			// The menu icon is made visible on every bind, and tapping it shows this contact's
			// ContactMenu popup anchored on the icon.
			imageMenu.setVisibility(View.VISIBLE);
			imageMenu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ContactMenu menu = new ContactMenu(context, contact);
					PopupMenu popupMenu = menu.getMenu();
					popupMenu.showAtAnchor(v);
				}

			});
		}
		return v;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// A group position past the end yields 0 children instead of an index error; with 2
		// groups, for example, position 2 returns 0.
		int childNumber = groups.size() > groupPosition ? this.groups.get(
				groupPosition).favoriteCount() : 0;
		return childNumber;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		synchronized (SessionManager.getInstance(context).getContactManager()
				.getLock()) {
			// Both branches below set visibility on every call; without the VISIBLE branch, a
			// reused header hidden earlier would stay GONE after the flag is turned on.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.contacts_group,
						null);
			}
			TextView nameTV = (TextView) convertView
					.findViewById(R.id.group_contact_name);
			TextView groupRight = (TextView) convertView
					.findViewById(R.id.img_right_group);
			// Group headers are hidden unless the contact group feature is on.
			if (!SessionManager.getInstance(context).getConfigFlags().isContactGroupEnabled()) {
				convertView.setVisibility(View.GONE);
				nameTV.setVisibility(View.GONE);
				groupRight.setVisibility(View.GONE);
			} else {
				convertView.setVisibility(View.VISIBLE);
				nameTV.setVisibility(View.VISIBLE);
				groupRight.setVisibility(View.VISIBLE);
			}

		}
		return convertView;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public final int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public final void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public final void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public final long getGroupId(int groupPosition) {
		// Every id is 0, and hasStableIds reports false, so the list does not rely on these ids.
		return 0;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	public final void refreshGroups(boolean updateForExistContact,
			String newContactUri) {
		// The new list replaces the old one before notifyDataSetChanged, so the redraw reads the
		// refreshed groups.
		this.groups = SessionManager.getInstance(context).getContactManager()
				.refreshFavoriteGroups(updateForExistContact, newContactUri);
		this.notifyDataSetChanged();
	}

}
