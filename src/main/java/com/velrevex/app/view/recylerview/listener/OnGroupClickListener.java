package com.velrevex.app.view.recylerview.listener;

/**
 * A tap on a sticky group header: the adapter position of the group's first row and the id of
 * the header view tapped (the header itself when no child of it was hit).
 */
public interface OnGroupClickListener {
    void onClick(int position, int id);
}
