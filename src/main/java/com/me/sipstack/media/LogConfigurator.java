package com.me.sipstack.media;

import android.content.Context;
import android.os.Environment;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Collects logging options, then applies them all in configure(). The setters have no effect until
 * configure() is called.
 */
public class LogConfigurator {
  Logger log = Logger.getLogger(LogConfigurator.class);
  Context context;
  int retryCount = 0;
  de.mindpipe.android.logging.log4j.LogConfigurator appender;
  Level rootLevel = Level.DEBUG;
  Level apacheLevel = Level.ERROR;
  boolean consoleEnabled = true;
  boolean fileEnabled = false;
  String logFilePath = null;
  
  public LogConfigurator(Context context){
    this.context = context;
  }
  
  public final void setApacheLevel(Level logLevel) {
    apacheLevel = logLevel;    
  }
  
  public final void setFileLogging(boolean enable, String logFilePath){
    this.fileEnabled = enable;
    this.logFilePath = logFilePath;
  }
  
  public final void disableConsoleLogging() {
    consoleEnabled = false;
  }

  /**
   * A file log is written only when file logging is enabled and external storage is mounted
   * read-write. Otherwise file output is turned off.
   */
  public final void configure(){
    boolean mExternalStorageWriteable = false;
    String state = Environment.getExternalStorageState(); 

    if (Environment.MEDIA_MOUNTED.equals(state)) {
      // We can read and write the media 
      mExternalStorageWriteable = true;
      System.out.println(" mExternalStorageAvailable = mExternalStorageWriteable = true");
    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) { 
      // We can only read the media 
      mExternalStorageWriteable = false;
      System.out.println(" mExternalStorageAvailable =  true; mExternalStorageWriteable = false");
    } else { // Something else is wrong. It may be one of many other states, but all we need 
      //  to know is we can neither read nor write 
      mExternalStorageWriteable = false;
      System.out.println(" mExternalStorageAvailable = mExternalStorageWriteable = false");
    }
    
    appender = new de.mindpipe.android.logging.log4j.LogConfigurator();
    appender.setUseLogCatAppender(consoleEnabled);
    
    System.out.println("enableFile: " + fileEnabled + ", enableConsole: " + consoleEnabled);
    // configure file logging
    if (fileEnabled) {
      // check if device supports logging file
      if (mExternalStorageWriteable) {
        // config logging file
        appender.setFileName(logFilePath);
        appender.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
        appender.setMaxFileSize(512 * 1024);
        appender.setMaxBackupSize(5);
        appender.setImmediateFlush(true);
        appender.setUseFileAppender(true);
      } else {
        appender.setUseFileAppender(false);
      }
    } else {
      appender.setUseFileAppender(false);
    }

    // set root level
    appender.setRootLevel(rootLevel);
    // The "org.apache" logger gets its own level, separate from the root level.
    appender.setLevel("org.apache", apacheLevel);

    // update configuration
    appender.configure();
  }
}
