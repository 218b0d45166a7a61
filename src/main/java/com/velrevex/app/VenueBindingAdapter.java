/*
 * Data binding adapters that map custom layout attributes (contentWidth, contentHeight,
 * contentMarginTop, contentMarginBottom, gravity, statusHeight) onto the layout params a view
 * already has, plus adapters for visibility, background and an image resource. Each setter reads
 * the current params, changes one field and writes them back with setLayoutParams so a new layout
 * pass runs. Several attributes have one overload per view type, and data binding picks the
 * overload whose parameter type fits the bound view most closely. Many of those overloads cast
 * straight to CoordinatorLayout params, so such views must sit directly in a CoordinatorLayout.
 * Image loading decodes raw resources through decodeBitmapResource and recycles the bitmap the
 * view held before.
 */
package com.velrevex.app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.BindingAdapter;

import com.velrevex.sdk.webrtc.VenueSurfaceViewRenderer;

import java.io.IOException;
import java.io.InputStream;

import org.webrtc.SurfaceViewRenderer;

public class VenueBindingAdapter {
    /**
     * Fallback for any View; the view must already carry layout params, or getLayoutParams returns
     * null and the assignment throws. The value is raw pixels or a ViewGroup size constant:
     * MATCH_PARENT (-1) is stored as -1, and any other value such as 300 is stored as 300 pixels.
     */
    @BindingAdapter(value = "contentWidth")
    public static void setContentWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (width == FrameLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Height counterpart of the View width fallback, with the same need for existing layout
     * params.
     */
    @BindingAdapter(value = "contentHeight")
    public static void setContentHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (height == FrameLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.height= ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Changes only the top margin and keeps left, right and bottom from the current params. Only
     * CoordinatorLayout and FrameLayout params are handled; a view with any other params type, or
     * with none, is left unchanged without error.
     */
    @BindingAdapter(value = "contentMarginTop")
    public static void setMarginTop(View view, int top) {
        if(view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams)view.getLayoutParams();
            layoutParams1.setMargins(layoutParams1.leftMargin, top, layoutParams1.rightMargin, layoutParams1.bottomMargin);
            view.setLayoutParams(layoutParams1);
        }else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Mirror of the View setMarginTop for the bottom margin, with the same two params types and
     * the same silent no-op otherwise.
     */
    @BindingAdapter(value = "contentMarginBottom")
    public static void setMarginBottom(View view, int bottom) {
        if(view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams)view.getLayoutParams();
            layoutParams1.setMargins(layoutParams1.leftMargin, layoutParams1.topMargin, layoutParams1.rightMargin, bottom);
            view.setLayoutParams(layoutParams1);
        }else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Data binding prefers this overload over the View version for a LinearLayout. It casts to
     * CoordinatorLayout params without a check, so the LinearLayout must be a direct child of a
     * CoordinatorLayout or a ClassCastException is thrown.
     */
    @BindingAdapter(value = "contentWidth")
    public static void setContentWidth(LinearLayout view, int width) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (width == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same unchecked cast as the LinearLayout version, so the renderer must sit directly in a
     * CoordinatorLayout.
     */
    @BindingAdapter(value = "contentWidth")
    public static void setContentWidth(SurfaceViewRenderer view, int width) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (width == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Unlike the View version there is no type check here, so params of any other type throw
     * instead of being skipped.
     */
    @BindingAdapter(value = "contentMarginTop")
    public static void setMarginTop(SurfaceViewRenderer view, int top) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the CoordinatorLayout child gravity, which places the view inside its parent; it does
     * not change the gravity of the view's own content.
     */
    @BindingAdapter(value = "gravity")
    public static void setGravity(SurfaceViewRenderer view, int gravity) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "gravity")
    public static void setGravity(LinearLayout view, int gravity) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Unlike the View width, height and margin setters, this View fallback also casts unchecked,
     * so any view bound with gravity must be a direct child of a CoordinatorLayout.
     */
    @BindingAdapter(value = "gravity")
    public static void setGravity(View view, int gravity) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Accepts either CoordinatorLayout or FrameLayout params and returns without change for any
     * other type or for null. Both checked types inherit width from ViewGroup.LayoutParams, so one
     * assignment path serves both.
     */
    @BindingAdapter(value = "contentWidth")
    public static void setContentWidth(FrameLayout view, int width) {
        ViewGroup.LayoutParams layoutParams = null;
        if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        }
        if (layoutParams == null) {
            return;
        }
        if (width == FrameLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "contentHeight")
    public static void setContentHeight(LinearLayout view, int height) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.height= CoordinatorLayout.LayoutParams.MATCH_PARENT;
        }else{
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "contentHeight")
    public static void setContentHeight(SurfaceViewRenderer view, int height) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.height= CoordinatorLayout.LayoutParams.MATCH_PARENT;
        }else{
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Handles the same two params types as the FrameLayout width setter and silently ignores any
     * others.
     */
    @BindingAdapter(value = "contentHeight")
    public static void setContentHeight(FrameLayout view, int height) {
        if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            if (height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
                layoutParams.height= CoordinatorLayout.LayoutParams.MATCH_PARENT;
            }else{
                layoutParams.height = height;
            }
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (height == FrameLayout.LayoutParams.MATCH_PARENT) {
                layoutParams.height= FrameLayout.LayoutParams.MATCH_PARENT;
            }else{
                layoutParams.height = height;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Needs the RelativeLayout to be a direct child of a CoordinatorLayout because of the
     * unchecked cast.
     */
    @BindingAdapter(value = "contentWidth")
    public static void setContentWidth(RelativeLayout view, int width) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (width == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }


    @BindingAdapter(value = "contentWidth")
    public static void setContentWidth(VenueSurfaceViewRenderer view, int width) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (width == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }



    /**
     * Casts unchecked to LinearLayout params, so the view must be a direct child of a
     * LinearLayout. WRAP_CONTENT (-2) is kept as -2, and any other value, such as 48, becomes a
     * height of 48 pixels.
     */
    @BindingAdapter(value = "statusHeight")
    public static void setStatusHeight(View view, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (height == LinearLayout.LayoutParams.WRAP_CONTENT) {
            layoutParams.height= LinearLayout.LayoutParams.WRAP_CONTENT;
        }else{
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * The bitmap currently shown is recycled before the new one is decoded, so it must not be
     * shared with any other view or drawable; drawing a recycled bitmap elsewhere throws.
     * Drawables that are not BitmapDrawable are left untouched.
     */
    @BindingAdapter(value = "imageResource")
    public static void setImageResource(ImageView imageView, int imageResource) {
        final Drawable imageDrawable = imageView.getDrawable();
        if (imageDrawable != null && imageDrawable instanceof BitmapDrawable) {
            final Bitmap imageBitmap = ((BitmapDrawable) imageDrawable).getBitmap();
            // 回收旧的位图
            if (imageBitmap != null && !imageBitmap.isRecycled()) {
                imageBitmap.recycle();
            }
        }
        // If decoding returns null, the view ends up with no image.
        imageView.setImageBitmap(decodeBitmapResource(imageView.getResources(), imageResource));
    }

    /**
     * Passes the int straight through, so the bound value must be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    @BindingAdapter(value = "visibilityI")
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * A resource id of 0 removes the background, as View.setBackgroundResource defines.
     */
    @BindingAdapter(value = "backgroundResource")
    public static void setBackgroundResource(View view, int backgroundResource) {
        view.setBackgroundResource(backgroundResource);
    }

    /**
     * Decodes a raw resource stream into an RGB_565 bitmap, which uses two bytes per pixel and no
     * alpha channel, so any transparency in the image is lost. Unlike
     * BitmapFactory.decodeResource, no density scaling is applied, so the bitmap keeps the file's
     * own pixel size. The stream is closed in finally whether decoding succeeds, returns null or
     * throws, and a failure on close is ignored. An id with no resource makes openRawResource
     * throw Resources.NotFoundException.
     */
    public static Bitmap decodeBitmapResource(Resources res, int resId) {
        InputStream bitmapStream = res.openRawResource(resId);
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inPurgeable = true;//可以回收
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;//优化内存的分配
        try {
            return BitmapFactory.decodeStream(bitmapStream, null, options);
        } finally {
            try {
                bitmapStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
