/*
 * Holds a word with enabled and ignored flags and a reference to the dictionary item it belongs
 * to.
 */
package com.tf.nspeller;

class WordItem
{

	private final DictionaryItem dictionaryitem;
	boolean enabled;
	String word;
	boolean ignored;

	WordItem(DictionaryItem owner, String text, boolean enabledFlag, boolean ignoredFlag)
	{
        dictionaryitem = owner;
        word = text;
        enabled = enabledFlag;
        ignored = ignoredFlag;
	}

}
