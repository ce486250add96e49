/*
 * Holds one cancellation reason: its numeric id, its text and a location-type string. The fields
 * are public and also have accessors, and toString returns only the reason text, so any view that
 * renders items through toString shows that text.
 */
package com.selrivio.b2b.data.models.localmodels;

import androidx.annotation.Keep;

@Keep
public class Reason {
    public Reason() {
    }
    /**
     * tipoLocalizacion is not set here and stays null until setTipoLocalizacion is called.
     */
    public Reason(int idcancelbookingreason, String reason) {
        this.idcancelbookingreason = idcancelbookingreason;
        this.reason = reason;
    }

    public int idcancelbookingreason;
    public String reason;
    public String tipoLocalizacion;

    public int getIdcancelbookingreason() {
        return idcancelbookingreason;
    }

    public void setIdcancelbookingreason(int idcancelbookingreason) {
        this.idcancelbookingreason = idcancelbookingreason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTipoLocalizacion() {
        return tipoLocalizacion;
    }

    public void setTipoLocalizacion(String tipoLocalizacion) {
        this.tipoLocalizacion = tipoLocalizacion;
    }

    @Override
    public String toString() {
        // Returns null for an instance made with the no-argument constructor until setReason is
        // called.
        return reason;
    }
}
