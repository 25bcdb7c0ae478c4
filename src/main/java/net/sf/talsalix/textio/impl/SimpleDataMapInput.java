package net.sf.talsalix.textio.impl;

import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import net.sf.talsalix.textio.DataMapInput;
import net.sf.talsalix.textio.InputMapping;
import net.sf.talsalix.textio.StringArrayInput;

/**
 * An implementation of DataMapInput which combines the work of a String Array input and an Input mapping behind the scenes.
 * 
 */
public class SimpleDataMapInput
implements DataMapInput
{
	private StringArrayInput sai;
	private InputMapping im;
	
	public SimpleDataMapInput(StringArrayInput sai, InputMapping im)
	{
		this.sai = sai;
		this.im = im;
	}
	
	/**
	 * Null from the array input means end of data and is passed on as null rather than mapped.
	 */
	public Map<String, String> getNextDataMap() throws IOException
	{
		String[] record = sai.getNextRecord();
		if(record == null) return null;
		// The mapping may throw TextIOException for records with the wrong column count.
		return im.createMapForRecord(record);
	}

	public void setReader(Reader in)
	{
		// Only the array input holds the reader; the mapping never sees it.
		sai.setReader(in);
	}
	
}
