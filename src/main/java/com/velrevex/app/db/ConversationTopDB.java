/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.velrevex.app.db;

public class ConversationTopDB {}
