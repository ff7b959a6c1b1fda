/*
 * Decodes two frame layouts from a navigation unit: a 27-byte frame starting with 0x1B and a
 * 40-byte frame starting with 0x28. The constructor registers both with DecodeInit. InterpretFrame
 * reads status, time, attitude, position and velocity from the first 27 bytes, which both layouts
 * share. Only when byte 0 is 40 does it go on to the extra accuracy fields. Each value is appended
 * to InterpretedFrame in the column order of GetFileHeading, and the record is then queued. The
 * Encoder is stored but this class never calls it.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**********************************************************************************************
 *																							  *
 * 				Class  : DCN_NAV1_Fxx_Decoder extends Decoder 	                              *
 * 			  Project  : Reco de Trames de Protocoles de Comunications                        *
 * 						  												                      *
 ***********************************************************************************************/
public class DCN_NAV1_Fxx_Decoder extends Decoder {

	// Private variables
	private Encoder Encod;
	

	/**********************************************************************************************
	 * DCN_NAV1_Fxx_Decoder					  													  *
	 *																							  *
	 * Creator for DCN_NAV1_Fxx_Decoder class														  *
	 * 																							  *
 	 **********************************************************************************************/
	public DCN_NAV1_Fxx_Decoder(Encoder Encod) {

		this.Encod = Encod;
		SetCurvePlotImplementation(false);	

		int Start_Blk_Length = 1;
		byte[] Start_Blk_n1 = new byte[Start_Blk_Length];
		byte[] Start_Blk_n2 = new byte[Start_Blk_Length];
		Start_Blk_n1[0] = (byte) 0x1B;
		Start_Blk_n2[0] = (byte) 0X28;
		// Each frame length equals its start byte (0x1B is 27, 0x28 is 40), and InterpretFrame
		// relies on that when it tests byte 0.
		int Length_Blk_n1 = 27;
		int Length_Blk_n2 = 40;
			
		// Two separate DecodeInit calls register both patterns, so either start byte begins a
		// frame.
		DecodeInit(0, Length_Blk_n1, Start_Blk_n1, Start_Blk_Length);
		DecodeInit(0, Length_Blk_n2, Start_Blk_n2, Start_Blk_Length);
	}
	
	
	/**********************************************************************************************
	 * GetFileHeading						  													  *
	 *																							  *
	 * Public String GetFileHeading												 				  	  *
	 * 																							  *
	 * Returns : a string with a heading name for each field									  *
 	 **********************************************************************************************/
    @Override
	public String GetFileHeading() {
        // These 19 columns follow the write order in InterpretFrame; a 27-byte frame fills only
        // the first 11 of them.
        String sep = Info.GetSeparator();
		return "Status1" + sep +"Status2" + sep + "Hour(h)" + sep + "Ageing(ms)" + sep
                + "Heading(°)" + sep + "Roll(°)" + sep + "Pitch(°)" + sep + "Lat(°)" + sep + "Long(°)" + sep
                + "NorthSpeed(m/s)" + sep + "WestSpeed(m/s)" + sep + "DayOfYear" + sep + "Heave(m)" + sep
                + "EMLogSpeed(m/s)" + sep + "VerticalSpeed(m/s)" + sep  + "LatStd(Nm)" + sep + "LongStd(Nm)" + sep
                + "HeadingStd(°)" + sep + "PosErr(Nm)";
	}


