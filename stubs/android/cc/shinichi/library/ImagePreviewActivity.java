// Stand-in for BigImageViewPager's preview screen (cc.shinichi.library, not served here): shows
// one image full screen with Glide, with optional close and download buttons; a vertical drag
// closes it when enabled. Download copies the image into the given folder.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the single image named by the Intent full screen through Glide, with close and download
 * buttons only when their extras are true. An ACTION_UP more than a quarter of the window height
 * below, or above, its ACTION_DOWN finishes the screen when the matching drag extra is set.
 * Download runs on a new thread: it fetches the file through Glide, copies it into the folder
 * extra or the cache directory, then shows a toast on the UI thread.
 */
public class ImagePreviewActivity extends Activity {

    static final String EXTRA_IMAGE = "image";
    static final String EXTRA_FOLDER = "folder";
    static final String EXTRA_SHOW_DOWN = "show_down";
    static final String EXTRA_SHOW_CLOSE = "show_close";
    static final String EXTRA_DRAG_CLOSE = "drag_close";
    static final String EXTRA_UP_DRAG_CLOSE = "up_drag_close";
    static final String EXTRA_ERROR = "error";

    private String mImage;
    private float mDownY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImage = getIntent().getStringExtra(EXTRA_IMAGE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout buttons = new LinearLayout(this);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
            Button close = new Button(this);
            close.setText("关闭");
            close.setOnClickListener(v -> finish());
            buttons.addView(close);
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWN, false)) {
            Button down = new Button(this);
            down.setText("下载");
            down.setOnClickListener(v -> download());
            buttons.addView(down);
        }
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        int error = getIntent().getIntExtra(EXTRA_ERROR, 0);
        if (error != 0) {
            Glide.with(this).load(mImage).error(error).into(imageView);
        } else {
            Glide.with(this).load(mImage).into(imageView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            float limit = getWindow().getDecorView().getHeight() / 4f;
            if ((dy > limit && getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false))
                    || (-dy > limit && getIntent().getBooleanExtra(EXTRA_UP_DRAG_CLOSE, false))) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void download() {
        String folder = getIntent().getStringExtra(EXTRA_FOLDER);
        if (folder == null) {
            folder = getCacheDir().getAbsolutePath();
        }
        final File dir = new File(folder);
        final android.content.Context app = getApplicationContext();
        new Thread(() -> {
            boolean ok;
            try {
                File source = Glide.with(app).asFile().load(mImage).submit().get();
                String name = new File(mImage).getName();
                if (name.isEmpty() || name.indexOf('.') < 0) {
                    name = "image_" + System.currentTimeMillis() + ".jpg";
                }
                dir.mkdirs();
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            final boolean saved = ok;
            runOnUiThread(() -> Toast.makeText(app, saved ? "已保存到 " + dir.getAbsolutePath() : "保存失败",
                    Toast.LENGTH_SHORT).show());
        }).start();
    }
}
