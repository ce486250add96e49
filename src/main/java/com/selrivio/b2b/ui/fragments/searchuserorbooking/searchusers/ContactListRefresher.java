/*
 * Rebuilds the invitee list from the fragment's selected contacts and sets each contact's
 * favourite flag on the shared UserInfo objects. It then feeds favourites, invitees and search
 * results to three RecyclerViews through updateRecyclerView. Afterwards it may post an
 * ItemFocusRunnable, and it sets which empty-state, favourites and add-users panels are visible.
 * These choices depend on list sizes, typeAction and whether the search box holds text. Nothing is
 * kept between runs except the flags it writes onto contacts.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * A {@link Runnable} task used to refresh all the contact-related RecyclerViews and UI states
 * (invited attendees, favourites, and search results) within {@link ContactFragment}.
 * <p>
 * It encapsulates the logic to:
 * <ul>
 *     <li>Determine which users appear in the "added/invited" list and which of them are marked as favourites.</li>
 *     <li>Refresh RecyclerViews for invited users, favourites, and search results via {@link ContactFragment#updateRecyclerView}.</li>
 *     <li>Show or hide UI elements (like "No results", the add users info, or "Favourites") based on the fragment's state.</li>
 *     <li>Optionally focus a specific contact in a list after a refresh.</li>
 * </ul>
 */
public final class ContactListRefresher implements Runnable {
    public final /* synthetic */ RecyclerView recyclerView;
    public final /* synthetic */ ContactFragment fragment;
    public final /* synthetic */ int scrollPosition;

    /**
     * Constructs a new refresher task for updating the visible contact lists.
     *
     * @param fragment the parent fragment managing the contact views
     * @param recyclerView the RecyclerView in which an item gets focused, if provided
     * @param scrollPosition the position of the item to focus (or -1 to skip)
     */
    public ContactListRefresher(ContactFragment fragment, RecyclerView recyclerView, int scrollPosition) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.scrollPosition = scrollPosition;
    }

    /**
     * Synchronizes the contact data with the favourites, search results and invited attendees
     * {@link RecyclerView}s and updates the relevant UI visibility.
     *
     * <ul>
     *   <li>Iterates through the selected contacts and:
     *     <ul>
     *       <li>Marks contacts as favourites if they are in the favourite contacts, have no id,
     *       or are the current user.</li>
     *       <li>Adds contacts to the lists {@code invitees} and {@code favouriteInvitees}.</li>
     *     </ul>
     *   </li>
     *   <li>Populates each RecyclerView with its contact list using {@link ContactFragment#updateRecyclerView}.</li>
     *   <li>Focuses a particular item (if {@code scrollPosition} is given).</li>
     *   <li>Updates visibility of the add users info, the favourites panel and the "no results" state.</li>
     * </ul>
     */
    @Override
    public final void run() {
        // Both lists start empty on every run, so a null selectedContacts yields no invitees and
        // leads to the empty-state branch below.
        ArrayList invitees = new ArrayList<>();
        ArrayList favouriteInvitees = new ArrayList<>();

        ContactFragment fragment = this.fragment;

        if (fragment.assignedUsers != null) {

            UserInfo currentUser = GlobalApplication.getUserInfo();

            for (UserInfo contact : (Collection<UserInfo>) fragment.assignedUsers.values()) {

                // The entry is used only when its own email is also a key, so a contact stored
                // under a different key is skipped.
                if(contact != null && fragment.assignedUsers.containsKey(contact.getEmail())){

                    UserInfo userInfo = (UserInfo) fragment.assignedUsers.get(contact.getEmail());

                    // Membership in favouriteContacts wins over the id checks. Example: with
                    // favourites containing a@x, the selected contact a@x lands in invitees as a
                    // favourite whatever its id.
                    if(fragment.favouriteContacts != null && fragment.favouriteContacts.containsKey(userInfo.getEmail())){
                        userInfo.setFavourite(true);
                        invitees.add(userInfo);
                        favouriteInvitees.add(userInfo);
                    }else if(userInfo.getId() != null && currentUser != null && !userInfo.getId().equals(currentUser.getId())){
                        userInfo.setFavourite(false);
                        invitees.add(userInfo);
                    }else{
                        userInfo.setFavourite(true);
                        invitees.add(userInfo);
                        favouriteInvitees.add(userInfo);
                    }

                }

                //START IF FAVOURITE
                if(fragment.favouriteContacts.size()>0){
                    fragment.favouritesLayout.setVisibility(View.VISIBLE);
                    fragment.layoutaddusersinfo.setVisibility(View.GONE);
                }else{
                    fragment.favouritesLayout.setVisibility(View.GONE);

                    if(fragment.autoCompleteTextView.getText().length()>0){
                        fragment.layoutaddusersinfo.setVisibility(View.GONE);
                    }else {
                        fragment.layoutaddusersinfo.setVisibility(View.VISIBLE);
                    }

                }
                // END IF FAVOURITE


            }

        }

        // Built from the values of favouriteContacts alone, independent of the selection, so
        // favourites appear even when nothing is selected.
        ArrayList favourites = new ArrayList();
        if(fragment.favouriteContacts != null){
            favourites.addAll(fragment.favouriteContacts.values());
        }

        // Lists are refreshed in a fixed order: favourites, then invitees, then search results.
        fragment.setRecyclerContacts(fragment.recyclerViewFavourites,favourites, true,false, ContactFragment.ContactFilter.FAVOURITE, true);
        fragment.setRecyclerContacts(fragment.recyclerView, invitees,true,false, ContactFragment.ContactFilter.ANY, false);
        fragment.setRecyclerContacts(fragment.recyclerViewSearch, fragment.searchResults,false,false, ContactFragment.ContactFilter.ANY, true);


        // A value of -1 means no focus. The 50 ms delay lets the adapters apply the updates above
        // first; if no holder is found then, ItemFocusRunnable does nothing.
        if(recyclerView != null && scrollPosition != -1){
            recyclerView.postDelayed(new ItemFocusRunnable(recyclerView,scrollPosition), 50);
        }

        // Any invitee hides the no-results panel. With none, the panel is shown unless typeAction
        // is 2, in which case its visibility is left as it was.
        if(invitees.size()>0){
            fragment.layoutInvitados.setVisibility(View.VISIBLE);
            fragment.layoutnoresults.setVisibility(View.GONE);
        }else{
            fragment.layoutInvitados.setVisibility(View.GONE);
            if(fragment.mode != 2){
                fragment.layoutnoresults.setVisibility(View.VISIBLE);
            }
        }

        // Sets the final panel state. When favourites exist, the add-users info is hidden. With no
        // favourites, typeAction 1 still shows the favourites panel, and other modes show the
        // add-users info only while the search box is empty.
        if(fragment.favouriteContacts.size()>0){
            fragment.layoutaddusersinfo.setVisibility(View.GONE);
            fragment.favouritesLayout.setVisibility(View.VISIBLE);
        }else{
            if(fragment.mode == 1){
                fragment.layoutaddusersinfo.setVisibility(View.GONE);
                fragment.favouritesLayout.setVisibility(View.VISIBLE);
            }else{
                if(fragment.autoCompleteTextView.getText().length()>0){
                    fragment.layoutaddusersinfo.setVisibility(View.GONE);
                }else {
                    fragment.layoutaddusersinfo.setVisibility(View.VISIBLE);
                }
                fragment.favouritesLayout.setVisibility(View.GONE);
            }
        }


    }
}
