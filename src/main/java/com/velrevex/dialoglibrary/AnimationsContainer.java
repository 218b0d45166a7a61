/*
 * Loads a list of drawable frame ids from a typed-array resource and plays them in order in an
 * ImageView at a fixed rate. getInstance keeps one shared container whose resource id and frame
 * rate are overwritten on every call. createProgressDialogAnim then reads the frames and builds a
 * FramesSequenceAnimation, which keeps its own frames and delay, so later getInstance calls do not
 * change animations already built. The animation drives itself through a Handler: start posts a
 * Runnable that reposts itself each delay until stop clears the run flag or the view has been
 * collected, and then it notifies the optional stop listener.
 */
package com.velrevex.dialoglibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public class AnimationsContainer {
	private static AnimationsContainer mInstance;

	// R.array.face_scan_anim
	private int resId = R.array.face_scan_anim;

	// frames per second; the delay between frames is 1000 / FPS milliseconds
	public int FPS = 38;

	// get the singleton instance
	public static AnimationsContainer getInstance(int resId, int FPS) {

		if (mInstance == null) {
			mInstance = new AnimationsContainer();
		}
		// Runs on every call, not only the first, so the shared container always holds the
		// arguments of the latest call.
		mInstance.setResId(resId, FPS);
		return mInstance;

	}

	public void setResId(int resId, int FPS) {
		this.resId = resId;
		this.FPS = FPS;
	}

	// Uses for the ProgressDialog
	public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
		// Frames are read again from resId on each call, so each animation gets its own array.
		return new FramesSequenceAnimation(imageView, getData(imageView.getContext(), resId), FPS);
	}

	// This method loads the data for the animations
	private int[] getData(Context context, int res) {
		TypedArray array = context.getResources().obtainTypedArray(res);
		int length = array.length();
		int[] frames = new int[array.length()];
		// Entries that are not resource references come back as 0 through the default argument.
		for (int i = 0; i < length; i++)
			frames[i] = array.getResourceId(i, 0);
		// The typed array is recycled only after every id has been copied into frames.
		array.recycle();
		return frames;
	}

	// plays a sequence of frames into an ImageView
	public class FramesSequenceAnimation {

		// the frames this animation should display
		private int[] mFrames;

		// current frame
		private int mIndex;

		// should run?
		private boolean mShouldRun;

		// is running?
		private boolean mIsRunning;

		// image to display frames into
		private SoftReference<ImageView> mSoftReferenceImageView;

		/**
		 * A Handler built without a Looper binds to the thread running the constructor, so the
		 * animation must be built on a Looper thread, and every frame update runs there.
		 */
		private Handler mHandler;

		// delay in milliseconds
		private int mDelayMillis;

		private OnAnimationStoppedListener mOnAnimationStoppedListener;

		private Bitmap mBitmap = null;
		private BitmapFactory.Options mBitmapOptions;

		public FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
			mHandler = new Handler();
			this.mFrames = frames;
			mIndex = -1;
			mSoftReferenceImageView = new SoftReference<ImageView>(imageView);
			mShouldRun = false;
			mIsRunning = false;
			// Integer division: 38 fps gives 1000 / 38 = 26 ms; an fps of 0 throws
			// ArithmeticException.
			mDelayMillis = 1000 / fps;

			// frames must hold at least one id; the first frame is shown at once and sizes the
			// reusable bitmap.
			imageView.setImageResource(mFrames[0]);

			// reusable bitmap with the size and config of the first frame
			Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
			// The cast needs the first frame to resolve to a BitmapDrawable, otherwise a
			// ClassCastException is thrown.
			mBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
			mBitmapOptions = new BitmapFactory.Options();
			// With inBitmap set, decodeResource can write later frames into this one bitmap
			// instead of allocating one per frame; reuse requires inMutable.
			mBitmapOptions.inBitmap = mBitmap;
			mBitmapOptions.inMutable = true;
			mBitmapOptions.inSampleSize = 1;
		}

		/**
		 * mIndex starts at -1, so the first call returns frame 0; with 3 frames the sequence runs
		 * 0, 1, 2, 0.
		 */
		private int getNext() {
			mIndex++;
			if (mIndex >= mFrames.length)
				mIndex = 0;
			return mFrames[mIndex];
		}

		public synchronized void start() {
			mShouldRun = true;
			// While a loop is scheduled only the flag is set, so stop then start before the next
			// tick keeps the same loop without adding a second one.
			if (mIsRunning)
				return;

			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					ImageView imageView = mSoftReferenceImageView.get();
					// A stop is noticed here at the next tick, not in stop(); the listener runs on
					// the handler thread.
					if (!mShouldRun || imageView == null) {
						mIsRunning = false;
						if (mOnAnimationStoppedListener != null) {
							mOnAnimationStoppedListener.AnimationStopped();
						}
						return;
					}

					mIsRunning = true;
					// Reposting before drawing times the next tick from the start of this one.
					mHandler.postDelayed(this, mDelayMillis);

					// While the view is not shown the loop keeps ticking but the frame index does
					// not advance.
					if (imageView.isShown()) {
						int imageRes = getNext();
						if (mBitmap != null) {
							Bitmap bitmap = null;
							try {
								bitmap = BitmapFactory.decodeResource(imageView.getResources(), imageRes, mBitmapOptions);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (bitmap != null) {
								imageView.setImageBitmap(bitmap);
							} else {
								// decoding into the reused bitmap failed; fall back to plain resources
								imageView.setImageResource(imageRes);
								// After one failed decode the reusable bitmap is dropped for good,
								// and every later frame takes the setImageResource branch.
								mBitmap.recycle();
								mBitmap = null;
							}
						} else {
							imageView.setImageResource(imageRes);
						}
					}
				}
			};

			// Set before the first tick runs, so a second start in between returns early.
			mIsRunning = true;
			mHandler.post(runnable);
		}

		public synchronized void stop() {
			mShouldRun = false;
		}

		public void setOnAnimStopListener(OnAnimationStoppedListener listener) {
			this.mOnAnimationStoppedListener = listener;
		}
	}

	public interface OnAnimationStoppedListener {
		void AnimationStopped();
	}
}
