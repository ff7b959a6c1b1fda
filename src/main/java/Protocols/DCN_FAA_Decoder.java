package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**********************************************************************************************
 *																							  *
 * 				Class  : DCN_FAA_Decoder extends Decoder 	                                  *
 * 			  Project  : Reco de Trames de Protocoles de Comunications                        *
 * 						  												                      *
 ***********************************************************************************************/

public class DCN_FAA_Decoder extends Decoder {

	// Private Attributes
	private Encoder Encod;

	
	/**********************************************************************************************
	 * DCN_FAA_Decoder						  													  *
	 *																							  *
	 * Creator for DCN_FAA_Decoder class															  *
	 * 																							  *
 	 **********************************************************************************************/
	public DCN_FAA_Decoder(Encoder Encod) {

		// The encoder is kept only for the curve-plot branch of InterpretFrame; it is not
		// null-checked here.
		this.Encod = Encod;
		SetCurvePlotImplementation(true);

		int Start_Blk_Length = 2;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		Start_Blk[0] = 0;
		Start_Blk[1] = 34;

		int Length_Blk = 34;
		
		// Registers one frame type: a 34-byte block whose first two bytes are 0 and 34, the same
		// big-endian length that InterpretFrame checks.
		DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	}
	
	
	/**********************************************************************************************
	 * GetFileHeading							  													  *
	 *																							  *
	 * Public String GetFileHeading												 				  	  *
	 * 																							  *
	 * Returns : a string with a heading name for each field									  *
 	 **********************************************************************************************/
    @Override
	public String GetFileHeading() {
        String sep = Info.GetSeparator();
		return "INSId" + sep +"Status" + sep +"Heading(°)" + sep + "HeadingRate(°/s)" + sep
                + "Roll(°)" + sep + "RollRate(°/s)" + sep + "Pitch(°)" + sep + "PitchRate(°/s)" + sep
                + "LochSpeed((m/s)" + sep + "Ageing(s)" + sep + "Lat(°)" + sep + "Long(°)" + sep
                + "NorthSpeed(m/s)" + sep + "WestSpeed(mm/s)";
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
	public int InterpretFrame(byte[] Detected_Frame, int Lenght) {

		double Lat, Long;
		double HeadingRate, RollRate, PitchRate;
		double Heading, Roll, Pitch;
		double LochSpeed, Age;
		double NorthVel, WestVel;
		int StatusMSB, StatusLSB;
		int INSid, MSGLen;

		// The first two bytes carry the message length; with the start block 0,34 this reads 34.
		MSGLen = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 0, 1);

		// Only the 34-byte layout is decoded, because every offset below assumes it (the last
		// field ends at byte 33).
		if(MSGLen != 34)
			return -1; //Lenght error

		INSid = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 2, 1);
		
		StatusMSB = Convert_1Byte_to_UnsignedInt(Detected_Frame,4, 1); /* Status MSB */
		StatusLSB = Convert_1Byte_to_UnsignedInt(Detected_Frame,5, 1);

		// Any non-zero MSB status rejects the frame before scaling, so nothing is plotted or
		// stored for it.
		if(StatusMSB != 0)
			return -1; //Status error
		
		// In (°)
		Heading = Convert_3Bytes_to_UnsignedInt(Detected_Frame, 6, 1) * 180.0
				/ (1L << 23);

		// In (°/s)
		HeadingRate = Convert_1Byte_to_SignedInt(Detected_Frame, 9, 1) * 70.32 / 128.0;

		// In (°)
		Roll = Convert_3Bytes_to_SignedInt(Detected_Frame, 10, 1) * 90.0
				/ (1L << 23);

		// In (°/s)
		RollRate = Convert_1Byte_to_SignedInt(Detected_Frame, 13, 1) * 35.16 / 128.0;

		// In (°)
		Pitch = Convert_3Bytes_to_SignedInt(Detected_Frame, 14, 1) * 90.0
				/ (1L << 23);

		// In (°/s)
		PitchRate = Convert_1Byte_to_SignedInt(Detected_Frame, 17, 1) * 35.16 / 128.0;

		// In (m/s)
		LochSpeed = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 18, 1)
				* 0.003662109375 //Scaling Factor
				* 0.5144444444444445;

		// In seconds
		Age = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 20, 1) * 1.28 / (1L << 15);

		// In (°)
		Lat = Convert_4Bytes_to_SignedInt(Detected_Frame, 22, 1) * 90.0 / (2.147483648e9);

		// In (°)
		Long = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 26, 1) * 180.0 / (2.147483648e9);

		// In (m/s)
		NorthVel = Convert_2Bytes_to_SignedInt(Detected_Frame, 30, 1)
				* 0.003662109375 * 0.5144444444444445;

		// In (m/s)
		WestVel = Convert_2Bytes_to_SignedInt(Detected_Frame, 32, 1) * 0.003662109375 * 0.5144444444444445;

		// Encoder ids and the last scale argument must match what the plotter expects; the signs
		// of roll, roll rate and west speed are flipped for plotting only.
		if(GetCurvePlotImplementation()) {
			Encod.setValue(0x3E8, StatusLSB, 1000);
			Encod.setValue(0x067, Heading, 1);
			Encod.setValue(0x06E, HeadingRate, 51);
			Encod.setValue(0x068, -Roll, 1);
			Encod.setValue(0x06F, -RollRate, 51);
			Encod.setValue(0x069, Pitch, 1);
			Encod.setValue(0x070, PitchRate, 51);
			Encod.setValue(0x0F1, LochSpeed, 21);
			Encod.setValue(0x2C3,Age, 32);
			Encod.setValue(0x07C, Lat, 1);
			// The plotted longitude is 360 minus the decoded value; the text record keeps Long.
			Encod.setValue(0x07D, 360.0 - Long, 1);
			Encod.setValue(0x088, NorthVel, 21);
			Encod.setValue(0x089,-WestVel, 21);
			VelnoDexFrame.FrameReady = true;
		}

		// The field order must match GetFileHeading column by column.
		InterpretedFrame = InterpretIntegerAsInt(INSid);
		InterpretedFrame += InterpretIntegerAsBin(StatusLSB);
		InterpretedFrame += InterpretDouble(Heading);
		InterpretedFrame += InterpretDouble(HeadingRate);
		InterpretedFrame += InterpretDouble(Roll);
		InterpretedFrame += InterpretDouble(RollRate);
		InterpretedFrame += InterpretDouble(Pitch);
		InterpretedFrame += InterpretDouble(PitchRate);
		InterpretedFrame += InterpretDouble(LochSpeed);
		InterpretedFrame += InterpretDouble(Age);
		InterpretedFrame += InterpretDouble(Lat);
		InterpretedFrame += InterpretDouble(Long);
		InterpretedFrame += InterpretDouble(NorthVel);
		InterpretedFrame += InterpretDouble(WestVel);

		// Sends the frame to the storage system.
		InterpretedFrame_AddToList( InterpretedFrame );

		// Returns 0 once the frame is stored; -1 only from the length or status checks above.
		return 0;
	}
}
