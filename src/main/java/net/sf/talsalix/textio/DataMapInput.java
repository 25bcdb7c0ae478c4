package net.sf.talsalix.textio;

import java.io.IOException;
import java.io.Reader;
import java.util.Map;

/**
 * Interface DataMapInput.
 * The main thing here is that we want to parse the next record, and have it
 * returned to us as a data map.
 * 
 * 
 */
public interface DataMapInput
{
	/**
	 * Set the reader to read the data from.
	 * The reader must be ready to provide data when the read() methods are called.
	 * @param reader the reader
	 */
	public void setReader(Reader reader);
	
	/**
	 * Get the next data map from this input.
	 * @return The next data map, or null if no records remain.
	 * @throws IOException
	 */
	public Map<String, String> getNextDataMap() throws IOException;
}
