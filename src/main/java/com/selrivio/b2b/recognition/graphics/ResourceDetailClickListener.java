/*
 * Opens the detail screen for a resource. On click it closes the optional booking dialog,
 * serializes the ResponseResource to JSON and starts SingleFragmentActivity with it under the
 * resource extra, expecting a result back in the workplace.
 */
package com.selrivio.b2b.recognition.graphics;

import android.content.Intent;
import android.view.View;

import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.ui.activities.SingleFragmentActivity;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


public final class ResourceDetailClickListener implements View.OnClickListener {
    public final FreeOrFullWorkplace workplace;
    public final DialogHolder dialogHolder;
    public final ResponseResource resource;

    public ResourceDetailClickListener(FreeOrFullWorkplace freeOrFullWorkplace, DialogHolder dialogHolder, ResponseResource responseResource) {
        this.workplace = freeOrFullWorkplace;
        this.dialogHolder = dialogHolder;
        this.resource = responseResource;
    }

    @Override
    public final void onClick(View view) {
        DialogHolder bookingDetail = this.dialogHolder;
        // The dialog holder may be null, in which case only the detail screen is opened.
        if (bookingDetail != null) {
            bookingDetail.dismiss();
        }
        FreeOrFullWorkplace workplace = this.workplace;
        Gson gson = new Gson();
        String jsonResource = gson.toJson(this.resource, new TypeToken<ResponseResource>() {
        }.getType());
        Intent detalleRecurso = new Intent(workplace, SingleFragmentActivity.class);
        detalleRecurso.putExtra("resource", jsonResource);
        // Request code 9 lets the workplace's onActivityResult tell this screen's result apart
        // from its other launches.
        workplace.startActivityForResult(detalleRecurso, 9);
    }
}
