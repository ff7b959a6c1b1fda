package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
 * The Class POS_MV_GROUP111_Decoder.
 */
public class POS_MV_GROUP111_Decoder extends Decoder
{
	private Encoder Encod;
	
	/**
	 * Instantiates a new POS_MV_GROUP111_Decoder object.
	 * 
	 * @param Encod 	: encoder receiving the decoded values
	 */
	public POS_MV_GROUP111_Decoder(Encoder Encod)
	{	
		// Set Encoder by Decoder
		this.Encod = Encod;
		// Set if Decoder have to display Curve
		SetCurvePlotImplementation(false);
		// These five bytes are the start block passed to DecodeInit; InterpretFrame checks the
		// same values again, so both places must change together.
		byte [] Start = new byte[5];
		Start[0]= 0x24;
		Start[1]= 0x47;
		Start[2]= 0x52;
		Start[3]= 0x50;
		Start[4]= 0x6F;
		// get Start Block
		super.DecodeInit(0, 84, Start, Start.length);

	}

	@Override
	public String GetFileHeading()
	{
		return "$POSMV,Heave_WeekTime,Heave_DayTime,H_TR,Heave,Heave_Valididty,H_TD,DelayedHeave,DelayedHeave_Valididty";		
	}
	
	@Override
	public int InterpretFrame(byte Decoded_Frame[], int Lenght)
	{
		//		s_f5pt2 : HEAVE
		//		ns_f3pt2 : HEAVE Validity
		//		s_f5pt2 : Delayed HEAVE
		//		ns_f3pt2 : Delayed HEAVE Validity
		//		"^[$]POSMV,ns_d9pt3,Xt_d5pt2,H_TR,s_f5pt2,ns_d1,H_TD,s_f5pt2,ns_d1$"
		//		Checks the frame belongs to the POSMV protocol
		if ((Bytes_Frame[0] != 0x24) || (Bytes_Frame[1] != 0x47) || (Bytes_Frame[2] != 0x52) || (Bytes_Frame[3] != 0x50))
		{
			// Only the first four start bytes are checked here; the fifth is checked separately
			// below, and either mismatch rejects the frame with -1.
			return -1;
		}
		
		if (Bytes_Frame[4] != 0x6f)
		{
			return -1;
		}

		//Extract relevant data (Delayed Heave & Real Time Heave)
		Float DelayedHeave = Convert_4Bytes_to_Float(Bytes_Frame, 34, 0); // DelayedHeave
		// Fields are read at fixed byte offsets into the frame (34, 46, 54 and 42), so they depend
		// on the frame length of 84 given to DecodeInit.
		Float RealTimeHeave = Convert_4Bytes_to_Float(Bytes_Frame, 46, 0); // RealTimeHeave
		Double DelayedHeaveTime = Convert_8Bytes_to_Double(Bytes_Frame, 54, 0);
		int Heave_Valid = Convert_1Byte_to_SignedInt(Bytes_Frame, 42, 0);
		// Bit 1 of the validity byte flags real-time heave; for example, 2 or 3 gives 1, and 0 or
		// 1 gives 0.
		int RT_Heave_Valid = ((Heave_Valid/2)==1)? 1 : 0;
		// Bit 0 of the same byte flags delayed heave; for example, 3 gives 1 and 2 gives 0.
		int DT_Heave_Valid = ((Heave_Valid%2)==1)? 1 : 0;
		
		
        //Print extracted data to file
		InterpretedFrame = InterpretString("$POSMV");
		InterpretedFrame += InterpretDouble(DelayedHeaveTime, 148);
		// The week time modulo 86400 seconds gives the time of day; for example, 90000.5 gives
		// 3600.5.
		InterpretedFrame += InterpretDouble(DelayedHeaveTime % (86400), 148);
		InterpretedFrame += InterpretString("H_TR");
		InterpretedFrame += InterpretFloat(RealTimeHeave, 148);
		InterpretedFrame += InterpretIntegerAsInt(RT_Heave_Valid);
		InterpretedFrame += InterpretString("H_TD");
		InterpretedFrame += InterpretFloat(DelayedHeave, 148);
		InterpretedFrame += InterpretIntegerAsInt(DT_Heave_Valid);
		// The fields are written in the same order as the columns returned by GetFileHeading.
		InterpretedFrame += "*";
	
		// for text display and log file
		InterpretedFrame_AddToList(InterpretedFrame);
		
		return 0;
	}

}
