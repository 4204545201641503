/*
 * Writes a single file or a whole directory tree into a zip archive and reports success as a
 * boolean. It also maps a path or message text to a chat item type code. That mapping looks for
 * location text first, then cuts off everything after the first line break, reads the extension's
 * mime type, and picks the send or receive variant from the direction.
 */
package com.me.sipstack.media;

import android.webkit.MimeTypeMap;

import com.me.sipstack.CoreApi;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

public final class FileUtils {
  
  /**
   * Returns true only when the archive was fully written and closed. Any exception leaves it false
   * after printing the stack trace.
   */
  public static boolean zipFile(String sourcePath, String destPath){
    
    boolean result = false;
    File sourceFile = new File(sourcePath);
    FileOutputStream dest;
    ZipOutputStream out = null;
    FileInputStream fi = null;
    try{
      dest = new FileOutputStream(destPath); 
      out = new ZipOutputStream(new BufferedOutputStream(dest)); 
      
      if(!sourceFile.isDirectory()){
        byte data[] = new byte[2048]; 
        fi = new FileInputStream(sourcePath); 
        BufferedInputStream origin = new BufferedInputStream(fi, 2048);
        // The entry name is the text after the last "/" in the source path, so the file sits at
        // the archive root.
        String segments[] = sourcePath.split("/");
        ZipEntry entry = new ZipEntry(segments[segments.length - 1]);
        out.putNextEntry(entry);
        
        int count;
        while((count = origin.read(data, 0, 2048)) != -1) {             
               out.write(data, 0, count);
        }
        origin.close();
      }
      else{
        // Trimming up to where the folder name starts keeps the source folder name as the top
        // level of each entry, with no leading separator.
        zipDirectory(out, sourceFile, sourceFile.getPath().length() - sourceFile.getName().length(), 2048);
      }

      // Closing here writes the zip's closing records before success is reported; the quiet close
      // in finally then does nothing harmful.
      out.close();
      result = true;
    }
    catch(Exception e){
      e.printStackTrace();
    }    
    finally{
      IOUtils.closeQuietly(fi);
      IOUtils.closeQuietly(out);
    }
    
    return result;
  }
  
  private static void zipDirectory(ZipOutputStream zos, File folder, int baseFolderLength, int bufferSize) throws IOException{
    
    for (File file : folder.listFiles()) {
      if(!file.isDirectory()){
        FileInputStream fi;
        BufferedInputStream origin = null;
        ZipEntry entry;
        String unmodifiedFilePath;
        String formattedFilePath;
        byte data[] = new byte[bufferSize];
        
        unmodifiedFilePath = file.getPath();
        // Example: source "/data/logs" gives base length 10 - 4 = 6, so "/data/logs/a.txt" is
        // stored as "logs/a.txt".
        formattedFilePath = unmodifiedFilePath.substring(baseFolderLength);
        fi = new FileInputStream(unmodifiedFilePath);
        origin = new BufferedInputStream(fi, bufferSize);
        try{
          entry = new ZipEntry(formattedFilePath);
          zos.putNextEntry(entry);
          
          int count;
          while ((count = origin.read(data, 0, bufferSize)) != -1) {
            zos.write(data, 0, count);
          }
        }
        finally{
          origin.close();
        }
      }
      else{
        // Subfolders are walked recursively with the same base length; empty folders add no
        // entries.
        zipDirectory(zos, file, baseFolderLength, bufferSize);
      }
    }
  }
  
  /**
   * Defaults to the send-photo type. Location text wins before any extension check.
   */
  public static int getMediaType(String path, int direction) {
    int mediaType = CoreApi.chatItemTypeFileSendPhoto;

    if (path.contains("latitude:") && path.contains("longitude:")) {
      return CoreApi.chatItemTypeFileSendLocation;
    }

    // The "> 0" test means a line break at index 0 is not cut.
    if (path.indexOf("\n") > 0)
      path = path.substring(0, path.indexOf("\n"));
    if (path.indexOf("\n\n") > 0)
      path = path.substring(0, path.indexOf("\n\n"));
    if (path.indexOf("\n\r") > 0)
      path = path.substring(0, path.indexOf("\n\r"));
    if (path.indexOf("\r\n") > 0)
      path = path.substring(0, path.indexOf("\r\n"));
    if (path.indexOf(System.getProperty("line.separator")) > 0)
      path = path.substring(0, path.indexOf(System.getProperty("line.separator")));

    String mimeType = null;
    // Spaces are removed before the extension lookup.
    String extension = MimeTypeMap.getFileExtensionFromUrl(path.replaceAll(" ", ""));

    if (extension == null) {
      mimeType = null;
    } else if (extension.equalsIgnoreCase("") && (path.contains("amr") || path.contains("mp3")
        || path.contains("3gp") || path.contains("m4a") || path.contains("wav") || path.contains("vox")
        || path.contains("raw") || path.contains("gsm") || path.contains("aac") || path.contains("mpc") || path
        .contains("ogg"))) {
      // An empty extension where the path mentions an audio format, such as "voice_amr", is
      // treated as audio.
      mimeType = "audio";
    } else {
      mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    // Only the received-IM direction gives receive types; every other value gives send types.
    // Example: "photo.jpg" received maps to an image mime type and so to the receive-photo type.
    if (mimeType == null) {
      if (direction == CoreApi.chatItemTypeImRecv) {
        mediaType = CoreApi.chatItemTypeFileRecvOther;
      } else {
        mediaType = CoreApi.chatItemTypeFileSendOther;
      }
    } else if (mimeType.contains("image")) {
      if (direction == CoreApi.chatItemTypeImRecv) {
        mediaType = CoreApi.chatItemTypeFileRecvPhoto;
      } else {
        mediaType = CoreApi.chatItemTypeFileSendPhoto;
      }
    } else if (mimeType.contains("audio")) {
      if (direction == CoreApi.chatItemTypeImRecv) {
        mediaType = CoreApi.chatItemTypeFileRecvAudio;
      } else {
        mediaType = CoreApi.chatItemTypeFileSendAudio;
      }
    } else if (mimeType.contains("video")) {
      if (direction == CoreApi.chatItemTypeImRecv) {
        mediaType = CoreApi.chatItemTypeFileRecvVideo;
      } else {
        mediaType = CoreApi.chatItemTypeFileSendVideo;
      }
    } else {
      if (direction == CoreApi.chatItemTypeImRecv) {
        mediaType = CoreApi.chatItemTypeFileRecvOther;
      } else {
        mediaType = CoreApi.chatItemTypeFileSendOther;
      }
    }

    return mediaType;
  }
}
