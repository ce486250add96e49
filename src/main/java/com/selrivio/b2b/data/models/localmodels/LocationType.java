/*
 * Models a bookable location kind in three linked forms: a numeric id string such as "3" for
 * parking, a text id such as "PARKING" stored in category, and localized short and long names read
 * from app resources. Each constructor takes one form and fills in the others through switches. A
 * known input yields a matching id, category and names; an unknown input leaves some fields empty
 * or null. The three-argument constructor hands off to asignID or asignName depending on which
 * argument is empty, while the other constructors map text ids inline.
 */
package com.selrivio.b2b.data.models.localmodels;

import androidx.annotation.Keep;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

@Keep
public class LocationType {
    //Identificador del tipo de localizacion
    private String idLocation;
    //Nombre del tipo de localizacion
    private String nameLocation;
    //Nombre largo del tipo de localizacion
    private String longNameLocation;
    //Sincronizacion
    private String synchronization;
    //Organizacion
    private String organization;
    //Categoria de la localizacion
    private String category;

    //Identificadores estaticos de los tipos de localizacione
    public final static String WORKSTATION = "1";
    public final static String SPACE = "2";
    public final static String FIND_SLOT = "4";
    /**
     * The numeric ids do not follow declaration order: PARKING is "3" and FIND_SLOT is "4".
     * idLocation always holds one of these strings, never an int.
     */
    public final static String PARKING = "3";
    public final static String COMEDOR="5";

    //Identificadores estaticos de listado de las localizaciones
    public final static int FILTRO = 0;
    public final static int LOADING = 1;

    /**
     * These labels are read once, when the class is first initialized, so
     * GlobalApplication.instance must already be set by then. Being static final, they keep the
     * language active at that moment even if resources later change.
     */
    public final static String FILTROPUESTO = GlobalApplication.instance.getResources().getString(R.string.puesto);
    public final static String FILTROSALA = GlobalApplication.instance.getResources().getString(R.string.sala);
    public final static String FILTROPARKING = GlobalApplication.instance.getResources().getString(R.string.parking);
    public final static String FILTROFINDSLOT = GlobalApplication.instance.getResources().getString(R.string.find_slot);
    public final static String FILTROCOMEDOR = GlobalApplication.instance.getResources().getString(R.string.comedor);
    /**
     * The filter-name constructor compares against the other five labels only, so passing this
     * label leaves idLocation, longNameLocation and category null.
     */
    public final static String FILTROPARAOTROS = GlobalApplication.instance.getResources().getString(R.string.manage_bookings_filter);


    /**
     *  ENUMERADO CON LAS LOCALIZACIONES
     */

    public static final String TEXT_ID_WORKSTATION="WORKSTATION";
    /**
     * Text ids are the keys matched by asignName and by the one- and two-argument constructors,
     * and each successful match stores the same value in category.
     */
    public static final String TEXT_ID_SPACE="SPACE";
    public static final String TEXT_ID_PARKING="PARKING";
    public static final String TEXT_ID_FIXED_WORKSTATION = "FIXED_WORKSTATION";
    public static final String TEXT_ID_FIXED_PARKING = "FIXED_PARKING";
    public static final String TEXT_ID_SPACE_FINDSLOT = "FINDSLOT";
    public static final String TEXT_ID_DINNING_AREA = "DINNING_AREA";

    /**
     * Default constructor
     */
    public LocationType() {}

