/*
 * Wraps a Bitmap so that sprites, shadows and icons can be passed around as one type.
 */
package com.prideto.rts.gameFramework.graphics;

import android.graphics.Bitmap;

public class Image{
    public final Bitmap bitmap;

    public Image(Bitmap bitmap){
        this.bitmap = bitmap;
    }
}
