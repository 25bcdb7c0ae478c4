package net.sf.talsalix.textio.impl;

import net.sf.talsalix.textio.StringArrayInput;

/**
 * Implementation for a simple delimited input. Which might be, for example, comma separated, but could 
 * be anything.
 * 
 */
public class SimpleDelimitedInput
extends AbstractInput
implements StringArrayInput
{
	/**
	 * A regular expression given to String.split, so characters like | or . must be escaped.
	 */
	protected String delimiterpattern;
	
	public SimpleDelimitedInput()
	{
		this(null);
	}
	
	public SimpleDelimitedInput(String delimiterpattern)
	{
		this.delimiterpattern = delimiterpattern;
	}
	
	/**
	 * Get the delimiter pattern.
	 */
	public String getDelimiterpattern()
	{
		return delimiterpattern;
	}

	/**
	 * Set the delimiter pattern.
	 * @param delimiterpattern
	 */
	public void setDelimiterpattern(String delimiterpattern)
	{
		this.delimiterpattern = delimiterpattern;
	}

	public String[] getRecord(String line)
	{
		// A negative limit keeps trailing empty fields, so "a,b,," splits on "," to four fields.
		return line.split(delimiterpattern, -1);
	}
	
	public boolean isDataLine(String line)
	{
		// Lines that are empty or only whitespace are skipped.
		return line.trim().length() > 0;
	}
}
