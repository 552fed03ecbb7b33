/*
 * Binds the quick-order layout to typed fields. inflate builds the tree and passes it to bind.
 * bind finds ten child views by id: the included empty view and header, two searchable spinners,
 * two buttons, a list and the text inputs. It throws on the first one absent. Once built, the
 * fields are final and point into the same tree that getRoot returns.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class FragmentQuickOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final RecyclerView cartlist;

  @NonNull
  public final EmptyViewBinding emptyview;

  /**
   * The text-input container is found by its own id. qty and total are looked up separately, not
   * through it.
   */
  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final MaterialButton proceed;

  @NonNull
  public final TextInputEditText qty;

  @NonNull
  public final SearchableSpinner spinnerProduct;

  @NonNull
  public final SearchableSpinner spinnerQty;

  @NonNull
  public final TextInputEditText total;

  private FragmentQuickOrderBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton add,
      @NonNull RecyclerView cartlist, @NonNull EmptyViewBinding emptyview,
      @NonNull TextInputLayout filledTextField, @NonNull TopHeader1Binding header,
      @NonNull MaterialButton proceed, @NonNull TextInputEditText qty,
      @NonNull SearchableSpinner spinnerProduct, @NonNull SearchableSpinner spinnerQty,
      @NonNull TextInputEditText total) {
    this.rootView = rootView;
    this.add = add;
    this.cartlist = cartlist;
    this.emptyview = emptyview;
    this.filledTextField = filledTextField;
    this.header = header;
    this.proceed = proceed;
    this.qty = qty;
    this.spinnerProduct = spinnerProduct;
    this.spinnerQty = spinnerQty;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still supplies layout params, then attaches by hand; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_quick_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in alphabetical order of field name, so if both qty and total were absent, the
    // message would name qty.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cartlist;
      RecyclerView cartlist = ViewBindings.findChildViewById(rootView, id);
      if (cartlist == null) {
        break missingId;
      }

      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The empty-view include is wrapped by its own binding class, which checks its children in
      // turn.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.proceed;
      MaterialButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.qty;
      TextInputEditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.spinner_product;
      // The declared SearchableSpinner type is a cast; a view with this id of another class throws
      // ClassCastException rather than breaking out.
      SearchableSpinner spinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProduct == null) {
        break missingId;
      }

      id = R.id.spinner_qty;
      SearchableSpinner spinnerQty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQty == null) {
        break missingId;
      }

      id = R.id.total;
      TextInputEditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast assumes the layout root is a
      // RelativeLayout.
      return new FragmentQuickOrderBinding((RelativeLayout) rootView, add, cartlist,
          binding_emptyview, filledTextField, binding_header, proceed, qty, spinnerProduct,
          spinnerQty, total);
    }
    // Reached only through a break. The id still names the first missing view and is turned into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
