package net.sf.talsalix.textio.impl;

import java.util.Map;

import net.sf.talsalix.textio.DataMapBuilder;
import net.sf.talsalix.textio.OutputMapping;
import net.sf.talsalix.textio.RecordBuilder;

/**
 * Record builder which builds a data map for the object and maps it into a record.
 */
public class MappedRecordBuilder<T>
implements RecordBuilder<T>
{
	/**
	 * The data map builder and the mapping that orders its maps into records.
	 */
	protected DataMapBuilder<T> builder;
	protected OutputMapping mapping;
	
	public MappedRecordBuilder(DataMapBuilder<T> builder, OutputMapping mapping)
	{
		this.builder = builder;
		this.mapping = mapping;
	}
	
	public String[] getRecord(T object)
	{
		Map<String, String> dataMap = builder.createDataMap(object);
		// The data map goes straight to the mapping with no transforms applied.
		return mapping.createRecord(dataMap);
	}

}
