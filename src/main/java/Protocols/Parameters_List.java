/*
 * Keeps Parameters objects in insertion order and looks them up by index, by name or by numeric
 * id. clearParams empties every entry's value and flags, and toString lists only the entries whose
 * data is marked available.
 */
package Protocols;

import java.util.ArrayList;

/**
 * The class Parameters_List stores a list of parameters of model parameters
 * 
 */

public class Parameters_List
{
	/**
	 * Add a parameter to the list
	 *
	 */

	public void  addParam(Parameters P)
	{
		 parameters_List.add(P);
	}
	public Parameters getParam(int index)
	{
		return parameters_List.get(index);
	}

	public Parameters getParam(String paramName)
	{
		int i = 0;
		// Names are compared with String.matches, so paramName acts as a regular expression. When
		// nothing matches, the loop walks past the end and get throws IndexOutOfBoundsException.
		while(!parameters_List.get(i).getName().matches(paramName))
		{
			i++;
		}
		return parameters_List.get(i);
		
		
	}
	public Parameters getParamById(int id_type)
	{
		// The search starts at index 0, so every entry can be matched by id.
		int i = 0;
		try
		{
			while(parameters_List.get(i).getIdParam() != id_type)
			{
				i++;
			}
		}
		catch(IndexOutOfBoundsException e)
		{
			System.out.println("Param Id = " + id_type);
		}
		return parameters_List.get(i);
		
		
	}
	public int getIndexParam(String paramName)
	{
		int i = 0;
		while(!parameters_List.get(i).getName().matches(paramName))
		{
			i++;
		}
		return i;
		
		
	}
	public int size()
	{
		return parameters_List.size();
	}
	public void clearParams()
	{
		// setValue(null) marks the entry available again, so dataAvailable(false) must come after
		// it.
		for(int i = 0; i < parameters_List.size(); i++)
		{
			parameters_List.get(i).dataUptdated(false);
			parameters_List.get(i).setValue(null);
			parameters_List.get(i).dataAvailable(false);

		}
	}
	@Override
	public String toString()
	{
		String params_info = "";
		
		for(int i = 0; i < parameters_List.size(); i++)
		{
			// Entries that were never set, or were cleared by clearParams, are skipped, because
			// getStringValue would fail on null data.
			if(parameters_List.get(i).isDataAvailable())

			{

				params_info += parameters_List.get(i).getName();
				params_info += " = ";
				params_info += parameters_List.get(i).getStringValue();
				params_info += " ";
				params_info += parameters_List.get(i).getStringUnit();
				params_info += "\n";
			}
		}
		return params_info;
	}
	private ArrayList<Parameters> parameters_List = new ArrayList<Parameters>();
	
	
}
