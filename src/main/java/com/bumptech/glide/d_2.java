/*
 * Merged app helper under a shrunk name (not part of Glide): the favourite contacts kept on the
 * device, a HashMap by e-mail stored in Hawk under CONTACTSFAVOURITEMAP (read back by the contact
 * screens). c marks a user as favourite and stores it there; i clears the mark and removes it.
 * Callers pass null when the user is not held locally; nothing is stored then.
 */
package com.bumptech.glide;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.HashMap;

public final class d_2 {

    private d_2() {
    }

    public static void c(UserInfo user) {
        if (user == null) {
            return;
        }
        HashMap<String, UserInfo> favourites = Hawk.get("CONTACTSFAVOURITEMAP", new HashMap<String, UserInfo>());
        user.setFavourite(true);
        favourites.put(user.getEmail(), user);
        Hawk.put("CONTACTSFAVOURITEMAP", favourites);
    }

    public static void i(UserInfo user) {
        if (user == null) {
            return;
        }
        HashMap<String, UserInfo> favourites = Hawk.get("CONTACTSFAVOURITEMAP", new HashMap<String, UserInfo>());
        user.setFavourite(false);
        favourites.remove(user.getEmail());
        Hawk.put("CONTACTSFAVOURITEMAP", favourites);
    }
}
