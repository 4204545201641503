/*
 * Manages one XMPP account session on top of Smack: it resolves the server, opens and logs in the
 * connection on a background thread, then loads the roster, chats, presence and avatars into the
 * shared contact manager. login() hands off to connect(), which on success runs setupAfterLogin()
 * and that starts processRosters() on another thread, while failures go through
 * handleLoginFailure(). Results are reported only through registration traces and listener
 * callbacks from core, not through return values. The connection, chat manager, chat list and ping
 * listener are shared fields that cleanupConnection() and logout() tear down before a new
 * connection replaces them.
 */
package com.me.sipstack;

import com.me.sipstack.gen.PjsuaApi;
import com.me.sipstack.media.AvatarManager;
import com.me.sipstack.media.FacebookAvatarFetcher;
import com.me.sipstack.media.NetworkUtils;
import com.me.sipstack.media.StringUtils;
import com.me.sipstack.model.ContactManager;
import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactGroup;
import com.me.sipstack.model.PresenceCodes;
import com.me.sipstack.model.RegistrationTrace;
import com.me.sipstack.ping.PingIq;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.RosterGroup;
import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.IQTypeFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.util.dns.HostAddress;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

public class XmppAccount {
	
	/**
	 * One logger shared by the outer class and all inner listener classes.
	 */
	static final Logger log = Logger.getLogger(XmppAccount.class);
	
	/**
	 * Replaced on every connect and set to null after a failed connect or logout, so callers that
	 * use it after login must tolerate null.
	 */
	XMPPConnection connection;
	String username;
	String password;
	String domain;
	String server;
	int port = 5222;
	/**
	 * Copy-on-write so cleanup can iterate and close chats while listener threads may still add
	 * incoming ones.
	 */
	List<Chat> chats = new CopyOnWriteArrayList<Chat>();
	ChatManager chatManager;
	CoreApi core;
	Timer timer;
	/**
	 * Pending presence notification per contact SIP URI, used by PresenceListener to cancel and
	 * reschedule so bursts of changes produce one callback.
	 */
	Map<String, TimerTask> presenceUpdates = new HashMap<String, TimerTask>();
	PingFailureListener pingFailedListener;
	private String mFacebookId;
	private final PingResponder pingResponder = new PingResponder();
	private final FacebookIdListener facebookIdListener = new FacebookIdListener();
	boolean useVCard = false;
	/**
	 * Counts contacts that toContact had to create, reset to zero at the start of each
	 * processRosters run.
	 */
	int newContactCount = 0;
	
	static {
		// Loading the class by name runs its static initializer; a missing class is only logged
		// and login still proceeds.
		try {
			Class.forName("org.jivesoftware.smack.ReconnectionManager");
		} catch (ClassNotFoundException e) {
			log.debug("Can't load ReconnectionManager", e);
		}
	}
	
	public XmppAccount(CoreApi core) {
		this.core = core;
		this.timer = new Timer();
	}
	
