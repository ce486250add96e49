/*
 * Severity levels for ErrorDialogConfig, which defaults to INFO.
 */
package com.selrivio.b2b.ui.auxiliary;

public enum MessageSeverity {

    INFO, WARNING

}
