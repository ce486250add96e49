/*
 * Looks up each view the assign-contact screen needs in the inflated layout and stores it in the
 * matching field of the fragment, then clears those same fields when unbound. The constructor does
 * every lookup at once, so the fragment's view fields hold values only between construction and
 * unbind(). No listeners are attached here, only references set and cleared. After the first
 * unbind() every bound field is null, and later calls change nothing.
 */
package com.selrivio.b2b.ui.fragments;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class AssignContactFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get bound. The same reference also marks whether the binding is
   * still live: unbind() sets it to null.
   */
  private AssignContactFragment target;

  /**
   * Every lookup is required. Butterknife's findRequiredView throws IllegalStateException when the
   * id is absent from source, and castView throws when the view is not of the stated class. So a
   * layout change that removes or retypes any of these ids fails here at bind time, not later as a
   * null field. The quoted text in each call is only the field description used in that error
   * message. The fragment's fields cannot be private, because this class assigns them directly.
   */
  public AssignContactFragment_ViewBinding(AssignContactFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType does the lookup and the type check in one call, with the same result
    // as the castView(findRequiredView(...)) form used below.
    target.coordinatorLayout = (CoordinatorLayout) findRequiredViewAsType(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Stored as a plain View with no cast, so any widget type with this id is accepted.
    target.mView = findRequiredView(source, R.id.view, "field 'mView'");
    target.autoCompleteTextView = (EditText) castView(findRequiredView(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'"), R.id.autoCompleteTextView, "field 'autoCompleteTextView'", EditText.class);
    target.createUser = (TextView) castView(findRequiredView(source, R.id.contacts_txt_add_external_users, "field 'createUser'"), R.id.contacts_txt_add_external_users, "field 'createUser'", TextView.class);
    target.layoutaddusersinfo = (LinearLayout) castView(findRequiredView(source, R.id.layoutaddusersinfo, "field 'layoutaddusersinfo'"), R.id.layoutaddusersinfo, "field 'layoutaddusersinfo'", LinearLayout.class);
    target.layoutTitle = (ConstraintLayout) castView(findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'", ConstraintLayout.class);
    target.txtTitle = (TextView) castView(findRequiredView(source, R.id.features_titulo, "field 'txtTitle'"), R.id.features_titulo, "field 'txtTitle'", TextView.class);
    target.txtSave = (TextView) castView(findRequiredView(source, R.id.txt_save, "field 'txtSave'"), R.id.txt_save, "field 'txtSave'", TextView.class);
    target.recyclerView = (RecyclerView) castView(findRequiredView(source, R.id.recyclerViewatt, "field 'recyclerView'"), R.id.recyclerViewatt, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewFavourites = (RecyclerView) castView(findRequiredView(source, R.id.recyclerView_favourites, "field 'recyclerViewFavourites'"), R.id.recyclerView_favourites, "field 'recyclerViewFavourites'", RecyclerView.class);
    target.favouritesLayout = (LinearLayout) castView(findRequiredView(source, R.id.contacts_layout_favourites, "field 'favouritesLayout'"), R.id.contacts_layout_favourites, "field 'favouritesLayout'", LinearLayout.class);
    target.recyclerViewSearch = (RecyclerView) castView(findRequiredView(source, R.id.recyclerView_search, "field 'recyclerViewSearch'"), R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.layoutSearch = (NestedScrollView) castView(findRequiredView(source, R.id.contacts_layout_search, "field 'layoutSearch'"), R.id.contacts_layout_search, "field 'layoutSearch'", NestedScrollView.class);
    target.nestedScrollViewContacts = (NestedScrollView) castView(findRequiredView(source, R.id.nestedScrollView_contacts, "field 'nestedScrollViewContacts'"), R.id.nestedScrollView_contacts, "field 'nestedScrollViewContacts'", NestedScrollView.class);
    target.layoutList = (LinearLayout) castView(findRequiredView(source, R.id.contacts_layout_list, "field 'layoutList'"), R.id.contacts_layout_list, "field 'layoutList'", LinearLayout.class);
    target.progressBarSearching = (ProgressBar) castView(findRequiredView(source, R.id.idPBLoading, "field 'progressBarSearching'"), R.id.idPBLoading, "field 'progressBarSearching'", ProgressBar.class);
    target.layoutUserAlreadyAssigned = (LinearLayout) castView(findRequiredView(source, R.id.layout_user_already_assigned, "field 'layoutUserAlreadyAssigned'"), R.id.layout_user_already_assigned, "field 'layoutUserAlreadyAssigned'", LinearLayout.class);
    // The field and the id have different names. Only the id argument decides which view is bound,
    // so renaming the field does not change the lookup.
    target.layoutnoresults = (LinearLayout) castView(findRequiredView(source, R.id.layoutnoreservas, "field 'layoutnoresults'"), R.id.layoutnoreservas, "field 'layoutnoresults'", LinearLayout.class);
    target.txtNoReservas = (TextView) castView(findRequiredView(source, R.id.noreservas, "field 'txtNoReservas'"), R.id.noreservas, "field 'txtNoReservas'", TextView.class);
    target.imgUser = (ImageView) castView(findRequiredView(source, R.id.imguseradded, "field 'imgUser'"), R.id.imguseradded, "field 'imgUser'", ImageView.class);
    target.layoutInvitados = (LinearLayout) castView(findRequiredView(source, R.id.contacts_layout_added, "field 'layoutInvitados'"), R.id.contacts_layout_added, "field 'layoutInvitados'", LinearLayout.class);
    target.txtTitleAttendeeAdded = (TextView) castView(findRequiredView(source, R.id.txt_title_attendee_added, "field 'txtTitleAttendeeAdded'"), R.id.txt_title_attendee_added, "field 'txtTitleAttendeeAdded'", TextView.class);
    target.txtTitleFavourites = (TextView) castView(findRequiredView(source, R.id.txt_title_favourites, "field 'txtTitleFavourites'"), R.id.txt_title_favourites, "field 'txtTitleFavourites'", TextView.class);
    target.layoutOptionalMessage = (LinearLayout) castView(findRequiredView(source, R.id.fragmentbookingdinner_layout_nocheckin_dialog, "field 'layoutOptionalMessage'"), R.id.fragmentbookingdinner_layout_nocheckin_dialog, "field 'layoutOptionalMessage'", LinearLayout.class);
  }

    @Override
    public void unbind() {
      // Copies target into a local and clears the field before anything else. A second unbind()
      // call then sees null and returns without touching the fragment.
      AssignContactFragment target = this.target;
      if (target == null) return;
      this.target = null;

      // Nulling each field drops the fragment's references to these views. Fragment code that
      // reads them after unbind gets null rather than a detached view.
      target.coordinatorLayout = null;
      target.mView = null;
      target.autoCompleteTextView = null;
      target.createUser = null;
      target.layoutaddusersinfo = null;
      target.layoutTitle = null;
      target.txtTitle = null;
      target.txtSave = null;
      target.recyclerView = null;
      target.recyclerViewFavourites = null;
      target.favouritesLayout = null;
      target.recyclerViewSearch = null;
      target.layoutSearch = null;
      target.nestedScrollViewContacts = null;
      target.layoutList = null;
      target.progressBarSearching = null;
      target.layoutUserAlreadyAssigned = null;
      target.layoutnoresults = null;
      target.txtNoReservas = null;
      target.imgUser = null;
      target.layoutInvitados = null;
      target.txtTitleAttendeeAdded = null;
      target.txtTitleFavourites = null;
      target.layoutOptionalMessage = null;
    }
}
