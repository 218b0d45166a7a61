/*
 * Carries no data, so receivers can tell it apart only by its type.
 */
package com.velrevex.app.event;

public class HideStatusEvent {
}
