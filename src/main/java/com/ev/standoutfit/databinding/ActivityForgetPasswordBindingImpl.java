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
 * Concrete binding for activity_forget_password; the layout declares no variables or expressions,
 * so binding only resolves views and clears the dirty flag.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    /**
     * There are no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the indices
        // run 1 to 4 and the array needs 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.mobileTextField, 2);
        sViewsWithIds.put(R.id.mobile, 3);
        sViewsWithIds.put(R.id.sendotp, 4);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot, 4, plus one; it has to change with the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is alphabetical by field, not by
        // slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (MaterialButton) bindings[4]
            );
        // The root ScrollView is not a field of the base class, so the subclass keeps it from slot
        // 0.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag once the views are mapped; setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, which only clears the dirty flag.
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
        // Reports every variable as set, since the layout declares none to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
