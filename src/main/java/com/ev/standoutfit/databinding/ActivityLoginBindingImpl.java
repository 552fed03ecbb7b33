/*
 * Builds the login binding from a 10-slot view array, with the ScrollView root in slot 0 and nine
 * id-bearing views in slots 1 to 9 passed up to ActivityLoginBinding as its public fields. The
 * root stays in a private field. Because the layout has no variables or observable fields, the
 * binding tracks only one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package com.ev.standoutfit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Concrete binding for activity_login; the layout declares no variables or expressions, so binding
 * only resolves views and clears the dirty flag.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout's order, from back at 1 to signup at 9; with root slot 0 that
        // makes the 10 entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.mobileTextField, 2);
        sViewsWithIds.put(R.id.mobile, 3);
        sViewsWithIds.put(R.id.passwordTextField, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.forget, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.signinotp, 8);
        sViewsWithIds.put(R.id.signup, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must be the highest slot in sViewsWithIds plus one, or mapBindings has no
        // room for signup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is alphabetical by field, not by
        // slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (MaterialButton) bindings[7]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Slot 0 is the ScrollView root, kept here because the base class has no field for it; its
        // tag is cleared once mapBindings has read it.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so nothing is stored for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; the views keep whatever state the activity gives them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
