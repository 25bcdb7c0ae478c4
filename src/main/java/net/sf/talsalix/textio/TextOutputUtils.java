package net.sf.talsalix.textio;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections.Transformer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility functions.
 * 
 */
public class TextOutputUtils
{
	static Log log = LogFactory.getLog(TextOutputUtils.class);
	
	/**
	 * Null transforms means each data map is mapped to a record unchanged.
	 */
	public static <T> void writeObjects(Collection<? extends T> objects, Writer out, StringArrayOutput dest, OutputMapping mapping, DataMapBuilder<T> builder) 
	{
		writeObjects(objects, out, dest, mapping, null, builder);
	}

	public static <T> void writeObjects(Collection<? extends T> objects, Writer out, StringArrayOutput dest, OutputMapping mapping, Map<String, Transformer> transforms, DataMapBuilder<T> builder) 
	{
		// The caller's writer is wrapped, not closed; flushing at the end pushes buffered output
		// through to it.
		PrintWriter pw = new PrintWriter(out);
		dest.setWriter(pw);
		for(T obj : objects)
		{
			Map<String, String> dataMap = builder.createDataMap(obj);
			// Transforms run on the data map before it is mapped to a column-ordered record.
			Map<String, String> transformed = TextIOUtils.transformDataMap(dataMap, transforms);
			String[] record = mapping.createRecord(transformed);
			dest.writeRecord(record);
		}
		pw.flush();
	}


	/**
	 * Null transforms means each data map is written unchanged.
	 */
	public static <T> void writeObjects(Collection<? extends T> objects, Writer out, DataMapOutput output, DataMapBuilder<T> builder) 
	{
		writeObjects(objects, out, output, null, builder);
	}
	
	public static <T> void writeObjects(Collection<? extends T> objects, Writer out, DataMapOutput output, Map<String, Transformer> transforms, DataMapBuilder<T> builder) 
	{
		// This overload never calls setWriter; the PrintWriter is handed to the output with each
		// map instead.
		PrintWriter pw = new PrintWriter(out);
		for(T obj : objects)
		{
			Map<String, String> dataMap = builder.createDataMap(obj);
			Map<String, String> transformed = TextIOUtils.transformDataMap(dataMap, transforms);
			output.writeDataMap(pw, transformed);
		}
		// Flush only; closing the underlying writer stays with the caller.
		pw.flush();
	}
	

	/**
	 * Write some objects to an output.
	 * @param <T> The type of objects
	 * @param objects The objects to be transformed and written. A collection. If the object itself is an array or a Map
	 *  then the caller should wrap it in an ArrayList or otherwise generate a collection out of it.
	 * @param out The writer to use to actually write the output to
	 * @param dest The de-facto representation of the output - a flat array of the data that needs
	 *   to go into the output format.
	 * @param recordBuilder The builder used to transform objects into records written to the output
	 */
	public static <T> void writeObjects(Collection<? extends T> objects, Writer out, StringArrayOutput dest, RecordBuilder<T> recordBuilder) 
	{
		// The record builder produces the whole record, so no mapping or transforms are applied
		// here.
		PrintWriter pw = new PrintWriter(out);
		dest.setWriter(pw);
		for(T obj : objects)
		{
			String[] record = recordBuilder.getRecord(obj);
			dest.writeRecord(record);
		}
		pw.flush();
	}
}
