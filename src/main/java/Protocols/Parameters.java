package Protocols;

/**
 * The class Parameters is a model of measurement parameter containers 
 * whith alphanumerical identifiant, nummerical id, and numerical id of unit.
 * 
 */
public class Parameters<Type_generic>
{
	/**
	 * Create a parameter.
	 *
	 * @param param_Name	: name of the parameter
	 * @param id_Param		: numerical id of the parameter
	 * @param id_Unit		: numerical id of the unit
	 * @param drawable		: whether the parameter can be drawn
	 */
	public Parameters(String param_Name,
               int id_Param,
               int id_Unit,
               boolean drawable)
	{
		// Unit lookups need units_List, and only this constructor creates it.
		units_List = new Units_List();
		this.param_Name = param_Name;
		this.id_Param = id_Param;
		this.id_Unit = id_Unit;
		unit = units_List.getShortNameUnitById(this.id_Unit);
		data = null;
		dataUpdated = false;
		dataAvailable = false;
		this.drawable  = drawable;

	}
	public Parameters(String param_Name,
               int id_Unit)
	{
		// This constructor leaves units_List null, so setUnitById, setUnit, getIdTypeUnit and
		// setValue(value, id) throw on such an object. id_Param is 0 and drawable is false.
		this.param_Name = param_Name;
		this.id_Unit = id_Unit;
		data = null;
	}

	/**
	 * Setting null still marks the data as updated and available; clearParams resets both flags
	 * after calling this.
	 */
	public void setValue(Type_generic value)                            
	{
		data = value;
		// Warning, if data is not reset with clearParams,
		// then new data tstamp has to be compared with previous one
		// to ensure that the data is new.
		dataUpdated = true;
		dataAvailable = true;
	}
	public void setValue(Type_generic value, int id_unit)                            
	{
		data = value;
		// Warning, if data is not reset with clearParams,
		// then new data tstamp has to be compared with previous one
		// to ensure that the data is new.
		dataUpdated = true;
		dataAvailable = true;
		id_Unit = id_unit;
		// Changing the unit id also refreshes the short unit name shown by toString.
		unit = units_List.getShortNameUnitById(id_Unit);
	}


	public Type_generic getValue()
	{
		return data;
	}

	public int getIdParam()
	{
		return id_Param;
	}

	public boolean isDrawable()
	{
		return drawable;
	}

	public double doubleValue()
	{
	    // The type is found by comparing class names; any type not listed falls through to a Float
	    // cast and throws ClassCastException.
	    if (data.getClass().toString().matches("class java.lang.Integer"))
    	{
    		return ((Integer)data).doubleValue();
    	}
	    if (data.getClass().toString().matches("class java.lang.Long"))
	    		{
	    			return ((Long)data).doubleValue();
	    		}
	    if (data.getClass().toString().matches("class java.lang.Double"))
	    		{
	    			return (Double)data;
	    		}
	    if (data.getClass().toString().matches("class java.lang.String"))
	    		{
	    			// A String value must hold an integer; decimal text throws
	    			// NumberFormatException.
	    			return Integer.parseInt((String)data);
	    		}
    	return ((Float)data).doubleValue();
	}


	/**
	 * This throws NullPointerException when no value has been set.
	 */
	public String getStringValue()
	{
		if (data.getClass().toString().matches("class java.lang.String"))
    	{
    		return (String)data;
    	}
		return data.toString();
	}

	
	public String getName()
	{
		return param_Name;
	}

	public String getStringUnit()
	{
		return unit;
	}

	public void setUnitById(int id_unit)
	{
		id_Unit = id_unit;
		unit = units_List.getShortNameUnitById(id_Unit);
	}

	public int getIdUnit()
	{
		return id_Unit;
	}

	public int getIdTypeUnit()
	{
		return units_List.getTypeUnitById(id_Unit);
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
		// The unit id is looked up from the short name, so the two stay consistent.
		id_Unit = units_List.getIdUnitByShortName(unit);
	}
	
	public boolean isEmpty()
	{
		if ( data == null)
			return true;
		else 
			return false;
		
	}
	
	/**
	 * The dataUptdated is used to notify caller that data has been updated
	 * @param  up
	 * Warning, if data is not reset with clearParams,
	 * then new data tstamp has to be compared with previous one
	 * to ensure that the data is new.
	 */
	public void dataUptdated( boolean up)
	{
		dataUpdated = up;
	}
	
	/**
	 * The isDataUpdated is used to check if data has been updated
	 * @return
	 * Warning, if data is not reset with clearParams,
	 * then new data tstamp has to be compared with previous one
	 * to ensure that the data is new.
	 */
	public boolean isDataUpdated()
	{
		return dataUpdated;
	}
	
	public void dataAvailable(boolean availablility)
	{
		dataAvailable = availablility;
	}
	public boolean isDataAvailable()
	{
		return dataAvailable;
	}
	@Override
	public String toString()
	{
		String strOut = "Nom param = " + param_Name + "\n"
		+ "id param = " + id_Param + "\n"
		+ "id unit = " + id_Unit + "\n"
		+ "unit = " + unit + "\n"
		+ "value = " + data + "\n"		
		+ "dataUpdated = " + dataUpdated + "\n"
		+ "dataAvailable = " + dataAvailable;
		return strOut;
		
	}


	
	Units_List units_List = null;
	
	private String param_Name;
	private int id_Param;
	private int id_Unit;
	private String unit;
	private Type_generic data;
	private boolean dataUpdated;
	private boolean dataAvailable;
	private boolean drawable = false;

}
