/*
 * Holds one decoded DataBlk record. DataBlk_Item_Set copies the raw fields of a frame, starting at
 * a given offset. DataBlk_Item_Decode then XORs the 24 masked bytes with six 32-bit keys and turns
 * them into three rotation rates and three accelerations. It also copies each temperature flagged
 * valid into the remembered set. Both methods share cXorFields and the temperature arrays, so Set
 * must run before Decode for each frame. The remembered temperatures persist across frames and can
 * be seeded or read back through DataBlk_Item_SetLastMemTemp and DataBlk_Item_GetLastMemTemp.
 */
package Protocols;

import VelnoDex.Decoder;

class DataBlk_Item extends Decoder {

	// ELEMENTS OF DataBlk
	int KeyId;
	/**
	 * The raw value counts 50 µs steps, so 20000 counts give 1.0 s.
	 */
	double Time;  // in s
	/**
	 * These bytes are decoded in place by DataBlk_Item_Decode, and XORing the same keys a second
	 * time restores the masked bytes, so Decode should run once per Set.
	 */
	byte [] cXorFields=new byte [24];
	float RotRateXv1,RotRateXv2,RotRateXv3;
        float AccXv1,AccXv2,AccXv3;
	long SensorSta1;
	/**
	 * Holds the current frame's value per channel, and TemperaturesValid marks which of the eight
	 * channels arrived in it; TemperaturesMem keeps the last valid value of each channel across
	 * frames.
	 */
	float [] TemperaturesRec=new float [8];
	float [] TemperaturesMem =new float[8];
	boolean [] TemperaturesValid =new boolean[8];

	
	public DataBlk_Item (){
		DataBlk_Item_Reset ();
		}

	// Reset datas
	private void DataBlk_Item_Reset(){
		// Zeroes the IMU values, the status and both temperature sets; KeyId, Time and the valid
		// flags keep their values.
		RotRateXv1 = 0;
		RotRateXv2 = 0;
		RotRateXv3 = 0;
		AccXv1 = 0;
		AccXv2 = 0;
		AccXv3 = 0;
		SensorSta1 = 0;
		for (int i=0 ; i<8 ; i++ ) {
	    		TemperaturesRec[i]=0;
	    		TemperaturesMem[i]=0;
			}
		}
	
	
	// Set Temperatures to the stored value
	public void DataBlk_Item_SetLastMemTemp(float Temp[]){
		// Copies exactly eight values, so a shorter array throws ArrayIndexOutOfBoundsException.
		for (int i=0 ; i<8 ; i++ ) 
	    		TemperaturesMem[i]=Temp[i];
		}
	
	// Get current Temperatures value
	public void DataBlk_Item_GetLastMemTemp(float Temp[]){
		// Copies the eight remembered values out into the caller's array, which needs at least
		// eight slots.
		for (int i=0 ; i<8 ; i++ ) 
	    		Temp[i]= TemperaturesMem[i];
		}
	
	// Update the contents of this DataBlk_Item
	public void DataBlk_Item_Set(byte [] Detected_Frame,int index){	

			// Fields are read relative to index: key id at +2, the 4-byte time at +3, the 24
			// masked bytes at +7, the status at +31 and the temperatures from +35.
			KeyId=Convert_1Byte_to_UnsignedInt(Detected_Frame, index+2,1);
		
			// Time is counted in increments of 50us
			Time=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+3,1)*0.05e-3; // in s
			
			//encryptedFields
	  		for (int i=0,n=index+7;i<24;i++,n++)
				cXorFields[i] = Detected_Frame [n];			
			
