package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the fragment_feedback layout file.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The view for the empty state.
   */
  public final EmptyViewBinding emptyview;

  /**
   * The feedback text area.
   */
  public final TextInputEditText feedback;

  /**
   * The feedback text field.
   */
  public final TextInputLayout filledTextField;

  /**
   * The username text field.
   */
  public final TextInputLayout filledTextField1;

  /**
   * The top header.
   */
  public final TopHeader1Binding header;

  /**
   * The submit button.
   */
  public final MaterialButton submit;

  /**
   * The username text area.
   */
  public final TextInputEditText uname;

  /**
   * Arguments are the checked results of bind(). Two TextInputLayout and TextInputEditText pairs
   * are kept as separate fields.
   */
  private FragmentFeedbackBinding(
      RelativeLayout rootView,
      EmptyViewBinding emptyview,
      TextInputEditText feedback,
      TextInputLayout filledTextField,
      TextInputLayout filledTextField1,
      TopHeader1Binding header,
      MaterialButton submit,
      TextInputEditText uname) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.feedback = feedback;
    this.filledTextField = filledTextField;
    this.filledTextField1 = filledTextField1;
    this.header = header;
    this.submit = submit;
    this.uname = uname;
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
  public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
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
  public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflating against root gives the view root-compatible LayoutParams without adding it.
    // Passing attachToRoot true with a null root throws in addView.
    View rootView = inflater.inflate(R.layout.fragment_feedback, root, false);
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
  public static FragmentFeedbackBinding bind(View rootView) {
    // Holds the ID under lookup, so a failure reports the first absent view.
    int id;
    // A break exits this block to the exception. Every successful path returns from inside it.
    missingId: {
      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found. A missing child inside the
      // include throws from EmptyViewBinding.bind before the later IDs are checked.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.feedback;
      TextInputEditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.filledTextField1;
      TextInputLayout filledTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField1 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is bound before submit and uname are looked up, so its errors are
      // reported first.
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.uname;
      TextInputEditText uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The root must be a RelativeLayout for the cast
      // to pass.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, binding_emptyview, feedback,
          filledTextField, filledTextField1, binding_header, submit, uname);
    }
    // id holds the first missing view's ID when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
