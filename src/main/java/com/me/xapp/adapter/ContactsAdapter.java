/*
 * Binds the contact list to an expandable list and drives presence subscription for the contacts
 * that get shown. getChildView puts each unsubscribed contact that needs it on a bounded queue. A
 * SubscriptionWorker thread, started by the constructor, takes contacts off that queue while the
 * own contact is SIP-online and sends MSG_SUBSCRIBE_CONTACT messages to the supplied handler.
 * notifyOnline wakes the worker early from its offline wait, and clearQueue stops it. Avatars come
 * from the avatar cache or, on a miss, from an AsyncTask, with a rounded default photo shown
 * meanwhile; the nested RecentsAdapter lists chat summaries.
 */
package com.me.xapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.sipstack.media.AvatarManager;
import com.me.sipstack.media.GlobalFlags;
import com.me.sipstack.model.ContactManager;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactGroup;
import com.me.sipstack.model.ContactSummary;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.gui.ChatActivity;
import com.me.xapp.gui.ContactDetailsActivity;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.util.AppUtils;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

@SuppressLint("ResourceAsColor")  
public class ContactsAdapter extends BaseExpandableListAdapter implements AbsListView.OnScrollListener {
	Context context;
	private LayoutInflater inflater;
	List<ContactGroup> groups = new ArrayList<ContactGroup>();
	Timer timer;
	HashMap<String, Timer> timers;
	ContactManager callManager;
	/**
	 * Target of the worker's MSG_SUBSCRIBE_CONTACT messages. sendMessage is called from the worker
	 * thread, and the message is handled on this handler's own looper thread.
	 */
	Handler handler;
	/**
	 * Rewritten with the contact's name on every child bind and shared by all rows, so it holds
	 * only the name of the last bound contact.
	 */
	String title;
	private int visibleItemCount = 15;
	boolean busy = false;
	private BlockingQueue<Contact2> subscribeQueue;
	SubscriptionWorker worker;
	/**
	 * Monitor the worker waits on while the own contact is offline; notifyOnline calls notifyAll
	 * on it to end that wait before its 5-second timeout.
	 */
	private final Object onlineLock = new Object();

	static private Logger log = Logger.getLogger(ContactsAdapter.class);