	/**********************************************************************************************
	 * InterpretFrame						  													  *
	 *																							  *
	 * Public int InterpretFrame ( byte[] Detected_Frame, int Lenght )							  *
	 * 																							  *
	 * 	Abstract method implemented from the Decoder Class containing the logic to				  *
	 * 	interpret the Detected Frame															  *
	 *																							  *
	 * Parameters: 																				  *
	 * 		- Detected_Frame: Binary Array containing the Raw Detected_Frame					  *
	 *		- Length: Length of the Detected_Frame												  *
	 *																							  *
	 *	Returns: int ( 0 if sucessful others if error )					            		      *
	 *																							  *
	 **********************************************************************************************/
	@Override
	public int InterpretFrame ( byte[] Detected_Frame, int Lenght )
	{
		int Status1, Status2, Ageing;
		float Heading, Roll, Pitch;
		double Lat, Long;
		float NorthVel, WestVel, DayOfYear, Hour, Heave, EMLogSpeed, VerticalSpeed;
		float LatStd, LongStd, HeadingStd, PosErr, CEP95;

		Status1 = Convert_1Byte_to_UnsignedInt(Detected_Frame, 1,1);
		Status2 = Convert_1Byte_to_UnsignedInt(Detected_Frame, 2,1);
		
		// The 32-bit unsigned count is scaled so that 2^31 equals 12 hours; for example 0x40000000
		// (2^30) gives 6.0 h.
		Hour = (float) (Convert_4Bytes_to_UnsignedInt(Detected_Frame,3,1) * 12L / 2.147483648E09);
		
		// Ageing is a signed byte and is written out as a float.
		Ageing = Convert_1Byte_to_SignedInt(Detected_Frame, 7,1);
		
		// Any ageing value other than 3 returns -1 before anything is appended, so no record is
		// queued for that frame.
		if(Ageing !=3)
			return -1;
		
		// In (°)
		Heading = (float) (Convert_3Bytes_to_UnsignedInt(Detected_Frame, 8,1) * 180.0 / (1L << 23));

		// In (°)
		Roll = (float) (Convert_3Bytes_to_SignedInt(Detected_Frame, 11,1) * 90.0 / (1L << 23) );
	    	
		// In (°)
		Pitch = (float) (Convert_3Bytes_to_SignedInt(Detected_Frame, 14,1) * 90.0 / (1L << 23) );

		// In (°)
		Lat = (float) (Convert_3Bytes_to_SignedInt(Detected_Frame, 17,1) * 90.0 / (1L << 23) );
	    	
		// In (°)
		Long = (float) (Convert_3Bytes_to_SignedInt(Detected_Frame, 20,1) * 180.0/ (1L << 23));
	
		// In (m/s)
		NorthVel = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, 23,1) * 0.003662109375 * 0.5144444444444445 );
		
		// In (m/s)
		WestVel = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, 25,1) * 0.003662109375 * 0.5144444444444445 );		 
		
		InterpretedFrame = InterpretIntegerAsBin(Status1);
		InterpretedFrame += InterpretIntegerAsBin(Status2);
		InterpretedFrame += InterpretFloat(Hour, 3);
		InterpretedFrame += InterpretFloat(Ageing, 3);		
		InterpretedFrame += InterpretFloat(Heading, 103);
		InterpretedFrame += InterpretFloat(Roll, 104);
		InterpretedFrame += InterpretFloat(Pitch, 105);
		InterpretedFrame += InterpretDouble(Lat, 124);
		InterpretedFrame += InterpretDouble(Long, 125);
		InterpretedFrame += InterpretFloat(NorthVel, 136);	
		InterpretedFrame += InterpretFloat(WestVel, 137);	
		
		// Only 40-byte frames carry bytes 27 to 39. A 27-byte frame stops after WestVel and is
		// never indexed past that point.
		if(Detected_Frame[0]==40)
		{
			// DayOfYear is scaled so that 32768 equals 256; a raw value of 12800 gives 100. Heave
			// uses 32768 = 360, and VerticalSpeed is signed with 32768 = 40.
			DayOfYear = (float) (Convert_2Bytes_to_UnsignedInt(Detected_Frame, 27,1) * 256.0 / (1L << 15) );
			Heave = (float)(Convert_2Bytes_to_UnsignedInt(Detected_Frame, 29,1) * 360.0 / (1L << 15));
			EMLogSpeed = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, 31,1) * 0.003662109375 * 0.5144444444444445 );
			VerticalSpeed = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, 33,1) * 40.0 / (1L << 15));	

			// In (Nm)			
			int LatStd_ScaleBit = (Detected_Frame[35] % 2);		
			// The low bit selects the scale and is then cleared in the caller's array, so only the
			// upper seven bits count as the value. For example, 0x41 has scale bit 1 and becomes
			// 64, which gives 64*0.121/128 = 0.0605 Nm. With bit 0 the step is 5/128 Nm.
			Detected_Frame[35] = (byte) (Detected_Frame[35]&0xFE);
			LatStd =  Convert_1Byte_to_UnsignedInt(Detected_Frame, 35,1);				
			if(LatStd_ScaleBit==0)		
				LatStd = (float) (LatStd*5.0/128.0);
			else 
				LatStd = (float) (LatStd*0.121/128.0);
			
			// In (Nm)		
			int LongStd_ScaleBit = (Detected_Frame[36] % 2);		
			// LongStd uses the same scale-bit rule as LatStd, applied to byte 36.
			Detected_Frame[36] = (byte) (Detected_Frame[36]&0xFE);
			LongStd =  Convert_1Byte_to_UnsignedInt(Detected_Frame, 36,1);				
			if(LongStd_ScaleBit==0)		
				LongStd = (float) (LongStd*5.0/128.0);
			else 
				LongStd = (float) (LongStd*0.121/128.0);

			// In (°)			
			HeadingStd = (float) (Convert_2Bytes_to_UnsignedInt(Detected_Frame,37,1) / 32768.0);

			// In (Nm)			
			int PosErr_ScaleBit = (Detected_Frame[39] % 2);		
			// PosErr uses the same scale-bit rule, applied to byte 39.
			Detected_Frame[39] = (byte) (Detected_Frame[39]&0xFE);
			PosErr =  Convert_1Byte_to_UnsignedInt(Detected_Frame,39,1);				
			if(PosErr_ScaleBit==0)		
				PosErr = (float) (PosErr*5.0/128.0);
			else 
				PosErr = (float) (PosErr*0.121/128.0);
			
			// In (Nm)
			CEP95 = (float) (1.2254 * (LatStd + LongStd));
			
			// Sub-Frame Interpretation
			InterpretedFrame += InterpretFloat(DayOfYear, 3);
			InterpretedFrame += InterpretFloat(Heave, 148);
			InterpretedFrame += InterpretFloat(EMLogSpeed, 241);	
			InterpretedFrame += InterpretFloat(VerticalSpeed, 138);	
			InterpretedFrame += InterpretFloat(LatStd, 129);	
			InterpretedFrame += InterpretFloat(LongStd, 130);	
			InterpretedFrame += InterpretFloat(HeadingStd, 107);	
			InterpretedFrame += InterpretFloat(PosErr, 132);
		}	
	
	// Sends the frame to the list which is being stored.
	InterpretedFrame_AddToList( InterpretedFrame );

	// A frame that passes the ageing check returns 0 whichever layout it has.
	return 0;
	}
}
