/*
 * Holds one averaged data block read from a frame: a key id, a timestamp, 24 masked bytes for
 * three rotation rates and three accelerations, a sensor status word and up to eight temperatures.
 * DataBlk_Item_Set copies raw fields starting at a given offset, and DataBlk_Item_Decode must
 * follow it, because it XORs those bytes with six 32-bit keys before reading the floats. Decode
 * also moves the temperatures received by the last Set into the memorised set. That set persists
 * across blocks through the SetLastMemTemp and GetLastMemTemp pair.
 */
package Protocols;

import VelnoDex.Decoder;

class DataBlkAvg_Item extends Decoder
{
    int    KeyId;
	double Time;
	/**
	 * Holds the bytes still masked after Set and unmasked after Decode; calling Decode again
	 * without a new Set XORs the keys back in.
	 */
	byte[] cXorFields = new byte[24];
	float  RotRateXv1,RotRateXv2,RotRateXv3;
	float  AccXv1,AccXv2,AccXv3;
	long   SensorSta1;
	float[] TemperaturesRec = new float[8];
	float[] TemperaturesMem = new float[8];
	/**
	 * Marks the slots of TemperaturesRec filled by the last Set; Reset leaves these flags
	 * unchanged.
	 */
	boolean[] TemperaturesValid = new boolean[8];

	//Constructor of the class
	public DataBlkAvg_Item()
	{
		DataBlk_Item_Reset();
	}

	/**
	 * Zeroes the decoded values and both temperature arrays, but leaves KeyId, Time, cXorFields
	 * and the valid flags as they were.
	 */
	private void DataBlk_Item_Reset()
	{
	    RotRateXv1 = 0;
	    RotRateXv2 = 0;
	    RotRateXv3 = 0;
	    AccXv1 = 0;
	    AccXv2 = 0;
	    AccXv3 = 0;
	    SensorSta1 = 0;
		for (int i=0; i < 8; i=i+1)
		{
		    TemperaturesRec[i] = 0;
		    TemperaturesMem[i] = 0;
		}
	}