	public ContactsAdapter(Context context, Handler handler) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		callManager = SessionManager.getInstance(context).getContactManager();
		this.groups = callManager.getContactGroups();
		this.handler = handler;
		timer = new Timer();
		timers = new HashMap<String, Timer>();
		// The queue holds at most 1000 contacts; offer() does not wait for room, so the UI thread
		// never blocks on it.
		this.subscribeQueue = new ArrayBlockingQueue<Contact2>(1000);
		// Creating the worker starts its thread at once, so subscription can begin as soon as the
		// adapter exists; clearQueue is the only place that stops it.
		this.worker = new SubscriptionWorker();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		View v = convertView;
		synchronized (SessionManager.getInstance(context).getContactManager()
				.getLock()) {
			final Contact2 contact = this.groups.get(groupPosition)
					.getContactAt(childPosition);
			// A contact is queued only once: it is marked subscribed right after queueing; one that
			// did not fit stays unmarked and is queued again when its row is next shown.
			if ((!contact.isSubscribed())
					&& (SessionManager.getInstance(context)
							.isSocialAuthApp() || contact.needsSubscription())) {
				boolean queued = false;
				try {
					queued = this.subscribeQueue.offer(contact);
				} catch (Exception e) {
					// An exception from offer is logged and leaves queued false, so the contact is
					// tried again on a later bind.
					log.info("sipSubQueue put got ex: " + e.getMessage());
				}

				contact.setSubscribed(queued);
			}
			title = contact.getDisplayName();
			ViewHolder holder;
			// A new row gets a ViewHolder, stored as its tag, that keeps the looked-up child
			// views; a recycled row reuses it, so findViewById runs once per row view.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.contact_cell_layout,
						null);
				holder.photo = (ImageView) convertView
						.findViewById(R.id.img_user_photo);
				holder.displayName = (TextView) convertView
						.findViewById(R.id.tv_user_display_name);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.img_user_status);
				holder.statusText = (TextView) convertView
						.findViewById(R.id.tv_user_status);
				holder.rightIcon = (ImageView) convertView
						.findViewById(R.id.img_contact_cell_right);
				holder.msgNumber = (TextView) convertView
						.findViewById(R.id.tv_contact_msg_number);
				holder.menuButton = (ImageView) convertView
						.findViewById(R.id.img_contact_cell_menu);
				// v was copied from convertView before inflation and is what the method returns,
				// so it must be pointed at the new row too.
				v = convertView;
				convertView.setTag(holder);
				
			} else {
				
				holder = (ViewHolder) convertView.getTag();
			}
			holder.menuButton.setVisibility(View.VISIBLE);
			holder.displayName.setText(title);
			// These positions let the avatar task check, once its load is done, whether the row
			// still shows the same group and child.
			holder.childPosition = childPosition;
			holder.groupPosition = groupPosition;
			if (contact.hasPresence()) {
				holder.statusIcon.setVisibility(View.VISIBLE);
				holder.statusText.setVisibility(View.VISIBLE);
				String status = "";
				// For an online contact in a non-social-auth app, the status reads "status app
				// (in-call text)"; for a social-auth app it stays empty.
				if (contact.isSipOnline()) {
					if (!SessionManager.getInstance(context)
							.isSocialAuthApp()) {
						String appType = SessionManager.getInstance(
								context).getAppName();
						String inCallString = context
								.getString(R.string.webrtc_notification_incall_text);
						status = contact.getStatusText()
								+ " "
								+ appType
								+ " ("
								+ inCallString
								+ ")";
					}
				} else {
					status = contact.getStatusText();
				}
				int iconRes = PresenceIcons.getPresenceIcon(this.context,
						contact.getPresence());
				holder.statusIcon.setImageResource(iconRes);
				holder.statusText.setText(status);
				Bitmap bitmap = SessionManager.getInstance(context)
						.getAvatarCache().getAvatar(contact.getAvatarHash());
				// A cached bitmap is set directly and then drawn again through
				// RoundedBitmapDisplayer with a corner radius of 90 pixels, which shows it
				// rounded.
				if (bitmap != null) {
					holder.photo.setImageBitmap(bitmap);
					ImageViewAware imageAware = new ImageViewAware(
							holder.photo, false);
					RoundedBitmapDisplayer displayer = new RoundedBitmapDisplayer(90);
					LoadedFrom type = LoadedFrom.DISC_CACHE;
					displayer.display(bitmap, imageAware, type);
				} else {
					try {
						// captured is the same holder passed to execute; onPostExecute draws into
						// captured.photo after checking target's positions.
						final ViewHolder captured = holder;
						new AsyncTask() {
							private ViewHolder target;
							@Override
							protected Object doInBackground(Object... params) {
								// target is set on the background thread and read in
								// onPostExecute, which runs only after doInBackground has
								// finished.
								this.target = ((ViewHolder[]) params)[0];
								AvatarManager manager = new AvatarManager(
										SessionManager.getInstance(context).getCoreApi());
								return manager.getAvatarBitmap(contact);
							}
							
							@Override
							protected void onPostExecute(Object result) {
								Bitmap bmp = (Bitmap) result;
								super.onPostExecute(bmp);
								// The row may have been recycled for another contact meanwhile.
								if (this.target.childPosition == childPosition
										&& this.target.groupPosition == groupPosition) {
									// A null result leaves the default photo in place.
									if (bmp != null) {
										ImageViewAware imageAware = new ImageViewAware(
												captured.photo, false);
										RoundedBitmapDisplayer displayer = new RoundedBitmapDisplayer(
												90);
										LoadedFrom type = LoadedFrom.DISC_CACHE;
										displayer.display(bmp, imageAware, type);
									}
								}
							}
							
						}.execute(new ViewHolder[]{holder});
					} catch (Exception e) {
						// If starting the task throws, the error is only logged and the default
						// photo below is still drawn.
						log.debug("got exception", e);
					}

					// The default is drawn after execute returns, and onPostExecute also runs on
					// the UI thread, so it can only come later; the default therefore never
					// overwrites a loaded avatar.
					ImageViewAware imageAware = new ImageViewAware(
							holder.photo, true);
					RoundedBitmapDisplayer displayer = new RoundedBitmapDisplayer(90);
					Bitmap tmpBitmap = SessionManager.getInstance(context).getCoreApi().getAvatarCache()
							.getDefaultPhoto();
					LoadedFrom type = LoadedFrom.DISC_CACHE;
					displayer.display(tmpBitmap, imageAware, type);
				}

			} else {
				// Without presence the right icon and status are hidden; a recycled row shown
				// later with presence gets the status icon and text back, and the right icon stays
				// hidden as nothing sets its image. The default photo replaces a recycled avatar.
				holder.rightIcon.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.INVISIBLE);
				holder.statusText.setVisibility(View.INVISIBLE);
				new RoundedBitmapDisplayer(90).display(SessionManager.getInstance(context).getCoreApi().getAvatarCache()
						.getDefaultPhoto(), new ImageViewAware(holder.photo, true), LoadedFrom.DISC_CACHE);
			}

			// Listeners are replaced on every bind, so a recycled row acts on the contact it now
			// shows.
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// When the config flags report no connection, tapping asks for a reconnect
					// first; the chat opens either way, without waiting for it.
					if (!SessionManager.getInstance(context)
							.getConfigFlags().isConnected()) {
						SessionManager.getInstance(context)
								.getConfigFlags().reconnect();
					}
					Intent chatIntent = new Intent(context,
							ChatActivity.class);
					chatIntent.putExtra(EventKeys.contactKey, contact);
					context.startActivity(chatIntent);
				}
			});
			holder.menuButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(context, ContactDetailsActivity.class);
					i.putExtra(EventKeys.contactKey, contact);
					context.startActivity(i);
				}
			});
			
		}
		return v;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {
		synchronized (SessionManager.getInstance(context).getContactManager()
				.getLock()) {

			if (view == null) {
				// GlobalFlags.showGroupHeaders picks the layout and whether group headers show a
				// name or are hidden; both inflation and binding must use the same flag.
				if (GlobalFlags.showGroupHeaders) {
					view = inflater.inflate(R.layout.list_group, null);
				} else {
					view = inflater.inflate(R.layout.contacts_group, null);
				}

			}
			if (GlobalFlags.showGroupHeaders) {
				TextView groupCountTextView = (TextView)view.findViewById(R.id.group_contact_name);
				groupCountTextView.setText(this.groups.get(groupPosition).getName());
			}else{
				TextView nameTV = (TextView) view
						.findViewById(R.id.group_contact_name);
				TextView groupRight = (TextView) view
						.findViewById(R.id.img_right_group);
				view.setVisibility(View.GONE);
				nameTV.setVisibility(View.GONE);
				groupRight.setVisibility(View.GONE);
			}

		}
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	public final void refreshContacts(final boolean updateForExistContact,
			final String newContactUri) {
		// The list is replaced before notifyDataSetChanged, so the redraw reads the refreshed
		// groups, and contacts in new rows are queued for subscription as they are bound.
		this.groups = SessionManager.getInstance(context).getContactManager()
				.refreshContactGroups(updateForExistContact, newContactUri);
		this.notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		// A null group list counts as zero groups.
		return this.groups != null ? this.groups.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A position at or past the end yields 0 children; with 3 groups, for example, position 3
		// gives 0.
		int childNumber = this.groups.size() > groupPosition ? this.groups.get(
				groupPosition).contactCount() : 0;
		return childNumber;
	}

	/**
	 * Sums contactCount over all groups, so groups of 4 and 6 contacts give 10; a null list gives
	 * 0.
	 */
	public final int getContactCount() {
		int ret = 0;
		if (this.groups != null) {
			for (ContactGroup group : this.groups) {
				ret = ret + group.contactCount();
			}
		}
		return ret;
	}

	/**
	 * Caches a row's child views plus the group and child positions it last showed, which the
	 * avatar task compares when it completes.
	 */
	public static final class ViewHolder {
		ImageView photo;
		TextView displayName;
		ImageView statusIcon;
		TextView statusText;
		ImageView rightIcon;
		TextView msgNumber;
		ImageView menuButton;
		int childPosition;
		int groupPosition;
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
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		this.visibleItemCount = visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	// Background thread that hands queued contacts to the handler for subscription
	// while the own account is online.
	private final class SubscriptionWorker implements Runnable {
		Thread thread;
		/**
		 * Cleared by stop(); run checks it at the top of each pass.
		 */
		boolean running = true;

		public SubscriptionWorker() {
			this.thread = new Thread(this);
			this.thread.start();
		}

		/**
		 * The interrupt ends whichever wait, poll or sleep the thread is in, since each
		 * InterruptedException breaks the loop; otherwise running false is seen on the next pass.
		 */
		public final void stop() {
			this.running = false;

			try {
				this.thread.interrupt();
			} catch (Exception e) {
				log.warn("thread.interrupt() got exception");
			}
		}

		@Override
		public final void run() {
			try {
				while (true) {
					if (!this.running) {
						break;
					}

					if (ContactsAdapter.this.subscribeQueue == null
							|| !this.running) {
						break;
					}
					// The own contact is fetched again on each pass, so a change in its online
					// state is seen within one pass.
					Contact2 contact = SessionManager
							.getInstance(context).getContactManager().getOwnContact();

					// While offline, the thread waits up to 5 * 1000 = 5000 ms, or less if
					// notifyOnline wakes it; it then rechecks online state and loops again if
					// still offline.
					if (!contact.isSipOnline()) {
						try {
							synchronized (ContactsAdapter.this.onlineLock) {
								ContactsAdapter.this.onlineLock.wait(5 * 1000);
							}
						} catch (InterruptedException e) {
							log.info("interrupt exception on sipOnlineWaitLock.wait(); ");
							break;
						}
					}
					if (contact.isSipOnline()) {
						Contact2 toSipUriContact = null;
						try {
							// poll waits up to 10 seconds for a contact, so while the queue is
							// empty the loop rechecks running and online state at least that
							// often.
							toSipUriContact = ContactsAdapter.this.subscribeQueue
									.poll(10, TimeUnit.SECONDS);
						} catch (InterruptedException e) {
							log.info("interrupt exception on sipSubQueue.poll");
							break;
						}
						// A null from poll means the wait timed out with nothing queued, and the
						// loop simply starts over.
						if (toSipUriContact != null) {
							Message m = new Message();
							m.what = SipEventForwarder.MSG_SUBSCRIBE_CONTACT;
							m.getData().putString(EventKeys.contactUriKey,
									toSipUriContact.getUri());
							ContactsAdapter.this.handler.sendMessage(m);
							toSipUriContact.setSubscribed(true);
							try {
								// The 300 ms pause spaces out subscribe messages, so at most about
								// three are sent per second.
								Thread.sleep(300);
							} catch (InterruptedException e) {
								log.info("interrupt exception on Thread.sleep(300);");
								break;
							}
						}
					}
				}
			} catch (Exception e) {
				// Any other exception ends the thread after logging; nothing restarts it, so this
				// adapter sends no further subscriptions.
				log.info("got unknow exception", e);
			}
		}
	}

	/**
	 * Wakes every thread waiting on onlineLock, so the worker ends its 5-second offline wait early
	 * and rechecks the own contact's online state.
	 */
	public final void notifyOnline() {

		synchronized (this.onlineLock) {
			this.onlineLock.notifyAll();
		}

		log.info("got online notification in sip protocol");
	}

	/**
	 * The worker and the timer are stopped for good; this adapter will not subscribe again after
	 * this call.
	 */
	public final void clearQueue() {
		this.worker.stop();
		this.timer.cancel();
		this.subscribeQueue.clear();
	}

@SuppressLint("ResourceAsColor")
public static final class RecentsAdapter extends BaseExpandableListAdapter {
    private List<ContactSummary> contacts;
    private LayoutInflater inflater;
    Context context;
    String title;
    private List<String> groups = new ArrayList<String>();

    public RecentsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Loaded once here; only refreshContacts replaces it.
        contacts = SessionManager.getInstance(context).getChatRepository().getContacts();
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // Only childPosition indexes the list, since there is a single group.
        ContactSummary contactSummary = contacts.get(childPosition);
        return contactSummary;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        // Binding holds the chat repository's lock while the summary at this position is read and
        // the row is filled.
        synchronized (SessionManager.getInstance(context).getChatRepository().getLock()) {
            final ContactSummary contactSummary = contacts.get(childPosition);
            final String contactId = contactSummary.getChatUri();
            // The contact is looked up in the contact manager by the summary's chat uri, and its
            // name, presence and avatar are used below.
            final Contact2 contact = SessionManager.getInstance(context).getContactManager().findContact(contactId);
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
            holder.position = childPosition;
            holder.groupPosition = groupPosition;

            holder.msgCount.setVisibility(View.VISIBLE);
            holder.msgCount.setText("3");
            holder.displayName.setText(title);
            holder.displayName.setText(contact.getDisplayName());
            int presenceIcon = PresenceIcons.getPresenceIcon(context, contact.getPresence());
            holder.statusIcon.setImageResource(presenceIcon);

            // The cached avatar is loaded by url here, whereas ContactsAdapter looks it up by
            // avatar hash.
            final Bitmap normalAvatarBitmap = SessionManager.getInstance(context).getAvatarCache().loadBitmap(contact.getAvatarUrl());
            if (normalAvatarBitmap != null) {

                ImageViewAware imageViewAware = new ImageViewAware(holder.photo, false);
                new RoundedBitmapDisplayer(90).display(normalAvatarBitmap, imageViewAware, LoadedFrom.DISC_CACHE);

            } else {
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
                        // Only the child position is compared, which is enough because every row
                        // is in the one group; a null bitmap leaves the default photo.
                        super.onPostExecute(bitmap1);
                        // the row may have been recycled for another child meanwhile
                        if (viewHolder.position == childPosition && bitmap1 != null) {

                            ImageViewAware imageViewAware1 = new ImageViewAware(holder.photo, false);
                            new RoundedBitmapDisplayer(90).display(bitmap1, imageViewAware1, LoadedFrom.DISC_CACHE);
                        }
                    }
                };

                // The default photo is drawn right after execute on the UI thread, before
                // onPostExecute can run, so the loaded avatar replaces it and not the reverse.
                asyncTask.execute(holder);
                ImageViewAware imageViewAware2 = new ImageViewAware(holder.photo, true);
                new RoundedBitmapDisplayer(90).display(SessionManager.getInstance(context).getCoreApi().getAvatarCache().getDefaultPhoto(), imageViewAware2, LoadedFrom.DISC_CACHE);
            }

            holder.timeText.setVisibility(View.VISIBLE);
            String timeValue = "";

            try {
                // A ParseException leaves the time text empty.
                timeValue = AppUtils.formatTimestamp(contactSummary.getTimestamp());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.timeText.setText(timeValue);
            int unreadMessages = contactSummary.getUnreadCount();
            // Zero unread hides the count with INVISIBLE, which keeps its space in the row layout;
            // 5 unread, for example, shows "5".
            if (unreadMessages > 0) {
                holder.msgCount.setText(unreadMessages + "");
                holder.msgCount.setVisibility(View.VISIBLE);
            } else {
                holder.msgCount.setVisibility(View.INVISIBLE);
            }
            String lastMessage = contactSummary.getText();
            boolean sentByMe = contactSummary.isSentByMe();
            String subText = lastMessage;
            // The "Me" prefix is added only before the user's own last message.
            if (sentByMe) {
                subText = context.getResources().getString(R.string.recent_item_my_display_name) + ": " + subText;
            }
            holder.statusText.setText(subText);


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
        // There is always exactly one group, so getChildrenCount ignores the group position and
        // returns the whole list size.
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        synchronized (SessionManager.getInstance(context).getChatRepository().getLock()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.contacts_group, null);
            }
            // The single group header is always hidden: the row and both texts are set to GONE on
            // every call.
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
     * This swaps in the list from searchContacts, which replaces the recent summaries loaded by the
     * constructor; later rows and counts come from the new list.
     */
    public void refreshContacts(boolean local, String newFavoriteAvatarUri) {
        contacts = SessionManager.getInstance(context).getChatRepository().searchContacts(local, newFavoriteAvatarUri);
        notifyDataSetChanged();
    }
    /**
     * Holds a row's child views and the positions it last showed, which the avatar task compares
     * when it completes.
     */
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
}
