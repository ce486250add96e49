/*
 * Shows a contact picker that fills three RecyclerViews (all contacts, favourites and search
 * results) with AddAttendeesAdapter rows and tracks which users are chosen as attendees. Two maps
 * hold the shared state: usersByEmail holds every UserInfo seen so far, and assignedUsers holds
 * the chosen ones, both keyed by email. initView reads the bundle built by newInstance, wires the
 * listeners and asks ContactsLoader to fill the lists. setRecyclerContacts turns a UserInfo list
 * into checkable rows, ticking those already in assignedUsers. Choices come back through
 * selectContact, the UserProfileFragment result (request 1001) and the helper classes, which call
 * syncSelectedToAssigned and updateAssignedUser to keep assignedUsers in step with the adapters.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;

import base.BaseFragment;
import logging.ErrorLogger;
import org.greenrobot.eventbus.Subscribe;
import app.holder.ActionEvent;
import app.holder.UserEntry;
import search.ParentContactProvider;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.AddAttendeesAdapter;
import com.selrivio.b2b.ui.adapters.AttendeeAdapterRunnable;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.UserProfileFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Implements OnItemClickListener so that picking an entry from the search field goes through
 * onItemClick, which uses the field's text, not the clicked position.
 */
public class ContactFragment extends BaseFragment
        implements
        AdapterView.OnItemClickListener {

    public static final int DEFAULT_KEY;

    static {
        DEFAULT_KEY = 0;
        new DecimalFormat("00");
    }

    /**
     * Filled by setRecyclerContacts and addExternalAttendee. Lookups in selectContact,
     * updateAssignedUser, setFavouriteState and onFragmentResult all use an email as the key, even
     * where the parameter is named userId.
     */
    public HashMap<String, UserInfo> usersByEmail;

    /**
     * Insertion order is kept, so chosen attendees stay in the order they were added. Keys are
     * emails; the membership test in setRecyclerContacts compares complete names instead when
     * searchByCompleteName is set.
     */
    public LinkedHashMap<String, UserInfo> assignedUsers;

    /**
     * True only while initView runs, so code it triggers synchronously can tell setup apart from
     * later user actions.
     */
    public boolean initializing = false;

    public ArrayList<FreeWorkstation> preselectedLocations;
    public String selectedLocationId;

    public UserInfo selectedUser;

    /**
     * Set from mode 2. It switches both the "already assigned" match and the email field of
     * appended assigned rows from email to complete name.
     */
    public boolean searchByCompleteName = false;

    /**
     * Taken from the "KEY" argument. Mode 2 hides the title, the no-results layout and the
     * external-guest link, and mode 3 adds the resource counting and a "next" button.
     */
    public int mode;

    /**
     * ANY keeps every contact. FAVOURITE keeps favourites plus the signed-in user, and NORMAL
     * keeps everyone else, so the two lists never overlap.
     */
    public enum ContactFilter {
        ANY, FAVOURITE, NORMAL
    }

    @BindView(R.id.autoCompleteTextView_contacts)
    EditText autoCompleteTextView;

    @BindView(R.id.recyclerView_contacts)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerView_favourites)
    RecyclerView recyclerViewFavourites;

    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;

    @BindView(R.id.imgUser)
    ImageView imgUser;

    @BindView(R.id.txtNoReservas)
    TextView txtNoReservas;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtSave)
    TextView txtSave;

    @BindView(R.id.layout_contacts)
    LinearLayout layoutInvitados;

    @BindView(R.id.layout_search)
    NestedScrollView layoutSearch;

    @BindView(R.id.layout_list)
    LinearLayout layoutList;

    @BindView(R.id.txt_add_external_user)
    TextView txtAddExternalUser;

    @BindView(R.id.layout_resources_count)
    LinearLayout layoutResourcesCount;

    @BindView(R.id.txt_resources_count)
    TextView txtResourcesCount;

    @BindView(R.id.txt_title_attendee_added)
    TextView txtTitleAttendeeAdded;

    @BindView(R.id.layout_titulo)
    ConstraintLayout layoutTitle;

    @BindView(R.id.layout_nestedScrollViewContacts)
    NestedScrollView nestedScrollViewContacts;

    @BindView(R.id.loading_pb_searching)
    ProgressBar progressBarSearching;

    @BindView(R.id.linearLayout_no_check_in)
    LinearLayout layoutNoCheckIn;

    @BindView(R.id.layout_no_results)
    LinearLayout layoutnoresults;

    @BindView(R.id.layout_add_users_info)
    LinearLayout layoutaddusersinfo;

    @BindView(R.id.favourites_layout)
    LinearLayout favouritesLayout;

    @BindView(R.id.layout_already_assigned)
    LinearLayout layoutUserAlreadyAssigned;

    @BindView(R.id.made_coordinatorLayout_ContactFuffert)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.view_item_selected)
    View mView;

    /**
     * Page number sent with each search. searchContacts copies it before the call, so the callback
     * knows which page answered.
     */
    public int currentPage = 0;

    /**
     * Accumulated results of the current search: FindContactsCallback starts a new list for page 0
     * and appends later pages; a text change clears it.
     */
    public ArrayList<UserInfo> searchResults = new ArrayList<>();

    /**
     * Number of result pages the last search reported. SearchScrollListener asks for the next page
     * while currentPage is below it.
     */
    public int totalPages = 0;

    public ProgressDialog progressDialog;

    /**
     * Same indexes as the last contacts list given to setRecyclerContacts. Entries for contacts
     * without an email stay null, e.g. [a@x, no email, b@x] gives [a@x, null, b@x].
     */
    public String[] emails;

    public ArrayList<UserInfo> pendingContacts = null;

    /**
     * Keyed like usersByEmail. It stays null until filled elsewhere, and while null
     * setFavouriteState skips rebuilding the favourites list.
     */
    public HashMap<String, UserInfo> favouriteContacts = new HashMap<>();

    public ArrayList<UserInfo> attendeeList;

    public Timer timer = new Timer();


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_contact;
    }


    @Override
    public final void initView(Bundle savedInstanceState) {

        initializing = true;
        // getArguments() must be non-null, so the fragment has to be built through newInstance. A
        // missing "KEY" reads as 0.
        this.mode = getArguments().getInt("KEY");

        searchByCompleteName = mode == 2;

        android.support.v4.media.session.d_2.F(txtTitle);
        android.support.v4.media.session.d_2.B(txtSave);

        Context context = getContext();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

        // Each RecyclerView gets its own vertical layout manager, because one LayoutManager cannot
        // be shared between views.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewFavourites.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // All three adapters start with null data; ContactsLoader supplies the rows later.
        // Selection is off in the main list, and the adapter's own checkboxes drive assignment
        // there.
        recyclerView.setAdapter(new AddAttendeesAdapter(ContactFragment.this, null, mode));
        AddAttendeesAdapter addAttendeesAdapter = (AddAttendeesAdapter) recyclerView.getAdapter();
        addAttendeesAdapter.selectionEnabled = false;
        recyclerView.getAdapter().notifyDataSetChanged();

        recyclerViewFavourites.setAdapter(new AddAttendeesAdapter(ContactFragment.this, null, mode));
        recyclerViewFavourites.getAdapter().notifyDataSetChanged();
        // In mode 3 the favourites list becomes selectable and limited to contacts, matching the
        // search list set up below.
        if (mode == 3) {
            ((AddAttendeesAdapter) recyclerViewFavourites.getAdapter()).selectionEnabled = true;
            ((AddAttendeesAdapter) recyclerViewFavourites.getAdapter()).contactsOnly = true;
        }

        recyclerViewSearch.setAdapter(new AddAttendeesAdapter(ContactFragment.this, null, mode));
        AddAttendeesAdapter addAttendeesAdapter2 = (AddAttendeesAdapter) recyclerViewSearch.getAdapter();
        addAttendeesAdapter2.selectionEnabled = true;
        if (mode == 3) {
            ((AddAttendeesAdapter) recyclerViewSearch.getAdapter()).contactsOnly = true;
            txtSave.setText(getResources().getString(R.string.next));
        }
        recyclerViewSearch.getAdapter().notifyDataSetChanged();

        // These listeners hold the fragment and call back into its public fields and methods.
        txtSave.setOnClickListener(new AttendeesClickListener(this));
        txtAddExternalUser.setOnClickListener(new AddAttendeeClickListener(this));

        android.support.v4.media.session.d_2.C(autoCompleteTextView);

        // The pressed, focused and default states all map to the same value from d_2.p().
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{}
        };

        int[] colors = new int[]{
                android.support.v4.media.session.d_2.p(),
                android.support.v4.media.session.d_2.p(),
                android.support.v4.media.session.d_2.p()
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        final ProgressBar bar = this.progressBarSearching;

        // mutate() gives this bar its own drawable state, so the colour filter does not spread to
        // other views sharing the same drawable.
        Drawable progressDrawable = bar.getIndeterminateDrawable().mutate();
        progressDrawable.setColorFilter(
                android.support.v4.media.session.d_2.p(), PorterDuff.Mode.SRC_IN);
        bar.setIndeterminateDrawable(progressDrawable);

        autoCompleteTextView.addTextChangedListener(new SearchTextWatcher(this));
        autoCompleteTextView.setOnTouchListener(new ClearTextTouchListener(this));

        nestedScrollViewContacts.setOnScrollChangeListener(new SearchScrollListener(this));

        // Created before refreshContactsView so the loader and setRecyclerContacts always have a
        // map to write into.
        usersByEmail = new HashMap<>();

        String usersJson = getArguments().getString("ATTENDEES");

        Type type1 = new TypeToken<ArrayList<UserInfo>>() {
        }.getType();

        // Gson returns null when the "ATTENDEES" string is null, so attendeeList can be null when
        // no attendees were passed.
        attendeeList = (ArrayList<UserInfo>) new Gson().fromJson(usersJson, type1);

        // Mode 3 also reads the preselected locations. hasRemainingResources dereferences that
        // list without a null check, so mode 3 callers must pass it.
        if (mode == 3) {
            String locationsJson = getArguments().getString("EXTRA_LOCATIONS_PRESELECTED");

            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<FreeWorkstation>>() {
            }.getType();
            preselectedLocations = (ArrayList<FreeWorkstation>) gson.fromJson(locationsJson, type);

            selectedLocationId = (String) getArguments().getString("EXTRA_ID_LOCATION_SELECTED");

            String locations = (String) com.orhanobut.hawk.Hawk.get("INFO_SUPERVISED_BOOKING_ASSIGNED_RESOURCES_LIST");
            Type type3 = new TypeToken<ArrayList<AssignedResource>>() {
            }.getType();
            ArrayList<String> assignedResources = (ArrayList<String>) gson.fromJson(locations, type3);
        }

        if (mode == 2) {
            layoutnoresults.setVisibility(View.GONE);
        } else {
            layoutnoresults.setVisibility(View.VISIBLE);
        }

        String adduser = getResources().getString(R.string.add_external_guest);
        // The colour span covers the whole string, from 0 to its length.
        Spannable spannableString = new SpannableString(adduser);
        int color = android.support.v4.media.session.d_2.p();

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, 0, adduser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtAddExternalUser.setText(spannableString);

        if (mode == 2) {
            layoutTitle.setVisibility(View.GONE);
            txtAddExternalUser.setVisibility(View.GONE);
        } else {
            layoutTitle.setVisibility(View.VISIBLE);
            txtAddExternalUser.setVisibility(View.VISIBLE);
        }

        // runOnUiThread runs the loader at once when called on the UI thread, so it still sees
        // initializing as true. Otherwise it is queued and runs after the flag is cleared.
        refreshContactsView();

        initializing = false;

    }

    /**
     * Adds a user known only by email. It builds a checked external row for the main list and a
     * matching UserInfo, with the email standing in for the name. The UserInfo is recorded in
     * usersByEmail and assignedUsers, so assignedUsers must already exist. The map under
     * "EXTERNAL_CONTACTS" is updated too.
     */
    public static void addExternalAttendee(ContactFragment fragment, String idUser, String email) {
        AddAttendeesAdapter.CheckableAttendee attendee = new AddAttendeesAdapter.CheckableAttendee();
        attendee.setChecked(true);
        attendee.setIdUser(idUser);
        attendee.setEmail(email);
        attendee.setName(email);
        attendee.setExternal(true);
        attendee.setType("VELRAZO_EXTERNAL");
        AddAttendeesAdapter adapter = (AddAttendeesAdapter) fragment.recyclerView.getAdapter();
        // The Thread is used only as a Runnable. runOnUiThread calls its run() on the UI thread,
        // which hands off to the wrapped runnable, and no new thread is started. The same pattern
        // appears in every runOnUiThread call here.
        adapter.fragment.getActivity()
                .runOnUiThread(new Thread(new AttendeeAdapterRunnable(adapter, 0, attendee)));

        UserInfo userInfo = new UserInfo();
        userInfo.setId(attendee.getIdUser());
        userInfo.setEmail(attendee.getEmail());
        userInfo.setName(attendee.getEmail());
        userInfo.setFavourite(attendee.isFavourite());
        userInfo.setExternalApp(true);
        userInfo.setType("VELRAZO_EXTERNAL");
        fragment.usersByEmail.put(userInfo.getEmail(), userInfo);
        fragment.assignedUsers.put(attendee.getEmail(), userInfo);
        new ArrayList<>().addAll(fragment.usersByEmail.values());

        // External contacts are persisted so they can be offered again later
        HashMap<String, UserInfo> externalContacts = (HashMap<String, UserInfo>) com.orhanobut.hawk.Hawk.get("EXTERNAL_CONTACTS");
        // Null on first use, so an empty map is made before the new contact is added.
        if (externalContacts == null) {
            externalContacts = new HashMap<>();
        }
        // Keying by email means adding the same address twice replaces the earlier entry instead
        // of duplicating it.
        externalContacts.put(userInfo.getEmail(), userInfo);
        com.orhanobut.hawk.Hawk.put("EXTERNAL_CONTACTS", externalContacts);

        fragment.showSnackbar(fragment.getContext().getResources().getString(R.string.snack_attendee_added));
        // Rebuilds the lists so the new attendee shows with its checked state.
        fragment.refreshContactsView();
    }

    /**
     * In mode 3 each checked attendee uses one preselected location. With 3 locations and 2
     * checked this returns true; with 3 checked it returns false. All other modes always return
     * true.
     */
    public final boolean hasRemainingResources() {

        if (mode == 3) {
            int addAttendeeQtd = ((AddAttendeesAdapter) recyclerView.getAdapter()).getCheckedUserInfos().size();
            return addAttendeeQtd < preselectedLocations.size();
        }

        return true;
    }

    /**
     * Mode 3 enables save only when at least one attendee in the main list is checked. Every other
     * mode leaves it enabled.
     */
    public final void updateSaveButton() {

        boolean activate = true;

        if (mode == 3) {
            int attendeeCount = ((AddAttendeesAdapter) recyclerView.getAdapter()).getCheckedUserInfos().size();

            if (attendeeCount > 0) {
                activate = true;
            } else {
                activate = false;
            }
        }

        BookingUtils.setViewEnabledState(txtSave, activate);
    }

    public final void hideKeyboard() {
        // Needs an attached activity; mView's window token tells the input method which window to
        // close the keyboard for.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    public final void selectContact(String email) {

        if (usersByEmail != null) {
            // Only a known email opens a contact. The search box is cleared and the keyboard
            // hidden first, so the next screen is not covered.
            if (usersByEmail.get(email) != null) {
                autoCompleteTextView.setText("");
                autoCompleteTextView.clearFocus();
                ContactFragment.this.hideKeyboard();

                selectedUser = usersByEmail.get(email);

                // With a ParentContactProvider parent, the choice goes up as a UserEntry with id 1
                // through the activity-scoped bus instead of opening a profile screen.
                if (getParentFragment() instanceof ParentContactProvider) {
                    EventBusActivityScope.getDefault(getActivity()).post(new UserEntry(1, selectedUser));
                } else {

                    UserProfileFragment userProfileFragment = new UserProfileFragment();
                    userProfileFragment.userInfo = selectedUser;
                    userProfileFragment.setArguments(new Bundle());

                    // An already assigned user's profile opens read-only, so it cannot be assigned
                    // twice from there.
                    if (assignedUsers.containsKey(email)) {
                        userProfileFragment.readOnly = true;
                    } else {
                        userProfileFragment.readOnly = false;
                    }

                    // Request code 1001 is the one onFragmentResult checks for an assignment
                    // result.
                    startForResult(userProfileFragment, 1001);
                }
            } else {

                for (String key : usersByEmail.keySet()) {
                    if (key.equals(email)) {
                        if (usersByEmail.get(key).isFavourite()) {
                            ((AddAttendeesAdapter) recyclerViewFavourites.getAdapter()).updateAttendee(email, null, true, "", usersByEmail.get(key).getType());
                            syncSelectedToAssigned(recyclerViewFavourites);
                        } else {
                            ((AddAttendeesAdapter) recyclerView.getAdapter()).updateAttendee(email, null, true, "", usersByEmail.get(key).getType());
                            syncSelectedToAssigned(recyclerView);
                        }
                    }
                }
            }
        }
    }

    public final void searchContacts(final CharSequence s) {
        // Null or empty input sends no request, so clearing the box leaves the last results in
        // place.
        if (s != null) {
            if (!s.toString().equals("")) {

                final String query = s.toString();

                // Copied before the async call, so FindContactsCallback gets the page this request
                // used even if currentPage changes before the reply.
                final int pageUsing = currentPage;

                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                // The auth header is built from the token stored under "AUTHTOKEN" with a "Bearer
                // " prefix.
                logger.findContacts(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", query, pageUsing)
                        .enqueue(new FindContactsCallback(ContactFragment.this, pageUsing, query));


            }
        }
    }

    @Override
    public final void showInfoMessage(final String title, final String message) {
        ErrorDialogConfig config = new ErrorDialogConfig();
        // A null title leaves the config's own title unchanged; showErrorMessage relies on this.
        if (title != null) {
            config.title = title;
        }
        config.message = message;
        showDialogOnUiThread(config);
    }

    @Override
    public final void showErrorMessage(final String message) {
        showInfoMessage(null, message);
    }

    public final void showSnackbar(String message) {

        getActivity().runOnUiThread(new Thread(new ShowSnackbarRunnable(this, message)));
    }

    /**
     * Turns contacts into adapter rows for cRecyclerView. The contacts list is changed in place:
     * the active user may be removed and reinserted, and the list may be sorted. With
     * includeAssigned, assigned users missing from contacts are added as checked rows.
     */
    public final void setRecyclerContacts(RecyclerView cRecyclerView, ArrayList<UserInfo> contacts, boolean includeAssigned, boolean updateSelectedValues, ContactFilter contactFilter, boolean sort) {

        // Saves the current ticks of this list into assignedUsers first, so rebuilding the rows
        // does not lose them.
        if (updateSelectedValues)
            syncSelectedToAssigned(cRecyclerView);

        UserInfo activeUser = GlobalApplication.getUserInfo();
        if ((contactFilter == ContactFilter.FAVOURITE) && activeUser != null && contacts != null) {
            if (getArguments().getBoolean("EXTRA_ASSIGNED_ACTIVE_USER", false)) {
                for (UserInfo userInfo : contacts) {
                    if (userInfo.getId() != null && userInfo.getId().equals(activeUser.getId())) {
                        // Removes the active user's entry so the insert at index 0 below cannot
                        // duplicate it. The break stops iteration right after the removal, which
                        // avoids a ConcurrentModificationException.
                        contacts.remove(userInfo);
                        break;
                    }
                }
            }
        }

        if (contacts != null) {
            if (sort) {
                // Sorting happens before the insert at index 0, so the active user stays on top.
                Collections.sort(contacts, new ContactComparator(this));
            }
        }

        // The active user is always listed first among the favourites
        if (contactFilter == ContactFilter.FAVOURITE) {
            if (getArguments().getBoolean("EXTRA_ASSIGNED_ACTIVE_USER", false)) {
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }

                DecimalFormat decimalFormat = BookingUtils.decimalFormat;
                contacts.add(0, (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO"));
            }
        }

        if (contacts != null && usersByEmail != null) {
            // Every contact with an email is also recorded in usersByEmail, so later selections
            // can find it.
            emails = new String[contacts.size()];
            for (int i = 0; i < contacts.size(); i++) {

                if (contacts.get(i).getEmail() != null) {
                    String email = contacts.get(i).getEmail();
                    emails[i] = email;
                    usersByEmail.put(email, contacts.get(i));
                }
            }
        }

        boolean isAssigned = false;
        AddAttendeesAdapter.CheckableAttendee checkableAttendee = null;
        ArrayList<AddAttendeesAdapter.CheckableAttendee> attendees = new ArrayList<AddAttendeesAdapter.CheckableAttendee>();
        ArrayList<String> addedContacts = new ArrayList<>();
        UserInfo currentUser = GlobalApplication.getUserInfo();
        if (contacts != null) {
            for (UserInfo user : contacts) {

                // In FAVOURITE, a non-favourite is kept only if it is the current user. In NORMAL,
                // both favourites and the current user are skipped.
                if (contactFilter != ContactFilter.ANY) {
                    boolean isCurrentUser = currentUser != null && user.getId() != null && user.getId().equals(currentUser.getId());
                    if (contactFilter == ContactFilter.FAVOURITE && (!user.isFavourite() && !isCurrentUser)) {
                        continue;
                    }
                    if (contactFilter == ContactFilter.NORMAL && (user.isFavourite() || isCurrentUser)) {
                        continue;
                    }
                }

                // Linear scan over assignedUsers for each contact, so n contacts and m assigned
                // users cost n×m comparisons. The match is by complete name in mode 2 and by email
                // otherwise.
                isAssigned = false;
                if (assignedUsers != null) {
                    if (assignedUsers.size() > 0) {
                        for (UserInfo assignedUser : assignedUsers.values()) {
                            boolean found = false;
                            if (searchByCompleteName) {
                                if (assignedUser.getName() != null) {
                                    if (assignedUser.getCompleteName().equals(user.getCompleteName())) {
                                        found = true;
                                    } else {
                                        found = false;
                                    }
                                } else {
                                    found = false;
                                }
                            } else {
                                if (assignedUser != null && assignedUser.getEmail() != null) {
                                    if (assignedUser.getEmail().equals(user.getEmail())) {
                                        found = true;
                                    } else {
                                        found = false;
                                    }
                                } else {
                                    found = false;
                                }
                            }
                            if (found) {
                                isAssigned = true;
                                break;
                            }
                        }
                    }
                }

                // The display name is the complete name, replaced by the email when the name is
                // null or empty and an email exists.
                checkableAttendee = new AddAttendeesAdapter.CheckableAttendee();
                checkableAttendee.setName(user.getCompleteName());
                if (user.getEmail() != null) {
                    checkableAttendee.setEmail(user.getEmail());
                    if (user.getCompleteName() != null) {
                        if (user.getCompleteName().equals("")) {
                            checkableAttendee.setName(user.getEmail());
                        }
                    } else {
                        checkableAttendee.setName(user.getEmail());
                    }
                }
                if (user.getId() != null) {
                    checkableAttendee.setIdUser(user.getId());
                }
                checkableAttendee.setChecked(isAssigned);
                checkableAttendee.setFavourite(user.isFavourite());
                checkableAttendee.setImageUrl(user.getImage());

                // A null or "VELRAZO_INTERNAL" type means internal. Otherwise the row is external
                // when the app flag or the "VELRAZO_EXTERNAL" type says so, and any other type
                // keeps the row's default.
                if (user.getType() == null || user.getType().equals("VELRAZO_INTERNAL")) {
                    checkableAttendee.setExternal(false);
                }else if (user.isExternalApp() || ( user.getType() != null && user.getType().equals("VELRAZO_EXTERNAL"))) {
                    checkableAttendee.setExternal(true);
                }
                checkableAttendee.setType(user.getType());

                // The required mark comes from the user's checked flag, which updateAssignedUser
                // sets from its allOptions argument.
                checkableAttendee.setRequired(user.isChecked());

                attendees.add(checkableAttendee);

                // Records which emails already have a row, so the assigned users appended below
                // are not listed twice.
                addedContacts.add(checkableAttendee.getEmail());

            }

            // Runs only when contacts is non-null, so a null list yields no rows, not even
            // assigned ones.
            if (includeAssigned) {
                if (assignedUsers != null) {
                    if (assignedUsers.size() > 0) {
                        for (UserInfo userTemp : assignedUsers.values()) {
                            if (userTemp != null) {


                                // ANY lets every assigned user through. FAVOURITE needs a
                                // favourite whose id is null or equals the current user's. NORMAL
                                // needs a non-favourite whose email differs from the current
                                // user's.
                                if (contactFilter == ContactFilter.ANY ||
                                        ((contactFilter != ContactFilter.FAVOURITE || (userTemp.isFavourite() && (userTemp.getId() == null || userTemp.getId().equals(currentUser.getId())))) &&
                                                (contactFilter != ContactFilter.NORMAL || (!userTemp.isFavourite() && !userTemp.getEmail().equals(currentUser.getEmail()))))) {
                                    if (addedContacts.contains(userTemp.getEmail())) {

                                    } else {

                                        checkableAttendee = new AddAttendeesAdapter.CheckableAttendee();
                                        if (searchByCompleteName) {
                                            // In complete-name mode the row's email field holds
                                            // the complete name, matching how assigned users are
                                            // compared in that mode.
                                            checkableAttendee.setEmail(userTemp.getCompleteName());
                                        } else {
                                            if (userTemp.getEmail() != null) {
                                                checkableAttendee.setEmail(userTemp.getEmail());
                                            }
                                        }
                                        if (userTemp.getId() != null) {
                                            checkableAttendee.setIdUser(userTemp.getId());
                                        }

                                        checkableAttendee.setChecked(true);
                                        checkableAttendee.setFavourite(userTemp.isFavourite());
                                        checkableAttendee.setName(userTemp.getCompleteName());
                                        checkableAttendee.setExternal(userTemp.isExternalApp());

                                        checkableAttendee.setRequired(userTemp.isChecked());

                                        checkableAttendee.setType(userTemp.getType());

                                        attendees.add(checkableAttendee);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        if (getActivity() != null) {
            // The adapter is updated on the UI thread and only while the fragment is attached;
            // when detached the built rows are dropped.
            getActivity().runOnUiThread(new Thread(new ContactAdapterUpdater(ContactFragment.this, cRecyclerView, attendees)));
        }

    }

    public int counter = 0;

    /**
     * After a tick in the list: the attendee count title, the free locations count and the save
     * button follow the checked rows.
     */
    public final void refreshAttendees() {
        updateAttendeeCountTitle(this);
        updateResourcesCount(this);
        updateSaveButton();
    }

    public final void refreshContactsView() {

        if (getActivity() != null) {
            // All three lists are reloaded by ContactsLoader on the UI thread, and nothing happens
            // while the fragment is detached.
            getActivity().runOnUiThread(new Thread(new ContactsLoader(ContactFragment.this)));
        }
    }

    /**
     * Copies every checked row of the given list into assignedUsers by email. It only adds
     * entries; removal happens in updateAssignedUser with active set to false.
     */
    public final void syncSelectedToAssigned(RecyclerView cRecyclerView) {

        AddAttendeesAdapter addAttendeesAdapter = (AddAttendeesAdapter) cRecyclerView.getAdapter();
        if (addAttendeesAdapter != null) {
            ArrayList<UserInfo> checkedUsers = addAttendeesAdapter.getCheckedUserInfos();
            for (UserInfo userInfo : checkedUsers) {
                assignedUsers.put(userInfo.getEmail(), userInfo);
            }
        }

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Thread(new ContactListRefresher(ContactFragment.this, null, -1)));
        }
    }

    /**
     * Shows how many preselected locations are still free. For example, 4 locations with 1 checked
     * attendee shows "3".
     */
    public static void updateResourcesCount(ContactFragment fragment) {
        if (fragment.mode == 3 && fragment.preselectedLocations != null) {
            int selectedResources = ((AddAttendeesAdapter) fragment.recyclerView.getAdapter()).getCheckedUserInfos().size();
            fragment.txtResourcesCount.setText(fragment.getResources().getString(R.string.supervised_add_attendee_count_workstation, String.valueOf(fragment.preselectedLocations.size() - selectedResources)));
        }
    }

    /**
     * When active, the user must already be in usersByEmail under this key. The checked flag is
     * set from allOptions and later becomes the row's required mark. When inactive, the user is
     * only dropped from assignedUsers.
     */
    public final void updateAssignedUser(String userId, boolean active, boolean allOptions) {
        if (active) {
            UserInfo userInfo = usersByEmail.get(userId);
            userInfo.setChecked(allOptions);
            assignedUsers.put(userId, userInfo);
            layoutUserAlreadyAssigned.setVisibility(View.GONE);
        } else {
            assignedUsers.remove(userId);
        }

    }

    /**
     * Title text is attendee_sufix upper-cased plus the checked count, e.g. with 2 checked the
     * suffix is " (2)".
     */
    public static void updateAttendeeCountTitle(ContactFragment fragment) {
        if (fragment.mode == 3) {
            int attendeeCount = ((AddAttendeesAdapter) fragment.recyclerView.getAdapter()).getCheckedUserInfos().size();
            fragment.txtTitleAttendeeAdded.setText(fragment.getResources().getString(R.string.attendee_sufix).toUpperCase() + " (" + String.valueOf(attendeeCount) + ")");
        }
    }

    /**
     * Updates the favourite flag on the stored user and adds or removes it in favouriteContacts.
     * It then rebuilds the favourites list sorted, with assigned users included and current ticks
     * kept. The copy in assignedUsers gets the same flag so both maps agree.
     */
    public static void setFavouriteState(ContactFragment fragment, boolean active, String userId) {
        UserInfo userInfo = null;
        if (fragment.usersByEmail != null) {
            userInfo = fragment.usersByEmail.get(userId);
        }

        if (userInfo != null) {

            userInfo.setFavourite(active);
            fragment.usersByEmail.put(userId, userInfo);

            if (fragment.favouriteContacts != null) {
                if ((fragment.favouriteContacts.containsKey(userId)) && (!active))
                    fragment.favouriteContacts.remove(userId);
                else if ((!fragment.favouriteContacts.containsKey(userId)) && active)
                    fragment.favouriteContacts.put(userId, userInfo);

                ArrayList<UserInfo> preOII = new ArrayList<>();
                preOII.addAll(fragment.favouriteContacts.values());

                fragment.setRecyclerContacts(fragment.recyclerViewFavourites, preOII, true, true, ContactFilter.FAVOURITE, true);
            }

        }

        UserInfo assignedUserInfo = fragment.assignedUsers.get(userId);
        if (assignedUserInfo != null) {
            assignedUserInfo.setFavourite(active);
            fragment.assignedUsers.put(userId, assignedUserInfo);
        }

        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Thread(new ContactListRefresher(fragment, null, -1)));
        }

    }

    @Override
    public final void onEventReceive(ActionEvent event) {
    }

    /**
     * The argument keys written here are the ones initView and setRecyclerContacts read back, so
     * both sides must change together.
     */
    public static ContactFragment newInstance(String preassignedAttendees, int key, boolean activeUserAssigned, String locationsPreselected, String idLocationSelected) {
        Bundle args = new Bundle();

        args.putString("ATTENDEES", preassignedAttendees);
        args.putInt("KEY", key);
        args.putBoolean("EXTRA_ASSIGNED_ACTIVE_USER", activeUserAssigned);
        args.putString("EXTRA_LOCATIONS_PRESELECTED", locationsPreselected);
        args.putString("EXTRA_ID_LOCATION_SELECTED", idLocationSelected);

        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Whatever text is in the field is treated as the email to select; the clicked position
        // and id are not used.
        String email = autoCompleteTextView.getText().toString();
        if (email != null) {
            selectContact(email);
        }
        autoCompleteTextView.setText("");
        ContactFragment.this.hideKeyboard();
    }

    @Subscribe
    public void onEventLocalReveceive(UserEntry userEntry) {
        // Only id 2 triggers a reload and a repeat of the current search; selectContact itself
        // sends id 1.
        if (userEntry.id == 2) {
            refreshContactsView();
            searchContacts(autoCompleteTextView.getText());
        }
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Result 1002 for request 1001 carries a USERID that is looked up in usersByEmail, so it
        // must be an email key.
        if (requestCode == 1001 && resultCode == 1002 && data != null && !data.get("USERID").equals("")) {

            UserInfo userInfo = usersByEmail.get(data.get("USERID"));

            if (userInfo != null) {
                // The user is marked checked and assigned, then ticked in the favourites list when
                // it is a favourite and always in the main list. syncSelectedToAssigned and
                // updateAssignedUser follow, so the required mark is set as well.
                userInfo.setChecked(true);
                assignedUsers.put(userInfo.getEmail(), userInfo);
                usersByEmail.put(userInfo.getEmail(), userInfo);
                if (userInfo.isFavourite()) {
                    ((AddAttendeesAdapter) recyclerViewFavourites.getAdapter()).updateAttendee(userInfo.getEmail(), userInfo.getId(), true, userInfo.getImage(), userInfo.getType());
                }
                ((AddAttendeesAdapter) recyclerView.getAdapter()).updateAttendee(userInfo.getEmail(), userInfo.getId(), true, userInfo.getImage(), userInfo.getType());
                syncSelectedToAssigned(recyclerView);

                updateAssignedUser(userInfo.getEmail(), true, userInfo.isChecked());

                if (mode == 1) {
                    showSnackbar(getResources().getString(R.string.snack_attendee_added));
                }
            }
        } else if (requestCode == 1002 && resultCode == -1) {
            setFragmentResult(-1, null);
            pop();
        }
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
