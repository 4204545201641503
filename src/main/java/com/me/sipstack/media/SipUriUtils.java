package com.me.sipstack.media;

/**
 * SIP URI util for extract and build user name, domain.
 *
 */
public final class SipUriUtils {

  /**
   * Extract User from user@domain format SIP public address
   */
	public static String getUser(String sipAddress) {
	  if (sipAddress != null) {
	    // Every "sip:" occurrence is removed, not just a leading one.
	    sipAddress = sipAddress.replace("sip:", "");
	    if (sipAddress.contains("@")) {
	      sipAddress = sipAddress.split("@")[0];
	    }
	  }
	  return sipAddress;
  }

  /**
   * Extract Domain from user@domain format SIP public address
   */
	public static String getDomain(String sipAddress) {
	  // Throws on null input. For "a@b@c" only "b" is returned.
	  return sipAddress.contains("@") ? sipAddress.split("@")[1] : null;
  }

  /**
   * Build public address in format user@domain from user and domain
   */
	public static String buildUri(String user, String domain) {
     // The prefix check ignores case. The domain is appended only when the user part has no '@'
     // already.
     String uri = user.toLowerCase().startsWith("sip:") ? user : "sip:" + user;
     if (domain != null && !uri.contains("@")) {
    	 uri += "@" + domain;
     }
     return uri;
  }
}
