package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * A view binding for the fragment_contact layout file.
 */
public final class FragmentContactBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The contact text.
   */
  public final TextView contact;

  /**
   * The view for the empty state.
   */
  public final EmptyViewBinding emptyview;

  /**
   * The top header.
   */
  public final TopHeader1Binding header;

  /**
   * All arguments come from bind() after null checks. emptyview and header are nested bindings,
   * not raw views.
   */
  private FragmentContactBinding(
      RelativeLayout rootView,
      TextView contact,
      EmptyViewBinding emptyview,
      TopHeader1Binding header) {
    this.rootView = rootView;
    this.contact = contact;
    this.emptyview = emptyview;
    this.header = header;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding from the given layout inflater.
   *
   * @param inflater The layout inflater
   * @return The new binding
   */
  public static FragmentContactBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root-level layout parameters stay
    // unresolved.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given layout inflater and root view.
   *
   * @param inflater The layout inflater
   * @param root The root view of the layout
   * @param attachToRoot Whether to attach this view binding to the root view of the layout
   * @return The new binding
   */
  public static FragmentContactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates against root only to build matching LayoutParams. Attachment happens in the next
    // step, and root must be non-null when attachToRoot is true.
    View rootView = inflater.inflate(R.layout.fragment_contact, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given root view of the layout.
   *
   * @param rootView The root view of the layout
   * @return The bound view binding
   */
  public static FragmentContactBinding bind(View rootView) {
    // Tracks the ID being looked up, so the exception below can name the first one that was
    // absent.
    int id;
    // Any break leaves this block early and skips construction. Checks run in field order:
    // contact, emptyview, header.
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The included layout gets its own binding. That call can throw for missing views inside the
      // include, even though emptyview itself was found.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is bound the same way, so header's inner views are checked before this
      // binding is created.
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      // The root is cast to RelativeLayout. A different root type fails here with a
      // ClassCastException, not with the missing-view error.
      return new FragmentContactBinding((RelativeLayout) rootView, contact, binding_emptyview,
          binding_header);
    }
    // Only reachable through a break. id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
