/*
 * Gives the sign-up binding its views and its rebind state. A static table maps each of the
 * seventeen view ids to a slot. The public constructor has the library fill an array with the
 * views found for those ids. The private constructor unpacks that array into the base fields and
 * invalidates. The layout has no variables, so executeBindings only clears the dirty flag, and
 * hasPendingBindings reports whether that has happened since the last invalidateAll.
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
 * Concrete binding for activity_signup; the layout declares no variables or expressions, so
 * binding only resolves views and clears the dirty flag.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    /**
     * Null because the layout includes no other layouts with ids to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table shared by every instance and read only during mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the indices
        // run 1 to 17 and the array needs 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.nameTextField, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.emailTextField, 4);
        sViewsWithIds.put(R.id.mail, 5);
        sViewsWithIds.put(R.id.mobileTextField, 6);
        sViewsWithIds.put(R.id.mobile, 7);
        sViewsWithIds.put(R.id.passwordTextField, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.cpasswordTextField, 10);
        sViewsWithIds.put(R.id.confpassword, 11);
        sViewsWithIds.put(R.id.locationTextField, 12);
        sViewsWithIds.put(R.id.location, 13);
        sViewsWithIds.put(R.id.rcodeTextField, 14);
        sViewsWithIds.put(R.id.refercode, 15);
        // signup takes slot 16 and signin slot 17, the reverse of their alphabetical order, which
        // is why the constructor passes bindings[17] before bindings[16].
        sViewsWithIds.put(R.id.signup, 16);
        sViewsWithIds.put(R.id.signin, 17);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, the root plus one slot per mapped id; adding a view to the table
        // needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is alphabetical by field, not by
        // slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[13]
            , (TextInputLayout) bindings[12]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[14]
            , (TextInputEditText) bindings[15]
            , (TextView) bindings[17]
            , (MaterialButton) bindings[16]
            );
        // Slot 0 is the root ScrollView; its tag is cleared and setRootTag then links this binding
        // to root.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; with no variables, one flag stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and ignores every variable id; the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base gets a count of 0), so a field change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding step; hasPendingBindings turns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
