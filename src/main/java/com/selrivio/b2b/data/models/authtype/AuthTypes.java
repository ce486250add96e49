/*
 * Four authentication kind constants; @Keep stops shrinking from removing or renaming them.
 */
package com.selrivio.b2b.data.models.authtype;

import androidx.annotation.Keep;

@Keep
public enum AuthTypes {
    NATIVE,
    OUTLOOK,
    MICROSOFT,
    GOOGLE

}
