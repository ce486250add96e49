/*
 * Callback of the organization's working statuses (getOrganizationWorkingStatuses), asked for beside the start-up chain
 * once the user is read (CurrentUserCallback). The statuses are kept under USER_ORGANIZATION_WORKING_STATUSES, where the
 * status screen's legend (WorkingStatusCalendar), its add dialog (AddStatusDialogFragment) and the booking calendar
 * (CalendarDialogFragment) read them. A failed or refused call keeps the statuses stored before.
 */
package session;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatuses;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WorkingStatusesCallback implements Callback<UserWorkingStatuses> {

    @Override
    public void onResponse(Call<UserWorkingStatuses> call, Response<UserWorkingStatuses> response) {
        if (response.isSuccessful() && response.body() != null) {
            Hawk.put("USER_ORGANIZATION_WORKING_STATUSES", response.body());
        } else {
            Log.e("MainActivity", "getOrganizationWorkingStatuses -> " + response.code());
        }
    }

    @Override
    public void onFailure(Call<UserWorkingStatuses> call, Throwable t) {
        Log.e("MainActivity", "getOrganizationWorkingStatuses onFailure -> " + t.getMessage());
    }
}
