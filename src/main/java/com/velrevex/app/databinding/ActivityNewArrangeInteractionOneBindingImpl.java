/*
 * Keeps a screen's views in step with twelve string ObservableFields on
 * ArrangeInteractionViewModel: each field supplies the text or the hint of one edit or text view,
 * and text typed into editAnchor is written back into txtAnchorPWD. Setting the view model,
 * calling invalidateAll, or a change reported by a watched field only sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock,
 * re-registers a listener on each dirty field, reads its value and pushes it to the matching view.
 * Bit 12 (new view model) and bit 13 (invalidateAll) are part of every field's mask, so either one
 * refreshes all views; bit 13 alone also installs the editAnchor text watcher.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.ArrangeInteractionViewModel;

/**
 * Works over fifteen views, held at indexes 0 to 14 of the bindings array, and twelve observable
 * slots numbered 0 to 11. Each slot matches bit 1 << slot in mDirtyFlags.
 */
public class ActivityNewArrangeInteractionOneBindingImpl extends ActivityNewArrangeInteractionOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the IDs of views that carry no binding expression to their fixed indexes 8 to 14,
        // so mapBindings can place them in the bindings array. Indexes 0 to 7 hold the root and
        // the views that have expressions. These numbers must agree with the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameTitle, 8);
        sViewsWithIds.put(R.id.imageBack, 9);
        sViewsWithIds.put(R.id.linearContent, 10);
        sViewsWithIds.put(R.id.frameStartTime, 11);
        sViewsWithIds.put(R.id.checkAutomaticPlayback, 12);
        sViewsWithIds.put(R.id.frameBottomBar, 13);
        sViewsWithIds.put(R.id.txtCreateRoom, 14);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener editAnchorandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after editAnchor's text changes and copies the text into txtAnchorPWD. If the view
        // model or the field is null, the text is dropped. Setting the field fires slot 1, which
        // marks bit 0x2, so the next rebind writes the same string back.
        // TextViewBindingAdapter.setText skips text that has not changed, so this does not loop.
        @Override
        public void onChange() {
            // writes the text of editAnchor back to arrangeInteractionViewModel.txtAnchorPWD
            String textString = TextViewBindingAdapter.getTextString(editAnchor);
            // Copies the field once, so the null check and the read below see the same reference
            // even if setArrangeInteractionViewModel runs at the same moment.
            ArrangeInteractionViewModel arrangeInteractionViewModel = mArrangeInteractionViewModel;
            if (arrangeInteractionViewModel != null) {
                ObservableField<String> arrangeInteractionViewModelTxtAnchorPWD = arrangeInteractionViewModel.txtAnchorPWD;
                if (arrangeInteractionViewModelTxtAnchorPWD != null) {
                    arrangeInteractionViewModelTxtAnchorPWD.set(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills an array of 15 entries, using layout
     * tags and sViewsWithIds to place each view at its index.
     */
    public ActivityNewArrangeInteractionOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityNewArrangeInteractionOneBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 12 is the number of observable slots the base class reserves for updateRegistration.
        // Each cast takes a fixed array index, so a change to the layout's view order must change
        // these indexes too; index 0 is the root container.
        super(bindingComponent, root, 12
                , (com.velrevex.app.view.AnimSwitch) bindings[12]
                , (android.widget.FrameLayout) bindings[0]
                , (com.velrevex.app.view.VenueEditText) bindings[7]
                , (com.velrevex.app.view.VenueEditText) bindings[5]
                , (com.velrevex.app.view.VenueEditText) bindings[6]
                , (com.velrevex.app.view.ClearEditText) bindings[2]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.editAdmin.setTag(null);
        this.editAnchor.setTag(null);
        this.editAssistant.setTag(null);
        this.editNickName.setTag(null);
        this.txtEndTime.setTag(null);
        this.txtStartTime.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Queues the first full bind; see invalidateAll for why bit 13 alone is enough.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs in bit 13 (0x2000). Any bits that were pending are dropped,
            // which is harmless: 0x2000 sits in every mask tested in executeBindings, so this one
            // bit re-reads every field and also installs the editAnchor text watcher.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is still set, including bit 13 right after construction, until
            // executeBindings takes the flags and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the only variable id this binding accepts, the same id passed to
        // notifyPropertyChanged below. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell that the variable was not set. A value of the wrong type
        // throws ClassCastException from the cast.
        if (4 == variableId) {
            setArrangeInteractionViewModel((ArrangeInteractionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArrangeInteractionViewModel(@Nullable ArrangeInteractionViewModel ArrangeInteractionViewModel) {
        // A null model is accepted. The next bind then unregisters every field listener and sets
        // every text and hint to null.
        this.mArrangeInteractionViewModel = ArrangeInteractionViewModel;
        synchronized (this) {
            // Bit 12 (0x1000) is in each field's mask, so the next bind re-reads and re-registers
            // all twelve fields from the new model, not only the ones that changed.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that variable 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration (0 to
        // 11). Each slot goes to a handler that marks bit 1 << slot. A true result makes the base
        // class request a rebind; an unknown slot returns false and nothing happens.
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. It holds because every slot is registered with an
                // ObservableField of String in executeBindings.
                return onChangeArrangeInteractionViewModelTxtStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeArrangeInteractionViewModelTxtAnchorPWD((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArrangeInteractionViewModelTxtAnchorPWDHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeArrangeInteractionViewModelTxtEndTimeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeArrangeInteractionViewModelTxtAdminPWD((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeArrangeInteractionViewModelTxtTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeArrangeInteractionViewModelTxtNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeArrangeInteractionViewModelTxtAssistantPWD((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeArrangeInteractionViewModelTxtAdminPWDHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeArrangeInteractionViewModelTxtAssistantPWDHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeArrangeInteractionViewModelTxtStartTimeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeArrangeInteractionViewModelTxtEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, txtStartTime: marks bit 0x1, which refreshes txtStartTime's text. Only fieldId 0
     * counts; ObservableField.set reports a change under property id 0, and any other id returns
     * false without marking anything.
     */
    private boolean onChangeArrangeInteractionViewModelTxtStartTime(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, txtAnchorPWD: marks bit 0x2, the text of editAnchor. This also fires after the
     * inverse listener writes the typed text into the field.
     */
    private boolean onChangeArrangeInteractionViewModelTxtAnchorPWD(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtAnchorPWD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, txtAnchorPWDHint: marks bit 0x4, the hint of editAnchor.
     */
    private boolean onChangeArrangeInteractionViewModelTxtAnchorPWDHint(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtAnchorPWDHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, txtEndTimeHint: marks bit 0x8, the hint of txtEndTime.
     */
    private boolean onChangeArrangeInteractionViewModelTxtEndTimeHint(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtEndTimeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, txtAdminPWD: marks bit 0x10, the text of editAdmin.
     */
    private boolean onChangeArrangeInteractionViewModelTxtAdminPWD(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtAdminPWD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, txtTitle: marks bit 0x20, the text of txtTitle.
     */
    private boolean onChangeArrangeInteractionViewModelTxtTitle(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, txtNickName: marks bit 0x40, the text of editNickName.
     */
    private boolean onChangeArrangeInteractionViewModelTxtNickName(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, txtAssistantPWD: marks bit 0x80, the text of editAssistant.
     */
    private boolean onChangeArrangeInteractionViewModelTxtAssistantPWD(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtAssistantPWD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, txtAdminPWDHint: marks bit 0x100, the hint of editAdmin.
     */
    private boolean onChangeArrangeInteractionViewModelTxtAdminPWDHint(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtAdminPWDHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, txtAssistantPWDHint: marks bit 0x200, the hint of editAssistant.
     */
    private boolean onChangeArrangeInteractionViewModelTxtAssistantPWDHint(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtAssistantPWDHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, txtStartTimeHint: marks bit 0x400, the hint of txtStartTime.
     */
    private boolean onChangeArrangeInteractionViewModelTxtStartTimeHint(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtStartTimeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, txtEndTime: marks bit 0x800, the text of txtEndTime.
     */
    private boolean onChangeArrangeInteractionViewModelTxtEndTime(androidx.databinding.ObservableField<java.lang.String> ArrangeInteractionViewModelTxtEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock. A field change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. If the model or a field is null, the matching view gets a
        // null text or hint.
        java.lang.String txtAdminPWDHintArrangeInteractionViewTxtAdminPWDHint = null;
        com.velrevex.app.ui.viewmodel.ArrangeInteractionViewModel arrangeInteractionViewModel = mArrangeInteractionViewModel;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtStartTime = null;
        java.lang.String txtEndTimeArrangeInteractionViewModelTxtEndTime = null;
        java.lang.String txtStartTimeArrangeInteractionViewModelTxtStartTime = null;
        java.lang.String txtEndTimeArrangeInteractionViewModelTxtEndTimeHint = null;
        java.lang.String txtAnchorPWDArrangeInteractionViewModelTxtAnchorPWD = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtAnchorPWD = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtAnchorPWDHint = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtEndTimeHint = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtEndTime = null;
        java.lang.String txtStartTimeHintArrangeInteractionViewModelTxtStartTimeHint = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtAdminPWD = null;
        java.lang.String txtTitleArrangeInteractionViewModelTxtTitle = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtTitle = null;
        java.lang.String txtNickNameArrangeInteractionViewModelTxtNickName = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtNickName = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtStartTimeHint = null;
        java.lang.String txtAdminPWDArrangeInteractionViewModelTxtAdminPWD = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtAssistantPWD = null;
        java.lang.String txtAnchorPWDHintArrangeInteractionViewTxtAnchorPWDHint = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtAssistantPWDHint = null;
        androidx.databinding.ObservableField<java.lang.String> arrangeInteractionViewModelTxtAdminPWDHint = null;
        java.lang.String txtAssistantPWDArrangeInteractionViewModelTxtAssistantPWD = null;
        java.lang.String txtAssistantPWDHintArrangeInteractionViewTxtAssistantPWDHint = null;

        // 0x3fff covers bits 0 to 13. If none is set, the field reads are skipped; each view write
        // below is guarded by its own mask anyway.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each field's mask is its own bit plus bits 12 and 13. For example, after only
            // txtTitle changes, dirtyFlags is 0x20: 0x20 & 0x3001 is 0, so this block is skipped,
            // while 0x20 & 0x3020 is non-zero and only the title block runs. After a new model is
            // set, 0x1000 matches all twelve masks.
            if ((dirtyFlags & 0x3001L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtStartTime
                    arrangeInteractionViewModelTxtStartTime = arrangeInteractionViewModel.txtStartTime;
                }
                // Moves slot 0's listener to the current field object and detaches it from the
                // previous one. This runs even when the model is null, so a dropped model stops
                // feeding updates into this binding.
                updateRegistration(0, arrangeInteractionViewModelTxtStartTime);

                // A null field leaves the value null, which clears the view's text below.
                if (arrangeInteractionViewModelTxtStartTime != null) {
                    // read arrangeInteractionViewModel.txtStartTime.get()
                    txtStartTimeArrangeInteractionViewModelTxtStartTime = arrangeInteractionViewModelTxtStartTime.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtAnchorPWD
                    arrangeInteractionViewModelTxtAnchorPWD = arrangeInteractionViewModel.txtAnchorPWD;
                }
                updateRegistration(1, arrangeInteractionViewModelTxtAnchorPWD);

                if (arrangeInteractionViewModelTxtAnchorPWD != null) {
                    // read arrangeInteractionViewModel.txtAnchorPWD.get()
                    txtAnchorPWDArrangeInteractionViewModelTxtAnchorPWD = arrangeInteractionViewModelTxtAnchorPWD.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtAnchorPWDHint
                    arrangeInteractionViewModelTxtAnchorPWDHint = arrangeInteractionViewModel.txtAnchorPWDHint;
                }
                updateRegistration(2, arrangeInteractionViewModelTxtAnchorPWDHint);

                if (arrangeInteractionViewModelTxtAnchorPWDHint != null) {
                    // read arrangeInteractionViewModel.txtAnchorPWDHint.get()
                    txtAnchorPWDHintArrangeInteractionViewTxtAnchorPWDHint = arrangeInteractionViewModelTxtAnchorPWDHint.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtEndTimeHint
                    arrangeInteractionViewModelTxtEndTimeHint = arrangeInteractionViewModel.txtEndTimeHint;
                }
                updateRegistration(3, arrangeInteractionViewModelTxtEndTimeHint);

                if (arrangeInteractionViewModelTxtEndTimeHint != null) {
                    // read arrangeInteractionViewModel.txtEndTimeHint.get()
                    txtEndTimeArrangeInteractionViewModelTxtEndTimeHint = arrangeInteractionViewModelTxtEndTimeHint.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtAdminPWD
                    arrangeInteractionViewModelTxtAdminPWD = arrangeInteractionViewModel.txtAdminPWD;
                }
                updateRegistration(4, arrangeInteractionViewModelTxtAdminPWD);

                if (arrangeInteractionViewModelTxtAdminPWD != null) {
                    // read arrangeInteractionViewModel.txtAdminPWD.get()
                    txtAdminPWDArrangeInteractionViewModelTxtAdminPWD = arrangeInteractionViewModelTxtAdminPWD.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtTitle
                    arrangeInteractionViewModelTxtTitle = arrangeInteractionViewModel.txtTitle;
                }
                updateRegistration(5, arrangeInteractionViewModelTxtTitle);

                if (arrangeInteractionViewModelTxtTitle != null) {
                    // read arrangeInteractionViewModel.txtTitle.get()
                    txtTitleArrangeInteractionViewModelTxtTitle = arrangeInteractionViewModelTxtTitle.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtNickName
                    arrangeInteractionViewModelTxtNickName = arrangeInteractionViewModel.txtNickName;
                }
                updateRegistration(6, arrangeInteractionViewModelTxtNickName);

                if (arrangeInteractionViewModelTxtNickName != null) {
                    // read arrangeInteractionViewModel.txtNickName.get()
                    txtNickNameArrangeInteractionViewModelTxtNickName = arrangeInteractionViewModelTxtNickName.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtAssistantPWD
                    arrangeInteractionViewModelTxtAssistantPWD = arrangeInteractionViewModel.txtAssistantPWD;
                }
                updateRegistration(7, arrangeInteractionViewModelTxtAssistantPWD);

                if (arrangeInteractionViewModelTxtAssistantPWD != null) {
                    // read arrangeInteractionViewModel.txtAssistantPWD.get()
                    txtAssistantPWDArrangeInteractionViewModelTxtAssistantPWD = arrangeInteractionViewModelTxtAssistantPWD.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtAdminPWDHint
                    arrangeInteractionViewModelTxtAdminPWDHint = arrangeInteractionViewModel.txtAdminPWDHint;
                }
                updateRegistration(8, arrangeInteractionViewModelTxtAdminPWDHint);

                if (arrangeInteractionViewModelTxtAdminPWDHint != null) {
                    // read arrangeInteractionViewModel.txtAdminPWDHint.get()
                    txtAdminPWDHintArrangeInteractionViewTxtAdminPWDHint = arrangeInteractionViewModelTxtAdminPWDHint.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtAssistantPWDHint
                    arrangeInteractionViewModelTxtAssistantPWDHint = arrangeInteractionViewModel.txtAssistantPWDHint;
                }
                updateRegistration(9, arrangeInteractionViewModelTxtAssistantPWDHint);

                if (arrangeInteractionViewModelTxtAssistantPWDHint != null) {
                    // read arrangeInteractionViewModel.txtAssistantPWDHint.get()
                    txtAssistantPWDHintArrangeInteractionViewTxtAssistantPWDHint = arrangeInteractionViewModelTxtAssistantPWDHint.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtStartTimeHint
                    arrangeInteractionViewModelTxtStartTimeHint = arrangeInteractionViewModel.txtStartTimeHint;
                }
                updateRegistration(10, arrangeInteractionViewModelTxtStartTimeHint);

                if (arrangeInteractionViewModelTxtStartTimeHint != null) {
                    // read arrangeInteractionViewModel.txtStartTimeHint.get()
                    txtStartTimeHintArrangeInteractionViewModelTxtStartTimeHint = arrangeInteractionViewModelTxtStartTimeHint.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                if (arrangeInteractionViewModel != null) {
                    // read arrangeInteractionViewModel.txtEndTime
                    arrangeInteractionViewModelTxtEndTime = arrangeInteractionViewModel.txtEndTime;
                }
                updateRegistration(11, arrangeInteractionViewModelTxtEndTime);

                if (arrangeInteractionViewModelTxtEndTime != null) {
                    // read arrangeInteractionViewModel.txtEndTime.get()
                    txtEndTimeArrangeInteractionViewModelTxtEndTime = arrangeInteractionViewModelTxtEndTime.get();
                }
            }
        }
        // Each view write uses the same mask as the read of its value, so a view is updated only
        // in a pass that just read that value. An unchanged field keeps its view as it is.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.editAdmin.setHint(txtAdminPWDHintArrangeInteractionViewTxtAdminPWDHint);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current text, which keeps the cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAdmin, txtAdminPWDArrangeInteractionViewModelTxtAdminPWD);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.editAnchor.setHint(txtAnchorPWDHintArrangeInteractionViewTxtAnchorPWDHint);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAnchor, txtAnchorPWDArrangeInteractionViewModelTxtAnchorPWD);
        }
        // Bit 13 is set only by invalidateAll, so the watcher is attached on the first bind and
        // after any later invalidateAll, not when the model is replaced. Replacing the model needs
        // no new watcher, because the listener reads mArrangeInteractionViewModel at the time each
        // change happens.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Only the after-change inverse listener is supplied; the before-change and on-change
            // callbacks are null. editAnchor is the only view whose edits flow back into the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAnchor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAnchorandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.editAssistant.setHint(txtAssistantPWDHintArrangeInteractionViewTxtAssistantPWDHint);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAssistant, txtAssistantPWDArrangeInteractionViewModelTxtAssistantPWD);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNickName, txtNickNameArrangeInteractionViewModelTxtNickName);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // Despite its local name, this value comes from txtEndTimeHint and sets the hint, not
            // the text.
            this.txtEndTime.setHint(txtEndTimeArrangeInteractionViewModelTxtEndTimeHint);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEndTime, txtEndTimeArrangeInteractionViewModelTxtEndTime);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.txtStartTime.setHint(txtStartTimeHintArrangeInteractionViewModelTxtStartTimeHint);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartTime, txtStartTimeArrangeInteractionViewModelTxtStartTime);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, txtTitleArrangeInteractionViewModelTxtTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): arrangeInteractionViewModel.txtStartTime
        flag 1 (0x2L): arrangeInteractionViewModel.txtAnchorPWD
        flag 2 (0x4L): arrangeInteractionViewModel.txtAnchorPWDHint
        flag 3 (0x8L): arrangeInteractionViewModel.txtEndTimeHint
        flag 4 (0x10L): arrangeInteractionViewModel.txtAdminPWD
        flag 5 (0x20L): arrangeInteractionViewModel.txtTitle
        flag 6 (0x40L): arrangeInteractionViewModel.txtNickName
        flag 7 (0x80L): arrangeInteractionViewModel.txtAssistantPWD
        flag 8 (0x100L): arrangeInteractionViewModel.txtAdminPWDHint
        flag 9 (0x200L): arrangeInteractionViewModel.txtAssistantPWDHint
        flag 10 (0x400L): arrangeInteractionViewModel.txtStartTimeHint
        flag 11 (0x800L): arrangeInteractionViewModel.txtEndTime
        flag 12 (0x1000L): arrangeInteractionViewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
