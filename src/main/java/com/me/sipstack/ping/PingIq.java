/*
 * An XMPP ping IQ that sends a ping child element on requests and no child element on results.
 */
package com.me.sipstack.ping;

import org.jivesoftware.smack.packet.IQ;

public class PingIq extends IQ {
	
  @Override
  public CharSequence getChildElementXML() {
    //not needed for result      
    if (this.getType() == IQ.Type.RESULT) {
      return null;
    }
    
    String xml = "<ping xmlns=\"urn:xmpp:ping\" />";
    return xml;
  }
}
