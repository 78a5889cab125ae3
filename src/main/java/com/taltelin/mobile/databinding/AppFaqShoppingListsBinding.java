/*
 * Holds typed references to the views of the app_faq_shopping_lists layout: a NestedScrollView
 * root, nine answer TextViews and eight question TextViews. A caller gets an instance from one of
 * the static inflate methods, which inflate the layout and pass its root to bind, or by passing an
 * already inflated view straight to bind. bind looks up every view by ID and builds the binding
 * only when all seventeen are found. Otherwise it throws a NullPointerException that names the
 * first ID it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * This class contains direct references to all the views (by referring to their IDs) present
 * in app_faq_shopping_lists.xml.
 */
public final class AppFaqShoppingListsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * as a NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public TextView is assigned once, in the constructor, from a lookup in bind that was
   * checked for null, so no field is ever null on a constructed binding; the digit in each field
   * name matches the digit in its layout ID.
   */
  @NonNull
  public final TextView faqShoppingListsAnswer10Id;

  @NonNull
  public final TextView faqShoppingListsAnswer11Id;

  @NonNull
  public final TextView faqShoppingListsAnswer12Id;

  @NonNull
  public final TextView faqShoppingListsAnswer13Id;

  @NonNull
  public final TextView faqShoppingListsAnswer14Id;

  @NonNull
  public final TextView faqShoppingListsAnswer15Id;

  @NonNull
  public final TextView faqShoppingListsAnswer16Id;

  @NonNull
  public final TextView faqShoppingListsAnswer8Id;

  @NonNull
  public final TextView faqShoppingListsAnswer9Id;

  @NonNull
  public final TextView faqShoppingListsQuestion10Id;

  @NonNull
  public final TextView faqShoppingListsQuestion11Id;

  @NonNull
  public final TextView faqShoppingListsQuestion12Id;

  @NonNull
  public final TextView faqShoppingListsQuestion13Id;

  @NonNull
  public final TextView faqShoppingListsQuestion14Id;

  @NonNull
  public final TextView faqShoppingListsQuestion15Id;

  @NonNull
  public final TextView faqShoppingListsQuestion16Id;

  @NonNull
  public final TextView faqShoppingListsQuestion8Id;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * found under rootView.
   */
  private AppFaqShoppingListsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView faqShoppingListsAnswer10Id, @NonNull TextView faqShoppingListsAnswer11Id,
      @NonNull TextView faqShoppingListsAnswer12Id, @NonNull TextView faqShoppingListsAnswer13Id,
      @NonNull TextView faqShoppingListsAnswer14Id, @NonNull TextView faqShoppingListsAnswer15Id,
      @NonNull TextView faqShoppingListsAnswer16Id, @NonNull TextView faqShoppingListsAnswer8Id,
      @NonNull TextView faqShoppingListsAnswer9Id, @NonNull TextView faqShoppingListsQuestion10Id,
      @NonNull TextView faqShoppingListsQuestion11Id,
      @NonNull TextView faqShoppingListsQuestion12Id,
      @NonNull TextView faqShoppingListsQuestion13Id,
      @NonNull TextView faqShoppingListsQuestion14Id,
      @NonNull TextView faqShoppingListsQuestion15Id,
      @NonNull TextView faqShoppingListsQuestion16Id, @NonNull TextView faqShoppingListsQuestion8Id) {
    this.rootView = rootView;
    this.faqShoppingListsAnswer10Id = faqShoppingListsAnswer10Id;
    this.faqShoppingListsAnswer11Id = faqShoppingListsAnswer11Id;
    this.faqShoppingListsAnswer12Id = faqShoppingListsAnswer12Id;
    this.faqShoppingListsAnswer13Id = faqShoppingListsAnswer13Id;
    this.faqShoppingListsAnswer14Id = faqShoppingListsAnswer14Id;
    this.faqShoppingListsAnswer15Id = faqShoppingListsAnswer15Id;
    this.faqShoppingListsAnswer16Id = faqShoppingListsAnswer16Id;
    this.faqShoppingListsAnswer8Id = faqShoppingListsAnswer8Id;
    this.faqShoppingListsAnswer9Id = faqShoppingListsAnswer9Id;
    this.faqShoppingListsQuestion10Id = faqShoppingListsQuestion10Id;
    this.faqShoppingListsQuestion11Id = faqShoppingListsQuestion11Id;
    this.faqShoppingListsQuestion12Id = faqShoppingListsQuestion12Id;
    this.faqShoppingListsQuestion13Id = faqShoppingListsQuestion13Id;
    this.faqShoppingListsQuestion14Id = faqShoppingListsQuestion14Id;
    this.faqShoppingListsQuestion15Id = faqShoppingListsQuestion15Id;
    this.faqShoppingListsQuestion16Id = faqShoppingListsQuestion16Id;
    this.faqShoppingListsQuestion8Id = faqShoppingListsQuestion8Id;
  }

  /**
   * Returns the same NestedScrollView that was given to bind, narrowing the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
   * and the view stays detached.
   */
  @NonNull
  public static AppFaqShoppingListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFaqShoppingListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent is still passed so that it can generate LayoutParams for that root.
    View root = inflater.inflate(R.layout.app_faq_shopping_lists, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the root is added before bind runs, so a missing view still leaves it
    // attached to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFaqShoppingListsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw below;
    // lookups run in field-name order, so answer_10 is checked before answer_8, and only the first
    // missing ID is reported.
    missingId: {
      id = R.id.faq_shopping_lists_answer_10_id;
      // findViewById searches rootView and all its descendants, so each ID may sit at any depth
      // inside the scroll view.
      TextView faqShoppingListsAnswer10Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer10Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_answer_11_id;
      TextView faqShoppingListsAnswer11Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer11Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_answer_12_id;
      TextView faqShoppingListsAnswer12Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer12Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_answer_13_id;
      TextView faqShoppingListsAnswer13Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer13Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_answer_14_id;
      TextView faqShoppingListsAnswer14Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer14Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_answer_15_id;
      TextView faqShoppingListsAnswer15Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer15Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_answer_16_id;
      TextView faqShoppingListsAnswer16Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer16Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_answer_8_id;
      TextView faqShoppingListsAnswer8Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer8Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_answer_9_id;
      TextView faqShoppingListsAnswer9Id = rootView.findViewById(id);
      if (faqShoppingListsAnswer9Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_question_10_id;
      TextView faqShoppingListsQuestion10Id = rootView.findViewById(id);
      if (faqShoppingListsQuestion10Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_question_11_id;
      TextView faqShoppingListsQuestion11Id = rootView.findViewById(id);
      if (faqShoppingListsQuestion11Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_question_12_id;
      TextView faqShoppingListsQuestion12Id = rootView.findViewById(id);
      if (faqShoppingListsQuestion12Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_question_13_id;
      TextView faqShoppingListsQuestion13Id = rootView.findViewById(id);
      if (faqShoppingListsQuestion13Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_question_14_id;
      TextView faqShoppingListsQuestion14Id = rootView.findViewById(id);
      if (faqShoppingListsQuestion14Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_question_15_id;
      TextView faqShoppingListsQuestion15Id = rootView.findViewById(id);
      if (faqShoppingListsQuestion15Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_question_16_id;
      TextView faqShoppingListsQuestion16Id = rootView.findViewById(id);
      if (faqShoppingListsQuestion16Id == null) {
        break missingId;
      }

      id = R.id.faq_shopping_lists_question_8_id;
      TextView faqShoppingListsQuestion8Id = rootView.findViewById(id);
      if (faqShoppingListsQuestion8Id == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed, so a root that is not a
      // NestedScrollView fails here with a ClassCastException instead of the missing-ID error.
      return new AppFaqShoppingListsBinding((NestedScrollView) rootView,
          faqShoppingListsAnswer10Id, faqShoppingListsAnswer11Id, faqShoppingListsAnswer12Id,
          faqShoppingListsAnswer13Id, faqShoppingListsAnswer14Id, faqShoppingListsAnswer15Id,
          faqShoppingListsAnswer16Id, faqShoppingListsAnswer8Id, faqShoppingListsAnswer9Id,
          faqShoppingListsQuestion10Id, faqShoppingListsQuestion11Id, faqShoppingListsQuestion12Id,
          faqShoppingListsQuestion13Id, faqShoppingListsQuestion14Id, faqShoppingListsQuestion15Id,
          faqShoppingListsQuestion16Id, faqShoppingListsQuestion8Id);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, if
    // answer 12 is absent, id still holds faq_shopping_lists_answer_12_id and the message ends
    // with id/faq_shopping_lists_answer_12_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
