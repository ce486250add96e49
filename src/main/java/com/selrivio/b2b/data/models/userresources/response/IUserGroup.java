/*
 * Declares readable and writable accessors for a user group's building id, id, name, type and user
 * count.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;

@Keep
public interface IUserGroup {
	String      getBuildingId();
	String      getId();
	String      getName();
	String      getType();
	Integer     getUsersInGroup();

	void        setBuildingId(String _buildingId);
	void        setId(String _id);
	void        setName(String _name);
	void        setType(String _type);
	void        setUsersInGroup(Integer _usersInGroup);
}
