/*
 * Loads avatars and images into ImageViews through Glide, mostly using the application context.
 * Avatar methods draw either a given logo or a fallback circle from LanguageConvent. The two-view
 * variants show the fallback's character in a TextView whose tag records what is displayed, so an
 * identical fallback is not reloaded. The updateImage variants route strings starting with "http"
 * to network loads and other strings to local files, with corner radii converted by dip2px.
 */
package com.velrevex.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;

import java.io.File;

public class GlideUtils {

    /**
     * The tag holds the fallback key while the fallback is shown and the logo string otherwise, so
     * switching from a logo back to the fallback always reloads.
     */
    public static void updateAvatar(ImageView logo, TextView be, String userName, String userLogo) {
        String map = LanguageConvent.getFirstChar(userName);
        if (TextUtils.isEmpty(userLogo)) {

            if (be.getTag() != null && be.getTag().equals(map)) {
                return;
            }
            // An empty name goes through LanguageConvent.getFirstChar; otherwise the name's own
            // first character is shown.
            if (TextUtils.isEmpty(userName)) {
                be.setText(LanguageConvent.getFirstChar(userName));
            } else {
                be.setText(userName.substring(0, 1));
            }
            be.setVisibility(View.VISIBLE);
            Glide.with(VenueApplication.getContext()).asDrawable()
                    .load(LanguageConvent.getFirstDrawable(LanguageConvent.getFirstChar(userName)))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).dontAnimate().skipMemoryCache(false)).into(logo);
            be.setTag(map);
        } else {
            Glide.with(VenueApplication.getContext())
                    .asDrawable()
                    .load(userLogo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                    )
                    .into(logo);

            // Clearing and hiding the TextView leaves only the loaded logo visible.
            be.setTag(userLogo);
            be.setText("");
            be.setVisibility(View.GONE);
        }
    }

    public static void updateAvatar(ImageView logo, TextView be, String userName, int userLogo) {
        String map = LanguageConvent.getFirstChar(userName);

        // -1 marks no resource id. The tag is later set to the boxed int, which never equals the
        // String key, so a fallback after a resource logo always reloads.
        if (userLogo == -1) {
            if (be.getTag() != null && be.getTag().equals(map)) {
                return;
            }
            be.setText(map);
            be.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException if getFirstColor returns an
            // unparseable string.
            Glide.with(VenueApplication.getContext()).asDrawable().load(new ColorDrawable(Color.parseColor(LanguageConvent.getFirstColor(LanguageConvent.getFirstChar(userName)))))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).dontAnimate().skipMemoryCache(false)).into(logo);
            be.setTag(map);
        } else {
            Glide.with(VenueApplication.getContext())
                    .asDrawable()
                    .load(VenueApplication.getContext().getDrawable(userLogo))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                    )
                    .into(logo);

            be.setTag(userLogo);
            be.setText("");
            be.setVisibility(View.GONE);
        }
    }

    /**
     * Same circle rendering without a TextView or tag, so every call issues a new load.
     */
    public static void updateAvatar(ImageView logo, String userName, String userLogo) {
        if (TextUtils.isEmpty(userLogo)) {
            String map = LanguageConvent.getFirstChar(userName);
            Glide.with(VenueApplication.getContext())
                    .load(new ColorDrawable(Color.parseColor(LanguageConvent.getFirstColor(map))))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).dontAnimate().skipMemoryCache(false))
                    .into(logo);
        } else {
            Glide.with(VenueApplication.getContext())
                    .load(userLogo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                    )
                    .into(logo);
        }
    }

    public static void updateImage(ImageView logo, String url, double width, double height) {
        // The width and height casts truncate, e.g. 120.9 becomes 120.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(VenueApplication.getContext(), 8)))
                .override((int) width, (int) height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Here the error image and the placeholder differ, while the other updateImage variants
        // use one resource for both.
        options.error(R.drawable.venue_image_wechat_error);
        options.placeholder(R.drawable.venue_placeholder_avatar);

        // An empty url does not start with "http", so it reaches the else branch, where the image
        // is cleared and no load is made.
        if (url.startsWith("http")) {
            Glide.with(VenueApplication.getContext()).asDrawable().load(url).apply(options).into(logo);
        } else {
            if (TextUtils.isEmpty(url)) {
                logo.setImageResource(0);
                return;
            }
            Glide.with(VenueApplication.getContext()).load(new File(url)).apply(options).into(logo);
        }
    }

    public static void updateImage(ImageView logo, String url, double width, double height, final int errorResource) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(VenueApplication.getContext(), 8)))
                .override((int) width, (int) height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        options.error(errorResource);
        options.centerCrop();
        options.placeholder(errorResource);

        if (url.startsWith("http")) {
            Glide.with(VenueApplication.getContext()).asDrawable().load(url).apply(options).into(logo);
        } else {
            if (TextUtils.isEmpty(url)) {
                logo.setImageResource(0);
                // After clearing, the error resource itself is loaded with the same options so the
                // view still shows it.
                Glide.with(VenueApplication.getContext()).asDrawable().load(errorResource).apply(options).into(logo);
                return;
            }
            Uri uri;
            // From API 24 a file Uri is wrapped by FileProvider. The authority must match a
            // provider the app declares, and getUriForFile throws IllegalArgumentException for a
            // file outside its configured paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(VenueApplication.getContext(), "com.velrevex.app.file", new File(url));
            } else {
                uri = Uri.fromFile(new File(url));
            }
            Glide.with(VenueApplication.getContext()).load(uri).apply(options).into(logo);
        }
    }

    public static void updateImage(ImageView logo, String url, double width, double height, float size) {
        // The corner radius is the size argument in dp rather than the fixed 8 used by the other
        // variants.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(VenueApplication.getContext(), size)))
                .override((int) width, (int) height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        options.error(R.drawable.venue_placeholder_avatar);
        options.placeholder(R.drawable.venue_placeholder_avatar);

        if (url.startsWith("http")) {
            Glide.with(VenueApplication.getContext()).asDrawable().load(url).apply(options).into(logo);
        } else {
            if (TextUtils.isEmpty(url)) {
                logo.setImageResource(0);
                return;
            }
            Glide.with(VenueApplication.getContext()).load(new File(url)).apply(options).into(logo);
        }
    }

    public static void updateGif(ImageView iv, int rid) {
        // rid is a drawable resource decoded as an animated GIF.
        Glide.with(VenueApplication.getContext()).asGif().load(rid).into(iv);
    }

    private RequestOptions getOption(int width, int height) {
       return RequestOptions.bitmapTransform(new RoundedCorners(dip2px(VenueApplication.getContext(), 8))).override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    }



    /**
     * Glide requires clearMemory on the main thread, so on other threads the call is skipped. Any
     * exception is printed and swallowed.
     */
    public static void releaseGlideCache() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(VenueApplication.getContext()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static void loadImage(ImageView imageView, String url) {
        RoundedCorners roundedCorners = new RoundedCorners(dip2px(VenueApplication.getContext(), 8));
        // Unlike the other methods, this passes the view's own context to Glide.with, so the
        // request follows that context's lifecycle rather than the application's.
        Glide.with(imageView.getContext())
                .asDrawable()
                .load(url)
                .apply(RequestOptions.bitmapTransform(roundedCorners).dontAnimate().skipMemoryCache(false))
                .into(imageView);
    }

}
