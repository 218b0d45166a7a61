/*
 * Wraps the inflated interaction-details layout in a binding that exposes its views as typed
 * fields and binds no data. A static table gives each view id a slot in a 33-entry array. The
 * public constructor has mapBindings fill that array, then passes the slots, cast to their view
 * types, to the superclass constructor. The dirty-flag cycle of invalidateAll, hasPendingBindings
 * and executeBindings only sets and clears a flag, because there are no variables or expressions
 * to evaluate.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityInteractionDetailsBindingImpl extends ActivityInteractionDetailsBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because
     * mapBindings puts the root view there.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 32 without gaps, so with the root at 0 the array needs 33 entries; a
        // new id added here must take the next slot and raise the count passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.txtWeChatTitle, 2);
        sViewsWithIds.put(R.id.imageShare, 3);
        sViewsWithIds.put(R.id.interactionTitle, 4);
        sViewsWithIds.put(R.id.constranintTime, 5);
        sViewsWithIds.put(R.id.relativeLayoutTitle, 6);
        sViewsWithIds.put(R.id.imageLiveMode, 7);
        sViewsWithIds.put(R.id.txtLiveMode, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.interactionStartTimeHour, 11);
        sViewsWithIds.put(R.id.interactionStartTime, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
        sViewsWithIds.put(R.id.interactionDuration, 14);
        sViewsWithIds.put(R.id.interactionStats, 15);
        sViewsWithIds.put(R.id.txtAddOne, 16);
        sViewsWithIds.put(R.id.linearLayout4, 17);
        sViewsWithIds.put(R.id.interactionEndTimeHour, 18);
        sViewsWithIds.put(R.id.interactionEndTime, 19);
        sViewsWithIds.put(R.id.txtRoomNumberTitle, 20);
        sViewsWithIds.put(R.id.txtRoomNumber, 21);
        sViewsWithIds.put(R.id.txtAnchorPasswordTitle, 22);
        sViewsWithIds.put(R.id.txtAnchorPassword, 23);
        sViewsWithIds.put(R.id.txtAssistantPasswordTitle, 24);
        sViewsWithIds.put(R.id.txtAssistantPassword, 25);
        sViewsWithIds.put(R.id.txtAdminPasswordTitle, 26);
        sViewsWithIds.put(R.id.txtAdminPassword, 27);
        sViewsWithIds.put(R.id.txtVideo, 28);
        sViewsWithIds.put(R.id.relativeEdit, 29);
        sViewsWithIds.put(R.id.txtInteractiveInvitation, 30);
        sViewsWithIds.put(R.id.txtEditorInteraction, 31);
        sViewsWithIds.put(R.id.txtStartInteraction, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInteractionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the highest slot, 32, plus one; a smaller count would leave the last mapped views
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityInteractionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing observable is tracked. Each cast index must
        // match the id table, for example slot 5 is constranintTime and slot 1 is imageBack; a
        // view of another type at that slot fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // The root comes from slot 0 and is kept in its own field; its tag is cleared because
        // mapBindings located views through the tags the layout carried.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; one bit is enough because nothing here
                // is bound separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, because the field starts
            // at all ones and invalidateAll also sets it nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
