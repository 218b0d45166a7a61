/*
 * Shows the panel with camera and picture buttons. Each click collapses the panel through
 * InputMoreListener, asks for the needed permission, then dispatchIntent checks connectivity
 * through the host and launches the gallery picker or the camera. onActivityResult turns the
 * result into a file path and routes it by size to the host's onSendImage or onSendFile, tagged
 * with identifier. localCameraPath and provider are saved in instance state, so a camera result
 * arriving after recreation can still be resolved. The host activity must implement
 * OnInputInteractionListener.
 */
package com.velrevex.app.input;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.velrevex.app.R;
import com.velrevex.app.utils.CacheFileUtil;

import java.io.File;
import java.io.IOException;

public class InputMoreFragment extends Fragment {
  private View cameraBtn;
  private View pictureBtn;
  private String folder;
  private String provider;
  /**
   * Set before the camera launches and read when its result arrives.
   */
  protected String localCameraPath; // 拍照和录制的本地路径
  private OnInputInteractionListener mListener;
  private String identifier;
  private InputMoreListener moreListener;

  /**
   * REQUEST_CAMERA and REQUEST_PIC serve as both permission and activity-result request codes.
   */
  private static final int REQUEST_CAMERA = 1;
  private static final int REQUEST_PIC = 2;

  public static InputMoreFragment newInstance() {
    return new InputMoreFragment();
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public void setMoreListener(InputMoreListener moreListener) {
    this.moreListener = moreListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      localCameraPath = savedInstanceState.getString("localCameraPath");
      // Restores the saved authority only when no setter call has supplied one.
      if (provider == null) {
        provider = savedInstanceState.getString("provider");
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("localCameraPath", localCameraPath);
    outState.putString("provider", provider);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_input_more, container, false);
    cameraBtn = view.findViewById(R.id.input_bar_btn_camera);
    pictureBtn = view.findViewById(R.id.input_bar_btn_picture);
    onClick();
    return view;
  }


  /**
   * click 事件
   */
  private void onClick(){
    pictureBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onCloseMore();
        // API 33+ asks for READ_MEDIA_IMAGES; older versions ask for WRITE_EXTERNAL_STORAGE.
        requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_PIC);
      }
    });

    cameraBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onCloseMore();
        requestPermissions(Manifest.permission.CAMERA, REQUEST_CAMERA);
      }
    });
  }

  private void requestPermissions(String permission, int requestCode) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      this.requestPermissions(new String[]{permission}, requestCode);
    } else {
      dispatchIntent(requestCode);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[],
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_PIC) {
      if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        onError("相机已被禁用，请至设置中心开启相机权限");
      } else {
        dispatchIntent(requestCode);
      }
    }
  }

  /*权限处理*/
  private void dispatchIntent(int requestCode) {
    // Without connectivity, or without an attached listener (which yields false), an error is
    // reported and nothing is launched.
    if (!isConnectingToInternet()) {
      onError("网络连接已断开，请检查您的网络是否正常");
      return;
    }
    Intent intent;
    File cameraOutFile = null;
    switch (requestCode) {
      case REQUEST_PIC:
        intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PIC);
        break;
      case REQUEST_CAMERA:
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
          localCameraPath = CacheFileUtil.getPicturePathByCurrentTime();
          Uri localCameraUri = Uri.fromFile(new File(localCameraPath));
          intent.putExtra("return-data", false);
          intent.putExtra(MediaStore.EXTRA_OUTPUT, localCameraUri);
        } else {
          // The name is the current epoch milliseconds plus ".jpg".
          String filename = System.currentTimeMillis() + ".jpg";
          // A null or empty folder falls back to Utils.getFolder().
          String folder1 = TextUtils.isEmpty(folder)? Utils.getFolder() : folder;
          try {
            cameraOutFile = Utils.createFile(folder1, filename);
          } catch (IOException e) {
            e.printStackTrace();
            onError("无法创建图片文件");
            return;
          }
          localCameraPath = cameraOutFile.getAbsolutePath();
          intent.putExtra(
                  MediaStore.EXTRA_OUTPUT,
                  FileProvider.getUriForFile(getContext(), provider,
                          cameraOutFile));
          intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The camera starts only if some activity can handle the capture intent; otherwise the
        // click does nothing further.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
          startActivityForResult(intent, REQUEST_CAMERA);
        }
        break;
    }
  }



  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored.
    if (Activity.RESULT_OK == resultCode) {
      String path = null;
      switch (requestCode) {
        case REQUEST_PIC:
          Uri uri = data.getData();
          // A path that cannot be resolved comes back as "", which onDetermineFileSize reports as
          // a missing file.
          onDetermineFileSize(getRealPathFromURI(uri));
          break;
        case REQUEST_CAMERA:
          if (Build.VERSION.SDK_INT >= 24) {
            Uri localCameraUri = FileProvider.getUriForFile(getContext(), provider,
                    new File(localCameraPath));
          } else {
            Uri localCameraUri = Uri.fromFile(new File(localCameraPath));
          }
          // The photo is read from the path chosen before launch, since EXTRA_OUTPUT told the
          // camera where to write.
          path = localCameraPath;
          onDetermineFileSize(path);
          break;
      }
    }
  }

  private String getRealPathFromURI(Uri contentUri) {
    if (contentUri.getScheme().equals("file")) {
      return contentUri.getPath();
    }
    Cursor cursor = null;
    try {
      String[] proj = {MediaStore.Images.Media.DATA};
      cursor = getContext().getContentResolver().query(contentUri, proj,
              null, null, null);
      if (null == cursor) {
        return "";
      }
      int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      // Reads the first row; any exception, such as a missing column, is caught and the method
      // returns "".
      cursor.moveToFirst();
      String result = cursor.getString(column_index);
      return result;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return "";
  }

  private void onDetermineFileSize(String path) {
    File file = new File(path);
    if (!file.exists()) {
      onError("文件已损坏");
      return;
    }
    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; anything larger is announced and sent as a
    // file, and anything up to that size is sent as an image.
    if (file.length() > 10 * 1024 * 1024) {
      onError("图片过大，将以文件格式发送");
      onSendFile(path);
      return;
    }
    onSendImage(path);
  }

  public void setFolder(String folder) {
    this.folder = folder;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }


  public void onSendImage(String value) {
    if (mListener != null) {
      mListener.onSendImage(identifier, value);
    }
  }


  public void onSendFile(String value) {
    if (mListener != null) {
      mListener.onSendFile(identifier, value);
    }
  }

  /**
   * 获取网络状态
   */
  private boolean isConnectingToInternet() {
    if (this.mListener != null) {
      return mListener.isConnectingToInternet();
    }
    return false;
  }

  /**
   * Lets InputFragment hide the panel before the permission prompt or chooser appears.
   */
  private void onCloseMore() {
    if (moreListener != null) {
      moreListener.onCloseMore();
    }
  }

  private void onError(String error) {
    if (mListener != null) {
      mListener.onError(error);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnInputInteractionListener) {
      mListener = (OnInputInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  /**
   * Implemented by InputFragment, which collapses the panel in onCloseMore.
   */
  public interface InputMoreListener {
    void onCloseMore();
  }
}
