/*
 * Orders values in one of two ways chosen by kind. Kind 0 compares Floor objects in the reverse of
 * Floor.compareTo. Any other kind orders resource type strings as WORKSTATION, SPACE, PARKING,
 * then DINNING_AREA. Equal strings, and any pair with a string outside these four, compare as 0.
 * Sorting [PARKING, WORKSTATION, SPACE] with kind 1 gives [WORKSTATION, SPACE, PARKING].
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;

import java.util.Comparator;

public final class ResourceTypeComparator implements Comparator {

    public final int kind;

    public ResourceTypeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Multiplying by -1 flips the sign of the natural comparison, so a pair that
                // compareTo puts first ends up second.
                return -1 * ((Floor) first).compareTo((Floor) second);
            default:
                String str1 = (String) first;
                String str2 = (String) second;

                if (str1.equals("WORKSTATION") && (str2.equals("SPACE") || str2.equals("PARKING") || str2.equals("DINNING_AREA")))
                    return -1;
                else if (str2.equals("WORKSTATION") && (str1.equals("SPACE") || str1.equals("PARKING") || str1.equals("DINNING_AREA")))
                    return 1;
                else if (str1.equals("SPACE") && (str2.equals("PARKING") || str2.equals("DINNING_AREA")))
                    return -1;
                else if (str2.equals("SPACE") && (str1.equals("PARKING") || str1.equals("DINNING_AREA")))
                    return 1;
                else if (str1.equals("PARKING") && str2.equals("DINNING_AREA"))
                    return -1;
                else if (str2.equals("PARKING") && str1.equals("DINNING_AREA"))
                    return 1;
                else
                    return 0;
        }
    }
}
