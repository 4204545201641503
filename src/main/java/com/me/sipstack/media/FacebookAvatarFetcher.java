/*
 * Works with ids that carry a username between a "-" and an "@". extractUsername pulls that part
 * out; fetchPicture uses it to fill a picture URL and download the image bytes; and isGroupId
 * checks whether an id's user part is a "-" followed only by digits. AvatarManager reuses
 * extractUsername to name its cached avatar files.
 */
package com.me.sipstack.media;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public final class FacebookAvatarFetcher {
  
  private static String pictureUrlTemplate = "https://graph.facebook.com/username_jid/picture?width=100&height=100";
  /**
   * Returns null when no username can be extracted. A malformed URL leaves parsedUrl null and
   * fails at openStream. Returns null on a read error.
   */
  public static byte[] fetchPicture(String friendid) {
    byte [] outdata = null;
    
    String friendusername = extractUsername(friendid);
    if (friendusername == null) {
      return outdata;
    }
    // Example: username "12345" replaces the placeholder, and "&type=normal" is appended after the
    // fixed size parameters.
    String url = pictureUrlTemplate.replace("username_jid", friendusername);
    url += "&type=normal";
    URL parsedUrl = null;
    try {
      parsedUrl = new URL(url);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    InputStream instream = null;

    try {
      instream = parsedUrl.openStream();
      // The whole response body is buffered in memory.
      outdata = IOUtils.toByteArray(instream);
    } catch (IOException e) {
      System.err.printf("Failed while reading bytes from %s: %s", parsedUrl.toExternalForm(), e.getMessage());
      e.printStackTrace();
    } finally {
      if (instream != null) {
        try {
          instream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }      
    }
    return outdata;
  }

  
  /**
   * Returns null for a null id or one without "-". Example: "x-12345@host" gives "12345", and
   * "a-b-c@h" gives "b-c", since the cut is after the first "-" and before the first "@".
   */
  public static String extractUsername(String jid) {
    String username = null;
    if (jid != null) {
      if (jid.contains("-")) {
        username = jid.substring(jid.indexOf("-") + 1);
      }
      
      if ((username != null) && username.contains("@")) {
        username = username.substring(0, username.indexOf("@"));
      } 
    }
    return username;
  }


  /**
   * Example: "sip:-123@host" becomes "-123", then "123", which is all digits, so the result is
   * true; "-12a" gives false.
   */
  public static boolean isGroupId(String userId) {
    boolean result = false;

    if (userId != null) {
      // removed sip prefix if necessary
      userId = userId.replace("sip:", "");
      if (userId.startsWith("-")) {
        // remove domain part
        String userName = userId.contains("@") ? userId.substring(0, userId.indexOf("@")) : userId;
        // remove '-'
        userName = userName.replace("-", "");
        // tag value only has digit
        if (userName != null) {
          // A user part of just "-" becomes empty, the loop never runs, and the result stays true.
          result = true;
          for (int i = 0; i < userName.length(); i++) {
            char c = userName.charAt(i);
            if (!Character.isDigit(c)) {
              result = false;
              break;
            }
          }                    
        }
      }
    }    
    return result;
  }

}
