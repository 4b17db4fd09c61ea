/*
 * Binds the single required child of the fragment_q_a_child layout, found under R.id.rv_q_a, to a
 * final field; the inflate overloads inflate the layout and call bind, which reports the ID by
 * name if the lookup returns null.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentQAChildBinding implements HasRootView {
  private final ConstraintLayout rootView;

  public final RecyclerView rvQA;

  private FragmentQAChildBinding(ConstraintLayout rootView, RecyclerView rvQA) {
    this.rootView = rootView;
    this.rvQA = rvQA;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentQAChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentQAChildBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_q_a_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentQAChildBinding bind(View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings, id is assigned only inside the null branch; Java's definite
      // assignment accepts this because the error path is reachable only through that break.
      RecyclerView rvQA = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_q_a, rootView);
      if (rvQA == null) {
        id = R.id.rv_q_a;
        break missingId;
      }

      return new FragmentQAChildBinding((ConstraintLayout) rootView, rvQA);
    }
    // With a single lookup, any failure message names rv_q_a.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
