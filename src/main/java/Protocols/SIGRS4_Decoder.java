/*
 * Validates fixed 30-byte binary attitude frames bounded by 0x55 0x55 and 0xAA 0xAA, and converts
 * their counter, status, angles and rates. Each valid frame is logged as one separated text line
 * and, when curve plotting is on, sent to an Encoder with VelnoDexFrame.FrameReady raised. A
 * failed check returns -1 with an error text and sends nothing.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/** SIGRS4_Decoder : interpretation of the SIGRS4 binary attitude frames */
public class SIGRS4_Decoder extends Decoder
{
    private Encoder Encod = null;
    
	public SIGRS4_Decoder(Encoder _Encod)
	{
                Encod = _Encod;
                SetCurvePlotImplementation(true);

		// Begin Block reference
		int Start_Blk_Length = 2;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		Start_Blk[0] = (byte) 0x55;
		Start_Blk[1] = (byte) 0x55;
		// The fixed 30-byte length puts the end word at indices 28 and 29.
		int Length_Blk = 30;
		DecodeInit(0,Length_Blk, Start_Blk, Start_Blk_Length );
	}

	/** GetFileHeading : to define the header written in the created file */
	@Override
	public String GetFileHeading ()
	{
		/** Field separator */
		String sep = Info.GetSeparator();
		
		// The column order matches the order in which InterpretFrame appends values.
		String sFileHeading = "Counter" + sep +
				"Status" + sep +
				"Heading(rad)" + sep + 
				"Pitch(rad)" + sep +
				"Roll(rad)" + sep +
				"Roll rate(rad/s)" + sep +
				"Pitch rate(rad/s)" + sep +
				"Heading Rate(rad/s)";
		return sFileHeading;
	}

	/** InterpretFrame : creates the final frame to be written in the decoded file */	
	@Override
	public int InterpretFrame (byte[] Detected_Frame, int Lenght)
	{
		int i;
		int Chk = 0;
		double Heading, Roll, Pitch, RollRate, PitchRate, HeadingRate;
		int Counter, Status;

		if ((Detected_Frame[0] == (byte) 0x55) && (Detected_Frame[1] == (byte) 0x55))		// Start Word
		{
			if ((Detected_Frame[28] != (byte) 0xAA) || (Detected_Frame[29] != (byte) 0xAA))	// End Word
			{
				InterpretedFrame_AddToList( "End Word error");
				return -1;
			}
			else if ((int) Detected_Frame[24] != 0 || (int) Detected_Frame[25] != 0 ||		// Spare Word
					(int) Detected_Frame[26] != 0)
			{
				// Bytes 24 to 26 must all be zero before the checksum is tested.
				InterpretedFrame_AddToList( "Checksum error");
				return -1;
			}

			// Bytes widen to int with sign extension, so the XOR's upper bits all equal bit 7 of
			// the result, as do those of byte 27. The comparison therefore succeeds exactly when
			// the low eight bits agree.
			for (i=0; i<24; i++)
				Chk = Chk ^ Detected_Frame[i];			// XOR checksum over bytes 0..23
			if (Chk != Detected_Frame[27]) {
				InterpretedFrame_AddToList( "Checksum error");
				return -1;
			}

			// Convert 2 bytes to an unsigned int (counter)
			Counter = Convert_2Bytes_to_UnsignedInt(Detected_Frame,2,1);
			// Convert 2 bytes to an unsigned int (status)
			Status = Convert_2Bytes_to_UnsignedInt(Detected_Frame,4,1);
			
			// Convert 4 bytes to a signed int scaled to radians
			Heading = Convert_4Bytes_to_SignedInt(Detected_Frame,6,1)*Math.PI/Math.pow(2.0, 31.0);
			// Scaling by pi/2^31 maps the signed 32-bit range onto [-pi, pi); for example, 2^30
			// gives pi/2.
			Pitch = Convert_4Bytes_to_SignedInt(Detected_Frame,10,1)*Math.PI/Math.pow(2.0, 31.0);
			Roll = Convert_4Bytes_to_SignedInt(Detected_Frame,14,1)*Math.PI/Math.pow(2.0, 31.0);
			
			// Rates scale by 2/2^15, covering [-2, 2) rad/s; for example, 16384 gives 1.0.
			RollRate = Convert_2Bytes_to_SignedInt(Detected_Frame,18,1)*2.0/Math.pow(2.0, 15.0);
			PitchRate = Convert_2Bytes_to_SignedInt(Detected_Frame,20,1)*2.0/Math.pow(2.0, 15.0);
			HeadingRate = Convert_2Bytes_to_SignedInt(Detected_Frame,22,1)*2.0/Math.pow(2.0, 15.0);
			
			InterpretedFrame = InterpretDouble(Counter);
			InterpretedFrame += InterpretIntegerAsBin(Status);
			InterpretedFrame += InterpretDouble(Heading);
			InterpretedFrame += InterpretDouble(Pitch);
			InterpretedFrame += InterpretDouble(Roll);
			InterpretedFrame += InterpretDouble(RollRate);
			InterpretedFrame += InterpretDouble(PitchRate);
			InterpretedFrame += InterpretDouble(HeadingRate);

			InterpretedFrame_AddToList (InterpretedFrame);
                                                
                        if (GetCurvePlotImplementation())
                        {
                            Encod.setValue(701,Counter,1000);
                            Encod.setValue(1000,Status,1000);
                            // This runs after the text line is built, so the file keeps -pi..pi
                            // while the encoder gets 0..2pi; for example, -pi/2 becomes 3pi/2.
                            if (Heading < 0.0) Heading += 2*Math.PI;    // Correction of -pi..+pi to 0..2pi
                            Encod.setValue(103,(float)Heading,2);
                            // Pitch and pitch rate are sign-inverted for the encoder only.
                            Encod.setValue(105,-(float)Pitch,2);
                            Encod.setValue(104,(float)Roll,2);
                            Encod.setValue(111,(float)RollRate,52);
                            Encod.setValue(112,-(float)PitchRate,52);
                            Encod.setValue(110,(float)HeadingRate,52);
                            VelnoDexFrame.FrameReady = true;
                        }

			return 0;
		} else {
			InterpretedFrame_AddToList ( "Start Word error");
			return -1;
		}
	}
}
