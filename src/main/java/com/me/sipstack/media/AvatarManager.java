/*
 * Decodes avatar image bytes into bitmaps, stores them as PNG files under the application
 * directory, and looks up a contact's avatar. getAvatarBitmap checks the in-memory AvatarCache
 * first. On a miss it reads the cached file through loadAvatarBytes, decodes it with decodeAvatar
 * and puts the result back into the cache. loadAvatarBytes can also create that file from fresh
 * picture data, again through decodeAvatar. Every AppConfig read here comes right after a
 * coreApi.getSettings() call.
 */
package com.me.sipstack.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.sipstack.model.AvatarCache;
import com.me.sipstack.model.Contact2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class AvatarManager {
  private static final Logger logger = Logger.getLogger(AvatarManager.class);
  /**
   * Supplies the settings call, the in-memory avatar cache and the account-family checks that pick
   * how ids are keyed.
   */
  private CoreApi coreApi = null;
  
  public AvatarManager(CoreApi core) {
    super();
    coreApi = core;    
  }
  
  /**
   * Returns null when pictureData is null or when any step throws. The bitmap goes into the memory
   * cache under peer only when download is true, and every caller in this class passes false.
   */
  public final Bitmap decodeAvatar(String peer, byte[] pictureData, boolean download){    
    Bitmap avatarBitmap = null;
     
    logger.info("processAvatarData, hash: " + peer + ", data len: " + (pictureData != null ? pictureData.length : 0));
    if(pictureData != null){
      try{
        // Its return value is unused here; the call comes before each AppConfig read in this
        // class.
        coreApi.getSettings();
        // A missing or zero size skips the two-pass decode and decodes at full resolution in the
        // else branch.
        int avatarSize = AppConfig.getInt(CoreApi.avatarSize, 0);
        logger.info("expected avatarSize: " + avatarSize);  
        if(avatarSize > 0){
          BitmapFactory.Options decodeOpt = new BitmapFactory.Options();   
          // A bounds-only pass fills outWidth and outHeight without allocating pixels, so the
          // bitmap it returns is null and is only logged.
          decodeOpt.inJustDecodeBounds = true;
          avatarBitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length, decodeOpt);
          
          int width = decodeOpt.outWidth;
          int height = decodeOpt.outHeight;
          logger.info("avatar: " + avatarBitmap + ", width: " + width + ", heigh: " + height);          
          
          // calculate scale
          int reduceRate = BitmapUtils.calculateInSampleSize(decodeOpt, avatarSize, avatarSize);
          logger.info("reduceRate: " + reduceRate);
          
          // produce final bitmap
          decodeOpt.inJustDecodeBounds = false;
          // Example: a 1000x800 image with avatarSize 100 gives halves 500 and 400; the loop
          // doubles to 2, then 4, and stops at 125/100 because 100 is not above 100, so the image
          // decodes at about 250x200.
          decodeOpt.inSampleSize = reduceRate;
          // If the data is not an image this returns null, getWidth then throws, and the catch
          // leaves null as the result.
          avatarBitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length, decodeOpt);        
          width = avatarBitmap.getWidth();
          height = avatarBitmap.getHeight();
          logger.info("new size, with: " + width + ", heigh: " + height);          
        }
        else{
          avatarBitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
        }
        
        AvatarCache avatarCache = coreApi.getAvatarCache();
        // The thumbnail is always center-cropped to 100x100 whatever avatarSize is, so avatarSize
        // only limits how large the intermediate decode gets.
        avatarBitmap = ThumbnailUtils.extractThumbnail(avatarBitmap, 100, 100);
        if(download){
          avatarCache.putAvatar(peer, avatarBitmap);
        }
      }
      catch(Exception e){
        logger.info("Failed to decode byte to bitmap", e);
      }
    }
    return avatarBitmap;
  }
  
  /**
   * Returns null when the application directory is not configured; otherwise returns the "avatar"
   * subfolder of it.
   */
  public final String getAvatarDirectory(){
    String avatarDir = null;
    coreApi.getSettings();
    String appDir = AppConfig.getValue(CoreApi.appDir, null);
    if(appDir == null){
      logger.error("Could not process to save avatar because Application dir is not configred");
    }
    else{
      avatarDir = appDir + File.separator + "avatar";          
    }
    return avatarDir;
  }

  
  /**
   * Reads the cached avatar file for id. When download is true and no cached file exists, it
   * instead encodes pictureData to PNG and writes it to the cache. Returns null when no id can be
   * derived, the cache directory is missing and download is false, the path leaves the avatar
   * directory, or pictureData is null or not an image.
   */
  public final byte[] loadAvatarBytes(String id, boolean download, byte[] pictureData) {
    byte[] avatarBytes = null;
    
    // For this family the id is cut down to its username, for example "u-12345@host" becomes
    // "12345", and that becomes the file name.
    if(coreApi.isXfaceFamily()){
      String avatarId = FacebookAvatarFetcher.extractUsername(id);
      if(avatarId == null){
        logger.warn("Not able to get avatar id of " + id);
        return avatarBytes;
      }
      else{
        id = avatarId;
      }
    }
      
    coreApi.getSettings();
    String appDir = AppConfig.getValue(CoreApi.appDir, null);
    if(appDir == null){
      logger.error("Could not process to save avatar because Application dir is not configred");
    }
    else{
      String avatarDir = getAvatarDirectory();
      File avatarRoot = new File(avatarDir);
      // create sub-directory for avatar
      if(!avatarRoot.exists()){
        if(download){
          avatarRoot.mkdirs();
          logger.info("avatar dir is not existed, created new " + avatarDir);
        }
        else{
          return avatarBytes;
        }
      }
      
      String avatarFilePath = avatarDir + File.separator + id;
      logger.info("check avatarFilePath: " + avatarFilePath);
      if(id == null)
        logger.info("check avatarFilePath1111: " + avatarFilePath);
      File avatarFile = new File(avatarFilePath);
      // Canonical paths stop ids such as "../x" from escaping the avatar folder.
      if(!isInsideDirectory(avatarRoot, avatarFile)){
        logger.warn("Avatar path is outside avatar dir: " + avatarFilePath);
        return avatarBytes;
      }
      // load avatar from cache directory  
      if(avatarFile.exists() && avatarFile.length() > 0){
        logger.info("avatar is existed, load it without downloading");
        BufferedInputStream bis = null;          
        try{
          bis = new BufferedInputStream(new FileInputStream(avatarFilePath));
          // The buffer is sized to the file length cast to int and filled with a single read call.
          avatarBytes = new byte[(int) avatarFile.length()];
          bis.read(avatarBytes);
        }
        catch (Exception e) {
          logger.info("read avatar got exception ", e);
        }
        finally{
          if(bis != null){
            try {
              bis.close();
            } catch (IOException e) {
              logger.info("close file got exception ", e);
            }
          }
        }
      }
      // not existed, check if we need to download it
      else if(download){
        // convert byte to array and store to cache directory
        Bitmap avatarBitmap = decodeAvatar(null, pictureData, false);
        if(avatarBitmap == null){
          return avatarBytes;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();          
        // PNG is lossless, so the quality argument has no effect on the output.
        avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        avatarBytes = bos.toByteArray();            
        logger.info("avatar is NOT existed, download it");
        
        //write picture to file
        logger.info("Write avatar to " + avatarFilePath);          
        BufferedOutputStream buos = null;          
        try{
          // If the write fails the error is only logged, and the encoded bytes are still returned
          // to the caller.
          buos = new BufferedOutputStream(new FileOutputStream(avatarFilePath));
          buos.write(avatarBytes);          
        }          
        catch (Exception e) {
          logger.info("save avatar got exception ", e);
        }
        finally{
          if(buos != null){
            try {
              buos.close();
            } catch (IOException e) {
              logger.info("close file output got exception ", e);
            }
          }
        }
      }
      
      logger.info("avatarBytes: " + avatarBytes);
    }
    return avatarBytes;
  }
  
  /**
   * Example: base /a/avatar accepts /a/avatar/x but rejects /a/avatarX/y, because a separator is
   * appended to the base. It also rejects the directory itself. A resolution error counts as
   * outside.
   */
  private static boolean isInsideDirectory(File dir, File file) {
    try {
      String base = dir.getCanonicalPath();
      String target = file.getCanonicalPath();
      return target.startsWith(base + File.separator);
    } catch (IOException e) {
      logger.info("resolve avatar path got exception ", e);
      return false;
    }
  }
  
  /**
   * Returns null when no avatar cache is available. The contact is dereferenced without a null
   * check. For social-auth accounts with no hash, the contact's hash may be set to its user id as
   * a side effect.
   */
  public final Bitmap getAvatarBitmap(Contact2 contact) {   
    Bitmap avatar = null;
    AvatarCache manager  = coreApi.getAvatarCache();
    if(manager == null){
      return null;
    }
  
    // no contact information received
    if(contact.getAvatarHash() == null || contact.getAvatarHash().equals("(null)")){
      if(coreApi.isSocialAuthFamily()){
        contact.setAvatarHash(contact.getUserId());
      }
      else{
        coreApi.isXfaceFamily();
      }
    }
    
    avatar =  manager.getAvatar(contact.getAvatarHash());
    if (avatar == null){
      String id = contact.getUserId();
      byte[] avatarBytes = null;
      // Files for the Xface family are keyed by user id, which loadAvatarBytes reduces to a
      // username; every other family uses the avatar hash.
      if(coreApi.isXfaceFamily()){
        avatarBytes = loadAvatarBytes(id, false, null);
      }
      else{
        avatarBytes = loadAvatarBytes(contact.getAvatarHash(), false, null);
      }
      if(avatarBytes != null){
        // The decoded bitmap is stored under the hash so the next call for this contact is served
        // from memory.
        avatar = decodeAvatar(contact.getAvatarHash(), avatarBytes, false);
        if(avatar != null){
          manager.putAvatar(contact.getAvatarHash(), avatar);
        }
      } 
    }
    return avatar;
  }
}
