/*
 * Wires the fragment's view fields to views found by resource id inside the inflated root, all in
 * one pass in the constructor. Each lookup goes through Utils.findRequiredView, which throws when
 * the id is missing from the layout. Most lookups also go through Utils.castView, which throws
 * when the found view is not the expected class. The quoted field text only feeds those error
 * messages. The constructor must run against a layout that contains every listed id, and the
 * fragment's fields can be used only after it returns.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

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
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class ContactFragment_ViewBinding implements Unbinder
{
    private ContactFragment target;
    /**
     * Several fields take ids whose names differ from the field name, such as layoutnoresults from
     * layoutnoreservas, txtTitle from features_titulo and progressBarSearching from idPBLoading;
     * renaming either side means changing the pair here.
     */
    public ContactFragment_ViewBinding(final ContactFragment contactFragment, final View view) {
        this.target = contactFragment;
        // Uses the typed lookup that finds and casts in a single call; the explicit type argument
        // fixes the result to CoordinatorLayout.
        contactFragment.coordinatorLayout = Utils.<CoordinatorLayout>findRequiredViewAsType(view, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // Kept as a plain View with no cast, so any view type under that id satisfies this
        // binding.
        contactFragment.mView = Utils.findRequiredView(view, R.id.view, "field 'mView'");
        // The two-step form finds the view, then casts it, naming the id and field again so a type
        // mismatch reports which binding failed.
        contactFragment.autoCompleteTextView = (EditText)Utils.castView(Utils.findRequiredView(view, R.id.autoCompleteTextView, "field 'autoCompleteTextView'"), R.id.autoCompleteTextView, "field 'autoCompleteTextView'", EditText.class);
        contactFragment.txtAddExternalUser = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.contacts_txt_add_external_users, "field 'txtAddExternalUser'"), R.id.contacts_txt_add_external_users, "field 'txtAddExternalUser'", TextView.class);
        contactFragment.layoutaddusersinfo = (LinearLayout)Utils.castView(Utils.findRequiredView(view, R.id.layoutaddusersinfo, "field 'layoutaddusersinfo'"), R.id.layoutaddusersinfo, "field 'layoutaddusersinfo'", LinearLayout.class);
        contactFragment.layoutTitle = (ConstraintLayout)Utils.castView(Utils.findRequiredView(view, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'", ConstraintLayout.class);
        contactFragment.txtTitle = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.features_titulo, "field 'txtTitle'"), R.id.features_titulo, "field 'txtTitle'", TextView.class);
        contactFragment.txtSave = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.txt_save, "field 'txtSave'"), R.id.txt_save, "field 'txtSave'", TextView.class);
        // ContactListRefresher fills this list with the invitees it builds; its id is
        // recyclerViewatt.
        contactFragment.recyclerView = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.recyclerViewatt, "field 'recyclerView'"), R.id.recyclerViewatt, "field 'recyclerView'", RecyclerView.class);
        contactFragment.recyclerViewFavourites = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.recyclerView_favourites, "field 'recyclerViewFavourites'"), R.id.recyclerView_favourites, "field 'recyclerViewFavourites'", RecyclerView.class);
        contactFragment.favouritesLayout = (LinearLayout)Utils.castView(Utils.findRequiredView(view, R.id.contacts_layout_favourites, "field 'favouritesLayout'"), R.id.contacts_layout_favourites, "field 'favouritesLayout'", LinearLayout.class);
        // ContactListRefresher passes the fragment's searchResults list straight to this view.
        contactFragment.recyclerViewSearch = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.recyclerView_search, "field 'recyclerViewSearch'"), R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
        contactFragment.layoutSearch = (NestedScrollView)Utils.castView(Utils.findRequiredView(view, R.id.contacts_layout_search, "field 'layoutSearch'"), R.id.contacts_layout_search, "field 'layoutSearch'", NestedScrollView.class);
        contactFragment.nestedScrollViewContacts = (NestedScrollView)Utils.castView(Utils.findRequiredView(view, R.id.nestedScrollView_contacts, "field 'nestedScrollViewContacts'"), R.id.nestedScrollView_contacts, "field 'nestedScrollViewContacts'", NestedScrollView.class);
        contactFragment.layoutList = (LinearLayout)Utils.castView(Utils.findRequiredView(view, R.id.contacts_layout_list, "field 'layoutList'"), R.id.contacts_layout_list, "field 'layoutList'", LinearLayout.class);
        // ProgressBarUpdater toggles this bar from the fragment's paging counters.
        contactFragment.progressBarSearching = (ProgressBar)Utils.castView(Utils.findRequiredView(view, R.id.idPBLoading, "field 'progressBarSearching'"), R.id.idPBLoading, "field 'progressBarSearching'", ProgressBar.class);
        contactFragment.layoutUserAlreadyAssigned = (LinearLayout)Utils.castView(Utils.findRequiredView(view, R.id.layout_user_already_assigned, "field 'layoutUserAlreadyAssigned'"), R.id.layout_user_already_assigned, "field 'layoutUserAlreadyAssigned'", LinearLayout.class);
        // NoResultsUpdater shows this panel and fills imgUser and txtNoReservas together with it;
        // ContactListRefresher shows or hides it depending on whether any invitees exist.
        contactFragment.layoutnoresults = (LinearLayout)Utils.castView(Utils.findRequiredView(view, R.id.layoutnoreservas, "field 'layoutnoresults'"), R.id.layoutnoreservas, "field 'layoutnoresults'", LinearLayout.class);
        contactFragment.txtNoReservas = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.noreservas, "field 'txtNoReservas'"), R.id.noreservas, "field 'txtNoReservas'", TextView.class);
        contactFragment.imgUser = (ImageView)Utils.castView(Utils.findRequiredView(view, R.id.imguseradded, "field 'imgUser'"), R.id.imguseradded, "field 'imgUser'", ImageView.class);
        contactFragment.layoutInvitados = (LinearLayout)Utils.castView(Utils.findRequiredView(view, R.id.contacts_layout_added, "field 'layoutInvitados'"), R.id.contacts_layout_added, "field 'layoutInvitados'", LinearLayout.class);
        // ContactsLoader makes this visible only when typeAction is 3, and in that case it hides
        // layoutNoCheckIn.
        contactFragment.layoutResourcesCount = (LinearLayout)Utils.castView(Utils.findRequiredView(view, R.id.layout_assign_atteendees_count_resources, "field 'layoutResourcesCount'"), R.id.layout_assign_atteendees_count_resources, "field 'layoutResourcesCount'", LinearLayout.class);
        contactFragment.txtResourcesCount = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.txt_assign_atteendees_count_resources, "field 'txtResourcesCount'"), R.id.txt_assign_atteendees_count_resources, "field 'txtResourcesCount'", TextView.class);
        contactFragment.layoutNoCheckIn = (LinearLayout)Utils.castView(Utils.findRequiredView(view, R.id.fragmentbookingdinner_layout_nocheckin_dialog, "field 'layoutNoCheckIn'"), R.id.fragmentbookingdinner_layout_nocheckin_dialog, "field 'layoutNoCheckIn'", LinearLayout.class);
        contactFragment.txtTitleAttendeeAdded = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.txt_title_attendee_added, "field 'txtTitleAttendeeAdded'"), R.id.txt_title_attendee_added, "field 'txtTitleAttendeeAdded'", TextView.class);
    }
    
    /**
     * Clears the fields set in the constructor so the views can be released.
     */
    public void unbind() {
        final ContactFragment contactFragment = this.target;
        if (contactFragment == null) {
            return;
        }
        this.target = null;
        contactFragment.coordinatorLayout = null;
        contactFragment.mView = null;
        contactFragment.autoCompleteTextView = null;
        contactFragment.txtAddExternalUser = null;
        contactFragment.layoutaddusersinfo = null;
        contactFragment.layoutTitle = null;
        contactFragment.txtTitle = null;
        contactFragment.txtSave = null;
        contactFragment.recyclerView = null;
        contactFragment.recyclerViewFavourites = null;
        contactFragment.favouritesLayout = null;
        contactFragment.recyclerViewSearch = null;
        contactFragment.layoutSearch = null;
        contactFragment.nestedScrollViewContacts = null;
        contactFragment.layoutList = null;
        contactFragment.progressBarSearching = null;
        contactFragment.layoutUserAlreadyAssigned = null;
        contactFragment.layoutnoresults = null;
        contactFragment.txtNoReservas = null;
        contactFragment.imgUser = null;
        contactFragment.layoutInvitados = null;
        contactFragment.layoutResourcesCount = null;
        contactFragment.txtResourcesCount = null;
        contactFragment.layoutNoCheckIn = null;
        contactFragment.txtTitleAttendeeAdded = null;
    }
}
