package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * Decoder for 16-byte frames that start with 0x02 and carry attitude values and their rates as
 * 16-bit fields.
 */
public class DOLOG_HRP_Decoder extends Decoder
{
	private Encoder Encod;
	
	/*
	 * Constructs a new Decoder. 
	 */
	public DOLOG_HRP_Decoder(Encoder Encod) 
	{
		this.Encod = Encod;
		SetCurvePlotImplementation(true);		
		int Start_Blk_Length = 1;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		// " Binary block Start of Text indicator "
		Start_Blk[0] = 0x02;
		// " blk length in bytes "
		int Length_Blk = 16;
		// Only bytes 0 to 13 are decoded. The last two bytes of the 16-byte frame are not read.
		DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);

	}

	
	
	/*
	 * Returns the title of the collected data once it is sent to a file. 
	 */
	public String GetFileHeading() 
	{
		String sep  = Info.GetSeparator();
		return 	"Status" + sep +
				"Heading(" + (char)176 +  ")" + sep +
				"Roll(" + (char)176 +  ")" + sep +
				"Pitch(" + (char)176 +  ")" + sep +
				"Heading Rate(" + (char)176 +  "/s)" + sep +
				"Roll Rate(" + (char)176 +  "/s)" + sep +
				"Pitch Rate(" + (char)176 +  "/s)";
	}
	
	
	
	/*
	 * Given a DetectedFrame and the length of this frame converts this frame to
	 * engineering units and adds it to the list of interpreted frames. How the 
	 * DetectedFrame is converted and whether it is a multi byte word depends on
	 * engineers specifications. Hence, some information about he specifications 
	 * of the frame should be available.
	 *  
	 * @param Detected_Frame the input frame in binary
	 * @param Lenght the length of the input frame
	 * @return 0 on success, -1 if the start byte is wrong
	 */
	public int InterpretFrame(byte[] Detected_Frame, int Lenght)
	{
		Float Head,Roll,Pitch,RollRate,PitchRate,HeadRate;
		int Status;
		int StartingByte;

		// The byte is read as signed, but comparing it with 0x02 is unaffected because that value
		// is positive.
		StartingByte = this.Convert_1Byte_to_SignedInt(Detected_Frame, 0, 1);
		// Error handling
		if(StartingByte != 0x02)
		{
			// The frame is rejected before any value is computed, and the plot is not updated.
			this.InterpretedFrame_AddToList("Wrong start of sentence (0x2 expected)");
		    return(-1);
        }

        Status = this.Convert_1Byte_to_SignedInt(Detected_Frame, 1, 1);

        // Head 2 bytes
		Head = (float)((this.Convert_2Bytes_to_UnsignedInt(Detected_Frame, 2, 1)*180.0)/32768.0);

        // Roll 2 bytes
		Roll = (float)((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 4, 1)*90.0)/32768.0);

        // Pitch 2 bytes
		Pitch = (float)((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 6, 1)*90.0)/32768.0);

        // Head Rate (deg/s) (2 bytes)
		HeadRate = (float)((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 8, 1)*45.0)/32768.0);

        // Roll Rate (deg/s) (2 bytes)
        RollRate = (float)((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 10, 1)*45.0)/32768.0);

        // Pitch Rate (deg/s)
		PitchRate = (float)((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 12, 1)*45.0)/32768.0);

        this.InterpretedFrame = this.InterpretIntegerAsInt(Status);
        this.InterpretedFrame += InterpretFloat(Head,103);
        this.InterpretedFrame += InterpretFloat(Roll,104);
        this.InterpretedFrame += InterpretFloat(Pitch,105);        
        this.InterpretedFrame += InterpretFloat(HeadRate,110);
        this.InterpretedFrame += InterpretFloat(RollRate,111);
        this.InterpretedFrame += InterpretFloat(PitchRate,112);

        // SESSION DATA
		if(this.GetCurvePlotImplementation())
		{
			Encod.setValue(103, Head, 1);
			Encod.setValue(104, Roll, 1);
			// Pitch is inverted
			Encod.setValue(105,-Pitch, 1);
			// The heading rate is negated for the plot only, in the same way as the pitch values.
			// The text fields keep the decoded sign.
			Encod.setValue(110,-HeadRate, 51);
			Encod.setValue(111,RollRate, 51);
			// Pitch is inverted
			Encod.setValue(112,-PitchRate, 51);
			Encod.setValue(1000, Status, 1000);
			// Unlike the NAV1 decoder, FrameReady here depends on the plot being enabled.
			VelnoDexFrame.FrameReady = true;
		}
        
		this.InterpretedFrame_AddToList(this.InterpretedFrame);
		return(0);
	}
}
