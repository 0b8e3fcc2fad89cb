package com.tf.nspeller;

import java.util.Locale;

/**
 * Names languages by their codes, in the user's locale.
 */
class LanguageNames {

    String getDisplayName(String code) {
        return new Locale(code).getDisplayName();
    }
}
