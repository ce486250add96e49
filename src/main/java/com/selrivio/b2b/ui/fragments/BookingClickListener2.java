/*
 * Dispatches a view click to one of several screens, using the integer type fixed at construction
 * to pick the branch and cast the held fragment. Type 0 opens a country selector on a location
 * editor. Type 1 either asks an organizer to confirm forcing the selected find-slot option, or
 * resends every option with the current user's existing vote. Type 2 opens a text area to edit a
 * contact description. Type 3 reads the filter dialog's widgets into one presenter call, and any
 * other type opens the store page through the hosting activity.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.OptionsAndVote;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.Vote;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.votefindslotoption.request.VoteFindSlotOptionRequest;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.CapacityAdapter;
import com.selrivio.b2b.ui.adapters.FeaturesAdapter;
import com.selrivio.b2b.ui.adapters.CancelType;
import com.selrivio.b2b.ui.adapters.FindSlotAdapter2;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;

import app.util.BookingUtils;
import logging.ErrorLogger;

/**
 * Each branch casts fragment to its own class, so a fragment that does not match the type fails
 * with ClassCastException on click.
 */
public final class BookingClickListener2 extends BaseClickListener {
    public final int type;
    public final Fragment fragment;

    public BookingClickListener2(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public final void performAction(View view) {
        switch (this.type) {
            case 0:
                EditLocationBookingFragment editLocationBookingFragment = (EditLocationBookingFragment) this.fragment;
                editLocationBookingFragment.showFeatureDialog(editLocationBookingFragment.countryOptions, editLocationBookingFragment.selectedCountries, editLocationBookingFragment.getResources().getString(R.string.select_country), editLocationBookingFragment.txtCountryView, false, true, "SELECTOR_SPACE_COUNTRY");
                return;
            case 1:
                InfoFindSlotBookingFragment infoFindSlotBookingFragment = (InfoFindSlotBookingFragment) this.fragment;
                // Organizers make no network call here; the adapter's confirm dialog handles the
                // forced choice for its currently selected booking id.
                if (infoFindSlotBookingFragment.isCurrentUserOrganizer()) {
                    FindSlotAdapter2 voteOptionsAdapter = (FindSlotAdapter2) infoFindSlotBookingFragment.recyclerView.getAdapter();
                    voteOptionsAdapter.showConfirmDialog(infoFindSlotBookingFragment.getString(R.string.force_option_findslot), voteOptionsAdapter.getSelectedBookingId(), CancelType.FORCE);
                    return;
                }
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                infoFindSlotBookingFragment.showLoadingView(true, false);
                ArrayList arrayList = new ArrayList();
                // userInfo must be non-null, since its email is read for every vote below.
                UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
                // One request is built per option, in the order votingInfo returns them, so the
                // server gets the full set and not only changed options.
                for (OptionsAndVote optionsAndVote : infoFindSlotBookingFragment.votingInfo.getOptionsAndVotes()) {
                    VoteFindSlotOptionRequest voteFindSlotOptionRequest = new VoteFindSlotOptionRequest();
                    voteFindSlotOptionRequest.setBookingId(optionsAndVote.getBookingId());
                    Iterator<Vote> it2 = optionsAndVote.getVotes().iterator();
                    // NEEDS_ACTION is sent for any option the user has not voted on, for example
                    // an option whose only vote is from another address.
                    String vote = "NEEDS_ACTION";
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Vote next = it2.next();
                        // The match is exact and case-sensitive, and the first vote with the
                        // user's email wins.
                        if (next.getEmail().equals(userInfo.getEmail())) {
                            vote = next.getVote();
                            break;
                        }
                    }
                    voteFindSlotOptionRequest.setResponse(vote);
                    arrayList.add(voteFindSlotOptionRequest);
                }
                // The bearer header is made by appending the stored token to "Bearer ", and the
                // reply goes to ResourceInfoCallback with code 6 after the loading view shown
                // above.
                infoFindSlotBookingFragment.logger.voteFindSlotOptions(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", infoFindSlotBookingFragment.bookingInfo.title, arrayList).enqueue(new ResourceInfoCallback(infoFindSlotBookingFragment, 6));
                return;
            case 2:
                EditBookingContactFragment editBookingContactFragment = (EditBookingContactFragment) this.fragment;
                // The current description is shown as html and the string resource as the hint
                // text; the callback gets the same starting string and the dialog.
                String str = String.valueOf(editBookingContactFragment.description);
                String string = editBookingContactFragment.getResources().getString(R.string.hint_description_booking);
                TextAreaFragment textAreaFragment = new TextAreaFragment();
                textAreaFragment.text = string;
                textAreaFragment.html = str;
                textAreaFragment.callback = new ContactDescriptionCallback(editBookingContactFragment, str, textAreaFragment);
                textAreaFragment.show(editBookingContactFragment.getFragmentManager(), "TextAreaFragment");
                return;
            case 3:
                MoreFiltersDialogFragment moreFiltersDialogFragment = (MoreFiltersDialogFragment) this.fragment;
                // Without a presenter the click does nothing.
                if (moreFiltersDialogFragment.presenter != null) {
                    double d = 0.0d;
                    // Text of one character or less keeps the max price at 0.
                    if (!moreFiltersDialogFragment.maxPriceEdit.getText().toString().equals("") && moreFiltersDialogFragment.maxPriceEdit.getText().toString().length() > 1) {
                        DecimalFormat decimalFormat = BookingUtils.DECIMAL_FORMAT;
                        String symbol = "";
                        try {
                            // An invalid currency code makes getInstance throw, so the symbol
                            // stays empty and only commas, dots and whitespace are stripped.
                            symbol = Currency.getInstance(moreFiltersDialogFragment.currency).getSymbol();
                        } catch (Exception e) {
                            // unknown currency: strip no symbol
                        }
                        // The field holds digits in minor units, so if the symbol is $, "$12.50"
                        // becomes "1250" and then 12.5.
                        d = Double.parseDouble(moreFiltersDialogFragment.maxPriceEdit.getText().toString().replaceAll(ErrorLogger.concat("[", symbol, ",.\\s]"), "")) / 100.0d;
                    }
                    FilterPresenter filterPresenter = moreFiltersDialogFragment.presenter;
                    // Reset first, so a missing recycler or adapter sends an empty feature list.
                    moreFiltersDialogFragment.selectedFeatures = new ArrayList<>();
                    RecyclerView recyclerView = moreFiltersDialogFragment.featuresRecycler;
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        moreFiltersDialogFragment.selectedFeatures = ((FeaturesAdapter) moreFiltersDialogFragment.featuresRecycler.getAdapter()).getSelectedFeatures();
                    }
                    ArrayList<String> arrayList2 = moreFiltersDialogFragment.selectedFeatures;
                    int i = 0;
                    RecyclerView recyclerView2 = moreFiltersDialogFragment.capacityRecycler;
                    // Capacity stays 0 with no recycler, no adapter or no selection, and only the
                    // first selected position is used.
                    if (!(recyclerView2 == null || recyclerView2.getAdapter() == null || ((CapacityAdapter) moreFiltersDialogFragment.capacityRecycler.getAdapter()).selectedPositions.isEmpty())) {
                        int intValue = ((Integer) ((CapacityAdapter) moreFiltersDialogFragment.capacityRecycler.getAdapter()).selectedPositions.get(0)).intValue();
                        // Positions 8 and above leave capacity at 0; lower ones are mapped through
                        // CAPACITY_OPTIONS.
                        if (intValue < 8) {
                            i = MoreFiltersDialogFragment.CAPACITY_OPTIONS[intValue];
                        }
                    }
                    filterPresenter.onFilterChanged(arrayList2, i, moreFiltersDialogFragment.noCostSwitch.isChecked(), d, moreFiltersDialogFragment.reservablesChecked, moreFiltersDialogFragment.electricChargerChecked);
                    return;
                }
                return;
            default:
                // Reached for every type other than 0 to 3.
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                int i2 = SettingsFragment.NONE;
                // The activity must be a MainActivity, and a detached fragment does nothing.
                if (settingsFragment.getActivity() != null) {
                    ((MainActivity) settingsFragment.getActivity()).openPlayStore();
                    return;
                }
                return;
        }
    }
}