    /**
     * Assigns the values to the object from the id location
     * @param idLocation
     */
    private void asignID(String idLocation) {
        // Both names are reset to empty first. An id outside the switch therefore ends with empty
        // names, while category keeps whatever the constructor stored before the call.
        this.idLocation = idLocation;
        nameLocation = "";
        longNameLocation = "";

        // A switch on a String throws NullPointerException when idLocation is null.
        switch (idLocation) {

            case WORKSTATION:
                this.idLocation = WORKSTATION;

                nameLocation = GlobalApplication.instance.getResources().getString(R.string.puesto);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.puestodetrabajo);
                category= TEXT_ID_WORKSTATION;
                break;

            case SPACE:
                this.idLocation = SPACE;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.sala);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.saladereunion);
                category= TEXT_ID_SPACE;

                break;

            case PARKING:
                this.idLocation = PARKING;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.parking);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadeparking);
                category= TEXT_ID_PARKING;
                break;
            case FIND_SLOT:
                this.idLocation = FIND_SLOT;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.find_slot);
                // Find slot has no separate long label, so the same resource fills both names.
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.find_slot);
                category= TEXT_ID_SPACE_FINDSLOT;
                break;
            case COMEDOR:
                this.idLocation = COMEDOR;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.comedor);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadecomedor);
                category= TEXT_ID_DINNING_AREA;
                break;
        }
    }

    /**
     * Assigns the values to the object from the name location
     * @param nameLocation
     */
    private void asignName(String nameLocation) {
        // An unrecognised text id stays as nameLocation with an empty long name; idLocation is not
        // touched, so it keeps the empty value set by the constructor.
        this.nameLocation = nameLocation;
        longNameLocation = "";

        switch (nameLocation) {
            case TEXT_ID_WORKSTATION:
                idLocation = WORKSTATION;
                this.nameLocation = GlobalApplication.instance.getResources().getString(R.string.puesto);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.puestodetrabajo);
                category= TEXT_ID_WORKSTATION;
                break;
            case TEXT_ID_SPACE:
                idLocation = SPACE;
                // This path uses the meeting-room labels for SPACE, whereas the one- and
                // two-argument constructors read R.string.espacio instead.
                this.nameLocation = GlobalApplication.instance.getResources().getString(R.string.sala);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.saladereunion);
                category= TEXT_ID_SPACE;
                break;
            case TEXT_ID_PARKING:
                idLocation = PARKING;
                this.nameLocation = GlobalApplication.instance.getResources().getString(R.string.parking);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadeparking);
                category= TEXT_ID_PARKING;
                break;
            case TEXT_ID_SPACE_FINDSLOT:
                idLocation = FIND_SLOT;
                this.nameLocation = GlobalApplication.instance.getResources().getString(R.string.find_slot);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.find_slot);
                category= TEXT_ID_SPACE_FINDSLOT;
                break;
            case TEXT_ID_DINNING_AREA:
                idLocation = COMEDOR;
                this.nameLocation = GlobalApplication.instance.getResources().getString(R.string.comedor);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadecomedor);
                category= TEXT_ID_DINNING_AREA;
                break;

        }
    }

    //Getters
    public String getidLocation() {
        return idLocation;
    }

    public String getnameLocation() {
        return nameLocation;
    }

    public String getlongNameLocation() {
        return longNameLocation;
    }

    public String getSynchronization() {
        return synchronization;
    }

    public String getOrganization() {
        return organization;
    }

    public String getCategory() {
        return category;
    }

    //Setters
    public void setidLocation(String name) {
        // Only the field changes; names and category are not re-derived, so they keep matching the
        // previous id.
        this.idLocation = name;
    }

    public void setnameLocation(String name) {
        this.nameLocation = name;
    }

    public void setlongNameLocation(String name) {
        this.longNameLocation = name;
    }

    public void setSynchronization(String synchronization) {
        this.synchronization = synchronization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Constructor
     * @param idLocationIni
     * @param nameLocationIni
     */
    public LocationType(String idLocationIni, String nameLocationIni, String category) {
        // category is stored before branching, so asignID or asignName overwrites it on a known id
        // and leaves it as passed on an unknown one.
        this.idLocation = idLocationIni;
        this.category = category;
        // Exactly one non-empty argument picks the mapping. For example ("3", "", x) runs asignID
        // and yields "PARKING" as category, while ("", "SPACE", x) runs asignName and yields id
        // "2". A null next to an empty string reaches a switch on null and throws
        // NullPointerException.
        if(!"".equals(idLocationIni) && "".equals(nameLocationIni)) {
            asignID(idLocationIni);
        } else if("".equals(idLocationIni) && !"".equals(nameLocationIni)) {
            asignName(nameLocationIni);
        }else {
            // Both empty or both non-empty: values are kept as given with an empty long name, so
            // toString falls back to nameLocation.
            this.idLocation=idLocationIni;
            this.nameLocation=nameLocationIni;
            this.longNameLocation = "";
            this.category=category;
        }
    }

    /**
     * Constructor
     * @param name
     */
    public LocationType(String name) {
        // The raw text is stored first, so a value that matches no case, FINDSLOT included, stays
        // as the name with id, long name and category null.
        nameLocation = name;
        // Throws NullPointerException when name is null, since a String switch dereferences its
        // argument.
        switch (name) {
            case TEXT_ID_WORKSTATION:
                idLocation = WORKSTATION;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.puesto);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.puestodetrabajo);
                category= TEXT_ID_WORKSTATION;
                break;
            case TEXT_ID_SPACE:
                idLocation = SPACE;
                // SPACE gets the same espacio label for both names here, unlike asignName.
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.espacio);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.espacio);
                category= TEXT_ID_SPACE;
                break;

            case TEXT_ID_PARKING:
                idLocation = PARKING;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.parking);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadeparking);
                category= TEXT_ID_PARKING;
                break;
            case TEXT_ID_DINNING_AREA:
                idLocation = COMEDOR;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.comedor);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadecomedor);
                category= TEXT_ID_DINNING_AREA;
                break;
        }
    }

    /**
     * Constructor with the text id or filter name and option: 1 - Text id ; Other - Filter name
     * @param nameList
     */
    public LocationType(String nameList, int showBy){
        this.nameLocation = nameList;
        // The start value never survives, because the switch below has a default; it only matters
        // when showBy is not 1, where it is unused.
        int elementoBurbuja = 1;

        if (showBy == 1) {
            // The text id is first turned into a list position. For example "PARKING" gives 1,
            // which the second switch maps to id "3" and category "PARKING".
            switch (nameList) {
                case TEXT_ID_WORKSTATION:
                    elementoBurbuja = 0;
                    break;

                case TEXT_ID_PARKING:
                    elementoBurbuja = 1;
                    break;

                case TEXT_ID_SPACE:
                    elementoBurbuja = 2;
                    break;

                case TEXT_ID_SPACE_FINDSLOT:
                    elementoBurbuja = 3;
                    break;

                case TEXT_ID_DINNING_AREA:
                    elementoBurbuja = 4;
                    break;

                default:
                    // -1 matches no case in the second switch, so nameList stays as the name and
                    // every other field stays null.
                    elementoBurbuja = -1;
                    break;
            }

            // Positions run workstation 0, parking 1, space 2, find slot 3, dining 4; this order
            // differs from the numeric ids, where parking is "3".
            switch (elementoBurbuja) {
                case 0:
                    idLocation = WORKSTATION;
                    nameLocation = GlobalApplication.instance.getResources().getString(R.string.puesto);
                    longNameLocation = GlobalApplication.instance.getResources().getString(R.string.puestodetrabajo);
                    category= TEXT_ID_WORKSTATION;
                    break;

                case 1:
                    idLocation = PARKING;
                    nameLocation = GlobalApplication.instance.getResources().getString(R.string.parking);
                    longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadeparking);
                    category= TEXT_ID_PARKING;
                    break;

                case 2:
                    idLocation = SPACE;
                    nameLocation = GlobalApplication.instance.getResources().getString(R.string.espacio);
                    longNameLocation = GlobalApplication.instance.getResources().getString(R.string.espacio);
                    category= TEXT_ID_SPACE;
                    break;

                case 3:
                    idLocation = FIND_SLOT;
                    nameLocation = GlobalApplication.instance.getResources().getString(R.string.find_slot);
                    longNameLocation = GlobalApplication.instance.getResources().getString(R.string.find_slot);
                    category= TEXT_ID_SPACE_FINDSLOT;
                    break;

                case 4:
                    idLocation = COMEDOR;
                    nameLocation = GlobalApplication.instance.getResources().getString(R.string.comedor);
                    longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadecomedor);
                    category= TEXT_ID_DINNING_AREA;
                    break;
            }

        } else {
            // Any showBy other than 1 treats nameList as a localized filter label. Matching is by
            // exact equals against the labels captured at class initialization, and a null
            // nameList throws NullPointerException.
            if (nameList.equals(FILTROPUESTO)) {
                this.idLocation = WORKSTATION;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.puesto);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.puestodetrabajo);
                category= TEXT_ID_WORKSTATION;
            } else if(nameList.equals(FILTROSALA)) {
                this.idLocation = SPACE;
                // The short name comes from espacio, but the long name comes from the meeting-room
                // label.
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.espacio);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.saladereunion);
                category= TEXT_ID_SPACE;
            } else if(nameList.equals(FILTROPARKING)) {
                this.idLocation = PARKING;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.parking);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadeparking);
                category= TEXT_ID_PARKING;
            } else if(nameList.equals(FILTROFINDSLOT)) {
                this.idLocation = FIND_SLOT;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.find_slot);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.find_slot);
                category= TEXT_ID_SPACE_FINDSLOT;
            } else if(nameList.equals(FILTROCOMEDOR)) {
                this.idLocation = COMEDOR;
                nameLocation = GlobalApplication.instance.getResources().getString(R.string.comedor);
                longNameLocation = GlobalApplication.instance.getResources().getString(R.string.plazadecomedor);
                category= TEXT_ID_DINNING_AREA;
            }
        }
    }

    @Override
    public String toString() {
        // A long name wins when it is set and non-empty; otherwise the short name is returned,
        // which is null when no constructor branch set it.
        if(longNameLocation != null && !"".equals(longNameLocation)){
            return longNameLocation;
        }
        else return nameLocation;
    }

    /**
     * Method to copy from an object LocationType to another
     * @param type Object to copy
     */
    public void copyFrom(LocationType type) {
        // A null source is ignored and leaves this instance unchanged.
        if(type==null) return;

        // All six fields are copied, including synchronization and organization, which no
        // constructor sets and which only the setters or this method fill.
        this.idLocation = type.idLocation;
        this.nameLocation = type.nameLocation;
        this.longNameLocation =type.longNameLocation;
        this.synchronization = type.synchronization;
        this.category = type.category;
        this.organization = type.organization;
    }
}
