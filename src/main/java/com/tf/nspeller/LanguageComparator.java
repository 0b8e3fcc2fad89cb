package com.tf.nspeller;

import java.util.Comparator;

/**
 * Orders language codes by their display names; a code whose display name is null sorts before the
 * other, and two such codes are equal.
 */
class LanguageComparator
    implements Comparator {

    private final SpellDialog control;

    LanguageComparator(SpellDialog control) {
        this.control = control;
    }

    public int compare(Object first, Object second) {
        String firstName = control.getLanguages().getDisplayName((String) first);
        String secondName = control.getLanguages().getDisplayName((String) second);
        if (firstName != null && secondName != null)
            return firstName.compareTo(secondName);
        if (firstName == null && secondName == null)
            return 0;
        if (firstName == null)
            return -1;
        else
            return 1;
    }

    public boolean equals(Object other) {
        return true;
    }
}
