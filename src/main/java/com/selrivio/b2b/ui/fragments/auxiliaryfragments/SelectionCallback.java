/*
 * Receives a list that holds the new selection.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import java.util.ArrayList;

public interface SelectionCallback {
  void onSelectionChanged(ArrayList newSelection);
}
