/*
 * Prepares the fragment's contact state in a fixed sequence. It rebuilds contactsByEmail from
 * stored external contacts and swaps matching selected entries for those objects. It may then
 * replace the selection with preselectedUsers, refresh the lists, start the asynchronous
 * favourites request and set the mode-dependent panels. The favourites response arrives later in
 * FavouriteContactsCallback, so the flags set here reflect whatever favouriteContacts held when
 * this runs.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.view.View;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Runnable} task responsible for loading and preparing the contact data of the
 * {@link ContactFragment} UI components.
 *
 * <p>It handles the logic to:
 * <ul>
 *     <li>Read the stored external contacts and apply them to the selected contacts</li>
 *     <li>Rebuild the selected contacts from the preselected users, marking favourites</li>
 *     <li>Request the favourite contacts from the API</li>
 *     <li>Prepare the attendee RecyclerView and update layout visibility</li>
 * </ul>
 */
public final class ContactsLoader implements Runnable {
    public final /* synthetic */ ContactFragment fragment;

    /**
     * Constructs a new loader task for initializing all contacts.
     *
     * @param fragment the parent fragment managing the contact UI
     */
    public ContactsLoader(ContactFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Executes all core loading and preparation logic, including:
     * <ul>
     *     <li>Reading external contacts</li>
     *     <li>Marking favourites</li>
     *     <li>Fetching remote favourite data</li>
     *     <li>Updating visibility and preparing the RecyclerView</li>
     * </ul>
     */
    @Override
    public final void run() {
        // A fresh map on every run, so contacts from an earlier run never linger.
        fragment.usersByEmail = new HashMap();

        // The map read under EXTERNAL_CONTACTS supplies only its values; a null or empty map
        // leaves contactsByEmail empty.
        HashMap externalcontacts = (HashMap) com.orhanobut.hawk.Hawk.get("EXTERNAL_CONTACTS");
        if(externalcontacts  != null && externalcontacts.size() > 0){
            //Add all external contacts
            for (Map.Entry entry : (Set<Map.Entry>) externalcontacts.entrySet()) {
                UserInfo externalinvitee = (UserInfo) entry.getValue();

                // The first stored contact for an email wins; later duplicates are ignored and are
                // not flagged below.
                if (!fragment.usersByEmail.containsKey(externalinvitee.getEmail())) {
                    externalinvitee.setExternalApp(true);

                    if(externalinvitee.isFavourite()){
                        fragment.usersByEmail.put(externalinvitee.getEmail(), externalinvitee);
                    }else{
                        fragment.usersByEmail.put(externalinvitee.getEmail(), externalinvitee);
                    }
                }
            }
        }

        HashMap favouritemap = (HashMap) com.orhanobut.hawk.Hawk.get("CONTACTSFAVOURITEMAP");
        if(favouritemap == null){
            favouritemap = new HashMap();
        }

        Collection<UserInfo> values = favouritemap.values();

        // Only keys already in selectedContacts are updated and none are added, so the selection
        // keeps its size and order.
        if(fragment.usersByEmail != null && fragment.assignedUsers != null){
            for (String element : (Set<String>) fragment.assignedUsers.keySet()) {
                UserInfo userInfo = (UserInfo) fragment.usersByEmail.get(element);
                if (userInfo != null) {
                    fragment.assignedUsers.put(element,userInfo);
                }
            }
        }

        ArrayList<UserInfo> selectedinvitees = fragment.attendeeList;

        // When usePreselectedUsers is set, the selection becomes a new LinkedHashMap, which
        // discards the swap above. Insertion follows the order of preselectedUsers, and a repeated
        // email keeps its first position but holds the later object.
        if(fragment.initializing){
            fragment.assignedUsers = new LinkedHashMap();
            if (selectedinvitees != null){

                for (UserInfo e : selectedinvitees) {

                    if(e != null){

                        // Only ever sets the flag to true; a preselected user already flagged
                        // keeps the flag even when absent from favouriteContacts.
                        if(fragment.favouriteContacts != null && fragment.favouriteContacts.containsKey(e.getEmail())){
                            e.setFavourite(true);
                        }

                        UserInfo currentuser = GlobalApplication.getUserInfo();
                        // The signed-in user's own UserInfo replaces the preselected copy and
                        // takes over its favourite flag, so the selection holds the app-wide
                        // object for that user.
                        if(e.getEmail().equals(currentuser.getEmail())){
                            currentuser.setFavourite(e.isFavourite());
                            fragment.assignedUsers.put(e.getEmail(), currentuser);
                        }else{
                            fragment.assignedUsers.put(e.getEmail(), e);
                        }

                    }

                }
            }
        }

        // The lists are refreshed with the local selection before the favourites request is sent.
        new ContactListRefresher(fragment, null, -1).run();

        //START CALL FAVOURITES
        AuthToken authToken =(AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        // The token read under AUTHTOKEN is sent as a Bearer header; FavouriteContactsCallback
        // handles the response later.
        fragment.logger.getFavoriteContacts("Bearer "+ authToken.getToken(),"ANDROID/3.11.7").enqueue(new FavouriteContactsCallback(fragment));
        //END CALL FAVOURITES

        fragment.setRecyclerContacts(fragment.recyclerView, null, true,false, ContactFragment.ContactFilter.NORMAL, false);

        // typeAction 3 shows the resources count and hides the no-check-in panel; every other
        // value does the reverse.
        fragment.layoutResourcesCount.setVisibility(fragment.mode == 3 ? View.VISIBLE : View.GONE);
        fragment.layoutNoCheckIn.setVisibility(fragment.mode == 3 ? View.GONE : View.VISIBLE);

        ContactFragment.updateResourcesCount(fragment);

        ContactFragment.updateAttendeeCountTitle(fragment);

        fragment.updateSaveButton();

    }
}
