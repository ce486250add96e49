/*
 * Runs a contact-picker dialog that splits the user's contacts into a favourites list and a normal
 * list, marks which ones are selected attendees, and searches contacts through ApiService.
 * onViewCreated creates the service, the adapters and the two email-keyed maps, reads the
 * pre-assigned attendees from the arguments, then calls populateList for both lists. populateList
 * filters, sorts and turns users into CheckableAttendee rows, then posts them to the adapter on
 * the UI thread. refreshLists rebuilds both lists from selectedAttendees and contactsByEmail and
 * reruns the search. Favourite toggles go through lookupContact, either to the server or straight
 * into setFavourite, which repopulates the lists.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getauthtoken.response.AuthToken;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.ContactsDialogAdapter;
import com.selrivio.b2b.ui.adapters.ContactsDialogAdapter.CheckableAttendee;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import api.ApiService;
import listeners.AcceptClickListener;
import listeners.CancelClickListener;
import listeners.CreateClickListener;
import listeners.SearchTextWatcher;
import listeners.SearchTouchListener;
import listeners.ExitClickListener;
import listeners.ContactRefreshRunnable;
import listeners.EmailLookupCallback;
import listeners.AddUserLookupCallback;
import app.dispatch.ApiClientFactory;
import repository.ContactRepository;
import session.SessionCache;

/**
 * As an AdapterView.OnItemClickListener, the dialog adds the typed text as an attendee when an
 * item is picked; the other events are handled by the listener classes attached in onViewCreated.
 */
