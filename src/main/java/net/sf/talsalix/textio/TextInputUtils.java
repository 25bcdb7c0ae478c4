package net.sf.talsalix.textio;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.Transformer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility functions.
 * Note that the methods which read objects take a reader. The reason for this
 * is the API is tied to using a reader, and so if the input source is more about
 * a file, then the caller is responsible for the high-level details. Quick and dirty
 * example:
 * <code>
 * Reader reader = new FileReader("input.txt"); // Caller's responsibility
 * List<Something> somethings = TextInputUtils.readObjects(reader, input, someBuilder); // We do this
 * reader.close(); // Caller's responsibility again.
 * </code>
 * That allows for any input source anywhere - a web page, a file, the clipboard (through the API) etc.
 * 
 */
public class TextInputUtils
{
	static Log log = LogFactory.getLog(TextInputUtils.class);
	
	/**
	 * Get the list of objects in the given source.
	 * @param in the source to read objects from.
	 * @param source the source to read data maps from.
	 * @param builder the builder to construct objects from data maps.
	 * @return the objects read
	 * @throws IOException 
	 */
	public static <T> List<T> readObjects(Reader in, DataMapInput source, ObjectBuilder<T> builder) throws IOException
	{
		// Null transforms means data maps reach the builder unchanged.
		return readObjects(in, source, null, builder);
	}
	
	/**
	 * Get the list of objects in the given source.
	 * @param in the source to read objects from.
	 * @param source the source to read data maps from.
	 * @param transforms keyed transformations to apply to data maps
	 * @param builder the builder to construct objects from data maps.
	 * @return the objects read
	 * @throws IOException 
	 */
	public static <T> List<T> readObjects(Reader in, DataMapInput source, Map<String, Transformer> transforms, ObjectBuilder<T> builder) throws IOException
	{
		List<T> l = new ArrayList<T>();

		// The source is bound to the reader here; the caller still owns opening and closing it.
		source.setReader(in);
		Map<String, String> dataMap = null;
		// Reading stops at the first null data map; an IOException ends the read and discards the
		// objects collected so far.
		while((dataMap = source.getNextDataMap()) != null)
		{
			// Transforms run before building, so the builder sees transformed values.
			Map<String, String> transformed = TextIOUtils.transformDataMap(dataMap, transforms);

			T o = builder.buildObject(transformed);
			l.add(o);
		}

		return l;
	}


	public static <T> List<T> readObjects(Reader in, StringArrayInput source, InputMapping mapping, ObjectBuilder<T> builder) throws IOException
	{
		// Null transforms means mapped values reach the builder unchanged.
		return readObjects(in, source, mapping, null, builder);
	}

	public static <T> List<T> readObjects(Reader in, StringArrayInput source, InputMapping mapping, Map<String, Transformer> transforms, ObjectBuilder<T> builder) throws IOException
	{
		List<T> l = new ArrayList<T>();

		source.setReader(in);
		String[] record = null;
		// Each record is mapped to named fields, then transformed, then built, in that order; a
		// mapping exception such as TextIOException aborts the whole read.
		while((record = source.getNextRecord()) != null)
		{
			Map<String, String> map = mapping.createMapForRecord(record);
			Map<String, String> transformed = TextIOUtils.transformDataMap(map, transforms);
			T o = builder.buildObject(transformed);
			l.add(o);
		}

		return l;
	}
}
