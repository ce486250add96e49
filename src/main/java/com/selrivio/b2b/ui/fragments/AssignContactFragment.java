/*
 * Lets the user pick attendees from a contact list that is split into a favourites list, a regular
 * list and a search results list, and returns the chosen set to the calling fragment. initView
 * reads the mode and the preselected attendees from the arguments, sets up the three recycler
 * views and calls refreshContacts. refreshContacts seeds usersByEmail with stored external
 * contacts and requests the contact list from BookingApi, while populateList turns UserInfo lists
 * into checkable adapter rows. Choices collect in selectedUsers, keyed by email, through
 * collectCheckedUsers and the profile result in onFragmentResult. returnAttendees serialises a map
 * back under the same ATTENDEES key that initView reads.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;

import search.ParentContactProvider;
import app.holder.ActionEvent;
import app.holder.UserEntry;
import logging.ErrorLogger;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.AddAttendeesAdapter;
import com.selrivio.b2b.ui.adapters.AssignAttendeesAdapter;
import com.selrivio.b2b.ui.adapters.AttendeesAdapter;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Implements OnItemClickListener so that tapping a suggestion runs selectContact with the current
 * search text rather than with the clicked position.
 */
public class AssignContactFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public UserInfo currentUser;
    /**
     * Last user chosen through selectContact; it is handed either to the parent through the event
     * bus or to the profile fragment.
     */
    public UserInfo selectedUser;
    @BindView(R.id.autoCompleteContact) EditText autoCompleteTextView;
    public ProgressDialog progressDialog;

    @BindView(R.id.coordinatorLayoutContacts)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recyclerViewContacts)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewFavouritesContacts)
    RecyclerView recyclerViewFavourites;
    @BindView(R.id.recyclerViewContactsSearch)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.txtContact_save) TextView txtSave;
    @BindView(R.id.layoutInvitados)
    LinearLayout layoutInvitados;
    @BindView(R.id.progressBarSearching)
    ProgressBar progressBarSearching;
    @BindView(R.id.layoutaddusersinfo)
    LinearLayout layoutaddusersinfo;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtTitleAttendeeAdded)
    TextView txtTitleAttendeeAdded;
    @BindView(R.id.layoutList)
    LinearLayout layoutList;
    @BindView(R.id.layoutUserAlreadyAssigned)
    LinearLayout layoutUserAlreadyAssigned;
    @BindView(R.id.createUser)
    TextView createUser;
    @BindView(R.id.layoutnoresults)
    LinearLayout layoutnoresults;

    @BindView(R.id.layoutFavourites)
    LinearLayout favouritesLayout;
    @BindView(R.id.layoutTitle)
    ConstraintLayout layoutTitle;
    @BindView(R.id.txt_noreservas)
    TextView txtNoReservas;
    @BindView(R.id.txtTitleFavourites)
    TextView txtTitleFavourites;
    @BindView(R.id.mainLayout)
    View mView;
    @BindView(R.id.layoutOptionalMessage)
    LinearLayout layoutOptionalMessage;
    @BindView(R.id.ScrollViewContacts)
    NestedScrollView nestedScrollViewContacts;
    @BindView(R.id.layoutSearch)
    NestedScrollView layoutSearch;
    /**
     * Rebuilt by populateList so that index i holds the email of userInfos[i]; users without an
     * email leave a null slot.
     */
    public String[] emails;

    /**
     * Subset kept by populateList: ANY keeps every user, FAVOURITE keeps favourites plus the
     * logged-in user, and NORMAL keeps non-favourites other than the logged-in user.
     */
    public enum ContactFilter {
        ANY,
        FAVOURITE,
        NORMAL
    }

    /**
     * Read from the KEY argument: 2 selects by complete name and hides the title and the add-guest
     * option, 3 is the supervised exchange mode with a single selection, and 1 shows a snackbar
     * when an attendee is added.
     */
    public int mode;
    public static final int NO_MODE = 0;
    /**
     * True only in mode 2; populateList then matches already selected users by complete name
     * instead of by email.
     */
    public boolean completeNameMode = false;
    /**
     * Email to UserInfo lookup, replaced on every refreshContacts and filled by populateList;
     * selectContact and onFragmentResult find users only through it.
     */
    public HashMap usersByEmail;
    /**
     * Preselected attendees parsed from the ATTENDEES argument in initView.
     */
    public ArrayList attendees;

    /**
     * Selection keyed by email. Insertion order matters because mode 3 treats toArray()[0] as the
     * earlier pick. It stays null until the first refreshContacts creates it, so
     * collectCheckedUsers and setContactSelected must not run before then.
     */
    public LinkedHashMap selectedUsers;
    /**
     * Page index sent with each search; searchContacts copies it per request.
     */
    public int page = 0;
    public ArrayList pendingAttendees = null;
    public HashMap pendingContacts = null;
    /**
     * Set to true only for the duration of initView, so the first refreshContacts starts with an
     * empty selection and later reloads keep the current one.
     */
    public boolean clearSelection = false;
    public int selectedCount = 0;
    /**
     * Searches sent and answered; FragmentRefreshTask (0) shows progressBarSearching while later
     * searches are still pending.
     */
    public int searchRequestCount = 0;
    public int searchResponseCount = 0;

    public Timer searchTimer = new Timer();

    public String title = "";

    private static final DecimalFormat twoDigitFormat = new DecimalFormat("00");


    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_contact;
    }

    @Override
    public final void initView(Bundle savedInstanceState)
    {
        // Must be set before refreshContacts is called at the end of this method, and it is reset
        // straight after that call.
        clearSelection = true;

        // Get the key
        mode = getArguments().getInt("KEY");
        // Example: KEY 2 gives completeNameMode true, while KEY 1 or 3 gives false.
        completeNameMode = mode == 2;

        // Apply text styles
        android.support.v4.media.session.d_2.F(txtTitle);
        android.support.v4.media.session.d_2.F(txtTitleAttendeeAdded);
        android.support.v4.media.session.d_2.F(txtTitleFavourites);
        android.support.v4.media.session.d_2.B(txtSave);

        // Set hint
        autoCompleteTextView.setHint(getResources().getString(R.string.search) + "...");

        // Prepare progress dialog
        progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

        // Prepare recycler views
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFavourites.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each adapter starts with no data and the current mode; rows arrive later, when
        // populateList posts an AssignAttendeesRunnable.
        recyclerView.setAdapter(new AttendeesAdapter(this, null, mode));
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerViewFavourites.setAdapter(new AttendeesAdapter(this, null, mode));
        recyclerViewFavourites.getAdapter().notifyDataSetChanged();
        recyclerViewSearch.setAdapter(new AttendeesAdapter(this, null, mode));
        recyclerViewSearch.getAdapter().notifyDataSetChanged();

        // Set the title if it has been passed
        if (!title.equals("")) txtTitle.setText(title);

        // Supervised exchange mode
        if (mode == 3) {
            // Appends the exchange label to the layout's existing text instead of replacing it.
            txtTitleAttendeeAdded.setText(txtTitleAttendeeAdded.getText().toString() + " " + getResources().getString(R.string.supervised_exchange_workstation));
            layoutOptionalMessage.setVisibility(View.GONE);
        } else {
            layoutOptionalMessage.setVisibility(View.VISIBLE);
        }

        // Configure listeners
        txtSave.setOnClickListener(new FragmentClickListener(0, this));
        createUser.setOnClickListener(new FragmentActionListener(this, 0));
        autoCompleteTextView.addTextChangedListener(new SearchTextWatcher(this, 0));
        autoCompleteTextView.setOnTouchListener(new AssignContactTouchListener(this));
        nestedScrollViewContacts.setOnScrollChangeListener(new BookingResponseCallback(this, 0));

        // Clean the list
        usersByEmail = new HashMap();

        // Pre-populate attendees
        String preselectedAttendeesJson = getArguments().getString("ATTENDEES");
        // Parses the JSON list written by returnAttendees; Gson yields null when the argument is
        // missing.
        attendees = new Gson().fromJson(preselectedAttendeesJson, new TypeToken<List<UserInfo>>() {}.getType());

        // Exchange workstation mode: read the preselected locations
        if (mode == 3) {
            String selectedLocationsJson = getArguments().getString("EXTRA_LOCATIONS_PRESELECTED");
            ArrayList<FreeWorkstation> selectedLocations = new Gson().fromJson(selectedLocationsJson, new TypeToken<List<FreeWorkstation>>() {}.getType());
            String selectedLocationId = getArguments().getString("EXTRA_ID_LOCATION_SELECTED");
        }

        // Hide the no results layout in simple contact selection (mode 2); show it otherwise
        if (mode == 2) {
            layoutnoresults.setVisibility(View.GONE);
        } else {
            layoutnoresults.setVisibility(View.VISIBLE);
        }

        // Color the "Add external guest" label
        String labelString = getResources().getString(R.string.add_external_guest);
        Spannable spannable = new SpannableString(labelString);
        int accentColor = android.support.v4.media.session.d_2.p();
        // The span covers the whole label, from index 0 to its length, so the full text takes the
        // accent colour.
        spannable.setSpan(new ForegroundColorSpan(accentColor), 0, labelString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        createUser.setText(spannable);

        // Hide the title and the "add external guest" option in simple contact selection (mode 2)
        if (mode == 2) {
            layoutTitle.setVisibility(View.GONE);
            createUser.setVisibility(View.GONE);
        } else {
            layoutTitle.setVisibility(View.VISIBLE);
            createUser.setVisibility(View.VISIBLE);
        }

        // Load the contacts
        refreshContacts();
        clearSelection = false;
    }

    /**
     * Adds the checked users of an attendees adapter to a map keyed by user id.
     * @param adapter The adapter to get the checked users from.
     * @param fullSelectedUserList The full list of selected users to add the current list of checked users to.
     */
    public static void copyAdapterUsers(AttendeesAdapter adapter, HashMap fullSelectedUserList) {
        if (adapter != null) {
            ArrayList<UserInfo> checkedAttendees = adapter.getCheckedAttendees();
            for (UserInfo checkedAttendee : checkedAttendees) {
                // The first entry per id wins, so a user checked in two adapters is stored once.
                // collectCheckedUsers differs, since it overwrites by email.
                if (!fullSelectedUserList.containsKey(checkedAttendee.getId())) {
                    fullSelectedUserList.put((checkedAttendee.getId()), checkedAttendee);
                }
            }
        }
    }

    /**
     * Shows the info message for a dialog.
     * @param messageTitle Message title, ignored if null.
     * @param messageContent Message content.
     */
    @Override
    public final void showInfoMessage(String messageTitle, String messageContent) {
        ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
        // With a null title, ErrorDialogConfig keeps its own default title.
        if (messageTitle != null) {
            dialogConfig.title = messageTitle;
        }
        dialogConfig.message = messageContent;
        showDialogOnUiThread(dialogConfig);
    }

    public final void hideKeyboard() {
        // Needs an attached activity and a bound mView, because the window token comes from the
        // main layout.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    public final void selectContact(String result) {
        // A known email either opens that user or hands it to the parent. The keyboard is hidden
        // both before and after the field is cleared.
        if (usersByEmail != null) {

            // The user is known by this email
            if (usersByEmail.get(result) != null) {

                // Hide the keyboard and clear the text on user selection
                hideKeyboard();
                autoCompleteTextView.setText("");
                autoCompleteTextView.clearFocus();
                hideKeyboard();

                // Open profile fragment
                selectedUser = (UserInfo) usersByEmail.get(result);

                // When nested in a ParentContactProvider, no profile is opened; a UserEntry with
                // id 1 goes to the activity-scoped EventBus instead.
                if (getParentFragment() instanceof ParentContactProvider) {
                    // Call back the parent fragment to handle the selection
                    EventBusActivityScope.getDefault(getActivity()).post(new UserEntry(1, selectedUser));
                } else {

                    // Open
                    UserProfileFragment userProfileFragment = new UserProfileFragment();
                    userProfileFragment.userInfo = selectedUser;
                    userProfileFragment.setArguments(new Bundle());

                    // Open the user as readonly if it has already been selected
                    if (selectedUsers.containsKey(result)) {
                        userProfileFragment.readOnly = true;
                    } else {
                        userProfileFragment.readOnly = false;
                    }
                    // Request code 1001 is the one onFragmentResult checks for.
                    startForResult(userProfileFragment, 1001);
                }
            } else {
                Set<String> keySet = usersByEmail.keySet();

                for (String key : keySet) {
                    if (key.equals(result)) {
                        if (((UserInfo) usersByEmail.get(key)).isFavourite()) {
                            ((AttendeesAdapter) recyclerViewFavourites.getAdapter()).updateAttendee(result, null, true, "", true, ((UserInfo) usersByEmail.get(key)).getType(), false);
                            collectCheckedUsers(recyclerViewFavourites);
                        } else {
                            ((AttendeesAdapter) recyclerView.getAdapter()).updateAttendee(result, null, true, "", true, ((UserInfo) usersByEmail.get(key)).getType(), false);
                            collectCheckedUsers(recyclerView);
                        }

                    }
                }
            }
        }
    }

    public final void searchContacts(CharSequence text)   {
        // Null or empty text sends no request, so clearing the field never triggers a search.
        if (text != null && !text.toString().equals("")) {
            final String query = text.toString();
            // Copied into a final local so that ContactsSearchHolder receives the page and query
            // of this exact request, even if the field changes before the response arrives.
            final int page = this.page;
            AuthToken authToken = ((AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN"));
            searchRequestCount++;
            // The token is wrapped with a "Bearer " prefix by NetworkUtils.buildAuthorization;
            // paging and the result handling live in ContactsSearchHolder.
            logger.findContacts(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", query, page).enqueue(new ContactsSearchHolder(this, page, query));
        }
    }

    /**
     * Navigates back and returns the filled list of attendees.
     * @param attendeesList The attendees list.
     */
    public final void returnAttendees(HashMap attendeesList) {
        Bundle arguments = new Bundle();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<UserInfo>>() {}.getType();
        // Only the map's values are serialised, as a JSON list of UserInfo, which matches the
        // shape initView parses from ATTENDEES.
        String json = gson.toJson(attendeesList.values(), listType);
        String key = "ATTENDEES";
        arguments.putString(key, json);
        // The result has to be set before pop so the caller receives it when this fragment closes.
        setFragmentResult(Activity.RESULT_OK, arguments);
        pop();
    }

    /**
     * Populates a list from a list of UserInfo entries.
     * @param recyclerView The view to populate.
     * @param userInfos The user info list to get all the data from. If null, nothing is added.
     * @param retainSelection True if selected users should be included, false otherwise.
     * @param populateSelection True to collect the checked users of the view first, false otherwise.
     * @param type The kind of contacts to include.
     * @param sortList True to sort the list, false to leave the item ordered as given in the parameter.
     */
    public final void populateList(RecyclerView recyclerView, List<UserInfo> userInfos, boolean retainSelection, boolean populateSelection, ContactFilter type, boolean sortList) {

        // Collects the view's checks before its rows are rebuilt, so a user checked on screen
        // stays in selectedUsers.
        if (populateSelection) {
            collectCheckedUsers(recyclerView);
        }

        UserInfo currentUser = GlobalApplication.getUserInfo();

        // With EXTRA_ASSIGNED_ACTIVE_USER, the logged-in user's entry is removed from the caller's
        // list here and re-added at index 0 below, so it always appears first in favourites.
        if (type == ContactFilter.FAVOURITE && currentUser != null) {
            if (userInfos != null && getArguments().getBoolean("EXTRA_ASSIGNED_ACTIVE_USER", false)) {
                Iterator<UserInfo> userInfoIterator = userInfos.iterator();
                UserInfo info;
                while (userInfoIterator.hasNext()) {
                    info = userInfoIterator.next();
                    if (info.getId() != null && info.getId().equals(currentUser.getId())) {
                        userInfos.remove(info);
                        // The list is changed outside the iterator, so stopping right after the
                        // removal keeps the iterator from being advanced over a modified list.
                        break;
                    }
                }
            }
        }

        if (userInfos != null && sortList) {
            // Sorting happens before the logged-in user is prepended, so that entry stays at the
            // top and is not sorted into the list.
            Collections.sort(userInfos, new ContactNameComparator(this));
        }

        // Runs even when userInfos is null, producing a list that holds only the stored USERINFO
        // entry.
        if (type == ContactFilter.FAVOURITE && getArguments().getBoolean("EXTRA_ASSIGNED_ACTIVE_USER", false)) {
            if (userInfos == null) {
                userInfos = new ArrayList<>();
            }
            DecimalFormat decimalFormat = BookingUtils.decimalFormat;
            UserInfo info = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
            userInfos.add(0, info);
        }

        // Every user with an email is indexed; when an email appears twice, the later entry
        // replaces the earlier one in usersByEmail.
        if (userInfos != null && usersByEmail != null) {
            // Generate the email list
            emails = new String[userInfos.size()];
            for (int i = 0; i < userInfos.size(); i++) {
                if (userInfos.get(i).getEmail() != null) {
                    emails[i] = userInfos.get(i).getEmail();
                    usersByEmail.put(userInfos.get(i).getEmail(), userInfos.get(i));
                }
            }
        }

        List<AddAttendeesAdapter.CheckableAttendee> checkableUserList = new ArrayList<>();
        // Emails added in the first pass, used by the second pass so that a retained selected user
        // is not listed twice.
        List<String> processedAttendees = new ArrayList<>();
        UserInfo loggedUser = GlobalApplication.getUserInfo();

        // Add all items from the user list if it has been passed
        if (userInfos != null) {
            for (UserInfo userInfo : userInfos) {

                // Decide whether this user will be added or not
                if (type == ContactFilter.ANY || (type == ContactFilter.FAVOURITE && (userInfo.isFavourite() || userInfo.getId().equals(loggedUser.getId()))) || (type == ContactFilter.NORMAL && (!userInfo.isFavourite() && !userInfo.getId().equals(loggedUser.getId())))) {

                    // Decide whether this user should be already selected or not
                    boolean userAlreadySelected = false;
                    // A row starts checked when any selected user matches it, by complete name in
                    // mode 2 and by email otherwise.
                    if (selectedUsers != null && selectedUsers.size() > 0) {

                        // Check if the user has already been selected
                        Iterator<UserInfo> userInfoIterator = selectedUsers.values().iterator();
                        UserInfo info;
                        while (userInfoIterator.hasNext()) {
                            info = userInfoIterator.next();
                            if (completeNameMode) {
                                if (info.getName() != null && info.getCompleteName().equals(userInfo.getCompleteName())) {
                                    userAlreadySelected = true;
                                    break;
                                }
                            } else {
                                if (info != null && info.getEmail() != null && info.getEmail().equals(userInfo.getEmail())) {
                                    userAlreadySelected = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Create the item to add
                    AddAttendeesAdapter.CheckableAttendee itemToAdd = new AddAttendeesAdapter.CheckableAttendee();

                    // Set the user name to be the complete name
                    itemToAdd.setName(userInfo.getCompleteName());

                    // Check whether the email should be used or the complete name
                    if (userInfo.getEmail() != null) {
                        itemToAdd.setEmail(userInfo.getEmail());

                        // Use the email as name when there is no complete name
                        if (userInfo.getCompleteName() == null || userInfo.getCompleteName().equals("")) {
                            itemToAdd.setName(userInfo.getEmail());
                        }
                    }
                    if (userInfo.getId() != null) {
                        itemToAdd.setIdUser(userInfo.getId());
                    }

                    // Set the user selection status
                    itemToAdd.setChecked(userAlreadySelected);

                    itemToAdd.setFavourite(userInfo.isFavourite());

                    // Set the image resource
                    itemToAdd.setImageUrl(userInfo.getImage());

                    // Set whether the user is regular of external
                    if (userInfo.getType() != null) {
                        if (userInfo.getType().equals("VELRAZO_INTERNAL")) {
                            itemToAdd.setExternal(false);
                        } else if (userInfo.isExternalApp() || userInfo.getType().equals("VELRAZO_EXTERNAL")) {
                            itemToAdd.setExternal(true);
                        }
                    } else {
                        itemToAdd.setExternal(false);
                    }
                    itemToAdd.setType(userInfo.getType());

                    // The user's checked flag becomes the row's required flag, the same flag
                    // setContactSelected sets from isDeletable.
                    itemToAdd.setRequired(userInfo.isChecked());

                    // Add the user to the list
                    checkableUserList.add(itemToAdd);

                    processedAttendees.add(itemToAdd.getEmail());

                }
            }

            // Add the current selected users as well, if this has been requested
            if (retainSelection && selectedUsers != null && selectedUsers.size() > 0) {

                // Retain selected users as well
                Collection<UserInfo> selectedUserCollection = selectedUsers.values();

                for (UserInfo selectedUser : selectedUserCollection) {

                    // Is the selected user not null and have it not been already added
                    if (selectedUser != null && (type == ContactFilter.ANY || ((type == ContactFilter.FAVOURITE && (selectedUser.isFavourite() || (selectedUser.getId() != null && selectedUser.getId().equals(loggedUser.getId())))) || ((type == ContactFilter.NORMAL && (!selectedUser.isFavourite() && !selectedUser.getEmail().equals(loggedUser.getEmail()))))) && processedAttendees.contains(selectedUser.getEmail()) == false)) {

                        // Add the user
                        AddAttendeesAdapter.CheckableAttendee itemToAdd = new AddAttendeesAdapter.CheckableAttendee();
                        // In mode 2 the email field holds the complete name, matching how mode 2
                        // identifies users.
                        if (completeNameMode) {
                            itemToAdd.setEmail(selectedUser.getCompleteName());
                        } else {
                            if (selectedUser.getEmail() != null) {
                                itemToAdd.setEmail(selectedUser.getEmail());
                            }
                        }

                        if (selectedUser.getId() != null) {
                            itemToAdd.setIdUser(selectedUser.getId());
                        }

                        // Only mode 3 pre-checks retained rows; in other modes they keep the
                        // item's default checked state.
                        if (mode == 3) itemToAdd.setChecked(true);
                        itemToAdd.setFavourite(selectedUser.isFavourite());

                        itemToAdd.setName(selectedUser.getCompleteName());
                        itemToAdd.setExternal(selectedUser.isExternalApp());
                        itemToAdd.setRequired(selectedUser.isChecked());
                        itemToAdd.setType(selectedUser.getType());

                        itemToAdd.setImageUrl(selectedUser.getImage());

                        checkableUserList.add(itemToAdd);
                    }
                }
            }
        }

        if (getActivity() != null) {
            // runOnUiThread calls the Thread's run() on the UI thread and never starts a separate
            // thread. A detached fragment skips the update.
            getActivity().runOnUiThread(new Thread(new AssignAttendeesRunnable(this, recyclerView, (ArrayList) checkableUserList)));
        }
    }

    public final void refreshContacts() {

        // A new map on every reload, filled first with the external contacts and later by
        // populateList.
        usersByEmail = new HashMap();

        // Load the external users list as well
        HashMap<String, UserInfo> externalUsers = (HashMap<String, UserInfo>) com.orhanobut.hawk.Hawk.get("EXTERNAL_CONTACTS");
        if (externalUsers != null && externalUsers.size() > 0) {
            // Load the external users as well
            Iterator<HashMap.Entry<String, UserInfo>> externalRecordsIterator = externalUsers.entrySet().iterator();
            HashMap.Entry<String, UserInfo> currentExternalEntry;
            UserInfo currentExternalUser;
            while (externalRecordsIterator.hasNext()) {
                currentExternalEntry = externalRecordsIterator.next();
                currentExternalUser = currentExternalEntry.getValue();
                // Only the first external entry per email is indexed, and each one is marked
                // externalApp before it is stored.
                if (!usersByEmail.containsKey(currentExternalUser.getEmail())) {
                    currentExternalUser.setExternalApp(true);
                    if (currentExternalUser.isFavourite()) {
                        usersByEmail.put(currentExternalUser.getEmail(), currentExternalUser);
                    } else {
                        usersByEmail.put(currentExternalUser.getEmail(), currentExternalUser);
                    }
                }
            }
        }

        // Load the favourite users list as well
        HashMap<String, UserInfo> favouritesHash = (HashMap<String, UserInfo>) com.orhanobut.hawk.Hawk.get("CONTACTSFAVOURITEMAP");
        if (favouritesHash == null) {
            favouritesHash = new HashMap<>();
        }

        Collection<UserInfo> favourites = favouritesHash.values();

        // Retain previously selected contact data
        if (usersByEmail != null && selectedUsers != null) {
            Iterator<String> selectedUsersIterator = selectedUsers.keySet().iterator();
            String key;
            while (selectedUsersIterator.hasNext()) {
                key = selectedUsersIterator.next();

                // Update the selection with the latest data of that email
                UserInfo newUserData = (UserInfo) usersByEmail.get(key);
                if (newUserData != null) {
                    selectedUsers.put(key, newUserData);
                }
            }
        }

        // Clear the selection if that has been requested
        if (clearSelection) {
            selectedUsers = new LinkedHashMap();
        }

        // Show the loading view
        setLoadingView(true, false);

        AuthToken authToken = ((AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN"));
        // The token is read without a null check, so a stored AUTHTOKEN must exist before contacts
        // load.
        logger.getFavoriteContacts("Bearer " + authToken.getToken(), "ANDROID/3.11.7").enqueue(new AssignContactCallback(this));

        // userInfos is null, so the retain branch inside populateList is skipped. An empty list is
        // posted to the regular view, which stays empty until the server response fills it.
        populateList(recyclerView, null, true, false, ContactFilter.NORMAL, false);
    }

    /**
     * Collects all checked users from the recycler view attendees and stores them into the selected users map.
     * @param rv The recycler view to collect the users from.
     */
    public final void collectCheckedUsers(RecyclerView rv) {

        // Try to refresh selected users map, add new checked users
        AttendeesAdapter rvAdapter = (AttendeesAdapter) rv.getAdapter();
        // Checked rows overwrite earlier entries for the same email, so the newest state wins.
        if (rvAdapter != null) {
            List<UserInfo> checkedAttendees = rvAdapter.getCheckedAttendees();

            for (UserInfo checkedAttendee : checkedAttendees) {
                // Override previous selection with the latest one
                selectedUsers.put(checkedAttendee.getEmail(), checkedAttendee);
            }
        }

        if (getActivity() != null) {
            // After merging, an AssignContactsUpdateRunnable with null and -1 is posted to the UI
            // thread.
            getActivity().runOnUiThread(new Thread(new AssignContactsUpdateRunnable(this, null, -1)));
        }
    }

    public final void setContactSelected(String contactEmail, boolean isSelected, boolean isDeletable) {

        // Mode 1 (attendees) keeps every contact picked. In the other modes:
        // Selecting one contact clears all others, so this path always leaves at most one entry.
        // The contact must already be in usersByEmail, because its flag is set without a null
        // check.
        if (isSelected) {
            if (mode != 1) {
                selectedUsers.clear();
            }
            UserInfo contact = (UserInfo) usersByEmail.get(contactEmail);
            contact.setChecked(isDeletable);
            selectedUsers.put(contactEmail, contact);
        } else {
            selectedUsers.remove(contactEmail);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventLocalReveceive(UserEntry userEntry) {
        // Only entries with id 2 reload the contacts and repeat the search with the current text;
        // other ids are ignored.
        if(userEntry.id == 2) {
            refreshContacts();
            searchContacts(autoCompleteTextView.getText());
        }
    }

    @Override
    public final void onEventReceive(ActionEvent event) {

    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Did the user profile fragment return a contact to add?
        if (requestCode == 1001 && resultCode == 1002 && data != null && !data.get("USERID").equals("")) {

            UserInfo selectedContact = (UserInfo) usersByEmail.get(data.get("USERID"));

            if (selectedContact != null) {

                selectedContact.setChecked(true);

                // Mode 3 keeps a single assignee: the earliest selected user is unchecked in both
                // lists and the selection is emptied before the new contact is added.
                if (mode == 3) {
                    if (selectedUsers.values().size() > 0) {
                        UserInfo oldUser = (UserInfo) selectedUsers.values().toArray()[0];
                        oldUser.setChecked(false);
                        usersByEmail.put(oldUser.getEmail(), oldUser);
                        selectedUsers.clear();
                        if (oldUser.isFavourite()) {
                            ((AttendeesAdapter) recyclerViewFavourites.getAdapter()).updateAttendee(oldUser.getEmail(), oldUser.getId(), false, oldUser.getImage(), oldUser.isChecked(), oldUser.getType(), false);
                        }
                        ((AttendeesAdapter) recyclerView.getAdapter()).updateAttendee(oldUser.getEmail(), oldUser.getId(), false, oldUser.getImage(), oldUser.isChecked(), oldUser.getType(), false);
                        collectCheckedUsers(recyclerView);
                    }
                }

                // The contact is stored under its email in both maps, then checked in the
                // favourites list when it is a favourite and always in the regular list.
                selectedUsers.put(selectedContact.getEmail(), selectedContact);
                usersByEmail.put(selectedContact.getEmail(), selectedContact);

                if (selectedContact.isFavourite()) {
                    ((AttendeesAdapter) recyclerViewFavourites.getAdapter()).updateAttendee(selectedContact.getEmail(), selectedContact.getId(), true, selectedContact.getImage(), true, selectedContact.getType(), false);
                }

                ((AttendeesAdapter) recyclerView.getAdapter()).updateAttendee(selectedContact.getEmail(), selectedContact.getId(), true, selectedContact.getImage(), true, selectedContact.getType(), false);
                collectCheckedUsers(recyclerView);

                // This call clears selectedUsers again, so even after collectCheckedUsers above,
                // only this contact remains selected in every mode but 1, which keeps the others.
                setContactSelected(selectedContact.getEmail(), true, selectedContact.isChecked());

                // In mode 1 the snackbar uses the parent's coordinator layout when nested, so it
                // shows in the visible container.
                if (mode == 1) {
                    String message = getResources().getString(R.string.snack_attendee_added);
                    CoordinatorLayout layout = coordinatorLayout;
                    if (getParentFragment() instanceof ParentContactProvider) {
                        layout = ((ParentContactProvider)getParentFragment()).coordinatorLayout;
                    }
                    GlobalApplication.showSnackbar(layout, message);
                }
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection comes from the typed text, not from the clicked row, and the field is
        // cleared afterwards whether or not a contact matched.
        String contact = autoCompleteTextView.getText().toString();

        if (contact != null) {
            selectContact(contact);
        }

        autoCompleteTextView.setText("");

        // Hide the keyboard
        hideKeyboard();
    }

    @Override
    public final void showErrorMessage(String errorMessage) {
        // Errors reuse the info dialog with no title, so the dialog's default title shows.
        showInfoMessage(null, errorMessage);
    }

    @Override
    public void onDestroy() {
        searchTimer.cancel();
        super.onDestroy();
    }
}