	/**
	 * Copies exactly eight entries, so Temp needs at least eight elements or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void DataBlk_Item_SetLastMemTemp(float[] Temp)
	{
		for (int i=0; i < 8; i=i+1)
		{
		    TemperaturesMem[i] = Temp[i];
		}
	}

	public void DataBlk_Item_GetLastMemTemp(float[] Temp)
	{
		for (int i=0; i < 8; i=i+1)
		{
		    Temp[i] = TemperaturesMem[i];
		}
	}

	public void DataBlk_Item_Set(byte[] Detected_Frame,int index)
	{
		int i;
		int j;
		float Temp;

		// Retrieve unit and time info
		KeyId  	  = this.Convert_1Byte_to_UnsignedInt(Detected_Frame,index+2,1);
		// Time counts 50 microsecond ticks, so 20000 ticks gives 1.0 second.
		Time      = this.Convert_4Bytes_to_UnsignedInt(Detected_Frame,index+3,1)*50e-6;

		// Copy the xor fields
		for (i=0, j=index+7; i < 24; i=i+1, j=j+1)
		{
		    cXorFields[i] = Detected_Frame[j];
		}

		// Copy the sensor status
		SensorSta1 = this.Convert_4Bytes_to_UnsignedInt(Detected_Frame,index+31,1);

		//  Retrieve the temperatures
		if (Detected_Frame[1] == 32 || Detected_Frame[1] == 34)
		{
			// The slot byte is used directly as an array index, so it must be 0 to 7.
			short TempIndex = (short) Detected_Frame[index+35];
			for (i=0; i < 8; i=i+1)
			{
				TemperaturesRec[i] = 0;
				TemperaturesValid[i] = false;
			}
			// Store the temperature
			Temp = this.Convert_4Bytes_to_Float(Detected_Frame,index+36,1);
			// Conversion to degree Celsius if required
			if (Detected_Frame[1] == 0)
				//Conversion from daKelvin to degree Celsius.
				Temp = daK_To_DegCelsius(Temp);
			TemperaturesRec[TempIndex] = Temp;
			TemperaturesValid[TempIndex] = true;
		}
		else if (Detected_Frame[1] == 1)
		{
			for (i=0; i < 8; i=i+1)
			{
				// The eight floats lie four bytes apart, from index+35 up to index+63.
				Temp = this.Convert_4Bytes_to_Float(Detected_Frame,index+35+4*i,1);
				TemperaturesRec[i] = daK_To_DegCelsius(Temp);
				TemperaturesValid[i] = true;
			}
		}
	}

	/**
	 * Each key is split low byte first and XORed onto its four-byte group; key 0x11223344 puts
	 * 0x44, 0x33, 0x22, 0x11 onto cXorFields[0] through [3].
	 */
	public void DataBlk_Item_Decode(long RotRateXv1_Key,  long RotRateXv2_Key,long RotRateXv3_Key,
						long AccXv1_Key   ,  long AccXv2_Key   ,long AccXv3_Key)
	{

	    byte RotRateXv1_Key_000000FF = (byte) (RotRateXv1_Key & 0x00ff);
	    byte RotRateXv1_Key_0000FF00 = (byte) ((RotRateXv1_Key >> 8)&0x00ff);
	    byte RotRateXv1_Key_00FF0000 = (byte) ((RotRateXv1_Key >> 16)&0x00ff);
	    byte RotRateXv1_Key_FF000000 = (byte) ((RotRateXv1_Key >> 24)&0x00ff);

	    byte RotRateXv2_Key_000000FF = (byte) (RotRateXv2_Key & 0x00ff);
	    byte RotRateXv2_Key_0000FF00 = (byte) ((RotRateXv2_Key >> 8)&0x00ff);
	    byte RotRateXv2_Key_00FF0000 = (byte) ((RotRateXv2_Key >> 16)&0x00ff);
	    byte RotRateXv2_Key_FF000000 = (byte) ((RotRateXv2_Key >> 24)&0x00ff);

	    byte RotRateXv3_Key_000000FF = (byte) (RotRateXv3_Key & 0x00ff);
	    byte RotRateXv3_Key_0000FF00 = (byte) ((RotRateXv3_Key >> 8)&0x00ff);
	    byte RotRateXv3_Key_00FF0000 = (byte) ((RotRateXv3_Key >> 16)&0x00ff);
	    byte RotRateXv3_Key_FF000000 = (byte) ((RotRateXv3_Key >> 24)&0x00ff);

	    byte AccXv1_Key_000000FF = (byte) (AccXv1_Key & 0x00ff);
	    byte AccXv1_Key_0000FF00 = (byte) ((AccXv1_Key >> 8)&0x00ff);
	    byte AccXv1_Key_00FF0000 = (byte) ((AccXv1_Key >> 16)&0x00ff);
	    byte AccXv1_Key_FF000000 = (byte) ((AccXv1_Key >> 24)&0x00ff);

	    byte AccXv2_Key_000000FF = (byte) (AccXv2_Key & 0x00ff);
	    byte AccXv2_Key_0000FF00 = (byte) ((AccXv2_Key >> 8)&0x00ff);
	    byte AccXv2_Key_00FF0000 = (byte) ((AccXv2_Key >> 16)&0x00ff);
	    byte AccXv2_Key_FF000000 = (byte) ((AccXv2_Key >> 24)&0x00ff);

	    byte AccXv3_Key_000000FF = (byte) (AccXv3_Key & 0x00ff);
	    byte AccXv3_Key_0000FF00 = (byte) ((AccXv3_Key >> 8)&0x00ff);
	    byte AccXv3_Key_00FF0000 = (byte) ((AccXv3_Key >> 16)&0x00ff);
	    byte AccXv3_Key_FF000000 = (byte) ((AccXv3_Key >> 24)&0x00ff);

	    cXorFields[0] = (byte) (cXorFields[0] ^ RotRateXv1_Key_000000FF);
	    cXorFields[1] = (byte) (cXorFields[1] ^ RotRateXv1_Key_0000FF00);
	    cXorFields[2] = (byte) (cXorFields[2] ^ RotRateXv1_Key_00FF0000);
	    cXorFields[3] = (byte) (cXorFields[3] ^ RotRateXv1_Key_FF000000);

	    cXorFields[4] = (byte) (cXorFields[4] ^ RotRateXv2_Key_000000FF);
	    cXorFields[5] = (byte) (cXorFields[5] ^ RotRateXv2_Key_0000FF00);
	    cXorFields[6] = (byte) (cXorFields[6] ^ RotRateXv2_Key_00FF0000);
	    cXorFields[7] = (byte) (cXorFields[7] ^ RotRateXv2_Key_FF000000);

	    cXorFields[8] = (byte) (cXorFields[8] ^ RotRateXv3_Key_000000FF);
	    cXorFields[9] = (byte) (cXorFields[9] ^ RotRateXv3_Key_0000FF00);
	    cXorFields[10]= (byte) (cXorFields[10]^ RotRateXv3_Key_00FF0000);
	    cXorFields[11]= (byte) (cXorFields[11]^ RotRateXv3_Key_FF000000);

	    cXorFields[12]= (byte) (cXorFields[12]^ AccXv1_Key_000000FF);
	    cXorFields[13]= (byte) (cXorFields[13]^ AccXv1_Key_0000FF00);
	    cXorFields[14]= (byte) (cXorFields[14]^ AccXv1_Key_00FF0000);
	    cXorFields[15]= (byte) (cXorFields[15]^ AccXv1_Key_FF000000);

	    cXorFields[16]= (byte) (cXorFields[16]^ AccXv2_Key_000000FF);
	    cXorFields[17]= (byte) (cXorFields[17]^ AccXv2_Key_0000FF00);
	    cXorFields[18]= (byte) (cXorFields[18]^ AccXv2_Key_00FF0000);
	    cXorFields[19]= (byte) (cXorFields[19]^ AccXv2_Key_FF000000);

	    cXorFields[20]= (byte) (cXorFields[20]^ AccXv3_Key_000000FF);
	    cXorFields[21]= (byte) (cXorFields[21]^ AccXv3_Key_0000FF00);
	    cXorFields[22]= (byte) (cXorFields[22]^ AccXv3_Key_00FF0000);
	    cXorFields[23]= (byte) (cXorFields[23]^ AccXv3_Key_FF000000);

	    // Store the datas
	    RotRateXv1 = this.Convert_4Bytes_to_Float(cXorFields,0,1);
	    RotRateXv2 = this.Convert_4Bytes_to_Float(cXorFields,4,1);
	    RotRateXv3 = this.Convert_4Bytes_to_Float(cXorFields,8,1);
	    AccXv1	   = this.Convert_4Bytes_to_Float(cXorFields,12,1);
	    AccXv2	   = this.Convert_4Bytes_to_Float(cXorFields,16,1);
	    AccXv3     = this.Convert_4Bytes_to_Float(cXorFields,20,1);

		// Only the slots flagged by the last Set overwrite memorised values, so a type 32 block
		// for slot 3 changes TemperaturesMem[3] alone.
		for (int i=0; i < 8; i=i+1)
		{
			if (TemperaturesValid[i])
			{
				TemperaturesMem[i] = TemperaturesRec[i];
			}
		}
	}

	//Conversion from daKelvin to degree Celsius.
	private float daK_To_DegCelsius(float daKTemp)
	{
		float DegCelsiusTemp;
		// Divides by ten and subtracts 273.15, so 2981.5 becomes 25.0.
		DegCelsiusTemp = (float) ((daKTemp/10.0) - 273.15);
	    return DegCelsiusTemp;
	}
}
