/*
 * Copies a file referenced by a content, file or other URI into a caller-given directory under a
 * sanitized, timestamp-prefixed name. copyToFile builds the name, resolves the URI to a filesystem
 * path through resolvePath and queryDataColumn, then streams the bytes with copyFile. The instance
 * fields hold the latest call's name, target path and source size, so getFileName and getFileSize
 * are read after copyToFile on the same instance.
 */
package com.me.xapp.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public final class ContentFileCopier {
    /**
     * These fields are overwritten by each copyToFile call; fileName is set before the copy, so it
     * stays set even when the copy fails.
     */
    private String fileName;
    private String filePath;
    private long fileSize;

    /**
     * Builds a lowercase, printable-ASCII name prefixed with the current milliseconds and copies
     * the source into the given directory. It returns the target path, or null on any exception or
     * failed copy, and records the name and the source size for the getters.
     */
    public final String copyToFile(Context ctx, Uri uri, File file){
        try{
            // The millisecond prefix keeps repeated copies of the same source from overwriting
            // each other, unless two copies fall in the same millisecond.
            String tempFile = System.currentTimeMillis() + "_";
            Cursor returnCursor = null;
            if(uri.getScheme() != null && uri.getScheme().compareTo("content") == 0){
                // For content URIs the name comes from the last segment of the _data column; a
                // null cursor or a missing column throws and ends in the outer catch with a null
                // result.
                returnCursor = ctx.getContentResolver().query(uri, null, null, null, null);

                try{
                    if(returnCursor.moveToFirst()){
                        tempFile += Uri.parse(returnCursor.getString(returnCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))).getLastPathSegment().toString();
                    } else{
                        tempFile += "unknown";
                    }
                } finally{
                    if(returnCursor != null){
                        returnCursor.close();
                    }
                }
            } else if(uri.getScheme() != null && uri.getScheme().compareTo("file")==0){
                tempFile += uri.getLastPathSegment().toString();
            }else{
                // Other schemes, and URIs with no scheme, get an unknown_ marker plus the last
                // path segment, which may print as "null".
                tempFile += "unknown_" + uri.getLastPathSegment();
            }

            // Drops every character outside printable ASCII 0x20-0x7E before lowercasing, so a
            // non-Latin name can shrink to just the timestamp prefix.
            tempFile = tempFile.replaceAll("[^\\x20-\\x7e]", "");
            tempFile = tempFile.toLowerCase(Locale.US);
            fileName = tempFile;

            //Replace the unwanted characters
            fileName = fileName.replaceAll("-", "_");
            fileName = fileName.replaceAll(" ", "_");

            // Names over 60 characters keep the first 30 and the last 5, so the extension usually
            // survives: a 70-character name ending in .jpeg becomes 35 characters ending in .jpeg.
            if(fileName.length() > 60){
                fileName = fileName.substring(0, 30) + fileName.substring(fileName.length() - 5, fileName.length());
            }

            File targetFile = new File(file, fileName);
            filePath = targetFile.getAbsolutePath();
            try{
                // A null path from resolvePath makes new File throw, which the inner catch turns
                // into a null result.
                String mediaPath = resolvePath(ctx, uri);
                File f = new File(mediaPath);
                // The size is taken from the resolved source path, not the copy; File.length
                // reports 0 for a path that does not exist.
                fileSize = f.length();
                if(!copyFile(f, targetFile)){
                    filePath = null;
                }
            } catch(Exception e){
                e.printStackTrace();
                filePath = null;
            }
        }catch(Exception e){
            e.printStackTrace();
            filePath = null;
        }
        return filePath;
    }

    /**
     * Overwrites dest rather than appending, using a 1 KB buffer. It returns true only when the
     * whole copy and both closes succeed; an IOException yields false with nothing logged.
     */
    private static boolean copyFile(File fileToMove, File dest){
        BufferedInputStream reader = null;
        BufferedOutputStream writer = null;
        boolean copied = false;
        try{
            reader = new BufferedInputStream(new FileInputStream(fileToMove));
            writer = new BufferedOutputStream(new FileOutputStream(dest, false));
            byte[] buff = new byte[1024];
            int len;
            while((len = reader.read(buff)) != -1){
                writer.write(buff, 0, len);
            }
            reader.close();
            writer.close();
            copied = true;
        } catch(IOException e){
        } finally{
            // Closes the streams again in finally so they are released on failure; closing an
            // already closed buffered stream does nothing.
            try{
                if(reader != null){
                    reader.close();
                }
                if(writer != null){
                    writer.close();
                }
            }catch (IOException ignored){

            }
        }
        return copied;
    }

    public final String getFileName(){
        return fileName;
    }

    /**
     * Turns a URI into a filesystem path, or returns null when the document is not recognised, for
     * example one on a non-primary storage volume.
     */
    @SuppressLint("NewApi")
    private static String resolvePath(Context ctx, Uri fileUri){
        String path = null;
        // DocumentsContract needs API 19, so below that every URI goes to the scheme checks.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        if(needToCheckUri && DocumentsContract.isDocumentUri(ctx, fileUri)){
            if("com.android.externalstorage.documents".equals(fileUri.getAuthority())){
                final String docId = DocumentsContract.getDocumentId(fileUri);
                final String[] split = docId.split(":");
                if("primary".equalsIgnoreCase(split[0])){
                    // A document id like "primary:DCIM/a.jpg" maps to the external storage root
                    // plus DCIM/a.jpg.
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if("com.android.providers.downloads.documents".equals(fileUri.getAuthority())){
                final String id = DocumentsContract.getDocumentId(fileUri);
                // Ids are numeric, "raw:<path>" or "msf:<media store id>".
                if(id.startsWith("raw:")){
                    path = id.substring(4);
                } else if(id.startsWith("msf:")){
                    path = queryDataColumn(ctx, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{id.substring(4)});
                } else{
                    // Any other id is parsed as a number; a non-numeric id throws
                    // NumberFormatException, which reaches the catch in copyToFile.
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    path = queryDataColumn(ctx, contentUri, null, null);
                }
            } else if("com.android.providers.media.documents".equals(fileUri.getAuthority())){
                final String docId = DocumentsContract.getDocumentId(fileUri);
                final String[] split = docId.split(":");
                // A media id like "image:42" is split so the prefix picks the MediaStore table and
                // the number becomes the _id selection argument.
                final String type = split[0];
                Uri contentUri = null;
                if("image".equals(type)){
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if("video".equals(type)){
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if("audio".equals(type)){
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};
                path = queryDataColumn(ctx, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(fileUri.getScheme())){
            path = queryDataColumn(ctx, fileUri, null, null);
        } else if ("file".equalsIgnoreCase(fileUri.getScheme())){
            path = fileUri.getPath();
        } else {
            try {
                // Other schemes use the URI path, or the whole URI string if reading the path
                // throws.
                path = fileUri.getPath();
            } catch (Exception e1) {
                e1.printStackTrace();
                path = fileUri.toString();
            }
        }
        return path;
    }

    /**
     * Queries the _data column of the given content URI
     */
    private static String queryDataColumn(Context ctx, Uri fileContentUri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        final String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = ctx.getContentResolver().query(fileContentUri, projection, selection, selectionArgs, null);
            if (cursor == null)
                return null;
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Holds the value set by the latest copyToFile that reached the size read; it is not reset
     * when a later call fails earlier.
     */
    public final long getFileSize(){
        return fileSize;
    }
}