	/**
	 * Returns 1 only when no server can be found; otherwise it returns 0 at once and the real
	 * outcome arrives later via listener callbacks.
	 */
	public final int login(final String login, final String password,
			final String domain, final String server, final int port) {
		
		String userName = login;
		
		String loginDomain = domain;
		String loginServer = server;
		int loginPort = port;

		// Explicit arguments win only when both domain and server are given; if either is missing,
		// all three values come from configuration instead.
		if (loginDomain == null || loginServer == null) {
			core.getSettings();
			loginPort = Integer.parseInt(AppConfig.getValue(CoreApi.xmppPort, 5222));
			core.getSettings();
			loginServer = AppConfig.getValue(CoreApi.xmppServer, null);
			core.getSettings();
			loginDomain = AppConfig.getValue(CoreApi.xmppDomain, null);
			if (loginServer == null) {
				if (!userName.contains("@")) {
					log.error("username or server is not valid");
					return 1;
				}
				String[] toks = userName.split("@");
				userName = toks[0];
				loginServer = toks[1];				
			}
			// With the example above and no configured domain, the domain also becomes
			// "host.example".
			if (loginDomain == null) {
				log.info("domain is null, use server as domain");
				loginDomain = loginServer;
			}
		}
		
		// Final copies are needed so the anonymous Runnable can capture them.
		final String userName2 = userName;
		final String domain2 = loginDomain;
		final String server2 = loginServer;
		final int port2 = loginPort;
		
		// connect can block on DNS and network I/O, so it runs off the caller's thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				connect(userName2, password, domain2, server2, port2);
				
			}
		}).start();
				
		return 0;
	}
	
	/**
	 * Returns -1 when it stops early to request a retry with a resolved address, otherwise 0
	 * whether or not the login succeeded; the return value is not read by login.
	 */
	private int connect(String login, String password, String domain, String server, int port) {
		
		// Stored first so later calls such as normalizeJid and loadMyVCard use this session's
		// domain.
		this.username = login;
		this.password = password;
		this.domain = domain;
		this.server = server;
		this.port = port;
		
		// we will pass resolved host address into xmpp
		String loginServerIp = server;
		RegistrationTrace trace = core.getRegistrationEvents()
				.getOrCreatePresence(core.getXmppJid(),
						RegistrationTrace.EVENT_REG_STARTED,
						RegistrationTrace.TRANSPORT_XMPP);
		trace.setStartTime(System.currentTimeMillis());
		
		// DNS resolution is done here only when the trace returned for this jid reports finished;
		// otherwise the hostname is passed to Smack as is.
		if (trace.isFinished()) {
			log.info("need resolve ip, start resolve");
			String resolvedIp = NetworkUtils.resolveHostAddress(server);
			if (resolvedIp == null) {
				log.error("Not able to resolve " + server);
				core.getSettings();
				String helpServerName = AppConfig.getValue(CoreApi.facebookSearchHost, null);
				log.info("helpServer: " + helpServerName);
				
				// help server must be resolvable, otherwise there is no reason to keep retrying
				if (helpServerName != null) {
					resolvedIp = NetworkUtils.resolveHostAddress(helpServerName);
					if (resolvedIp != null) {
						log.info("yes, we can resolve help server, ip: " + resolvedIp);
						log.info("Check if need retry or not");
						RegistrationTrace retryTrace = core.getRegistrationEvents()
								.getOrCreatePresence(core.getXmppJid(),
										RegistrationTrace.EVENT_REG_RETRY_WITH_RESOLVED_IP,
										RegistrationTrace.TRANSPORT_XMPP);
						retryTrace.setReason(server);
						
						// The retry trace's count caps the retries: with counts 0, 1 and 2 the app
						// is asked to retry, and at 3 the attempt is reported as a failed login.
						int retryCount = retryTrace.getRetryCount();
						int maxRetry = 3;
						log.info("retryCount: " + retryCount + ", max retry: " + maxRetry);
						if (retryCount < maxRetry) {
							log.info("request app to retry with resolved ip");
							for (SipEventListener listener : core.getListeners()) {
								listener.onPresenceUpdated(retryTrace);
							}	
						}
						else  {
							log.info("reached max retry, notify as login failed");
							handleLoginFailure(new IOException("Unable to resolve host"));
						}
						
						// No connection is attempted on this path; the app is expected to call
						// login again.
						return -1;
					}
					log.error("also not able to resolve help server " + helpServerName);
				}
				else {
					log.error("help server is not configured");
				}
				
				// reached here means we can't resolve the server ip, go ahead for now
				// and let asmack try to resolve it
				log.info("go ahead, maybe asmack can resolve it");
			}
			
			if (resolvedIp != null) {
				loginServerIp = resolvedIp;
				log.info("ip resolve :" + loginServerIp);
			}
			else {
				log.warn("can't resolve :" + loginServerIp);
			}
		}
		else {
			log.info("don't need resolve ip");
		}

		// cleanup old resources
		cleanupConnection();

		// sanity check
		if (port <= 0) {
			this.port = 5222;
		}

		// if sip is disabled, we manually insert acc into db to
		// allow chat module read token
		String accUri = login;
		if (!accUri.contains("@")) {
			accUri = accUri + "@" + domain;
		}
		if (!accUri.startsWith("sip:")) {
			accUri = "sip:" + accUri;
		}
		log.info("Manually insert acc to db because SIP is disabled: " + accUri);
		// The resolved IP, when available, is stored as the account's server address alongside the
		// credentials.
		PjsuaApi.pjsua_api_db_add_acc(accUri, loginServerIp, login, domain, password, login, null, null, null, null, null);

		log.info("login, username: " + login + ", token: , domain: " + domain + ", server: " + loginServerIp + ", port: " + port);

		// Create a connection
		ConnectionConfiguration config = new ConnectionConfiguration(
				loginServerIp, this.port, domain);
		
		core.getSettings();
		// Any console log level above zero turns on Smack's debugger; the setting defaults to 0.
		int loglevel = Integer.parseInt(AppConfig.getValue(CoreApi.logConsoleLevel, 0));
		if (loglevel > 0) {
			config.setDebuggerEnabled(true);
		} 
		
		core.getSettings();
		// TLS is enabled unless the setting is explicitly something other than "1"; a non-numeric
		// value throws NumberFormatException here, outside the try block.
		int enableSSL = Integer.parseInt(AppConfig.getValue(CoreApi.xmppEnableSsl, "1"));
		if (enableSSL == 1) {
			config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
		} else {
			config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		}
		log.info("enableSSL: " + enableSSL);
		
		// disable reconnection, we use out own pingFailListener to trigger
		// relogin
		config.setReconnectionAllowed(false);

		// disable auto presence broadcasting, we process it manually
		config.setSendPresence(false);
		
		// The ping responder and id listener are attached before connect so they see packets from
		// the first moment.
		connection = new XMPPTCPConnection(config);
		PacketTypeFilter pingFilter = new PacketTypeFilter(PingIq.class);
        connection.addPacketListener(pingResponder, pingFilter);

        connection.addPacketListener(facebookIdListener,
                new IQTypeFilter(IQ.Type.RESULT));
		// A short reply timeout during connect and login; setupAfterLogin raises it to 60 seconds
		// afterwards.
		connection.setPacketReplyTimeout(15000);
		
		try {
			// Registers the PLAIN mechanism at priority 0 before connecting.
			SASLAuthentication.supportSASLMechanism("PLAIN", 0);
	        connection.connect();
	        
			// The roster listener is added before login so presence arriving right after
			// authentication is not missed.
			connection.getRoster()
					.addRosterListener(new PresenceListener());
			PjsuaApi.pjsua_api_register_thread_name("XmppCB");
			core.getSettings();
			String appName = AppConfig.getValue(CoreApi.appName, null);
			// The configured app name is used as the XMPP resource.
			connection.login(login, password, appName);
			// Initial presence is sent manually because automatic presence is disabled in the
			// configuration above.
			Presence presence = new Presence(Presence.Type.available);
			String status = "Online";
			if (core.getFeatureFlags().isVoiceCallAllowed()) {
				status += "(Voice Capacity)";
			}
			log.info("My status text: " + status);
			presence.setStatus(status);
			connection.sendPacket(presence);

			// Runs on this connecting thread, so roster loading below starts only after presence
			// has been sent.
			setupAfterLogin();

		} catch (Exception e) {
			log.debug("Unable to connect ", e);

			// For connection failures, each attempted host and port is logged with its own
			// exception to aid diagnosis.
			if (e instanceof SmackException.ConnectionException) {
				SmackException.ConnectionException ce = (SmackException.ConnectionException) e;
				List<HostAddress> addreses = ce.getFailedAddresses();
				for (HostAddress ha : addreses) {
					String host = ha.getFQDN();
					int port2 = ha.getPort();
					Exception ex2 = ha.getException();
					log.debug("connect to hostAddress: " + host + ", port: " + port2 + " got Exception", ex2);
				}	
			}

			// The half-open connection is disconnected and dropped so later calls see null instead
			// of a broken connection.
			if (connection != null) {
				try {
					disconnectInBackground(connection);
				} catch (Exception e2) {
					log.debug("connection.disconnect() ", e2);
				}
			}
			connection = null;

			handleLoginFailure(e);
		}

		return 0;
	}
	
	/**
	 * Must run after a successful login: it needs a live connection and is the point where
	 * chatManager gets its value, which sendMessage relies on.
	 */
	private void setupAfterLogin() {

		// interval check ping response from server
		PingManager pingManager = PingManager.getInstanceFor(connection);
		// Server pings every 15 seconds; PingFailureListener turns a failed ping into
		// onKeepAliveFailed for the app.
		pingManager.setPingInterval(15);
		// Smack 4.0 pings wait for the connection's packet reply timeout, set below.

		pingFailedListener = new PingFailureListener();
		pingManager.registerPingFailedListener(pingFailedListener);
		
		connection.setPacketReplyTimeout(60*1000);

		// create my contact directly and base account object
		// if we are re-login, we put it in excisting contact
		ContactManager contactManaer = core.getContactManager();
		String xmppId = core.getXmppJid();
		String accUri = core.getAccountUri();
		log.info("xmppId: " + xmppId + ", accUri: " + accUri);
		Contact2 self = contactManaer.getOwnContact();
		// The own contact is reused on relogin unless its URI no longer matches the current
		// account URI, case-insensitively.
		if (self == null || !self.getUri().equalsIgnoreCase(accUri)) {
			self = new Contact2(accUri, true);
			contactManaer.setOwnContact(self);

		}
		self.setPresence(presenceCode(Presence.Type.available));

		log.info("notify app for reg OK (mean starting to load contacts)");
		// EVENT_REG_OK is published before contacts load so the app can show a loading state.
		RegistrationTrace trace = core.getRegistrationEvents()
				.getOrCreatePresence(core.getXmppJid(),
						RegistrationTrace.EVENT_REG_OK,
						RegistrationTrace.TRANSPORT_XMPP);
		trace.setOkTime(System.currentTimeMillis());
		trace.setFailedTime(System.currentTimeMillis());
		for (SipEventListener listener : core.getListeners()) {
			listener.onPresenceUpdated(trace);
		}

		processConnectionInfo();

		final boolean isSync = false;
		core.getSettings();
		boolean isLocalContactLoaded = false;
		boolean storeAllContactsLocally = AppConfig
				.getFlag(CoreApi.storeAllContactsLocally);
		log.info("processing roster");
		// Local contacts are loaded only when local storage is enabled and the contact manager is
		// still empty, under the manager's lock.
		synchronized (contactManaer.getLock()) {
			if (storeAllContactsLocally
					&& contactManaer.getContactCount() <= 0) {
				log.info("load local contact");
				int r = core.loadLocalContacts();
				log.info("loaded local contact with count: " + r);
				log.info("contact count: "
						+ contactManaer.getContactCount());
				isLocalContactLoaded = (r > 0 ? true : false);
			}
		}

		log.info("load recent chats");
		core.getMessageStore().loadRecents();

		log.info("Setup chat");
		// Drops chats and listeners left from a previous session before a listener is registered
		// on this connection's manager.
		resetChats();
		chatManager = ChatManager.getInstanceFor(connection);
		ChatManagerListener chatListener = new ChatManagerListener() {

			@Override
			public void chatCreated(Chat chat, boolean createdLocally) {
				// Only chats opened by the remote side are tracked here; chats created locally are
				// added by sendMessage.
				if (!createdLocally) {
					chat.addMessageListener(new IncomingMessageListener());
					chats.add(chat);
				}
			}
		};
		chatManager.addChatListener(chatListener);

		// on first login, count the contacts from the roster
		Roster roster = null;
		int contactCount = 0;
		int existingCount = contactManaer.getContactCount();
		// When contacts already exist, the count is reused and roster stays null, so
		// processRosters fetches the roster itself with retries.
		if (contactManaer.getContactCount() <= 0) {
			log.info("first time login");
			roster = connection.getRoster();
			// This family counts all roster entries; others sum group entry counts, so an entry in
			// two groups counts twice and ungrouped entries are not counted.
			if (core.isGchatFamily()) {
				contactCount = roster.getEntryCount();
			} else {
				for (RosterGroup rosterGroup : roster.getGroups()) {
					contactCount += rosterGroup.getEntryCount();
				}
			}
		} else {
			contactCount = existingCount;
		}

		log.info("Notify app, isLocalContactLoaded: " + isLocalContactLoaded);
		RegistrationTrace loadingTrace = core.getRegistrationEvents()
				.getOrCreatePresence(core.getXmppJid(),
						RegistrationTrace.EVENT_REG_COMPLETED,
						RegistrationTrace.TRANSPORT_XMPP);
		loadingTrace.setFailedTime(System.currentTimeMillis());
		// The contact count is carried in the attempts field of the EVENT_REG_COMPLETED trace.
		loadingTrace.setAttempts(contactCount);
		for (SipEventListener listener : core.getListeners()) {
			// The completed time is refreshed for each listener before it is notified.
			loadingTrace.setCompletedTime(System.currentTimeMillis());
			listener.onPresenceUpdated(loadingTrace);
		}

		// later process roster in a background thread, because roster may
		// takes a while to load
		processRosters(isSync, roster);
	}

	/**
	 * Unlike resetChats, this also unregisters the ping failure listener from the current
	 * connection's PingManager.
	 */
	private void cleanupConnection() {

		for (Chat c : chats) {
			Collection<MessageListener> ms = c.getListeners();
			for (MessageListener m : ms) {
				c.removeMessageListener(m);
				log.warn("chat: " + c + ", removeMessageListener: " + m);
			}
			c.close();
		}
		chats.clear();

		if (chatManager != null) {
			Collection<ChatManagerListener> ls = chatManager.getChatListeners();
			for (ChatManagerListener l : ls) {
				chatManager.removeChatListener(l);
				log.warn("chatManager: " + chatManager + ", remove listener: " + l);
			}
		}

		if (connection != null && pingFailedListener != null) {
			PingManager.getInstanceFor(connection).unregisterPingFailedListener(pingFailedListener);
		}

	}

	/**
	 * Closes tracked chats and removes every chat manager listener without touching the ping
	 * listener.
	 */
	private void resetChats() {
		for (Chat c : chats) {
			Collection<MessageListener> ms = c.getListeners();
			for (MessageListener m : ms) {
				c.removeMessageListener(m);
				log.warn("chat: " + c + ", removeMessageListener: " + m);
			}
			c.close();
		}
		chats.clear();

		if (chatManager != null) {
			Collection<ChatManagerListener> ls = chatManager.getChatListeners();
			for (ChatManagerListener l : ls) {
				chatManager.removeChatListener(l);
				log.warn("chatManager: " + chatManager + ", remove listener: " + l);
			}
		}

	}

	/**
	 * Also attached to chats created by sendMessage, so replies arriving on those chats take the
	 * same path.
	 */
	private final class IncomingMessageListener implements MessageListener {
		public void processMessage(Chat chat, Message message) {
			String body = message.getBody();
			log.warn("processMessage, body: " + body + ", from message listener: " + this);
			Message.Type type = message.getType();
			// Other message types, such as normal or error, are ignored.
			if (type == Message.Type.chat || type == Message.Type.groupchat) {
				String from = message.getFrom();
				String to = message.getTo();
				log.info("onMessageReceived, from: " + from + ", to: " + to
						+ ", body: " + body);

				if (body == null || body.length() <= 0) {
					// ignore messages without body
					return;
				}

				ContactManager call = core.getContactManager();
				Contact2 self = call.getOwnContact();
				String selfJid = self.getUri();
				String selfName = self.getName();

				// strip the resource part, keep only the bare jid
				if (from.contains("/")) {
					from = from.substring(0, from.indexOf("/"));
				}

				String jid = toSipUri(from);
				Contact2 c = call.getOrCreateContact(jid);
				String peerName = c.getName();
				String senderName = c.getName();
				String packetId = message.getPacketID();

				// force app to crash (only on request of the account itself)
				if (body.equals("forcecrash145143972") && jid.equalsIgnoreCase(selfJid)) {
					log.info("Force app crash with exit code 1");
					System.exit(1);
				}
				
				core.getSettings();
				// The text that marks a call invite is configurable and defaults to "is calling
				// you".
				String callNotPressIdentification = AppConfig.getValue(CoreApi.messageInviteCallIdentification, null);
				if (callNotPressIdentification == null){
					callNotPressIdentification = "is calling you";
				}
				
				// check if this message identified as call invite
				if (body.contains(callNotPressIdentification)) {
					log.info("Got call invite by chat");
					// Only a handled invite is suppressed; if no id can be extracted the message
					// is stored like any other.
					if (handleCallInvite(body)) {
						log.info("Dont store and show this message on UI");
						return;
					}
				}

				// if this is the first message, load chat items first
				if (core.getChat(jid) == null) {
					log.info("first chat recived, load chat items first");
					core
							.onChatLoaded(jid, 30,
									false);
				}

				core.getSettings();
				// Messages are stored only when a database path is configured; the argument 0
				// marks the message as incoming, where sendMessage passes 1.
				if (AppConfig.hasDbFilePath()) {
					PjsuaApi
							.pjsua_api_im_process_data(selfJid, selfName, jid,
									peerName, jid, senderName, packetId,
									body, 0, -1, -1);
				}

			}
		}
	}

	/**
	 * Safe to call repeatedly; without a connection it only logs.
	 */
	public final void logout() {
		log.info("logout");

		if (connection != null) {
			try {
				cleanupConnection();
				// Blocks for up to 10 seconds while the disconnect runs on its own thread.
				disconnectInBackground(connection);
				log.info("disconnect sent");
			} catch (Exception e) {
				log.error("Failed to disconnect XMPP", e);
			} finally {
				connection = null;
			}
		}
	}

	/**
	 * Returns 0 after the message is sent and -1 if sending throws; needs chatManager from a
	 * completed login.
	 */
	public final int sendMessage(String peer, String message, String packetId, int replyMessasgeId) {
		log.info("sendChat, to " + peer + ", text: " + message);
				
		String jid = normalizeJid(peer);
		log.info("jid: " + jid);
		
		IncomingMessageListener m = new IncomingMessageListener();
		
		log.warn("chatManager 2: " + chatManager);
		// A new chat is created for every message and tracked so cleanup can close it later.
		Chat chat = chatManager.createChat(jid, m);
		log.warn("chat: " + chat + " createChat from MyMessageListener: " + m);
		
		chats.add(chat);
		String packetIdFinal = null;
		// A caller-supplied packet id is kept so the stored message can be matched with the
		// caller's record; otherwise a new one is generated.
		if (packetId == null) {
			packetIdFinal = StringUtils.generateId();
		}
		else {
			packetIdFinal = packetId;
		}
		
		Message msg = new Message(jid, Message.Type.chat);
		msg.setBody(message);	
		msg.setPacketID(packetIdFinal);
		
		try {
			chat.sendMessage(msg);
		} catch (Exception e) {
			log.error("Unable to send message", e);
			return -1;
		}
		
		core.getSettings();
		if (AppConfig.hasDbFilePath()) {
			ContactManager call = core.getContactManager();
			Contact2 self = call.getOwnContact();
			String selfJid = self.getUri();
			String selfName = self.getName();
			// The record uses the SIP form of the normalized jid, so the stored peer matches what
			// incoming messages use.
			String destJid = toSipUri(jid);
			String peerName = core.getContactManager().getOrCreateContact(destJid).getName();
			String senderUri = self.getUri();
			String packetId2 = packetIdFinal;
			PjsuaApi
			.pjsua_api_im_process_data(selfJid, selfName, destJid,
					peerName, senderUri, self.getDisplayName(), packetId2,
					message, 1, replyMessasgeId, -1);			
		}

		return 0;
	}

	/**
	 * Runs the whole roster import on a new thread because fetching and converting entries can
	 * take a long time.
	 */
	private void processRosters(final boolean isSync, final Roster initialRoster) {
		log.info("processRosters, isSync: " + isSync);

		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					newContactCount = 0;
					Roster roster = initialRoster;
					Collection<RosterGroup> groups = null;
					// sometime we can't get rosters (bad signal, system too slow)
					// retry it
					int maxRetry = 3;
					int count = 0;
					// Retries while the roster looks empty: counts 0 to 3 each fetch once, so at
					// most four fetches, then the last roster is processed anyway.
					if (roster == null) {
						while (true) {
							if (count > maxRetry) {
								log.error("reach maxRetry: " + maxRetry + " but can't get full rosters");
								break;
							}
							log.info("getting roster at retry count :" + count);
							log.info("current PacketReplyTimeout timeout " + connection.getPacketReplyTimeout() + " ms");

							roster = connection.getRoster();
							log.info("got roster: " + roster);

							groups = roster.getGroups();
							int size = 0;
							// This family judges emptiness by entry count, others by group count.
							if (core.isGchatFamily()) {
								size = roster.getEntryCount();
							}
							else {
								size = groups.size();
							}
							if (size <= 0) {							
								if (count <= maxRetry) {
									log.error("can't get full rosters, retry");
									count++;									
								}
								else {
									log.error("reach maxRetry: " + maxRetry + " but can't get full rosters");
									break;
								}								
							}
							else {
								break;
							}
						}
					}

					ContactManager callManager = core.getContactManager();

					Collection<RosterEntry> rosterContactList = null;
					core.getSettings();
					boolean isBasedServiceApp =  AppConfig.isBaseServiceApp();
					// All visible contacts go into one group with id 0 regardless of roster
					// groups.
					if (isBasedServiceApp) {
						log.info("Process it as based service version");
						RosterEntry entry = null;
						ContactGroup groupZero = new ContactGroup(0,
								"All contacts", false);
						callManager.addGroup(groupZero);
						Iterator<RosterEntry> iter = (roster.getEntries())
								.iterator();
						while (iter.hasNext()) {
							entry = iter.next();
							Contact2 c = toContact(entry, roster);
							if (c == null || c.isHidden()) {
								continue;
							}
							groupZero.addContactUnique(c);
						}
					} else {
						log.info("Process it as NON-based service version");
						// This family puts every contact into group 1; entries from getEntries and
						// then from each group are added, with addContactUnique avoiding
						// duplicates.
						if (core.isGchatFamily()) {
							String groupName = "Friends";
							int groupId = 1;
							log.info("Group: " + groupName);
							ContactGroup g = callManager.getGroup(groupId);
							if (g == null) {
								g = new ContactGroup(groupId, groupName,
										true);
								callManager.addGroup(g);
							}

							// this block process rosters entries (out group)
							rosterContactList = roster.getEntries();
							processRosterEntries(roster, rosterContactList, g);

							// this block process rosters group
							groups = roster.getGroups();
							log.info("roster group count: " + groups.size());
							for (RosterGroup rosterGroup : groups) {
								rosterContactList = rosterGroup.getEntries();
								processRosterEntries(roster, rosterContactList, g);
							}

							log.info("process all roster completed ");
							for (SipEventListener listener : core
									.getListeners()) {
								listener.onRefresh();
							}
						} else {
							// Groups get ids 1, 2, 3 in roster iteration order; a group that
							// already exists under an id is reused as is.
							int groupId = 1;
							groups = roster.getGroups();
							log.info("roster group count: " + groups.size());

							for (RosterGroup rosterGroup : groups) {
								String groupName = rosterGroup.getName();
								log.info("Group: " + groupName);

								ContactGroup g = callManager.getGroup(groupId);
								if (g == null) {
									g = new ContactGroup(groupId, groupName,
											true);
									callManager.addGroup(g);
								}
								groupId++;

								rosterContactList = rosterGroup.getEntries();
								log.info("roster contact count: " + rosterContactList.size());
								boolean isRefreshForChunk = true;

								long start2 = System.currentTimeMillis();
								int newContact = 0;
								boolean hasNewContact = false;
								for (RosterEntry entry : rosterContactList) {
									newContact++;
									Contact2 c = toContact(entry, roster);
									if (c != null && !c.isHidden()) {
										g.addContactUnique(c);
										hasNewContact = true;
									}
									// Refreshes the app after every 50 entries if any were added
									// since the last refresh; e.g. 120 entries refresh at 50 and
									// 100, and the rest at 765.
									if (isRefreshForChunk && newContact % 50 == 0) {
										if (hasNewContact) {
											for (SipEventListener listener : core.getListeners()) {
												listener.onRefresh();
											}
										}

										hasNewContact = false;
									}
								}

								log.info("process all roster completed, time: "
										+ (System.currentTimeMillis() - start2));

								if (hasNewContact) {
									for (SipEventListener listener : core.getListeners()) {
										listener.onRefresh();
									}
								}
							}
						}
					}
					
					// create a thread to save contact to DB
					core.getSettings();
					// Contacts are saved in yet another thread so avatar loading below does not
					// wait for it.
					if (AppConfig.getFlag(CoreApi.storeAllContactsLocally)) {
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
								log.info(" begin save contact to DB");
								ContactManager cm = core.getContactManager();
								for (int i = 0; i < cm.getContactCount(); i++) {
									Contact2 c = cm.getContactAt(i);
									// Hidden contacts are not stored; each saved contact is marked
									// so it is known to be persisted.
									if (c.isHidden()) {
										continue;
									}
									core.getMessageStore().saveContact(c);
									c.markSaved();
								}
								log.info(" done save contact to DB, start load avatar");
								} catch (Exception ex) {
									log.info("got run time exception ", ex);
								}
							}
						}).start();
					}
					
					// load new avatar in background
					if (core.getFeatureFlags().isAvatarEnabled()) {
						core.getSettings();
						String appDir = AppConfig.getValue(CoreApi.appDir, null);
						if (core.isGchatFamily()) {
							// This family fetches avatars from vCards; otherwise loadAvatar uses
							// FacebookAvatarFetcher.
							useVCard = true;
						}

						// Without an app directory there is nowhere to cache avatars, so none are
						// fetched.
						if (appDir != null && appDir.length() > 0){
							new Thread(new Runnable() {
								
								@Override
								public void run() {
									
									try {
									ContactManager cm = core.getContactManager();
									
									log.info("start load avatar");
									for (int i = 0; i < cm.getContactCount(); i++) {
										Contact2 c = cm.getContactAt(i);
										// loadAvatar returns false only when the connection is
										// gone, which stops the loop without the final refresh.
										if (!loadAvatar(c)) {
											log.info("stop loading avatar thread");
											return;
										}
									}
									
									log.info("Notify app");
									for (SipEventListener listener : core.getListeners()) {
										listener.onRefresh();
									}
									} catch(Exception ex) {
										log.info("got run time exception ", ex);
									}
								}
							}).start();
						}
						else {
							log.warn("Application dir is not configured, ignore avatar downloading");
						}
					}
					
				} catch (Exception e) {
					log.debug("runtime ex", e);
				}
			}

		}).start();
	}

	/**
	 * Adds each visible contact to the given group and refreshes the app in chunks, using
	 * newContactCount, which only toContact increases, for the chunk test.
	 */
	final void processRosterEntries(Roster roster, Collection<RosterEntry> rosterContactList,
			ContactGroup group) {

		log.info("roster contact count: " + rosterContactList.size());
		boolean isRefreshForChunk = true;
		
		boolean hasNewContact = false;
		for (RosterEntry entry : rosterContactList) {
			Contact2 c = toContact(entry, roster);
			if (c != null && !c.isHidden()) {
				group.addContactUnique(c);
				hasNewContact = true;
			}
			// Because newContactCount changes only when a new contact is created, a list of
			// contacts already known keeps the same value and may refresh on every entry or on
			// none.
			if (isRefreshForChunk && newContactCount % 50 == 0) {
				if (hasNewContact) {
					for (SipEventListener listener : core.getListeners()) {
						listener.onRefresh();
					}
				}

				hasNewContact = false;
			}
		}
	}

	/**
	 * Returns null when the connection is down, so callers skip the entry; otherwise it finds or
	 * creates the contact and copies roster name, presence and status.
	 */
	final Contact2 toContact(RosterEntry r, Roster roster) {

		if (connection == null || !connection.isConnected()) {
			log.info("processRoster, bad connection (null or disconnected) "
					+ connection);
			return null;
		}

		String jid = r.getUser();
		String name = r.getName();
		Presence presence = roster.getPresence(jid);
		Presence.Type type = presence.getType();
		String sipFormatJid = stripResource(jid);
		String accUri = toSipUri(sipFormatJid);

		ContactManager call = core.getContactManager();

		Contact2 c = call.findContact(accUri);
		// Only contacts not yet in the manager count toward newContactCount.
		if (c == null) {
			newContactCount++;
			c = call.getOrCreateContact(accUri);
		}
		c.setInRoster(true);
		c.setPresence(presenceCode(type));
		c.setStatusText(presence.getStatus());
		c.setName(name);
		
		// For the own contact, the id from core with the domain appended is used in place of the
		// roster jid before the avatar key is taken from it.
		if (c.getAvatarHash() == null) {
			if (c.getUri().equalsIgnoreCase(
					core.getContactManager().getOwnContact().getUri())) {
				jid = core.getFacebookId();
				if (jid != null && !jid.contains("@")) {
					jid = jid + "@" + domain;
				}
			}
			if (core.isXfaceFamily()) {
				c.setAvatarHash(FacebookAvatarFetcher.extractUsername(jid));
			}
		}
		
		return c;
	}

	/**
	 * Classifies the exception into an event code on a failure trace and always publishes that
	 * trace to every listener.
	 */
	private void handleLoginFailure(Exception e) {

		log.info("processLoginFailed", e);

		boolean isNotify = true;
		RegistrationTrace trace = core.getRegistrationEvents().getOrCreatePresence(core.getXmppJid(),
				RegistrationTrace.EVENT_REG_FAILED_AUTHEN,
				RegistrationTrace.TRANSPORT_XMPP);
		trace.setFailedTime(System.currentTimeMillis());
		if (connection != null) {
			trace.setFailedTime(System.currentTimeMillis());
		}
		
		int retryCount = 0;
		if (e != null) {
			String name = e.getMessage();
			// Without a message, the top stack frame serves as the name, e.g.
			// "SomeClass.method(SomeClass.java:10)".
			if (name == null || name.length() <= 0) {
				name = "";
				StackTraceElement[] stackElements = e.getStackTrace();
				if (stackElements.length > 0) {
					StackTraceElement stackElement = stackElements[0];
					name = stackElement.toString();
				}
			}
			trace.setName(name);

			retryCount = trace.getRetryCount();
			int maxRetryCount = 3;
			
			// Network errors are retried while the trace's retry count is below 3, and marking the
			// trace finished lets the next connect resolve the server IP itself.
			if (e instanceof IOException || e instanceof SmackException.ConnectionException) {
				if (retryCount < maxRetryCount) {
					trace.markFinished();
					trace.setEventCode(RegistrationTrace.EVENT_REG_RETRY_COMMON);
				}
				else {
					trace.setEventCode(RegistrationTrace.EVENT_REG_FAILED_NETWORK);
				}
			} else if (e instanceof SASLErrorException) {
				trace.setEventCode(RegistrationTrace.EVENT_REG_FAILED_AUTHEN);
			}
			else if (e instanceof SmackException.NoResponseException) {
				log.info("NoResponseException, retryCount: " + retryCount + ", maxRetryCount: " + maxRetryCount);
				if (retryCount < maxRetryCount) {
					trace.setEventCode(RegistrationTrace.EVENT_REG_RETRY_COMMON);
				}
				else {
					trace.setEventCode(RegistrationTrace.EVENT_REG_FAILED_NO_RESPONSE);					
				}
			}
			else {
				log.debug("authen failed unknown exception", e);
				trace.setEventCode(RegistrationTrace.EVENT_REG_FAILED_UNKNOWN_CLIENT);
			}

		}

		log.info("isNotify: " + isNotify + ", retryCount: " + retryCount);
		if (connection != null) {
			trace.setFailedTime(System.currentTimeMillis());
		}

		for (SipEventListener listener : core.getListeners()) {
			listener.onPresenceUpdated(trace);
		}
	}

	public final void loadMyVCard(String suid) {
		log.info("loadMyVCard, id: " + suid);
		VCard card = new VCard();
		try {
			if (!suid.startsWith("-")) {
				suid = "-" + suid;
			}
			suid = suid + "@" + domain;
			
			log.info("jid: " + suid);
			
			Contact2 self = core.getContactManager().getOwnContact();
			card.load(connection, suid);
			String vCard = card.toString();
			// manually parse <FN></FN> to get display name
			int begin = vCard.indexOf("<FN>");
			int end = vCard.indexOf("</FN>");
			// Requires a non-empty <FN> element: a missing closing tag gives a negative
			// difference, and "<FN></FN>" gives exactly 4, so both are skipped.
			if (begin >= 0 && end - begin > "<FN>".length()) {
				String fn = vCard.substring(begin + "<FN>".length(), end);
				log.info("found displayName: " + fn);
				self.setName(fn);
			}
			if (core.getFeatureFlags().isAvatarEnabled()) {
				loadAvatar(self);
			}
			log.info("Notify app");
			for (SipEventListener listener : core.getListeners()) {
				listener.onContactUpdated(self);
			}
		} catch (Exception e) {
			log.info("Failed to get self vcard", e);
		}
	}

	/**
	 * Returns false only when the connection is null or disconnected; every other outcome,
	 * including exceptions, returns true so the caller moves on to the next contact.
	 */
	private boolean loadAvatar(Contact2 c) {
		
		String jid = normalizeJid(c.getUri());
		
		// The own contact is looked up under the id from core, with the domain added when it has
		// no "@".
		if (c == core.getContactManager().getOwnContact()) {
			jid = core.getFacebookId();
			if (!jid.contains("@")) {
				jid = jid + "@" + domain;
			}
		}

		log.info("processAvatar, jid: " + jid + ", for contact: " + c);
		VCard card = new VCard();
		try {
			if (connection == null || !connection.isConnected()) {
				log.info("bad connection (null or disconnected) "
						+ connection);
				return false;
			}
			
			String avatarId = null;
			
			// For this family the avatar id comes from the jid; a jid yielding none is skipped
			// while loading continues.
			if (core.isXfaceFamily()) {
				String userId = FacebookAvatarFetcher.extractUsername(jid);
				if (userId == null) {
					log.warn("Not able to get avatar id of " + jid);
					return true;
				}
				avatarId = userId;												
			}
			
			// don't need download if it's existing already
			AvatarManager avatarMgr = new AvatarManager(core);
			String path = avatarMgr.getAvatarDirectory() + File.separator + avatarId;
			File avatar = new File(path);
			if (avatar.exists()) {
				log.info("avatar is already in local disk, don't need download");
				return true;
			}

			log.info("avatar is not cached, load it");

			byte[] avatarBytes = null;
			
			// The vCard path overwrites the avatar id with the vCard's hash and stores it on the
			// contact.
			if (useVCard) {
				card.load(connection, jid);
				avatarId = card.getAvatarHash();
				c.setAvatarHash(avatarId);
				avatarBytes = card.getAvatar();
			} else {
				avatarBytes = FacebookAvatarFetcher.fetchPicture(jid);
			}
			
			String avatarHash = avatarId;
			log.info("avatarHash: " + avatarHash);
			
			// Without a non-empty hash nothing is cached or decoded, though the method still
			// returns true.
			if (avatarHash != null && avatarHash.length() > 0) {
				byte[] loadedBytes;
				// This family keys stored bytes by jid, others by hash.
				if (core.isXfaceFamily()) {
					loadedBytes = avatarMgr.loadAvatarBytes(jid, true, avatarBytes);
				}
				else {
					loadedBytes = avatarMgr.loadAvatarBytes(avatarHash, true, avatarBytes);	
				}
				
				c.setAvatarLoaded(true);
				log.info("set avatarHas: " + avatarHash + ", for contact:" + c);
				if (c.getUri().equalsIgnoreCase(
						core.getContactManager().getOwnContact().getUri())) {
					jid = core.getFacebookId();
					if (!jid.contains("@")) {
						jid = jid + "@" + domain;
					}

					c.setAvatarHash(avatarHash);
				}

				// now, decode the avatar
				avatarMgr.decodeAvatar(avatarHash, loadedBytes, true);
			}

		} catch (Exception e) {
			log.info("Failed to load avatar", e);
		}
		return true;
	}

	/**
	 * Only logs the connection's user, service name, caps node and connection counter.
	 */
	final void processConnectionInfo() {
		String senderService = connection.getUser();
		String serviceCapNode = connection.getServiceCapsNode();
		String serviceName = connection.getServiceName();
		int connectionCounter = connection.getConnectionCounter();

		log.info("user: " + senderService + ", serviceName: " + serviceName
				+ ", serviceCapNotde: " + serviceCapNode
				+ ", connectionCounter: " + connectionCounter);
	}

	/**
	 * Returns true, meaning the message is not stored or shown, only when an id follows "fid:";
	 * e.g. "... is calling you fid: 12345" yields "12345".
	 */
	private boolean handleCallInvite(String body) {
		log.info("processCallInviteMessage");

		String fid = null;
		
		if (body.contains("fid:")) {
			String fid_ = "fid:";
			int i = body.indexOf(fid_);
			// Everything after the first "fid:" is taken and trimmed, so text after the id stays
			// part of it.
			fid = body.substring(i + fid_.length());
			fid = fid.trim();
		}
		String currentFid = core.getFacebookId();
		log.info("newId: " + fid + ", currentId: " + currentFid);

		boolean dontPassToApp = false;
		
		if (fid != null && fid.length() > 0) {
			
			log.info("ID is changed (or i has been logged out), notify app to relogin");
			
			// notify application to login in new id
			for (SipEventListener listener : core.getListeners()) {
				listener.onFacebookIdRequested(fid);
			}

			dontPassToApp = true;
		} else {
			log.error("Fatal error, could not get fid from invite msg");
		}

		return dontPassToApp;
	}

	/**
	 * Delivered by the timer 500 ms after the last presence change for its contact.
	 */
	private final class PresenceUpdateTask extends TimerTask {

		Contact2 c;

		public PresenceUpdateTask(Contact2 c) {
			this.c = c;
		}

		public void run() {
			for (SipEventListener listener : core.getListeners()) {
				listener.onContactUpdated(c);
			}
		}
	}

	/**
	 * Replies to ping GET requests with a RESULT carrying the same packet id, addressed back to
	 * the sender.
	 */
	private final class PingResponder implements PacketListener {
        public void processPacket(Packet packet) {
            if (packet instanceof PingIq) {
                PingIq pingReq = (PingIq) packet;
                if (pingReq.getType() == IQ.Type.GET) {
                    PingIq pong = new PingIq();
                    pong.setType(IQ.Type.RESULT);
                    pong.setTo(pingReq.getFrom());
                    pong.setPacketID(pingReq.getPacketID());
                    try {
                    	log.info("receive ping from server, reply a pong");
                    	connection.sendPacket(pong);
                    } catch (SmackException.NotConnectedException pje) {
                        pje.printStackTrace();
                    }
                }
            }
        }
    };
    
    /**
     * Takes the local part of the sender of the first RESULT IQ whose address contains the checked
     * domain, then removes itself so the id is set once.
     */
    private final class FacebookIdListener implements PacketListener {
        public void processPacket(Packet packet) {
            String from = packet.getFrom();
            if (from.contains("@chat.facebook.com")
                    && mFacebookId == null) {
            	mFacebookId = from.substring(0, from.indexOf('@'));
                log.info("Set mFacebookId = " + mFacebookId);
                connection.removePacketListener(facebookIdListener);
            }
        }
    };

	private final class PingFailureListener implements PingFailedListener {

		@Override
		public void pingFailed() {
			
			log.info("ping failed......, need reconnect or relogin");
			
			for (SipEventListener l : core.getListeners()) {
				l.onKeepAliveFailed();				
			}
		}
	};

	private final class PresenceListener implements RosterListener {
		public void entriesAdded(Collection<String> addresses) {
		}

		public void entriesDeleted(Collection<String> addresses) {
		}

		public void entriesUpdated(Collection<String> addresses) {
		}

		/**
		 * Updates the stored contact at once but delays the listener callback so rapid changes are
		 * merged.
		 */
		public void presenceChanged(Presence p) {

			log.info("presenceChanged");

			String from = p.getFrom();
			Presence.Type type = p.getType();
			String typeEx = type.toString();
			String status = p.getStatus();
			log.info("presenceChanged, from: " + from + ", type: " + typeEx
					+ ", status: " + status);

			// Bare jid to SIP URI, matching the keys toContact uses.
			String destUri = XmppAccount.this.stripResource(from);
			destUri = toSipUri(destUri);
			
			Contact2 c = core.getContactManager().findContact(destUri);
			if (c != null) {
				c.setPresence(presenceCode(type));
				c.setStatusText(status);				
				core.getContactManager().saveContact(c);
				
				// coalesce presence changes of each contact before notifying listeners
				if (null == timer) {
					timer = new Timer();
				} else {
					try {
						TimerTask pending = presenceUpdates.get(destUri);
						if (pending != null) {
							pending.cancel();
						}
					} catch (Exception ex) {
						log.warn("cancel timer got ex: " + ex.getMessage());
					}
				}
				try {
					PresenceUpdateTask update = new PresenceUpdateTask(c);
					presenceUpdates.put(destUri, update);
					timer.schedule(update, 500);
				} catch (Exception ex) {
					log.warn("schedule timer got ex: " + ex.getMessage());
				}
			}
			else {
				log.warn("Got presene changed from NULL contact? uri: " + destUri);
			}
		}
	}

	/**
	 * Only available maps to the available code; every other presence type, including away or
	 * unavailable, maps to offline.
	 */
	private static int presenceCode(Presence.Type type) {
		return (type == Presence.Type.available) ? 3500
				: PresenceCodes.STATUS_OFFLINE;
	}

	private static String stripResource(String user) {

		// strip the resource part, keep only the bare jid
		if (user.contains("/")) {
			user = user.substring(0, user.indexOf("/"));
		}
		return user;
	}

	/**
	 * Disconnects on a daemon thread and waits at most 10 seconds, so a hung disconnect cannot
	 * block the caller or keep the JVM alive.
	 */
	private static void disconnectInBackground(final XMPPConnection connection) {
		final class DisconnectTask implements Runnable {
			private XMPPConnection connection;

			public DisconnectTask(final XMPPConnection connection) {
				this.connection = connection;
			}

			public void run() {
				if (connection.isConnected()) {
					log.info("disconnectING xmpp connection");
					// Since t is a float, the elapsed time below is computed in floating point and
					// logged in fractional seconds.
					final float t = System.currentTimeMillis();
					try {
						connection.disconnect();
					} catch (Exception e) {
						log.info("xmpp disconnect failed: " + e);
					}
					final float ds = (System.currentTimeMillis() - t) / 1000;
					log.info("disconnectED xmpp connection. Took: " + ds + " s");
				}
			}
		}

		Thread disconnectThread = new Thread(new DisconnectTask(connection), "xmpp-disconnector");
		disconnectThread.setDaemon(true);
		disconnectThread.start();

		// wait up to 10 s for the thread to complete
		try {
			disconnectThread.join(10000);
		} catch (InterruptedException exx) {
			// ignore
		}

		// Callers drop the connection either way; a thread still running is only logged.
		if (disconnectThread.isAlive()) {
			log.info(disconnectThread.getName()
					+ " was still alive: connection will be set to null");
		}
	}

	/**
	 * Adds "sip:" only when missing, so applying it twice is harmless.
	 */
	private static String toSipUri(String jid) {
		
		String sipUri = jid;
		
		if (!sipUri.startsWith("sip:")) {
			sipUri = "sip:" + sipUri; 
		}
		
		return sipUri;
	}
	
	
	/**
	 * Removes every "sip:" and, when the jid has a domain other than this account's, swaps in this
	 * account's domain; a jid without "@" is returned unchanged.
	 */
	private String normalizeJid(String jid) {
	
		String peeridX = jid.replace("sip:", "");
		
		if (peeridX.contains("@")) {
			String toks[] = peeridX.split("@");
			if (!toks[1].equalsIgnoreCase(domain)) {
				peeridX = toks[0] + "@" + domain;
			}
		}
		
		return peeridX;
	}

	public final String getDomain() {
		return domain;
	}

    /**
     * Null until FacebookIdListener has seen a matching reply.
     */
    public final String getFacebookId() {
        return mFacebookId;
    }
}
