package com.me.sipstack.model;

import com.me.sipstack.media.SipUriUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One contact, also the own contact. It holds the XMPP presence in a Presence2 and the SIP
 * presence as a separate code. Contacts are identified by their URI, compared with case ignored.
 */
public class Contact2 implements Serializable {

    private String uri;
    private boolean self;
    private String name;
    private String displayName;
    private String suffix;
    private String email;

    private String firstName;
    private String lastName;
    private String company;
    private String mobile;
    private String home;
    private String work;

    /**
     * Raw values of a database row, in the order the native layer delivers them: first name, last
     * name, company, mobile, home and work phones, pinned and favorite. refresh() moves them into
     * the fields above.
     */
    private String imageUri;
    private String extraData;
    private String modifiedTimeText;
    private String messageText;
    private String chatUri;
    private String chatTypeText;
    /**
     * Boxed so refresh can tell a value not yet set (null) from false.
     */
    private Boolean groupChat;
    private Boolean canChat;

    /**
     * Starts with an empty Presence2, so the presence getters work before any presence arrives.
     */
    private Presence2 presence = new Presence2(null, null);
    /**
     * SIP presence reads as offline until setPresenceState is called.
     */
    private int presenceState = PresenceCodes.STATUS_OFFLINE;
    private boolean presenceReceived;
    private boolean sipPresenceReceived;
    private boolean subscribed;

    private boolean favorite;
    private boolean pinned;
    private List<Integer> groupIds = new ArrayList<Integer>();
    private boolean hidden;
    private boolean inRoster;
    /**
     * Contacts start enabled; every other flag starts false.
     */
    private boolean enabled = true;
    private boolean userAdded;
    private boolean saved;

    private String avatarHash;
    private String avatarUrl;
    private boolean avatarLoaded;

    private int expiry;
    private int ringTimeout;

    /**
     * Only the URI and the self flag are set. Everything else starts null, false or empty.
     */
    public Contact2(String uri, boolean self) {
        this.uri = uri;
        this.self = self;
    }

