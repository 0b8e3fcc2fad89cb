package com.tf.nspeller;

import com.tf.xcom.nspeller.SpellEngine;

/**
 * Makes the program's one spell engine, which starts with the enabled user dictionaries of the
 * saved list.
 */
class EngineProvider {

    private static SpellEngine engine;

    static synchronized SpellEngine getEngine() throws Exception {
        if (engine == null) {
            engine = new HunspellEngine();
            engine.setUserDictionaries(DictionaryListModel.load().getActiveDictionaries());
        }
        return engine;
    }
}
