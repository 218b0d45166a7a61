/*
 * Event with no fields; its type alone tells receivers what happened.
 */
package com.velrevex.app.input;

public class VShowInputEvent {
  public VShowInputEvent() {
  }
}