public class ContactDialogFragment extends DialogFragment
	implements AdapterView.OnItemClickListener {
	public static final int defaultIndex = 0;
	/**
	 * Emails of the last list passed to populateList, in list order; a slot whose user has no
	 * email stays null.
	 */
	public String[] emails;
	private static final DecimalFormat format2 = new DecimalFormat("00");
	/**
	 * Created in onViewCreated; lookupContact and searchContacts need it, so they must not run
	 * before the view exists.
	 */
	public ApiService apiService;

	@BindView(R.id.btnaccept_contactdialog)
	public Button btnAccept;

	@BindView(R.id.btncancel_contactdialog)
	public Button btnCancel;

	@BindView(R.id.contacts_txt_add_external_users)
	public TextView btnCreate;

	@BindView(R.id.contactdialog_layout_list)
	public LinearLayout layoutList;

	@BindView(R.id.contactdialog_layout_search)
	public LinearLayout layoutSearch;

	@BindView(R.id.view_contactdialog)
	public View mView;

	@BindView(R.id.autoCompleteTextView_contactsdialog)
	public EditText autoCompleteTextView;

	@BindView(R.id.recyclerView_contactsdialog)
	public RecyclerView recyclerView;

	@BindView(R.id.recyclerView_contactsdialog_favourites)
	public RecyclerView recyclerViewFavourites;

	@BindView(R.id.recyclerviewsearch_contactsdialog)
	public RecyclerView recyclerViewSearch;

	public ProgressDialog progressDialog;

	public AlertDialog alertDialog;


	/**
	 * Attendees currently chosen, keyed by email; a second put for the same email replaces the
	 * first.
	 */
	public HashMap<String, UserInfo> selectedAttendees;
	/**
	 * Contacts known to the dialog, keyed by email; populateList adds to it and
	 * getFavouriteContacts reads from it. onViewCreated points it at
	 * GlobalApplication.sessionCache, so writes go into that same map object.
	 */
	public HashMap<String, UserInfo> contactsByEmail;
	/**
	 * Attendees parsed from the EXTRA_ASSIGNED_CONTACTS JSON argument; Gson yields null when that
	 * argument is absent.
	 */
	public ArrayList<UserInfo> assignedContacts;
	/**
	 * Set to true at the start of onViewCreated.
	 */
	public boolean isViewCreated = false;

	/**
	 * Posts a ContactRefreshRunnable for the fragment to the UI thread, and does nothing once
	 * getActivity() returns null. The Thread object is used only as a Runnable: runOnUiThread
	 * calls its run method and no new thread starts.
	 */
	public static void postRefresh(ContactDialogFragment fragment) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Thread(new ContactRefreshRunnable(fragment)));
		}
	}


	/**
	 * Chooses which users populateList keeps: ANY keeps all, FAVOURITE keeps favourites plus the
	 * active user, NORMAL keeps the rest.
	 */
	public enum ContactFilter {
		ANY,
		FAVOURITE,
		NORMAL
	}

	public interface EmailSelectionListener {
		void onEmailSelected(String email);
	}


	/**
	 * Toggles a contact's favourite state, with su as the current state. A user with an id gets an
	 * add request when su is false and a remove request when it is true, and the callback receives
	 * this fragment and the email. A contact without an id is only updated locally through
	 * setFavourite(email, !su), and the signed-in user's own id is ignored. Example: idUser null
	 * and su true lead to setFavourite(email, false).
	 */
	public void lookupContact(String idUser, final String email, boolean su) {
		if (!GlobalApplication.getUserInfo().getId().equals(idUser)) {
			if (idUser != null) {
				if (!su) {
					// Each request carries the AUTHTOKEN from SessionCache as a Bearer header,
					// plus a fixed client string.
					AuthToken authToken = (AuthToken) SessionCache.get("AUTHTOKEN");
					String token = "Bearer " + authToken.getToken();
					apiService.addFavouriteContact(token, "ANDROID/3.6.8.3", idUser)
						.enqueue(new EmailLookupCallback(this, email));
				} else {
					AuthToken authToken = (AuthToken) SessionCache.get("AUTHTOKEN");
					final String token = "Bearer " + authToken.getToken();
					apiService.removeFavouriteContact(token, "ANDROID/3.6.8.3", idUser)
						.enqueue(new AddUserLookupCallback(this, email));
				}
			} else {
				setFavourite(email, !su);
			}
		}
	}

	/**
	 * Builds and shows an alert with the error_title string, the given detail and an exit button
	 * handled by ExitClickListener; it must run on the UI thread, which showErrorOnUiThread
	 * ensures.
	 */
	public void showError(final String detail) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
		builder.a.d = getResources().getString(R.string.error_title);
		builder.a.k = false;
		builder.a.f = detail;
		builder.b(getResources().getString(R.string.exit), new ExitClickListener());
		builder.e();
	}


	/**
	 * Builds a new list on each call by scanning contactsByEmail for favourites; the order follows
	 * the HashMap and is not fixed, and the list is empty when no contact is a favourite.
	 */
	public ArrayList<UserInfo> getFavouriteContacts() {

		ArrayList<UserInfo> contacts = new ArrayList<UserInfo>();
		for (UserInfo user : contactsByEmail.values()) {
			if (user.isFavourite()) {
				contacts.add(user);
			}
		}

		return contacts;
	}


	/**
	 * Hides the soft keyboard using mView's window token; getActivity() supplies the service, so
	 * the fragment must be attached.
	 */
	public void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager)
			getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		inputManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
	}

	/**
	 * Rebuilds both lists from the selected attendees. A selected attendee counts as a favourite
	 * if it is flagged so or its email matches any favourite contact, and the repository copy is
	 * used when one exists. Only attendees that are not favourites, have an id and are not the
	 * signed-in user go into normalUsers for the main list; the favourites list is filled from
	 * getFavouriteContacts. The search is then rerun with the current text.
	 */
	public void refreshLists() {
		ArrayList<UserInfo> normalUsers = new ArrayList<UserInfo>();
		ArrayList<UserInfo> favourites = new ArrayList<UserInfo>();

		if (selectedAttendees != null) {
			UserInfo user = (UserInfo) GlobalApplication.getUserInfo();
			for (UserInfo u : selectedAttendees.values()) {
				boolean fav = u.isFavourite();
				// getFavouriteContacts rescans contactsByEmail for every attendee, so the cost
				// grows with attendees times contacts.
				for (UserInfo fav2 : getFavouriteContacts()) {
					if (fav2.getEmail().equals(u.getEmail())) {
						fav = true;
						break;
					}
				}

				UserInfo aux = ContactRepository.findByEmail(u.getEmail());
				if (aux == null) {
					aux = u;
				}

				// Example: an attendee with no id takes the first branch, so it never goes into
				// normalUsers and never reaches the main list from here.
				if (fav || u.getId() == null || user == null || u.getId().equals(user.getId())) {
					favourites.add(aux);
				} else {
					normalUsers.add(aux);
				}
			}
		}

		recyclerView.setVisibility(View.VISIBLE);

		populateList(recyclerViewFavourites, getFavouriteContacts(), true, false, ContactFilter.FAVOURITE);
		// populateList gets saveCheckedAttendees false here; passing true would call refreshLists
		// again and loop.
		populateList(recyclerView, normalUsers, true, false, ContactFilter.NORMAL);
		searchContacts(autoCompleteTextView.getText());
	}

	/**
	 * Sends the text as given, empty included, to findContacts with 0 as the last argument;
	 * results arrive asynchronously in SearchResultCallback.
	 */
	public void searchContacts(CharSequence constraint) {

		String email = constraint.toString();
		AuthToken authToken = (AuthToken) SessionCache.get("AUTHTOKEN");
		final String token = "Bearer " + authToken.getToken();
		apiService.findContacts(token, "ANDROID/3.6.8.3", "" + email, 0)
			.enqueue(new SearchResultCallback(this));
	}

	/**
	 * Calls showError directly on the main thread and otherwise posts it there; off the main
	 * thread getActivity() must be non-null.
	 */
	public void showErrorOnUiThread(final String detail) {

		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			showError(detail);
		} else {
			getActivity().runOnUiThread(new Thread(new Runnable() {
				@Override
				public void run() {
					showError(detail);
				}
			}));
		}
	}


	/**
	 * Turns users into CheckableAttendee rows for one RecyclerView. With saveCheckedAttendees,
	 * checked rows from the current adapter are first merged into selectedAttendees and the lists
	 * are refreshed. The FAVOURITE list may drop the active user and re-add it at the top. Users
	 * are then sorted, recorded in emails and contactsByEmail, filtered by contactFilter and
	 * marked checked when their email is selected. With checkAttendees, selected attendees missing
	 * from the list are appended as checked rows. A non-null users list is modified in place.
	 */
	public void populateList(final RecyclerView recyclerView, ArrayList<UserInfo> users, boolean checkAttendees, boolean saveCheckedAttendees, ContactFilter contactFilter) {
		UserInfo activeUser = null;

		if (saveCheckedAttendees) {
			ContactsDialogAdapter myAdapter = (ContactsDialogAdapter) recyclerView.getAdapter();
			if (myAdapter != null) {
				List<UserInfo> checked = myAdapter.getCheckedUsers();
				for (UserInfo u : checked) {
					selectedAttendees.put(u.getEmail(), u);
				}
			}
			// refreshLists calls back into populateList with saveCheckedAttendees false, so this
			// recursion stops after one level.
			refreshLists();
		}

		// Get this users id and filter it out of the contacts list. This prevents inviting yourself.
		activeUser = (UserInfo) GlobalApplication.getUserInfo();
		if (contactFilter == ContactFilter.FAVOURITE && activeUser != null && users != null) {
			// Only the first match is removed, and breaking right after remove avoids iterating a
			// list that has just changed. The same flag re-inserts the cached USERINFO at index 0
			// below, so that user leads the favourites list.
			if (getArguments().getBoolean("EXTRA_ASSIGNED_ACTIVE_USER", false)) {
				for (final UserInfo user : users) {
					if (user.getId() != null && user.getId().equals(activeUser.getId())) {
						users.remove(user);
						break;
					}
				}
			}
		}

		if (users != null) {
			// ContactComparator sets the display order; the active user is added back after
			// sorting so the sort cannot move it.
			Collections.sort(users, new ContactComparator());
		}


		if (contactFilter == ContactFilter.FAVOURITE && getArguments().getBoolean("EXTRA_ASSIGNED_ACTIVE_USER", false)) {
			if (users == null) {
				users = new ArrayList<UserInfo>();
			}
			users.add(0, (UserInfo) SessionCache.get("USERINFO"));
		}
		if (users != null) {
			// The array is sized to the list, so a user without an email leaves a null slot at its
			// index; a later user with the same email replaces the earlier one in contactsByEmail.
			emails = new String[users.size()];
			for (int i = 0; i < users.size(); i++) {
				if (users.get(i).getEmail() != null) {
					String email = users.get(i).getEmail();
					emails[i] = email;
					contactsByEmail.put(email, users.get(i));
				}
			}
		}

		//Segregate list of contacts
		ArrayList<CheckableAttendee> checkableAttendees = new ArrayList<CheckableAttendee>();
		ArrayList<String> availableAttendees = new ArrayList<String>();

		activeUser = (UserInfo) GlobalApplication.getUserInfo();
		if (users != null) {
			for (UserInfo user : users) {
				boolean segregateUsers = user == null ||

						// always add the user
						(contactFilter == ContactFilter.ANY
							//Only add favourites or the active user to the favourites list
							|| (contactFilter == ContactFilter.FAVOURITE && (user.isFavourite() || user.getId().equals(activeUser.getId())))
							//Only add non-favourites other than the active user to the contacts list
							|| (contactFilter == ContactFilter.NORMAL && !(user.isFavourite() || user.getId().equals(activeUser.getId())))
						);


				if (!segregateUsers) {
					continue;
				}

				boolean checkAttendee = false;

				// The row is marked checked when any selected attendee has the same email.
				if (selectedAttendees != null && selectedAttendees.size() > 0) {
					for (UserInfo attendee : selectedAttendees.values()) {
						if (attendee != null &&
							attendee.getEmail() != null &&
							attendee.getEmail().equals(user.getEmail())) {
							checkAttendee = true;
							break;
						}
					}
				}

				CheckableAttendee ca = new CheckableAttendee();
				ca.setName(user.getCompleteName());
				if (user.getEmail() != null) {
					ca.setEmail(user.getEmail());
				}
				if (user.getId() != null) {
					ca.setIdUser(user.getId());
				}
				ca.setChecked(checkAttendee);
				ca.setFavourite(user.isFavourite());
				ca.setImageUrl(user.getImage());
				checkableAttendees.add(ca);
				// Emails already shown are recorded so the selected-attendee pass below adds no
				// second row for them.
				availableAttendees.add(ca.getEmail());

			}
		}


		//Add all selected attendees to the contact list
		if (checkAttendees) {
			// In this pass FAVOURITE keeps only favourites that have no id or are the active user,
			// and NORMAL compares the active user by email rather than id, unlike the loop above.
			if (selectedAttendees != null && selectedAttendees.size() > 0) {
				for (UserInfo user : selectedAttendees.values()) {

					boolean segregateUsers = user == null ||

						// always add the user
						(contactFilter == ContactFilter.ANY ||
							// add favourites without an id or the active user to the favourites list
							contactFilter == ContactFilter.FAVOURITE && (user.isFavourite() && (user.getId() == null || user.getId().equals(activeUser.getId()))) ||
							//Add only non-favourites other than the active user to the contacts list
							(contactFilter == ContactFilter.NORMAL && !(user.isFavourite() || user.getEmail().equals(activeUser.getEmail()))));

					if (!segregateUsers) {
						continue;
					}

					// Example: a selected attendee whose email is not in users gets an extra row
					// that is already checked, and a copy holding its id, email, name, favourite
					// and checked flags is stored in contactsByEmail.
					if (user != null && !availableAttendees.contains(user.getEmail())) {
						CheckableAttendee ca = new CheckableAttendee();
						if (user.getEmail() != null) {
							ca.setEmail(user.getEmail());
						}
						if (user.getId() != null) {
							ca.setIdUser(user.getId());
						}
						ca.setChecked(true);
						ca.setFavourite(user.isFavourite());
						ca.setName(user.getCompleteName());
						ca.setImageUrl(user.getImage());
						checkableAttendees.add(ca);

						UserInfo contact = new UserInfo();
						contact.setId(user.getId());
						contact.setEmail(user.getEmail());
						contact.setName(user.getName());
						contact.setFavourite(user.isFavourite());
						contact.setChecked(user.isChecked());
						contactsByEmail.put(contact.getEmail(), contact);
					}
				}
			}
		}


		final ArrayList<CheckableAttendee> cas = checkableAttendees;
		// Adapter changes are posted to the UI thread through ListUpdateRunnable; this requires an
		// attached activity.
		getActivity().runOnUiThread(new Thread(new ListUpdateRunnable(this, recyclerView, cas)));
	}


	/**
	 * Puts or removes the entry for the email, then removes every other key, so selectedAttendees
	 * ends with at most the entry for this email, and empty when checked is false. When checked,
	 * the value is whatever contactsByEmail holds for the email, possibly null.
	 */
	public void updateAttendeesList(String email, boolean checked) {
		Log.d("Contactos", "updateAttendeesList Inicio");
		if (checked) {
			selectedAttendees.put(email, contactsByEmail.get(email));
		} else {
			selectedAttendees.remove(email);
		}

		//Borrar contactos que tengan diferente email
		Set<String> keys = selectedAttendees.keySet();
		// Keys are collected first and removed in a second loop, because removing while iterating
		// the key set would throw ConcurrentModificationException.
		ArrayList<String> keysesToRemove = new ArrayList<String>();
		for (String key : keys) {
			if (!key.equals(email)) {
				keysesToRemove.add(key);
			}
		}
		for (String key : keysesToRemove) {
			selectedAttendees.remove(key);
		}

		Log.d("Contactos", "updateAttendeesList Final");
	}

	/**
	 * Sets the flag on the contactsByEmail entry, which must exist for the email. A checked
	 * contact is passed to updateAttendeesList, then the lists are rebuilt through populateList
	 * and refreshLists, which also reruns the search.
	 */
	public void setFavourite(String email, boolean favourite) {

		UserInfo user = contactsByEmail.get(email);
		user.setFavourite(favourite);
		if (user.isChecked()) {
			updateAttendeesList(user.getEmail(), user.isChecked());
		}
		populateList(recyclerViewFavourites, getFavouriteContacts(), true, false, ContactFilter.FAVOURITE);
		refreshLists();
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
															Bundle savedInstanceState) {
		Log.d("Contactos", "OnCreateView Inicio");
		// ButterKnife.bind fills the @BindView fields from this view, and onViewCreated relies on
		// them.
		final View ret = (View) inflater.inflate(R.layout.fragment_contact_dialog, container);
		ButterKnife.bind(this, ret);
		Log.d("Contactos", "OnCreateView Fin");
		return ret;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
															long id) {
		// The typed text is treated as an email and handed to the main list's adapter as a checked
		// attendee; the field is then cleared and the keyboard hidden.
		String email = autoCompleteTextView.getText().toString();
		if (email != null) {
			ContactsDialogAdapter adapter = ((ContactsDialogAdapter) recyclerView.getAdapter());
			adapter.updateAttendee(email, null, true);
		}
		autoCompleteTextView.setText("");
		hideKeyboard();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// On each resume the dialog window is stretched to full width, with its height fitting the
		// content.
		ViewGroup.LayoutParams layoutParams = z.getWindow().getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		z.getWindow().setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
	}


	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		Log.d("Contactos", "onViewCreated Inicio");
		super.onViewCreated(view, savedInstanceState);

		isViewCreated = true;
		// The service and both maps must exist before the populateList calls at the end, since
		// those reach refreshLists and searchContacts.
		apiService = ApiClientFactory.create();

		recyclerView.setLayoutManager(new LinearLayoutManager(1));
		recyclerViewFavourites.setLayoutManager(new LinearLayoutManager(1));
		recyclerViewSearch.setLayoutManager(new LinearLayoutManager(1));

		// Each list starts with an empty adapter; populateList fills it later, and its
		// saveCheckedAttendees path reads checked users from it.
		recyclerView.setAdapter(new ContactsDialogAdapter(this, null));
		recyclerView.getAdapter().notifyDataSetChanged();

		recyclerViewFavourites.setAdapter(new ContactsDialogAdapter(this, null));
		recyclerViewFavourites.getAdapter().notifyDataSetChanged();

		recyclerViewSearch.setAdapter(new ContactsDialogAdapter(this, null));
		recyclerViewSearch.getAdapter().notifyDataSetChanged();

		layoutSearch.setVisibility(View.GONE);

		// EXTRA_ASSIGNED_COLOR_BUTTONS gives the text color of all three buttons; getInt returns 0
		// when it is missing.
		btnAccept.setTextColor(getArguments().getInt("EXTRA_ASSIGNED_COLOR_BUTTONS"));
		btnCancel.setTextColor(getArguments().getInt("EXTRA_ASSIGNED_COLOR_BUTTONS"));
		btnCreate.setTextColor(getArguments().getInt("EXTRA_ASSIGNED_COLOR_BUTTONS"));

		progressDialog = new ProgressDialog(getContext());
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getResources().getString(R.string.synchronizing));

		// Above API 21 the spinner drawable is mutated before tinting, so the color filter does
		// not spread to other drawables sharing its state.
		if (Build.VERSION.SDK_INT > 21) {
			Drawable mDrawable = new ProgressBar(getContext()).getIndeterminateDrawable().mutate();
			mDrawable.setColorFilter(android.support.v4.media.session.d_2.q(), android.graphics.PorterDuff.Mode.SRC_IN);
			progressDialog.setIndeterminateDrawable((android.graphics.drawable.Drawable) mDrawable);
		}

		btnAccept.setOnClickListener(new AcceptClickListener(this));
		btnCancel.setOnClickListener(new CancelClickListener(this));
		btnCreate.setOnClickListener(new CreateClickListener(this));
		autoCompleteTextView.addTextChangedListener(new SearchTextWatcher(this));
		autoCompleteTextView.setOnTouchListener(new SearchTouchListener(this));
		Log.d("Contactos", "onViewCreated A");

		contactsByEmail = new HashMap<String, UserInfo>();

		String assignedAttendeesStr = getArguments().getString("EXTRA_ASSIGNED_CONTACTS");
		Gson gson = new Gson();
		// UserInfoListType supplies the List<UserInfo> type so Gson builds a typed list from the
		// JSON argument.
		assignedContacts = (ArrayList<UserInfo>) gson.fromJson(assignedAttendeesStr, new UserInfoListType().type);

		selectedAttendees = new HashMap<String, UserInfo>();

		Log.d("Contactos", "onViewCreated B");

		String argf = "";
		String cades = getResources().getString(R.string.text_add_external_users_part1);
		String cades2 = getResources().getString(R.string.text_add_external_users_part2);
		// The two parts are joined by one space and colored separately. Example: parts of length 2
		// and 3 give a 6-char string; the first span covers 0 to 2 and the second covers 2 to 6,
		// space included.
		argf = cades + " " + cades2;
		Spannable strb = new SpannableString(argf);
		int color = getResources().getColor(R.color.title_and_text_dark);
		ForegroundColorSpan fcCadena1 = new ForegroundColorSpan(color);
		strb.setSpan(fcCadena1, 0, cades.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		int color2 = android.support.v4.media.session.d_2.q();
		ForegroundColorSpan fcCadena2 = new ForegroundColorSpan(color2);
		strb.setSpan(fcCadena2, cades.length(), cades.length() + cades2.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		btnCreate.setText(strb);


		Log.d("Contactos", "onViewCreated C");

		contactsByEmail = GlobalApplication.sessionCache;

		// SessionCache must hold a CONTACTSFAVOURITEMAP map here; its values seed the favourites
		// list.
		ArrayList<UserInfo> allUsers = new ArrayList<UserInfo>(((HashMap<String, UserInfo>) SessionCache.get("CONTACTSFAVOURITEMAP")).values());
		ArrayList<UserInfo> assignedAttendees = assignedContacts;


		if (isViewCreated) {
			selectedAttendees = new HashMap<String, UserInfo>();

			if (assignedAttendees != null) {
				for (UserInfo attendee : assignedAttendees) {
					if (attendee != null) {
						// An assigned attendee whose email matches a favourite contact is marked
						// as a favourite before being stored by email; a later attendee with the
						// same email replaces the earlier one.
						for (UserInfo user : getFavouriteContacts()) {
							if (user != null && user.getEmail().equals(attendee.getEmail())) {
								attendee.setFavourite(true);
								break;
							}
						}
						Log.i("ContactDialogFragment", "ATT:" + attendee.getEmail());
						selectedAttendees.put(attendee.getEmail(), attendee);
					}
				}
			}
		}

		// The main list gets no users, so only selected non-favourite attendees appear in it; both
		// calls also merge checked rows and trigger refreshLists.
		populateList(recyclerView, null, true, true, ContactFilter.NORMAL);
		populateList(recyclerViewFavourites, allUsers, true, true, ContactFilter.FAVOURITE);

		Log.d("Contactos", "onViewCreated Fin");


	}


}
