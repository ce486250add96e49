/*
 * Routes one click to one of five fragment actions, chosen by the type given at construction. Type
 * 0 opens the end-time picker, type 1 the subcategory selector, type 2 a text area for the booking
 * description and type 3 a help dialog. Any other value returns the user's email to the previous
 * fragment and closes the profile.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public final class FragmentClickListener2 extends BaseClickListener {
    /**
     * Selects the branch in performAction. The fragment passed in must be of the class that branch
     * casts to, or the cast throws ClassCastException.
     */
    public final int type;
    public final SupportFragment fragment;

    public FragmentClickListener2(SupportFragment supportFragment, int i) {
        super();
        this.type = i;
        this.fragment = supportFragment;
    }

    @Override
    public final void performAction(View v) {
        int i = this.type;

        if (i == 0) {
            EditBookingContactFragment endTimeClickListener = (EditBookingContactFragment) this.fragment;
            endTimeClickListener.openTimePicker(endTimeClickListener.endTimeView);

        } else if (i == 1) {
            EditLocationBookingFragment subcategoryClickListener = (EditLocationBookingFragment) this.fragment;

            int selectorCode = EditLocationBookingFragment.DEFAULT_VALUE;
            ArrayList arrayList = new ArrayList();
            // The current subcategory goes in as a one-item selection list, and the options are
            // copied into a new list, so the dialog gets a list separate from the fragment's own.
            arrayList.add(subcategoryClickListener.selectedSubcategory);
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(subcategoryClickListener.locationTypes);
            subcategoryClickListener.showFeatureDialog(arrayList2, arrayList, subcategoryClickListener.getResources().getString(R.string.type), subcategoryClickListener.txtSubcategoryView, false, true, "SELECTOR_SUBCATEGORY");

        } else if (i == 2) {
            BookingFragment descriptionMore = (BookingFragment) this.fragment;

            String str = String.valueOf(descriptionMore.description);
            String string = descriptionMore.getResources().getString(R.string.hint_description_booking);
            TextAreaFragment newInstance = new TextAreaFragment();
            newInstance.text = string;
            newInstance.html = str;
            newInstance.callback = new DescriptionSaveListener(descriptionMore, newInstance);
            newInstance.show(descriptionMore.getFragmentManager(), "TextAreaFragment");

        } else if (i != 3) {
            // Covers every type other than 0 to 3, negative values included.
            Bundle bundle = new Bundle();
            UserProfileFragment onClickListener = (UserProfileFragment) this.fragment;

            bundle.putString("USERID", onClickListener.userInfo.getEmail());
            // Result code 1002 carries the email under "USERID" and is set before pop, so it is in
            // place when this fragment leaves the stack.
            onClickListener.setFragmentResult(1002, bundle);
            onClickListener.pop();

        } else {
            ErrorDialogConfig config = new ErrorDialogConfig();
            UserGroupsFragment helpClickListener = (UserGroupsFragment) this.fragment;

            config.title = helpClickListener.getResources().getString(R.string.usergroups_help_title);
            config.message = helpClickListener.getResources().getString(R.string.usergroups_description);
            config.positiveLabel = helpClickListener.getResources().getString(R.string.understand);
            // The help dialog is built with cancelable off and only a positive label.
            config.cancelable = false;

            helpClickListener.showInfoDialog(config);
        }
    }
}
