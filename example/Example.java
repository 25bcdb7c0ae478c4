/*
 * Reads people from the comma-delimited file named by the first argument, where lines starting
 * with '#' are comments, and writes the same people tab-delimited to standard output. One
 * SimpleMapping names the columns id, name and city in both directions, so the output columns keep
 * the input order. On input each record becomes a data map and then a Person through the anonymous
 * builder. On output each Person becomes a data map through transformers keyed by the same names,
 * and the mapping orders that map into a record.
 */
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.talsalix.textio.ObjectBuilder;
import net.sf.talsalix.textio.TextInputUtils;
import net.sf.talsalix.textio.TextOutputUtils;
import net.sf.talsalix.textio.impl.CommentedDelimitedInput;
import net.sf.talsalix.textio.impl.SimpleDelimitedOutput;
import net.sf.talsalix.textio.impl.SimpleMapping;
import net.sf.talsalix.textio.impl.TransformerDataMapBuilder;

import org.apache.commons.collections.Transformer;

/**
 * Reads people from a comma-delimited file and writes them tab-delimited to standard output.
 */
public class Example
{
	static class Person
	{
		int id;
		String name;
		String city;
	}

	public static void main(String[] args) throws Exception
	{
		SimpleMapping mapping = new SimpleMapping(new String[] { "id", "name", "city" });

		Reader reader = new FileReader(args[0]);
		List<Person> people = TextInputUtils.readObjects(reader, new CommentedDelimitedInput(",", "#"), mapping,
			new ObjectBuilder<Person>()
			{
				public Person buildObject(Map<String, String> dataMap)
				{
					Person p = new Person();
					// Integer.parseInt throws NumberFormatException for a non-numeric id, and also
					// for a null one when the column is absent.
					p.id = Integer.parseInt(dataMap.get("id"));
					p.name = dataMap.get("name");
					p.city = dataMap.get("city");
					return p;
				}
			});
		reader.close();

		Map<String, Transformer> transformers = new HashMap<String, Transformer>();
		transformers.put("id", new Transformer()
		{
			public Object transform(Object o)
			{
				// The int is boxed because a Transformer returns Object; the data map builder
				// turns non-string results into text, as OutputTest checks with an Integer length.
				return Integer.valueOf(((Person) o).id);
			}
		});
		transformers.put("name", new Transformer()
		{
			public Object transform(Object o)
			{
				return ((Person) o).name;
			}
		});
		transformers.put("city", new Transformer()
		{
			public Object transform(Object o)
			{
				return ((Person) o).city;
			}
		});
		// The transformer keys must match the mapping's names, or a column has no value to write.
		TextOutputUtils.writeObjects(people, new OutputStreamWriter(System.out), new SimpleDelimitedOutput("\t"), mapping,
			new TransformerDataMapBuilder<Person>(transformers));
	}
}
