/*
 * Gson token whose superclass type argument gives UserIsInvited at runtime despite generic
 * erasure.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

class InvitedTypeToken extends TypeToken<UserIsInvited>{
    public InvitedTypeToken(){
        super();
    }
}
