/*
 * MSAL common 24.x declares AuthorizationActivityParameters and BrokerData in Kotlin, so Kotlin
 * callers see their values as properties only; AuthUtils reads them through the Java getters,
 * which these give.
 */
package authutil

import com.microsoft.identity.common.internal.broker.BrokerData
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivityParameters

internal fun AuthorizationActivityParameters.getContext() = context

internal fun AuthorizationActivityParameters.getAuthIntent() = authIntent

internal fun AuthorizationActivityParameters.getRequestUrl() = requestUrl

internal fun AuthorizationActivityParameters.getRedirectUri() = redirectUri

internal fun AuthorizationActivityParameters.getRequestHeader() = requestHeader

internal fun AuthorizationActivityParameters.getAuthorizationAgent() = authorizationAgent

internal fun AuthorizationActivityParameters.getWebViewZoomControlsEnabled() = webViewZoomControlsEnabled

internal fun AuthorizationActivityParameters.getWebViewZoomEnabled() = webViewZoomEnabled

internal fun AuthorizationActivityParameters.getSourceLibraryName() = sourceLibraryName

internal fun AuthorizationActivityParameters.getSourceLibraryVersion() = sourceLibraryVersion

internal fun AuthorizationActivityParameters.getUtid() = utid

internal fun BrokerData.getPackageName() = packageName
