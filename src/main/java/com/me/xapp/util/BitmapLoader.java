/*
 * Decodes an image file into a Bitmap. Small files are loaded whole, and large ones are
 * downsampled by a power-of-two factor so the longer side lands at or below 500 pixels.
 */
package com.me.xapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BitmapLoader{

    /**
     * Returns null if the file does not exist or cannot be opened.
     */
    public static Bitmap loadBitmap(String file){
        Bitmap myBitmap = null;
        File imageFile = new File(file);
        long fileSize = 0;
        if(imageFile.exists()){
            fileSize = imageFile.length();

            // The 300000 limit is on file size in bytes, not pixels, so a small but highly
            // compressed file with large dimensions is still decoded at full size.
            if(fileSize < 300000){//Small files can be decoded directly
                myBitmap = BitmapFactory.decodeFile(file);
            } else{
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // The first pass reads only the dimensions and allocates no pixel memory.
                bounds.inJustDecodeBounds = true;
                FileInputStream imageFileInputStream = null;
                try {
                    imageFileInputStream = new FileInputStream(imageFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return myBitmap;
                }
                BitmapFactory.decodeStream(imageFileInputStream, null, bounds);
                try {
                    imageFileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If the bounds pass fails, the dimensions stay non-positive, maxLength is at most
                // 500, and the image is decoded without sampling.
                int maxLength = Math.max(bounds.outHeight, bounds.outWidth);

                int sampleSize = 1;
                if(maxLength > 500){
                    // The sample size is 2 to the power ceil(log2(maxLength / 500)). For 2000
                    // pixels that is 2^2 = 4, giving 500; for 1200 it is ceil(1.26) = 2, so also
                    // 4, giving 300.
                    sampleSize = (int) (Math.ceil(Math.log(500.0 / maxLength) / Math.log(.5)));
                    sampleSize = (int) Math.pow(2.0, sampleSize);
                }

                BitmapFactory.Options resample = new BitmapFactory.Options();
                resample.inSampleSize = sampleSize;
                try {
                    // A fresh stream is needed because the bounds pass consumed and closed the
                    // first one.
                    imageFileInputStream = new FileInputStream(imageFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return myBitmap;
                }
                myBitmap = BitmapFactory.decodeStream(imageFileInputStream, null, resample);
                try {
                    imageFileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return myBitmap;
        } else{
            return myBitmap;
        }
    }
}