			//SensorSta1
			SensorSta1=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+31,1);

			// Temperatures

			// If DATA_BLK with only 1 temp
			if (Detected_Frame [1]==0x2 || Detected_Frame [1]==0x0)
				{

				// The variant is read from Detected_Frame[1] itself, not from index+1. Variants
				// 0x0 and 0x2 carry one channel number here and one float at index+36. The byte is
				// signed, and a channel outside 0..7 throws ArrayIndexOutOfBoundsException at the
				// store below.
				short TempIndex= (short) Detected_Frame[index+35];
				
				// Every channel is cleared and flagged invalid first, so Decode copies only the
				// received channel into TemperaturesMem.
				for (int i=0 ; i<8 ; i++) {
					TemperaturesRec[i]=0;
					TemperaturesValid[i]=false;
					}
				
				float Temp = Convert_4Bytes_to_Float(Detected_Frame, index+36,1);

				// Only variant 0x0 sends the value in daK; variant 0x2 stores its float as it
				// arrives.
				if (Detected_Frame[1]==0x0)
					 Temp=daK_To_DegCelsius(Temp);
		
				TemperaturesRec[TempIndex]=Temp;
				TemperaturesValid[TempIndex]=true;
					
				}
			else if (Detected_Frame [1]==0x1)
			 {
				// Variant 0x1 carries eight consecutive floats from index+35, all in daK. Any
				// other variant leaves the temperature arrays from the previous frame unchanged.
				float Temp;
				// Read Temperatures
				for (int i=0 ; i<8 ; i++) {
					Temp= Convert_4Bytes_to_Float(Detected_Frame, index+35+4*i,1);
					TemperaturesRec[i] =daK_To_DegCelsius (Temp);
					TemperaturesValid[i]=true;
					}		
			
				}
			
			
		}
	
	// Extract IMU datas from encrypted fields using XOR keys
	public void DataBlk_Item_Decode(long RotRateXv1_Key,
	                              long RotRateXv2_Key,
	                              long RotRateXv3_Key,
	                              long AccXv1_Key,
	                              long AccXv2_Key,
	                              long AccXv3_Key){

                // Only the low 32 bits of each key are used, split least significant byte first;
                // key 0x11223344 XORs 0x44, 0x33, 0x22 and 0x11 into the four bytes of its field.
                byte RotRateXv1_Key_000000FF = (byte) (RotRateXv1_Key        & 0xFF);
                byte RotRateXv1_Key_0000FF00 = (byte)((RotRateXv1_Key >>  8) & 0xFF);
                byte RotRateXv1_Key_00FF0000 = (byte)((RotRateXv1_Key >> 16) & 0xFF);
                byte RotRateXv1_Key_FF000000 = (byte)((RotRateXv1_Key >> 24) & 0xFF);
                
                byte RotRateXv2_Key_000000FF = (byte) (RotRateXv2_Key        & 0xFF);
                byte RotRateXv2_Key_0000FF00 = (byte)((RotRateXv2_Key >>  8) & 0xFF);
                byte RotRateXv2_Key_00FF0000 = (byte)((RotRateXv2_Key >> 16) & 0xFF);
                byte RotRateXv2_Key_FF000000 = (byte)((RotRateXv2_Key >> 24) & 0xFF);
                
                byte RotRateXv3_Key_000000FF = (byte) (RotRateXv3_Key        & 0xFF);
                byte RotRateXv3_Key_0000FF00 = (byte)((RotRateXv3_Key >>  8) & 0xFF);
                byte RotRateXv3_Key_00FF0000 = (byte)((RotRateXv3_Key >> 16) & 0xFF);
                byte RotRateXv3_Key_FF000000 = (byte)((RotRateXv3_Key >> 24) & 0xFF);
                
                byte AccXv1_Key_000000FF = (byte) (AccXv1_Key                & 0xFF);
                byte AccXv1_Key_0000FF00 = (byte)((AccXv1_Key         >>  8) & 0xFF);
                byte AccXv1_Key_00FF0000 = (byte)((AccXv1_Key         >> 16) & 0xFF);
                byte AccXv1_Key_FF000000 = (byte)((AccXv1_Key         >> 24) & 0xFF);

                byte AccXv2_Key_000000FF = (byte) (AccXv2_Key               & 0xFF);
                byte AccXv2_Key_0000FF00 = (byte)((AccXv2_Key        >>  8) & 0xFF);
                byte AccXv2_Key_00FF0000 = (byte)((AccXv2_Key        >> 16) & 0xFF);
                byte AccXv2_Key_FF000000 = (byte)((AccXv2_Key        >> 24) & 0xFF);

                byte AccXv3_Key_000000FF = (byte) (AccXv3_Key               & 0xFF);
                byte AccXv3_Key_0000FF00 = (byte)((AccXv3_Key        >>  8) & 0xFF);
                byte AccXv3_Key_00FF0000 = (byte)((AccXv3_Key        >> 16) & 0xFF);
                byte AccXv3_Key_FF000000 = (byte)((AccXv3_Key        >> 24) & 0xFF);

			// Each key masks one 4-byte field in order: the three rotation rates at 0, 4 and 8,
			// then the three accelerations at 12, 16 and 20.
			cXorFields[0]^=RotRateXv1_Key_000000FF;
			cXorFields[1]^=RotRateXv1_Key_0000FF00;
			cXorFields[2]^=RotRateXv1_Key_00FF0000;
			cXorFields[3]^=RotRateXv1_Key_FF000000;
                
			cXorFields[4]^=RotRateXv2_Key_000000FF;
			cXorFields[5]^=RotRateXv2_Key_0000FF00;
			cXorFields[6]^=RotRateXv2_Key_00FF0000;
			cXorFields[7]^=RotRateXv2_Key_FF000000;
                
			cXorFields[8] ^=RotRateXv3_Key_000000FF;
			cXorFields[9] ^=RotRateXv3_Key_0000FF00;
			cXorFields[10]^=RotRateXv3_Key_00FF0000;
			cXorFields[11]^=RotRateXv3_Key_FF000000;
                
			cXorFields[12]^=AccXv1_Key_000000FF;
			cXorFields[13]^=AccXv1_Key_0000FF00;
			cXorFields[14]^=AccXv1_Key_00FF0000;
			cXorFields[15]^=AccXv1_Key_FF000000;

			cXorFields[16]^=AccXv2_Key_000000FF;
			cXorFields[17]^=AccXv2_Key_0000FF00;
			cXorFields[18]^=AccXv2_Key_00FF0000;
			cXorFields[19]^=AccXv2_Key_FF000000;

			cXorFields[20]^=AccXv3_Key_000000FF;
			cXorFields[21]^=AccXv3_Key_0000FF00;
			cXorFields[22]^=AccXv3_Key_00FF0000;
			cXorFields[23]^=AccXv3_Key_FF000000;
	
			// Read Gyro3
			RotRateXv1=Convert_4Bytes_to_Float(cXorFields, 0,1);
			RotRateXv2=Convert_4Bytes_to_Float(cXorFields, 4,1);
			RotRateXv3=Convert_4Bytes_to_Float(cXorFields, 8,1);
			
	  		// Read Acc3
			AccXv1=Convert_4Bytes_to_Float(cXorFields,12,1);
			AccXv2=Convert_4Bytes_to_Float(cXorFields,16,1);
			AccXv3=Convert_4Bytes_to_Float(cXorFields,20,1);

			// Store last read temperatures
			for (int i=0 ; i<8 ; i++ ) 
				if (TemperaturesValid[i])
		    			TemperaturesMem[i]=TemperaturesRec[i];

		}
	
	// Temperature converting method
	private float daK_To_DegCelsius (float daKTemp){
		float DegCelsiusTemp;
		// Divides by ten, then subtracts 273.15: 2981.5 daK gives 298.15 K, which is 25.0 °C.
		DegCelsiusTemp=(float) (daKTemp/10.0-273.15);
		return DegCelsiusTemp;
		}

}
