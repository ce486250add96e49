/*
 * Captures List<UserInfo> as a type token so Gson can parse JSON arrays into typed lists.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class UserInfoListType extends TypeToken<List<UserInfo>> {
}
