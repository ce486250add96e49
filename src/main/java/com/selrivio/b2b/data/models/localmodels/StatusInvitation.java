package com.selrivio.b2b.data.models.localmodels;

import androidx.annotation.Keep;

@Keep
public class StatusInvitation {
    //Identificador del estado de invitacion
    private String idLocation;

    //Identificadores estaticos de los estados de invitacio
    public final static String ACCEPTED = "2";
    public final static String NEEDS_ACTION = "1";
    public final static String DECLINED = "3";
    public final static String TENTATIVE = "4";

    //Identificadores enum de los estados de invitacio
    public final static String TEXT_ID_ACCEPTED = "ACCEPTED";
    public final static String TEXT_ID_NEEDS_ACTION = "NEEDS_ACTION";
    public final static String TEXT_ID_DECLINED = "DECLINED";
    public final static String TEXT_ID_TENTATIVE = "TENTATIVE";

    //Identificadores estaticos de listado de las localizaciones
    public final static int FILTRO = 0;
    public final static int LOADING = 1;


    //Getters
    public String getidLocation(){
        return idLocation;
    }


    //Setters
    public void setidLocation(String name){
        this.idLocation =name;
    }

    /**
     * Constructor
     * @param status
     */
    public StatusInvitation(String status) {
        switch (status) {
            case TEXT_ID_ACCEPTED:
                idLocation =ACCEPTED;
                break;

            case TEXT_ID_NEEDS_ACTION:
                idLocation =NEEDS_ACTION;
                break;

            case TEXT_ID_DECLINED:
                idLocation =DECLINED;
                break;

            case TEXT_ID_TENTATIVE:
                idLocation =TENTATIVE;
                break;
        }
    }

    @Override
    public String toString()
    {
        return idLocation;
    }
}
