/*
 * Orders Reservable items by the localized label of their type and then by name, so the order
 * follows the translated strings of the current locale.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;

import java.util.Comparator;

public final class ReservableTypeComparator
  implements Comparator
{
  public final AddServicesFragment fragment;

  public ReservableTypeComparator(AddServicesFragment fragment)
  {
    this.fragment = fragment;
  }

  public final String getTypeLabel(String type)
  {
    Fragment fragment = this.fragment;
    if (type.equals("SERVICE")) {
      return fragment.getString(R.string.text_type_services);
    }

    if (type.equals("PHYSICAL_MEDIUM")) {
      return fragment.getString(R.string.text_type_physical_medium);
    }

    // Any other type maps to the empty string, which sorts before every non-empty label.
    return "";
  }

  @Override
  public final int compare(Object p1, Object p2)
  {
    Reservable r1 = (Reservable)p1;
    Reservable r2 = (Reservable)p2;

    int compareKey = getTypeLabel(r1.getType()).compareTo(getTypeLabel(r2.getType()));
    if (compareKey == 0) {
      // A tie on the label falls back to plain, case-sensitive String order of the names.
      return r1.getName().compareTo(r2.getName());
    }
    return compareKey;
  }
}
