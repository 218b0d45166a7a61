/*
 * Keeps one process-wide controller for a bound MusicService and counts how many callers have
 * asked for music, so the service is released only when the last one leaves. initMusic starts and
 * binds the service, or reuses it when it is already connected and running; unInitMusic undoes one
 * such call. Once connected, a single binder listener relays every service event to all listeners
 * added with addMusicListeners, and the public control methods forward to the service or do
 * nothing while it is not connected.
 */
package com.velrevex.app.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicEngine {

  /**
   * Counts initMusic calls not yet matched by unInitMusic; both methods change it only while
   * holding the instance lock.
   */
  private volatile int connectionCount = 0;
  private boolean serviceBound = false;
  private MusicService mMusicService;
  private List<MusicService.OnMusicListener> musicListeners;
  /**
   * On connection it caches and prepares the service and installs the one binder listener that
   * relays each event through the private fan-out methods below.
   */
  private ServiceConnection connection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
      mMusicService = binder.getService();
      mMusicService.prepare();
      binder.setOnMusicListener(new MusicService.OnMusicListener() {
        @Override public void onInit() {
          MusicEngine.this.init();
        }

        @Override public void onBuffer() {
          MusicEngine.this.buffer();
        }

        @Override public void onPlay() {
          MusicEngine.this.play();
        }

        @Override public void onStop() {
          MusicEngine.this.stop();
        }

        @Override public void onCompletion() {
          MusicEngine.this.completion();
        }

        @Override public void onProgress(long ms) {
          MusicEngine.this.progress(ms);
        }

        @Override public void onDuration(long ms) {
          MusicEngine.this.duration(ms);
        }

        @Override public void onError(String string) {
          MusicEngine.this.error(string);
        }
      });
    }

    @Override public void onServiceDisconnected(ComponentName name) {
      // Once this is null, the control methods return without acting.
      mMusicService = null;
    }
  };

  private MusicEngine() {
    connectionCount = 0;
    // Copy-on-write makes the fan-out loops iterate a snapshot, so an add, or the clear in
    // unInitMusic, during dispatch does not throw.
    musicListeners = new CopyOnWriteArrayList<>();
  }

  public static MusicEngine getInstance() {
    return EnumSingleton.singletonFactory.getInstance();
  }

  public void initMusic(Context context, String filePath, String flag) {
    synchronized (this) {
      // Reuses the service only if a reference is held and ActivityManager still lists the class
      // name; otherwise it starts the service so it outlives the binding, passing the file in
      // extras, and binds to get the reference in onServiceConnected.
      if (mMusicService != null && isServiceRunning(context,
          context.getPackageName() + ".MusicService")) {
        mMusicService.initMusic(filePath, flag);
        mMusicService.prepare();
        connectionCount++;
        return;
      }
      Intent service = new Intent(context, MusicService.class);
      service.putExtra("file_path", filePath);
      service.putExtra("file_flag", flag);
      context.startService(service);
      context.bindService(service, connection, Context.BIND_AUTO_CREATE);
      serviceBound = true;
      connectionCount++;
    }
  }

  public void unInitMusic(Context context) {
    synchronized (this) {
      // Two initMusic calls give 2; the first unInitMusic leaves 1 and releases nothing, and the
      // second reaches 0 and releases. Extra calls push the count negative and still release,
      // because the test is <= 0.
      connectionCount--;
      if (connectionCount <= 0) {
        // Only unbinds when bound, since unbinding a connection that is not registered throws.
        if (serviceBound) {
          context.unbindService(connection);
          serviceBound = false;
        }
        mMusicService = null;
        context.stopService(new Intent(context, MusicService.class));
        // Every registered listener is dropped, so callers must add theirs again after the next
        // initMusic.
        musicListeners.clear();
      }
    }
  }

  public void addMusicListeners(MusicService.OnMusicListener listener) {
    this.musicListeners.add(listener);
  }

  public void onPlay() {
    // Reading the field once into a local keeps a disconnect that nulls it after the check from
    // making the call throw.
    MusicService mMusicService = this.mMusicService;
    if (mMusicService == null) return;
    mMusicService.play();
  }

  public void onPause() {
    MusicService mMusicService = this.mMusicService;
    if (mMusicService == null) return;
    mMusicService.pause();
  }

  public void onReset() {
    MusicService mMusicService = this.mMusicService;
    if (mMusicService == null) return;
    mMusicService.reset();
  }

  public void toggle() {
    MusicService mMusicService = this.mMusicService;
    if (mMusicService == null) return;
    mMusicService.toggle();
  }

  public void rewind(int ms) {
    MusicService mMusicService = this.mMusicService;
    if (mMusicService == null) return;
    mMusicService.rewind(ms);
  }

  public void forward(int ms) {
    MusicService mMusicService = this.mMusicService;
    if (mMusicService == null) return;
    mMusicService.forward(ms);
  }

  private void buffer() {
    if (musicListeners.size() <= 0) return;
    for (MusicService.OnMusicListener listener : musicListeners) {
      listener.onBuffer();
    }
  }

  private void play() {
    if (musicListeners.size() <= 0) return;
    for (MusicService.OnMusicListener listener : musicListeners) {
      listener.onPlay();
    }
  }

  private void stop() {
    if (musicListeners.size() <= 0) return;
    for (MusicService.OnMusicListener listener : musicListeners) {
      listener.onStop();
    }
  }

  private void completion() {
    if (musicListeners.size() <= 0) return;
    for (MusicService.OnMusicListener listener : musicListeners) {
      listener.onCompletion();
    }
  }

  private void progress(long ms) {
    if (musicListeners.size() <= 0) return;
    for (MusicService.OnMusicListener listener : musicListeners) {
      listener.onProgress(ms);
    }
  }

  private void duration(long ms) {
    if (musicListeners.size() <= 0) return;
    for (MusicService.OnMusicListener listener : musicListeners) {
      listener.onDuration(ms);
    }
  }

  private void error(String error) {
    if (musicListeners.size() <= 0) return;
    for (MusicService.OnMusicListener listener : musicListeners) {
      listener.onError(error);
    }
  }

  private void init() {
    if (musicListeners.size() <= 0) return;
    for (MusicService.OnMusicListener listener : musicListeners) {
      listener.onInit();
    }
  }

  /**
   * Compares the full class name of at most 30 running services; an empty or null name, or an
   * empty list, gives false.
   */
  public static boolean isServiceRunning(Context mContext, String className) {
    boolean isRunning = false;
    if ("".equals(className)) return false;
    if (className == null) return false;
    ActivityManager activityManager = (ActivityManager) mContext.getSystemService(
        Context.ACTIVITY_SERVICE);
    ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(
        30);
    if (!(serviceList.size() > 0)) return false;
    for (int i = 0; i < serviceList.size(); i++) {
      String serviceClassName = serviceList.get(i).service.getClassName().toString();
      if (serviceClassName.equals(className)) {
        isRunning = true;
        break;
      }
    }
    return isRunning;
  }

  /**
   * The JVM creates the enum constant once, when the enum class initializes, so every getInstance
   * call returns the same engine.
   */
  private enum EnumSingleton {
    singletonFactory;
    private MusicEngine instance;

    EnumSingleton() {
      instance = new MusicEngine();
    }

    public MusicEngine getInstance() {
      return instance;
    }
  }
}
