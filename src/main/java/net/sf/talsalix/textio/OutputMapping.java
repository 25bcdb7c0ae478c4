package net.sf.talsalix.textio;

import java.util.Map;

/**
 * Interface for turning a data map into a String array, ready to be passed through
 * the implementation of <code>StringArrayOutput</code>.
 *
 * 
 */
public interface OutputMapping
{
	/**
	 * Turns a data map into an ordered String array for a StringArrayOutput.
	 */
	public String[] createRecord(Map<String, String> outputData);
}
