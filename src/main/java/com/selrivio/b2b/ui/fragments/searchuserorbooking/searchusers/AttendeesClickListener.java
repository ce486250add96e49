/*
 * Confirms the attendee selection after hiding the keyboard. The adapter's checked users are
 * serialized to JSON with Gson and handed to d_2.b under "ATTENDEES". In mode 3 the checked count
 * and free locations are handed over the same way, and a SupervisedBookingFragmentParent is
 * started for result with request code 1002. In every other mode the JSON goes back as a fragment
 * result under "ATTENDEES" with code -1 and the fragment is popped.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.os.Bundle;
import android.view.View;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.AddAttendeesAdapter;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AttendeesClickListener extends BaseClickListener {

    public final ContactFragment fragment;

    public AttendeesClickListener(ContactFragment fragment) {
        
        this.fragment = fragment;
    }
    
    @Override
    public void performAction(View v) {

        this.fragment.hideKeyboard();
        Bundle fragmentResult = new Bundle();
       
        Gson gson = new Gson();       
        // The Type from AttendeeListTypeToken carries the list's generic type to Gson for
        // serialization.
        Type type = new AttendeeListTypeToken(this.fragment).getType();
        List<UserInfo> arrayListAux = new ArrayList();
        // Without an adapter the list stays empty and serializes as "[]".
        if (((AddAttendeesAdapter) this.fragment.recyclerView.getAdapter()) != null) {
            arrayListAux.addAll(((AddAttendeesAdapter) this.fragment.recyclerView.getAdapter()).getCheckedUserInfos());
        }

        String jsonAttendees = gson.toJson(arrayListAux, type);

        Hawk.put("ATTENDEES", jsonAttendees);
        if (this.fragment.mode == 3) {
            // preparamos para el siguiente
            Hawk.put("FREE_LOCATIONS_NUMBER_ATTENDEES", arrayListAux.size());
            Hawk.put("FREE_LOCATIONS", this.fragment.preselectedLocations);
            // The child gets an empty argument Bundle and the fixed codes 100 and 200 before being
            // started.
            SupervisedBookingFragmentParent supervisedBookingFragmentParent = new SupervisedBookingFragmentParent();
            supervisedBookingFragmentParent.setArguments(new Bundle());  
            supervisedBookingFragmentParent.viewMode = 100;
            supervisedBookingFragmentParent.flowType = 200;
            this.fragment.startForResult(supervisedBookingFragmentParent, 1002);
            
        } else {
            
            // The same JSON string used above is returned, so the caller sees exactly the checked
            // users serialized here.
            fragmentResult.putString("ATTENDEES", jsonAttendees);
            this.fragment.setFragmentResult(-1, fragmentResult);
            this.fragment.pop();
        }

    }

}
