/*
 * Starts an image load into an ImageView with Glide or Picasso, from a URL string or a File. The
 * URL forms treat a null or empty URL as no image: they set the placeholder resource directly and
 * return. Otherwise a placeholder of 0 is left out of the request. The File forms skip the empty
 * check and always start a load.
 */
package com.evrelio.of.deb.whatsalethailand.control;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Loads an image (URL or file) into an ImageView with Glide or Picasso. A placeholder of 0 means
 * none; an empty URL shows only the placeholder.
 */
public class InitImage {

    public static void withGlide(Context context, ImageView imageView, String url, int placeholder) {
        // Returns before any loader call, so a blank URL starts no request.
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(placeholder);
            return;
        }
        if (placeholder != 0) {
            Glide.with(context).load(url).placeholder(placeholder).into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * No null or empty check here: the File goes straight to Glide.
     */
    public static void withGlide(Context context, ImageView imageView, File file, int placeholder) {
        if (placeholder != 0) {
            Glide.with(context).load(file).placeholder(placeholder).into(imageView);
        } else {
            Glide.with(context).load(file).into(imageView);
        }
    }

    public static void withPicasso(Context context, ImageView imageView, String url, int placeholder) {
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(placeholder);
            return;
        }
        // Both Picasso forms end in into, which adds the placeholder only when it is non-zero.
        into(Picasso.with(context).load(url), imageView, placeholder);
    }

    public static void withPicasso(Context context, ImageView imageView, File file, int placeholder) {
        into(Picasso.with(context).load(file), imageView, placeholder);
    }

    /**
     * Adds the placeholder only when it is non-zero, then starts the given request into the view.
     */
    private static void into(RequestCreator request, ImageView imageView, int placeholder) {
        if (placeholder != 0) {
            request.placeholder(placeholder);
        }
        request.into(imageView);
    }
}
