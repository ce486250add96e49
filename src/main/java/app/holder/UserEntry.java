/*
 * Immutable pair of an integer id and the UserInfo record it belongs to.
 */
package app.holder;

import com.selrivio.b2b.data.models.user.response.UserInfo;

public final class UserEntry {

    public final int id;
    public final UserInfo user;

    public UserEntry(int id, UserInfo userInfo) {
        this.id = id;
        this.user = userInfo;
    }
}
