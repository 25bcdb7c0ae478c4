package net.sf.talsalix.textio.impl;

import net.sf.talsalix.textio.RecordBuilder;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.collections.Transformer;

/**
 * Record builder which produces one field per Transformer.
 */
public class SimpleRecordBuilder<T>
implements RecordBuilder<T>
{
	/**
	 * One transformer per output field, in field order; a null entry fails in getRecord.
	 */
	protected Transformer[] transforms;
    

	/**
	 * Create with no transforms at all.
	 */
	public SimpleRecordBuilder()
	{
		this(new Transformer[0]);
	}

	
	public SimpleRecordBuilder(Transformer[] transforms)
	{
		this.transforms = transforms;
	}
	
	public Transformer[] getTransforms()
	{
		return transforms;
	}

	public void setTransforms(Transformer[] transforms)
	{
		this.transforms = transforms;
	}

	
	/**
	 * Transform the object by each of the Transformers provided, converting
	 * non-String results to Strings.
	 * 
	 * @param object The Object to be transformed by each of the Transformers.
	 * @return The String array for the given object, transformed by the
	 *         provided Transformers.
	 */
	public String[] getRecord(T object)
	{
		String[] record = new String[transforms.length];
		for(int i = 0; i < record.length; i++)
		{
			Transformer t = transforms[i];
			// Each transformer gets the whole object and yields exactly one field.
			Object transformation = t.transform(object);
			if(transformation instanceof String)
			{
				record[i] = (String) transformation;
			}
			else
			{
				// Non-String results, including null, go through the beanutils converter, which
				// decides their text form.
				record[i] = ConvertUtils.convert(transformation);
			}
		}
		return record;
	}
}
