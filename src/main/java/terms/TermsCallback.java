/*
 * Callback of the profile update that sends the accepted policies from the terms and conditions
 * screen (ClickHandler, default kind). Loading ends with the answer. When the server accepts it,
 * the policies that the screen asked for (hasVelrazoPolicy, hasOrgPolicy) are marked accepted in
 * the stored user, so that MainActivity does not open the screen again. The answer, or null for a
 * failed call, goes to the view model's status, which the screen observes to close or to show the
 * error.
 */
package terms;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import app.terms.TermsViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TermsCallback implements Callback<Void> {

    public final TermsViewModel viewModel;
    public final boolean hasOrgPolicy;
    public final boolean hasVelrazoPolicy;

    public TermsCallback(TermsViewModel viewModel, boolean hasOrgPolicy, boolean hasVelrazoPolicy) {
        this.viewModel = viewModel;
        this.hasOrgPolicy = hasOrgPolicy;
        this.hasVelrazoPolicy = hasVelrazoPolicy;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        viewModel.loading.postValue(Boolean.FALSE);
        if (response.isSuccessful()) {
            UserInfo userInfo = GlobalApplication.getUserInfo();
            if (userInfo != null) {
                if (hasVelrazoPolicy) {
                    userInfo.setAcceptedVelrazoPolicy(true);
                }
                if (hasOrgPolicy) {
                    userInfo.setAcceptedCustomPolicy(true);
                }
                Hawk.put("USERINFO", userInfo);
            }
        }
        viewModel.status.postValue(response);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        viewModel.loading.postValue(Boolean.FALSE);
        viewModel.status.postValue(null);
    }
}