    public final String getUri() {
        return uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * The user part of the URI, also used as the avatar id
     */
    public final String getUserId() {
        // Recomputed from the URI on each call, so it follows setUri.
        return SipUriUtils.getUser(uri);
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * The display name if set, else the name, else the user part of the URI
     */
    public final String getDisplayName() {
        // Empty strings count as unset, so an empty display name falls through to the name.
        if (displayName != null && displayName.length() > 0) {
            return displayName;
        }
        if (name != null && name.length() > 0) {
            return name;
        }
        return getUserId();
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getCompany() {
        return company;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getHome() {
        return home;
    }

    public final String getWork() {
        return work;
    }

    /**
     * Moves the raw database values set since the last refresh into the named fields
     */
    public final void refresh() {
        // Only non-null raw values overwrite, so a field not set since the last refresh keeps its
        // value.
        if (imageUri != null) {
            firstName = imageUri;
        }
        if (extraData != null) {
            lastName = extraData;
        }
        if (modifiedTimeText != null) {
            company = modifiedTimeText;
        }
        if (messageText != null) {
            mobile = messageText;
        }
        if (chatUri != null) {
            home = chatUri;
        }
        if (chatTypeText != null) {
            work = chatTypeText;
        }
        if (groupChat != null) {
            pinned = groupChat;
        }
        if (canChat != null) {
            favorite = canChat;
        }
        // Clearing the raw values makes a second refresh change nothing until new values are set.
        imageUri = extraData = modifiedTimeText = messageText = chatUri = chatTypeText = null;
        groupChat = canChat = null;
    }

    public final void setImageUri(String value) {
        this.imageUri = value;
    }

    public final void setExtraData(String value) {
        this.extraData = value;
    }

    public final void setModifiedTimeText(String value) {
        this.modifiedTimeText = value;
    }

    public final void setMessageText(String value) {
        this.messageText = value;
    }

    public final void setChatUri(String value) {
        this.chatUri = value;
    }

    public final void setChatTypeText(String value) {
        this.chatTypeText = value;
    }

    public final void setGroupChat(boolean value) {
        this.groupChat = value;
    }

    public final void setCanChat(boolean value) {
        this.canChat = value;
    }

    /**
     * The native number: the mobile phone if known, else the user part of the URI
     */
    public final String getPhoneNumber() {
        // An empty mobile counts as unknown, the same as null.
        return mobile != null && mobile.length() > 0 ? mobile : getUserId();
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getStatusText() {
        return presence.getStatusText();
    }

    public final void setStatusText(String text) {
        presence.setStatusText(text);
    }

    /**
     * XMPP presence code
     */
    public final int getPresence() {
        return presence.getCode();
    }

    public final void setPresence(int code) {
        presence.applyCode(code);
        // Both the XMPP and SIP setters mark presence as received, so hasPresence does not say
        // which kind arrived.
        presenceReceived = true;
    }

    public final void applyCode(int code) {
        // Unlike setPresence, this leaves hasPresence unchanged.
        presence.applyCode(code);
    }

    public final void setStatusCode(int code) {
        presence.setBaseCode(code);
    }

    /**
     * SIP presence code
     */
    public final int getPresenceState() {
        return presenceState;
    }

    public final void setPresenceState(int code) {
        this.presenceState = code;
        presenceReceived = true;
        // Only this setter clears needsSubscription; XMPP presence does not.
        sipPresenceReceived = true;
    }

    public final boolean isOnline() {
        int code = getPresence();
        // Online covers the codes from STATUS_ONLINE up to, but not including, STATUS_OFFLINE.
        return code >= PresenceCodes.STATUS_ONLINE && code < PresenceCodes.STATUS_OFFLINE;
    }

    public final boolean isSipOnline() {
        // Same range as isOnline, applied to the SIP code instead.
        return presenceState >= PresenceCodes.STATUS_ONLINE && presenceState < PresenceCodes.STATUS_OFFLINE;
    }

    public final boolean hasPresence() {
        return presenceReceived;
    }

    public final boolean isSubscribed() {
        return subscribed;
    }

    public final void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * True until a SIP presence has been received for the contact
     */
    public final boolean needsSubscription() {
        return !sipPresenceReceived;
    }

    public final boolean isFavorite() {
        return favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final boolean isPinned() {
        return pinned;
    }

    /**
     * Adds the group to the groups of the contact; it is stored once per group
     */
    public final void setGroup(ContactGroup group) {
        // The contains check keeps the list free of duplicate ids. group must not be null.
        if (!groupIds.contains(group.getId())) {
            groupIds.add(group.getId());
        }
    }

    public final List<Integer> getGroupIds() {
        // Returns the live list, so callers can add ids that skip the duplicate check.
        return groupIds;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setInRoster(boolean inRoster) {
        this.inRoster = inRoster;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setUserAdded(boolean userAdded) {
        this.userAdded = userAdded;
    }

    /**
     * The contact runs the app: its status carries the voice capacity the app advertises
     */
    public final boolean isAppUser() {
        String status = getStatusText();
        // A plain substring test: the marker may sit anywhere in the status text, and case must
        // match.
        return status != null && status.contains("(Voice Capacity)");
    }

    public final boolean isSaved() {
        return saved;
    }

    public final void markSaved() {
        // Nothing here clears the flag once it is set.
        this.saved = true;
    }

    /**
     * The key of the photo in the avatar cache
     */
    public final String getAvatarHash() {
        return avatarHash;
    }

    public final void setAvatarHash(String avatarHash) {
        this.avatarHash = avatarHash;
    }

    public final void setAvatarLoaded(boolean avatarLoaded) {
        this.avatarLoaded = avatarLoaded;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setExpiry(int expiry) {
        this.expiry = expiry;
    }

    public final void setRingTimeout(int ringTimeout) {
        this.ringTimeout = ringTimeout;
    }

    /**
     * Case-insensitive match on the name, display name, URI or phone number
     */
    public final boolean matchesFilter(String filter) {
        // A null filter throws NullPointerException. An empty filter matches any contact with at
        // least one non-null value.
        String f = filter.toLowerCase();
        // Email, company and first or last names are not searched.
        String[] values = {name, displayName, uri, mobile};
        for (String v : values) {
            if (v != null && v.toLowerCase().contains(f)) {
                return true;
            }
        }
        return false;
    }
}
