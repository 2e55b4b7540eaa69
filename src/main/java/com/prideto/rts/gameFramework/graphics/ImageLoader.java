/*
 * Decodes drawable resources into Images through the Context it was given, making a new bitmap on
 * every load call.
 */
package com.prideto.rts.gameFramework.graphics;

import android.content.Context;
import android.graphics.BitmapFactory;

public class ImageLoader{
    final Context context;

    public ImageLoader(Context context){
        this.context = context;
    }

    public Image load(int resId){
        return new Image(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
