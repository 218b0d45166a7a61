/*
 * Empty class with no members and no behaviour of its own.
 */
package com.velrevex.app;

public class DataBindingTriggerClass {
}
