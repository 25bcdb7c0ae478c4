package net.sf.talsalix.textio;

import java.io.PrintWriter;
import java.util.Map;

/**
 * Interface for sending DataMap :-) to a file or file-like destination.
 * @see StringArrayOutput
 * 
 */
public interface DataMapOutput
{
	/**
	 * Write the DataMap to the writer
	 */
	public void writeDataMap(PrintWriter writer, Map<String, String> dataMap);
}
