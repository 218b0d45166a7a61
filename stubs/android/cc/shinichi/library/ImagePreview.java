// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library, not served here): a builder
// that opens ImagePreviewActivity, which shows the one image it is given (a URL or a file path).
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One shared builder whose setters store an option and return it. start() needs a context and an
 * image, and sends the image with the other options to ImagePreviewActivity. It then clears the
 * context, image and index, while the other options carry over to the next preview. The index is
 * never sent, unlike the library, where it picks the first image.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private String image;
    private String folderName;
    private boolean showDownButton;
    private boolean showCloseButton;
    private boolean enableDragClose;
    private boolean enableUpDragClose;
    private int errorPlaceHolder;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public void start() {
        if (context == null) {
            throw new IllegalStateException("ImagePreview: setContext was not called");
        }
        if (image == null) {
            throw new IllegalStateException("ImagePreview: setImage was not called");
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_IMAGE, image)
                .putExtra(ImagePreviewActivity.EXTRA_FOLDER, folderName)
                .putExtra(ImagePreviewActivity.EXTRA_SHOW_DOWN, showDownButton)
                .putExtra(ImagePreviewActivity.EXTRA_SHOW_CLOSE, showCloseButton)
                .putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, enableDragClose)
                .putExtra(ImagePreviewActivity.EXTRA_UP_DRAG_CLOSE, enableUpDragClose)
                .putExtra(ImagePreviewActivity.EXTRA_ERROR, errorPlaceHolder);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // One preview per start: the next one begins from a clean builder.
        context = null;
        image = null;
        index = 0;
    }
}
