/*
 * Supplies the concrete binding for the branch layout. The static id table tells mapBindings which
 * view goes into which slot of a ten-element array, and the private constructor reads those slots
 * back in the parent's parameter order. The layout declares no variables or observable fields, so
 * the dirty-flag bookkeeping only records that a rebind was requested, and executeBindings simply
 * clears it.
 */
package com.ev.standoutfit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ev.standoutfit.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityBranchBindingImpl extends ActivityBranchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are indexes into the array that mapBindings returns. Slot 0 holds the root
        // view, which the constructor casts to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.card_search, 3);
        sViewsWithIds.put(R.id.start, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.recycler_branch, 8);
        sViewsWithIds.put(R.id.nobranch, 9);
    }

    public ActivityBranchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 10 is the array size, the root plus the nine ids above, and it must stay one
        // more than the largest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBranchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (GifImageView) bindings[7]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (EditText) bindings[5]
            , (ImageView) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the root's existing tag before setRootTag stores this binding on it.
        // invalidateAll then schedules the first rebind, which has nothing to bind.
        this.swiperefresh.setTag(null);
        setRootTag(root);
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
        // This layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so a fresh instance reports pending bindings. invalidateAll
     * narrows it to bit 0 and executeBindings resets it to 0, each under the instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
