/*
 * Fixed-capacity registry that pairs protocol names with Decoder instances in two parallel arrays,
 * filled in order by Add_Protocol. Lookups by name fall back to the entry at index 0 when nothing
 * matches.
 */
package Protocols;

import VelnoDex.Decoder;

/**
 * The class Protocols_List stores a list of protocols
 * 
 */
public class Protocols_List
{
	/**
	 * Instantiate a list of protocols.
	 *
	 */
	public Protocols_List (int Proto_Number)
	{
                 Protocols_Names = new String[Proto_Number];
                 Protocols_Decoders = new Decoder[Proto_Number];
	}

	public void  Add_Protocol(String Proto_Name, Decoder Proto_Decoder)
	{
		 // There is no capacity check: adding more protocols than the constructor size throws
		 // ArrayIndexOutOfBoundsException.
		 Protocols_Names[Storage_Index] = Proto_Name;
		 Protocols_Decoders[Storage_Index] = Proto_Decoder;
		 Storage_Index++;
	}
	
	public boolean IsAvailable(int Proto_Id)
	{
		// Only ids below the count of added protocols are reported as available.
		if(Proto_Id >= Storage_Index)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public String GetProtocolNameById(int Proto_Id)
	{
		return Protocols_Names[Proto_Id];
	}

	public Decoder GetDecoderByName(String Proto_Name)
	{
		for(int i=0; i<Storage_Index; i++)
		{
			// Names match exactly and case-sensitively through compareTo.
			if(Protocols_Names[i].compareTo(Proto_Name) == 0)
			{
				return Protocols_Decoders[i];
			}
		}
		//Set default value
		return Protocols_Decoders[0];
	}	

	public Decoder GetDecoderById(int ind)
	{
		// Any negative id falls back to the first decoder.
		if(ind >= 0)
		{
			return Protocols_Decoders[ind];
		}
		else
		{
			//Set default value
			return Protocols_Decoders[0];
		}
	}	
	
	public int GetDecoderIdByName(String Proto_Name)
	{
		for(int i=0; i<Storage_Index; i++)
		{
			if(Protocols_Names[i].compareTo(Proto_Name) == 0)
			{
				return i;
			}
		}
		//Set default 
		return 0;
	}	

	
	int Storage_Index = 0;
	private String[] Protocols_Names;
	private Decoder[] Protocols_Decoders;	
	
	
}
