/*
 * Callbacks the host activity implements for both input fragments: sends tagged with an optional
 * identifier, plus errors, connectivity checks and input-area clicks.
 */
package com.velrevex.app.input;

import androidx.annotation.Nullable;

public interface OnInputInteractionListener {
  void onInputAreaClick();
  boolean isConnectingToInternet();
  void onError(String error);
  void onSendText(@Nullable String identifier,String content);
  void onSendSound(@Nullable String identifier,String path,int secs);
  void onSendImage(@Nullable String identifier,String value);
  void onSendFile(@Nullable String identifier,String value);

}
