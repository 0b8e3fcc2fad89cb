package com.tf.nspeller;

/**
 * One word of a user dictionary with its enabled and ignored flags.
 */
class WordItem
{

	private final WordItemModel dictionaryitem;
	boolean enabled;
	String word;
	boolean ignored;

	WordItem(WordItemModel owner, String text, boolean enabledFlag, boolean ignoredFlag)
	{
		super();
        dictionaryitem = owner;
        word = text;
        enabled = enabledFlag;
        ignored = ignoredFlag;
	}

}
